/*
 * Represents the "#IMPLIED" default; all instances are equal and hash to 1, so such definitions
 * differ only by name and type.
 */
package privaza.xml.dtd;

import java.io.PrintWriter;

public class ImpliedDecl extends DefaultDecl {

  public String toString() {
    return "IMPLIED";
  }

  public boolean equals(Object o) {
    if(o instanceof ImpliedDecl) {
      return true;
    }

    return false;
  }

  public int hashCode() {
    return 1;
  }

  public void output(PrintWriter out) {
    out.print("#IMPLIED");
  }
}
