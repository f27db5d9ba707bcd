package privaza.xml.dtd;

import java.io.PrintWriter;

/**
 * A content specification of child elements, held as its outermost content particle.
 */
public class ChildrenContentSpecification extends ContentSpecification {

  private ContentParticle contentParticle;

  public ChildrenContentSpecification(ContentParticle contentParticle) {
    this.contentParticle = contentParticle;
  }

  public ContentParticle getContentParticle() {
    return contentParticle;
  }

  public void output(PrintWriter out) {
    contentParticle.output(out);
  }
}
