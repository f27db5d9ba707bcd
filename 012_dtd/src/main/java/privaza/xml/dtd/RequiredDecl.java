/*
 * Represents the "#REQUIRED" default; every instance equals every other and hashes to 1, as the
 * implied declaration does.
 */
package privaza.xml.dtd;

import java.io.PrintWriter;

public class RequiredDecl extends DefaultDecl {

  public String toString() {
    return "REQUIRED";
  }

  public int hashCode() {
    return 1;
  }

  public boolean equals(Object o) {
    if(o instanceof RequiredDecl) {
      return true;
    }

    return false;
  }

  public void output(PrintWriter out) {
    out.print("#REQUIRED");
  }
}
