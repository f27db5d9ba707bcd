/*
 * Models an ELEMENT declaration: a name, a content specification that defaults to an empty one,
 * and an optional attribute list set by the four-argument constructor. getSubElements walks the
 * content particles to list the child element names the declaration refers to.
 */
package privaza.xml.dtd;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Element implements Outputable {

  private AttList attlist;
  private String name = "";
  private ContentSpecification cs = new EmptyContentSpecification();

  public Element() {
    attlist = null;
  }

  /**
   * The constructors chain, so each starts from the defaults: an empty name, an empty content
   * specification and a null attribute list.
   */
  public Element(String name) {
    this();
    this.name = name;
  }

  public Element(String name, ContentSpecification cs) {
    this(name);
    this.cs = cs;
  }

  public Element(String name, ContentSpecification cs, AttList attlist) {
    this(name, cs);
    this.attlist = attlist;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ContentSpecification getContentSpecification() {
    return cs;
  }

  public void setContentSpecification(ContentSpecification cs) {
    this.cs = cs;
  }

  /**
   * Handles only empty and children content specifications. An empty one yields no names, and any
   * other kind raises IllegalArgumentException.
   */
  public Iterator getSubElements() {
    ContentSpecification cs = getContentSpecification();

    if(cs instanceof EmptyContentSpecification) {
      return (new ArrayList(0)).iterator();
    } else if(cs instanceof ChildrenContentSpecification) {
      ContentParticle cp = ((ChildrenContentSpecification) cs).getContentParticle();
      List l = new ArrayList();
      getSubElementNames(cp, l);
      return l.iterator();
    } else {
      throw new IllegalArgumentException("Unknown content specification: " + cs);
    }
  }

  /**
   * Recursively collects the element names referenced by a content particle.
   */
  private void getSubElementNames(ContentParticle cp, List list) {
    if(cp instanceof NameContentParticle) {
      NameContentParticle name = (NameContentParticle) cp;
      list.add(name.getName());
    } else if(cp instanceof ChoiceContentParticle) {
      // Choice particles, including any subclass, are walked child by child, so names come out
      // depth first in declaration order with repeats kept. For example, (a | (b | a)) yields a,
      // b, a.
      ChoiceContentParticle choice = (ChoiceContentParticle) cp;
      for(Iterator cps = choice.getContentParticles(); cps.hasNext(); ) {
        getSubElementNames((ContentParticle) cps.next(), list);
      }
    } else {
      throw new IllegalArgumentException("Unknown content particle: " + cp);
    }
  }

  public void output(PrintWriter out) {
    out.print("<!ELEMENT " + name + " ");
    cs.output(out);
    out.println(">");
  }
}
