/*
 * Holds content-model text and prints it verbatim; text left unset by the no-argument constructor
 * prints as "null".
 */
package privaza.xml.dtd;

import java.io.PrintWriter;

public class ContentSpecification implements Outputable {

  private String contentSpec;

  public ContentSpecification() {}

  public ContentSpecification(String spec) {
    contentSpec = spec;
  }

  public void output(PrintWriter out) {
    out.print(contentSpec);
  }
}
