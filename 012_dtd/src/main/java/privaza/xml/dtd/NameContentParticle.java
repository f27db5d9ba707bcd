/*
 * Names one child element in a content model and prints it with an occurrence suffix.
 */
package privaza.xml.dtd;

import java.io.PrintWriter;

public class NameContentParticle extends ContentParticle {

  private String name;

  public NameContentParticle() {}

  public NameContentParticle(String name) {
    this.name = name;
  }

  public void setName(String s) {
    name = s;
  }

  public String getName() {
    return name;
  }

  public void output(PrintWriter out) {
    out.print(name);

    // Number 1 prints "*", 2 prints "?", 3 prints "+" and any other value prints nothing, e.g.
    // "b+".
    switch(getNumber()) {
      case 1:
        out.print("*");
        break;
      case 2:
        out.print("?");
        break;
      case 3:
        out.print("+");
        break;
      default:
        // do nothing
    }
  }
}
