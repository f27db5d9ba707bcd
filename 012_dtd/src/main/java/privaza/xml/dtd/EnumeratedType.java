/*
 * Represents an enumerated attribute type as a list of token strings, printed as "(a | b)".
 * Equality treats the tokens as a set, so order and repeats do not matter: (a | b) equals (b | a |
 * a).
 */
package privaza.xml.dtd;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class EnumeratedType extends AttType {

  private List tokens = new ArrayList();

  public Iterator getTokens() {
    return tokens.iterator();
  }

  public void addToken(String s) {
    tokens.add(s);
  }

  /**
   * Removes only the first occurrence of a repeated token, so an equal token can stay in the list.
   */
  public void removeToken(String s) {
    tokens.remove(s);
  }

  /**
   * Hashes the set of distinct tokens, so order and repeats count no more than in equals; an empty
   * token list hashes to 0.
   */
  public int hashCode() {
    return new HashSet(tokens).hashCode();
  }

  public boolean equals(Object o) {
    if(o instanceof EnumeratedType) {
      EnumeratedType e = (EnumeratedType) o;
      if(this.tokens.containsAll(e.tokens) && e.tokens.containsAll(this.tokens)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Renders through output into a string, so the text matches what the DTD printer writes.
   */
  public String toString() {
    StringWriter sw = new StringWriter();
    PrintWriter out = new PrintWriter(sw);
    output(out);
    out.flush();
    return sw.toString();
  }

  public void output(PrintWriter out) {
    out.print("(");
    Iterator itr = tokens.iterator();
    while(itr.hasNext()) {
      out.print((String) itr.next());
      if(itr.hasNext()) {
        out.print(" | ");
      }
    }
    out.print(")");
  }
}
