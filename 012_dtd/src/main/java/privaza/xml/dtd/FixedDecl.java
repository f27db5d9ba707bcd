/*
 * Holds a literal default value for an attribute, optionally marked fixed. output wraps the value
 * in single quotes and adds the "#FIXED" prefix only when the flag is set.
 */
package privaza.xml.dtd;

import java.io.PrintWriter;

public class FixedDecl extends DefaultDecl {

  private String attValue;
  private boolean fixed = false;

  public FixedDecl() {}

  public FixedDecl(String attValue) {
    this.attValue = attValue;
  }

  public FixedDecl(String attValue, boolean fixed) {
    this.attValue = attValue;
    this.fixed = fixed;
  }

  public String getAttValue() {
    return attValue;
  }
  public void setAttValue(String s) {
    attValue = s;
  }

  public boolean isFixed() {
    return fixed;
  }
  public void setFixed(boolean b) {
    fixed = b;
  }

  public String toString() {
    return "FIXED";
  }

  public boolean equals(Object o) {
    if(o instanceof FixedDecl) {
      FixedDecl d = (FixedDecl) o;
      if(this.attValue.equals(d.attValue) && this.isFixed() == d.isFixed()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Hashes only the value, which stays consistent with equals because equal declarations always
   * share it. Two declarations that differ only in the flag get the same hash.
   */
  public int hashCode() {
    return attValue.hashCode();
  }

  public void output(PrintWriter out) {
    if(isFixed()) {
      out.print("#FIXED '" + attValue + "'");
    } else {
      out.print("'" + attValue + "'");
    }
  }
}
