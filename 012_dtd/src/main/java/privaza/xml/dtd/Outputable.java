package privaza.xml.dtd;

import java.io.PrintWriter;

/**
 * A part of a DTD that can print itself in DTD syntax.
 */
public interface Outputable {

  public void output(PrintWriter out);
}
