/*
 * Keeps the declarations in insertion order and offers filtered views over them. The type iterator
 * walks the shared list and yields only parts of one class, and the name lookups reuse it.
 */
package privaza.xml.dtd;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * DTD is a container for all components in a DTD.
 */
public class DTD implements Outputable {

  private List parts;

  public DTD() {
    parts = new ArrayList();
  }

  public Iterator getParts() {
    return parts.iterator();
  }

  /**
   * Accepts any object, but output casts each part to Outputable, so every part added here must
   * implement it before the DTD is printed.
   */
  public void addPart(Object o) {
    parts.add(o);
  }

  public Iterator getElements() {
    return new TypeIterator(Element.class);
  }

  public Iterator getAttLists() {
    return new TypeIterator(AttList.class);
  }

  public Element getElementByName(String name) {
    for(Iterator elements = new TypeIterator(Element.class); elements.hasNext(); ) {
      Element e = (Element) elements.next();
      if(e.getName().equals(name)) {
        return e;
      }
    }

    return null;
  }

  public AttList getAttListByName(String name) {
    for(Iterator atts = new TypeIterator(AttList.class); atts.hasNext(); ) {
      AttList att = (AttList) atts.next();
      if(att.getElementName().equals(name)) {
        return att;
      }
    }

    // Unlike getElementByName, a missing name yields a new empty AttList, and that list is not
    // added to the parts.
    return new AttList(name, new ArrayList(0));
  }

  public void output(PrintWriter out) {
    for(Iterator itr = parts.iterator(); itr.hasNext(); ) {
      Outputable p = (Outputable) itr.next();
      p.output(out);
    }
  }

  private class TypeIterator implements Iterator {
    private Class type;
    private Iterator iterator;
    private Object next;
    private boolean gotNext = false;

    public TypeIterator(Class type) {
      this.type  = type;
        iterator   = parts.iterator();
    }

    /**
     * Looks ahead to the next part of the wanted type and holds it in next with gotNext set, so
     * repeated hasNext calls do not skip parts. Subclasses match too, since isInstance is used.
     */
    public boolean hasNext() {
      if(gotNext) { return true; }
      while(iterator.hasNext()) {
        next = iterator.next();
        if(type.isInstance(next)) {
          gotNext = true;
          return true;
        }
      }
      return false;
    }

    public Object next() {
      if(gotNext || hasNext()) {
        gotNext = false;
        return next;
      }
      throw new NoSuchElementException("Make sure to check hasNext before calling next");
    }

    public void remove() {
      iterator.remove();
    }
  }
}
