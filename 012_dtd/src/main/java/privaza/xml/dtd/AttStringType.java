/*
 * Represents the CDATA attribute type; every instance equals every other and hashes to 1.
 */
package privaza.xml.dtd;

import java.io.PrintWriter;

/**
 * TYPES
 * CDATA StringType
 */

public class AttStringType extends AttType {

  public int hashCode() {
    return 1;
  }

  public boolean equals(Object o) {
    if(o instanceof AttStringType) {
      return true;
    }
    return false;
  }

  public String toString() {
    return "CDATA";
  }

  public void output(PrintWriter out) {
    out.print("CDATA");
  }
}
