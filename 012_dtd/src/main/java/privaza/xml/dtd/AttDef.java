/*
 * Models one attribute definition of a DTD attribute list. It holds a name, a type and a default
 * declaration. output prints them as "name type default" and passes the last two parts to their
 * own output methods.
 */
package privaza.xml.dtd;

import java.io.PrintWriter;

public class AttDef implements Outputable {

  private String name;
  private AttType attType;
  private DefaultDecl defaultDecl;

  public AttDef() {}

  public AttDef(String name, AttType attType, DefaultDecl defaultDecl) {
    this.name        = name;
    this.attType     = attType;
    this.defaultDecl = defaultDecl;
  }

  public void setName(String name) {
    this.name = name;
  }
  public String getName() {
    return name;
  }

  public void setAttType(AttType attType) {
    this.attType = attType;
  }
  public AttType getAttType() {
    return attType;
  }

  public void setDefaultDecl(DefaultDecl defaultDecl) {
    this.defaultDecl = defaultDecl;
  }
  public DefaultDecl getDefaultDecl() {
    return defaultDecl;
  }

  /**
   * Combines the three parts with the usual multiply-by-31 scheme, so all three must be set before
   * an AttDef is hashed or compared. Classifier's counting map relies on this, so equal
   * definitions from different lists count as one key.
   */
  public int hashCode() {
    int hash = 31 * name.hashCode() + attType.hashCode();
    hash = 31 * hash + defaultDecl.hashCode();

    return hash;
  }

  public boolean equals(Object o) {
    if(o instanceof AttDef) {
      AttDef a = (AttDef) o;
      if(this.name.equals(a.name) && this.attType.equals(a.attType) && this.defaultDecl.equals(a.defaultDecl)) {
        return true;
      }
    }

    return false;
  }

  public String toString() {
    return "AttDef:" + name;
  }

  public void output(PrintWriter out) {
    out.print(name + " ");
    attType.output(out);
    out.print(" ");
    defaultDecl.output(out);
  }
}
