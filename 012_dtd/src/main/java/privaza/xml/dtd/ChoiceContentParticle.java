/*
 * Groups content particles as a parenthesized choice. Each child's output is joined with the
 * separator from getDelimiter, which a subclass can override.
 */
package privaza.xml.dtd;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChoiceContentParticle extends ContentParticle {

  private List contentParticles = new ArrayList();

  public Iterator getContentParticles() {
    return contentParticles.iterator();
  }

  public void addContentParticle(ContentParticle c) {
    contentParticles.add(c);
  }

  public void removeContentParticle(ContentParticle c) {
    contentParticles.remove(c);
  }

  public List getContentParticlesList() {
    return contentParticles;
  }

  /**
   * Swaps in the given list itself, so later add and remove calls change that list.
   */
  public void setContentParticlesList(List cs) {
    contentParticles = cs;
  }

  protected String getDelimiter() {
    return " | ";
  }

  public void output(PrintWriter out) {
    Iterator cons = contentParticles.iterator();
    out.print("(");
    while(cons.hasNext()) {
      ContentParticle cur = (ContentParticle) cons.next();
      cur.output(out);
      if(cons.hasNext()) {
        out.print(getDelimiter());
      }
    }
    out.print(")");
    // The occurrence number picks a suffix after the closing parenthesis: 1 gives "*", 2 gives
    // "?", 3 gives "+", and any other value gives none. For example, children a and b with number
    // 2 print "(a | b)?".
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
