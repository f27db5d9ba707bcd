/*
 * Holds the attribute definitions declared for one element name and prints them as an ATTLIST
 * declaration. The two-argument constructor stores the given list as is, and getAttDefList returns
 * that same list, so a change made through either reference shows in both. Classifier copies lists
 * before grouping them for this reason.
 */
package privaza.xml.dtd;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AttList implements Outputable {

  private String name;
  private List attDefs;

  public AttList() {
    attDefs = new ArrayList();
  }

  public AttList(String name, List attDefs) {
    this.name = name;
    this.attDefs = attDefs;
  }

  public void setElementName(String name) {
    this.name = name;
  }

  public String getElementName() {
    return name;
  }

  public List getAttDefList() {
    return attDefs;
  }

  public Iterator getAttDefs() {
    return attDefs.iterator();
  }

  public void addAttDef(AttDef attDef) {
    attDefs.add(attDef);
  }

  public void removeAttDef(AttDef attDef) {
    attDefs.remove(attDef);
  }

  public boolean contains(AttDef attDef) {
    return attDefs.contains(attDef);
  }

  public boolean containsAll(List defs) {
    return attDefs.containsAll(defs);
  }

  public int size() {
    return attDefs.size();
  }

  /**
   * Counts how many definitions of match also occur here, using AttDef equality. A definition
   * repeated in match is counted once for each time it appears.
   */
  public int matching(AttList match) {
    int count = 0;

    for(Iterator defs = match.getAttDefs(); defs.hasNext(); ) {
      AttDef def = (AttDef) defs.next();
      if(attDefs.contains(def)) {
        count++;
      }
    }

    return count;
  }

  public String toString() {
    StringBuffer buf = new StringBuffer();

    buf.append("[");
    if(name != null) {
      buf.append(name + ":");
    }
    for(Iterator defs = attDefs.iterator(); defs.hasNext(); ) {
      buf.append(defs.next());
      if(defs.hasNext()) {
        buf.append(",");
      }
    }
    buf.append("]");

    return buf.toString();
  }

  /**
   * Each definition after the first starts on a new line, and a newline follows the closing
   * bracket, e.g. "<!ATTLIST a x CDATA #IMPLIED>".
   */
  public void output(PrintWriter out) {
    out.print("<!ATTLIST ");
    out.print(name);
    out.print(" ");
    for(Iterator defs = attDefs.iterator(); defs.hasNext(); ) {
      AttDef def = (AttDef) defs.next();
      def.output(out);
      if(defs.hasNext()) {
        out.print("\n");
      }
    }
    out.println(">");
  }
}
