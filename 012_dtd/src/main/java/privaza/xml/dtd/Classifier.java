/*
 * Reads a DTD through the lexer and builds a binary tree that groups attribute definitions shared
 * across the elements' attribute lists. createHiearchy takes a co-occurring group from mostPopular
 * and has split strip it from each list that holds all of it. It then recurses, with the stripped
 * lists on the left and the rest on the right. followHiearchy walks the tree for one list and
 * collects the groups that list contains. Building the tree changes the lists it is given, so main
 * keeps copies for the walk.
 */
package privaza.xml.dtd;

import antlr.Token;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Classify finds the common attributes in an xml document and groups
 * them together.
 */
public class Classifier {

  public static void main(String[] args) throws Exception {

    DTDLexer d = DTDLexer.createLexer(new FileReader(args[0]));
    Token t;
    do  {
      t = d.nextToken();
    } while(t.getType() != Token.EOF_TYPE);

    Iterator itrAtt = d.getDTD().getAttLists();
    List atts = new ArrayList();
    List attsCopy = new ArrayList();
    while(itrAtt.hasNext()) {
      AttList a = (AttList) itrAtt.next();
      atts.add(a);
      // The copy gets its own list with the same definitions because split removes definitions
      // from the lists in atts. This keeps each element's full set for followHiearchy.
      List complete = a.getAttDefList();
      List onlyElement = new ArrayList(complete);
      attsCopy.add(new AttList(a.getElementName(), onlyElement));
    }


    Classifier c = new Classifier();
    Hiearchy top = c.createHiearchy(atts);

    Iterator itr = attsCopy.iterator();
    int size = 0;
    int topSize = 0;
    while(itr.hasNext()) {
      size++;
      AttList a = (AttList) itr.next();
      topSize += a.size();
      List sub = new ArrayList();
      if(top != null) {
        c.followHiearchy(sub, top, a);
      }
      System.out.println(a.getElementName());
      System.out.println(sub);
    }
    System.out.println("Original Hiearchy Size: " + size);
    System.out.println("Original Code Size:     " + topSize);
    System.out.println("Hiearchy Size:          " + (top == null ? 0 : top.size()));
    System.out.println("Code Size:              " + (top == null ? 0 : top.codeSize()));
  }

  /**
   * At each node whose whole group is in search, records that group and moves to the left child;
   * otherwise moves to the right child. So sub holds, in order from the root, each group on the
   * path that search contains in full.
   */
  public List followHiearchy(List sub, Hiearchy node, AttList search) {
    if(search.containsAll(node.getAttList().getAttDefList())) {
      sub.add(node.getAttList());
      if(node.leftChild != null) {
        followHiearchy(sub, node.leftChild, search);
      }
    } else {
      if(node.rightChild != null) {
        followHiearchy(sub, node.rightChild, search);
      }
    }
    return sub;
  }

  /**
   * Recursion ends with null once no definitions remain. Each level makes progress: the chosen
   * group is non-empty and at least one list holds all of it, so lists sent left lose definitions
   * and the right side gets fewer lists.
   */
  public Hiearchy createHiearchy(List atts) {
    AttList popularAtts = mostPopular(atts);
    if(popularAtts.size() == 0) {
      return null;
    }

    ListPair lists = split(atts, popularAtts);

    Hiearchy leftHiearchy = createHiearchy(lists.popularList);

    Hiearchy rightHiearchy = createHiearchy(lists.unpopularList);

    Hiearchy node = new Hiearchy(leftHiearchy, rightHiearchy);
    node.setAttList(popularAtts);

    return node;
  }

  /**
   * Lists containing all popular attributes have them removed and go to
   * the popular list; the others go to the unpopular list.
   */
  public ListPair split(List atts, AttList popularAtts) {
    ListPair retval = new ListPair();

    Iterator itr = atts.iterator();
    while(itr.hasNext()) {
      AttList a = (AttList) itr.next();
      if(a.containsAll(popularAtts.getAttDefList())) {
        Iterator itrPopular = popularAtts.getAttDefs();
        while(itrPopular.hasNext()) {
          AttDef att = (AttDef) itrPopular.next();
          a.removeAttDef(att);
        }
        retval.popularList.add(a);
      } else {
        retval.unpopularList.add(a);
      }
    }

    return retval;
  }

  public AttList mostPopular(List atts) {

    // Count occurrences of each attribute definition
    Map list = new HashMap(); // key - AttDef, value - Integer
    Iterator itr = atts.iterator();
    while(itr.hasNext()) {
      AttList a = (AttList) itr.next();
      Iterator childItr = a.getAttDefs();
      while(childItr.hasNext()) {
        AttDef attDef = (AttDef) childItr.next();
        // AttDef equality makes equal definitions from different lists share one counter.
        Integer count = (Integer) list.get(attDef);
        if(count == null) {
          list.put(attDef, new Integer(1));
        } else {
          list.put(attDef, new Integer(count.intValue() + 1));
        }
      }
    }

    // pull out the keys
    List l = new ArrayList();
    Iterator keys = list.keySet().iterator();
    while(keys.hasNext()) {
      AttDef key = (AttDef) keys.next();
      Integer value = (Integer) list.get(key);
      l.add(new AttributePopularityPair(key, value.intValue()));
    }

    // sort
    Collections.sort(l);
    // compareTo orders by rising count, so reversing puts the highest counts first. The order
    // among equal counts follows the map's iteration order.
    Collections.reverse(l);

    List retval = new ArrayList();

    if(l.size() == 0) {
      return new AttList(null, retval);
    }

    int topPopularity = ((AttributePopularityPair) l.get(0)).popularity;
    Iterator aps = l.iterator();
    while(aps.hasNext()) {
      AttributePopularityPair ap = (AttributePopularityPair) aps.next();
      if(ap.popularity == topPopularity) {
        // A top-count definition joins only if every list that holds it also holds all definitions
        // chosen so far, so the group stays a set that appears together. The first one always
        // joins, since every list contains the empty selection. Example: lists {a,b}, {a,b} and
        // {c} give a and b count 2, both join, and c ends the loop with count 1.
        boolean addable = true;
        itr = atts.iterator();
        while(itr.hasNext()) {
          AttList a = (AttList) itr.next();
          if(!a.containsAll(retval)) {
            if(a.contains(ap.attDef)) {
              addable = false;
              break;
            }
          }
        }
        if(addable) {
          retval.add(ap.attDef);
        }
      } else {
        break;
      }
    }

    return new AttList(null, retval);
  }

  private static class ListPair {
    public List popularList   = new ArrayList();
    public List unpopularList = new ArrayList();

    public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append("Popular:").append(popularList).append("\n");
      buffer.append("Unpopular:").append(unpopularList);

      return buffer.toString();
    }
  }

  private static class AttributePopularityPair implements Comparable {
    private AttDef attDef;
    private int popularity;

    public AttributePopularityPair(AttDef attDef, int popularity) {
      this.attDef     = attDef;
      this.popularity = popularity;
    }

    public String toString() {
      StringBuffer s = new StringBuffer();
      s.append(attDef).append(":").append(popularity).append("\n");

      return s.toString();
    }

    /**
     * Counts are positive, so the subtraction cannot overflow and the sort is ascending.
     */
    public int compareTo(Object o) {
      if(!(o instanceof AttributePopularityPair)) {
        throw new IllegalArgumentException("Wrong class: " + o.getClass());
      }

      AttributePopularityPair ap = (AttributePopularityPair) o;
      return this.popularity - ap.popularity;
    }
  }
}
