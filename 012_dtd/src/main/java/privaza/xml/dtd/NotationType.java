/*
 * Represents a NOTATION attribute type as a list of notation names. Equality treats the names as a
 * set, ignoring order and repeats, and output prints them as "(x | y)".
 */
package privaza.xml.dtd;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class NotationType extends AttType {

  private List notations;

  public NotationType() {
    notations = new ArrayList();
  }

  public Iterator getNotationChoices() {
    return notations.iterator();
  }

  public void addNotationChoice(String s) {
    notations.add(s);
  }

  /**
   * Removes only the first occurrence of a repeated name, so equality may still see that name
   * afterwards.
   */
  public void removeNotationChoice(String s) {
    notations.remove(s);
  }

  /**
   * Hashes the set of distinct names, so order and repeats count no more than in equals; no names
   * hash to 0.
   */
  public int hashCode() {
    return new HashSet(notations).hashCode();
  }

  public boolean equals(Object o) {
    if(o instanceof NotationType) {
      NotationType n = (NotationType) o;
      // Checking containment both ways makes the comparison set-like: (x | y) equals (y | x | x),
      // though the lists differ in length.
      if(this.notations.containsAll(n.notations) && n.notations.containsAll(this.notations)) {
        return true;
      }
    }

    return false;
  }

  public void output(PrintWriter out) {
    out.print("(");
    Iterator itr = notations.iterator();
    while(itr.hasNext()) {
      out.print((String) itr.next());
      if(itr.hasNext()) {
        out.print(" | ");
      }
    }
    out.print(")");
  }
}
