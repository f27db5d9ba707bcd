/*
 * Keeps elements in insertion order in a circular doubly linked list built around a sentinel node
 * whose object is null. An empty list is the sentinel linked to itself. Callers hold the Node
 * objects, so one can be unlinked directly with Node.remove. add appends at the tail and
 * removeFirst takes from the head.
 */
package weblogic.jms.ra;

import java.util.Iterator;
import java.util.NoSuchElementException;

/****************************************
 * Circular doubly linked list with a sentinel node.
 ***************************************/
final class NList<T> {

  static class Node<T> {
    private Node<T> next = this;
    private Node<T> prev = this;
	private final T object;

    Node(T object) {
      this.object = object;
    }

    /**
     * After unlinking, the node points to itself, so a second remove changes nothing and the node
     * can be added again.
     */
    void remove() {
      prev.next = next;
      next.prev = prev;
      prev = this;
      next = this;
    }
  }


  /**
   * Inserting just before the sentinel places the node at the tail; the node must be unlinked
   * first, or its old neighbours would still point at it.
   */
  void add(Node<T> node) {
    Node<T> prev = list.prev;

    node.prev = prev;
    node.next = list;
    prev.next = node;
    list.prev = node;
  }


  boolean isEmpty() {return list.next == list;}




  /**
   * On an empty list, link is the sentinel; removing it leaves the sentinel self-linked, and the
   * call returns null instead of throwing.
   */
  T removeFirst() {
	Node<T> link = list.next;
	link.remove();
    return link.object;
  }


  Iterator<T> iterator() {return new Iter<T>(list);}




  private static class Iter<T> implements Iterator<T> {
    private Node<T> ptr;
    private final Node<T> list;

    Iter(Node list) {
      this.list = list;
      this.ptr = list.next;
    }

    public boolean hasNext() {
      return ptr != list;
    }

    /**
     * The walk follows live links and stops when it comes back to the sentinel, so the list must
     * not change while an iterator is in use.
     */
    public T next() {
      if (ptr == list)
        throw new NoSuchElementException();

      T result = ptr.object;
      ptr = ptr.next;
      return result;
    }

    public void remove() {
      throw new UnsupportedOperationException();
    }
  }




  /**
   * The sentinel is the fixed start and end of the ring; its null object is what removeFirst
   * returns when the list is empty.
   */
  private final Node<T> list = new Node<T>(null);
}
