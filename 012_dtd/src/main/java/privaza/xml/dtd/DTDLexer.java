package privaza.xml.dtd;

import antlr.CommonToken;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.TokenStreamIOException;
import antlr.TokenStreamRecognitionException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Scans a DTD one declaration per token and fills a DTD while it reads. ELEMENT declarations
 * become Elements and ATTLIST declarations AttLists; comments and processing instructions are
 * skipped. Any other declaration, a parameter-entity reference or an attribute type other than
 * CDATA, an enumeration or NOTATION is an error.
 */
public class DTDLexer implements TokenStream {

  public static final int ELEMENT = Token.MIN_USER_TYPE;
  public static final int ATTLIST = Token.MIN_USER_TYPE + 1;

  private static final int UNREAD = -2;

  private Reader in;
  private int lookahead = UNREAD;
  private int line = 1;
  private int column = 1;
  private DTD dtd = new DTD();

  // Content specification being parsed and the position in it.
  private String spec;
  private int at;

  public DTDLexer(Reader in) {
    this.in = in;
  }

  public static DTDLexer createLexer(Reader in) {
    return new DTDLexer(new BufferedReader(in));
  }

  /**
   * The DTD filled so far; complete once nextToken has returned EOF.
   */
  public DTD getDTD() {
    return dtd;
  }

  /**
   * Reads the next declaration into the DTD. Returns an ELEMENT or ATTLIST token whose text is the
   * element name, and an EOF token at the end of input.
   */
  public Token nextToken() throws TokenStreamException {
    try {
      while(true) {
        skipSpace();
        int startLine = line;
        if(peek() == -1) {
          return token(Token.EOF_TYPE, null, startLine);
        }
        expect('<');
        if(peek() == '?') {
          skipPast("?>");
          continue;
        }
        expect('!');
        if(peek() == '-') {
          read();
          expect('-');
          skipPast("-->");
          continue;
        }
        String keyword = name();
        if("ELEMENT".equals(keyword)) {
          return elementDecl(startLine);
        } else if("ATTLIST".equals(keyword)) {
          return attlistDecl(startLine);
        }
        throw error("Unsupported declaration <!" + keyword);
      }
    } catch(IOException e) {
      throw new TokenStreamIOException(e);
    }
  }

  private Token elementDecl(int startLine) throws IOException, TokenStreamException {
    skipSpace();
    String name = name();
    StringBuffer buf = new StringBuffer();
    int c;
    while((c = read()) != '>') {
      if(c == -1) {
        throw error("Unexpected end of input in <!ELEMENT " + name);
      }
      buf.append((char) c);
    }
    dtd.addPart(new Element(name, contentSpecification(buf.toString().trim())));

    return token(ELEMENT, name, startLine);
  }

  /**
   * EMPTY and groups of names joined by "|" get their own classes; ANY, mixed content and
   * sequences are kept as the text written.
   */
  private ContentSpecification contentSpecification(String text) {
    if("EMPTY".equals(text)) {
      return new EmptyContentSpecification();
    }
    if(text.startsWith("(")) {
      spec = text;
      at = 0;
      ContentParticle cp = particle();
      if(cp != null && at == spec.length()) {
        return new ChildrenContentSpecification(cp);
      }
    }

    return new ContentSpecification(text);
  }

  /**
   * Parses a name or choice group with its occurrence marker at the position in spec. Returns
   * null where the particle is not a name or a choice group.
   */
  private ContentParticle particle() {
    skipSpecSpace();
    ContentParticle cp;
    if(at < spec.length() && spec.charAt(at) == '(') {
      at++;
      ChoiceContentParticle choice = new ChoiceContentParticle();
      while(true) {
        ContentParticle child = particle();
        if(child == null) {
          return null;
        }
        choice.addContentParticle(child);
        skipSpecSpace();
        if(at == spec.length()) {
          return null;
        }
        char c = spec.charAt(at++);
        if(c == ')') {
          break;
        } else if(c != '|') {
          return null;
        }
      }
      cp = choice;
    } else {
      int start = at;
      while(at < spec.length() && isNameChar(spec.charAt(at))) {
        at++;
      }
      if(at == start) {
        return null;
      }
      cp = new NameContentParticle(spec.substring(start, at));
    }
    if(at < spec.length()) {
      int number = "*?+".indexOf(spec.charAt(at));
      if(number >= 0) {
        cp.setNumber(number + 1);
        at++;
      }
    }

    return cp;
  }

  private void skipSpecSpace() {
    while(at < spec.length() && Character.isWhitespace(spec.charAt(at))) {
      at++;
    }
  }

  private Token attlistDecl(int startLine) throws IOException, TokenStreamException {
    skipSpace();
    AttList attList = new AttList();
    attList.setElementName(name());
    skipSpace();
    while(peek() != '>') {
      String name = name();
      skipSpace();
      AttType attType = attType();
      skipSpace();
      DefaultDecl defaultDecl = defaultDecl();
      attList.addAttDef(new AttDef(name, attType, defaultDecl));
      skipSpace();
    }
    read();
    dtd.addPart(attList);

    return token(ATTLIST, attList.getElementName(), startLine);
  }

  private AttType attType() throws IOException, TokenStreamException {
    if(peek() == '(') {
      EnumeratedType type = new EnumeratedType();
      for(Iterator tokens = nameGroup().iterator(); tokens.hasNext(); ) {
        type.addToken((String) tokens.next());
      }
      return type;
    }
    String keyword = name();
    if("CDATA".equals(keyword)) {
      return new AttStringType();
    } else if("NOTATION".equals(keyword)) {
      skipSpace();
      NotationType type = new NotationType();
      for(Iterator notations = nameGroup().iterator(); notations.hasNext(); ) {
        type.addNotationChoice((String) notations.next());
      }
      return type;
    }
    throw error("Unsupported attribute type " + keyword);
  }

  /**
   * Reads "(a | b ...)" and returns the names in order.
   */
  private List nameGroup() throws IOException, TokenStreamException {
    List names = new ArrayList();
    expect('(');
    while(true) {
      skipSpace();
      names.add(name());
      skipSpace();
      int c = read();
      if(c == ')') {
        return names;
      } else if(c != '|') {
        throw error("Expected | or ) in a name group");
      }
    }
  }

  private DefaultDecl defaultDecl() throws IOException, TokenStreamException {
    if(peek() == '#') {
      read();
      String keyword = name();
      if("REQUIRED".equals(keyword)) {
        return new RequiredDecl();
      } else if("IMPLIED".equals(keyword)) {
        return new ImpliedDecl();
      } else if("FIXED".equals(keyword)) {
        skipSpace();
        return new FixedDecl(literal(), true);
      }
      throw error("Unknown default #" + keyword);
    }

    return new FixedDecl(literal());
  }

  /**
   * Reads a quoted value and returns it without the quotes, as written.
   */
  private String literal() throws IOException, TokenStreamException {
    int quote = read();
    if(quote != '"' && quote != '\'') {
      throw error("Expected a quoted value");
    }
    StringBuffer buf = new StringBuffer();
    int c;
    while((c = read()) != quote) {
      if(c == -1) {
        throw error("Unexpected end of input in a quoted value");
      }
      buf.append((char) c);
    }

    return buf.toString();
  }

  private String name() throws IOException, TokenStreamException {
    StringBuffer buf = new StringBuffer();
    while(peek() != -1 && isNameChar((char) peek())) {
      buf.append((char) read());
    }
    if(buf.length() == 0) {
      throw error("Name expected");
    }

    return buf.toString();
  }

  private static boolean isNameChar(char c) {
    return Character.isLetterOrDigit(c) || c == '.' || c == '-' || c == '_' || c == ':';
  }

  private void skipSpace() throws IOException {
    while(peek() != -1 && Character.isWhitespace((char) peek())) {
      read();
    }
  }

  /**
   * Skips input up to and including end.
   */
  private void skipPast(String end) throws IOException, TokenStreamException {
    StringBuffer tail = new StringBuffer();
    while(!tail.toString().endsWith(end)) {
      int c = read();
      if(c == -1) {
        throw error("Unexpected end of input before " + end);
      }
      tail.append((char) c);
      if(tail.length() > end.length()) {
        tail.deleteCharAt(0);
      }
    }
  }

  private void expect(char expected) throws IOException, TokenStreamException {
    if(read() != expected) {
      throw error("Expected " + expected);
    }
  }

  private int peek() throws IOException {
    if(lookahead == UNREAD) {
      lookahead = in.read();
    }
    return lookahead;
  }

  private int read() throws IOException {
    int c = peek();
    lookahead = UNREAD;
    if(c == '\n') {
      line++;
      column = 1;
    } else if(c != -1) {
      column++;
    }
    return c;
  }

  private Token token(int type, String text, int tokenLine) {
    Token t = new CommonToken(type, text);
    t.setLine(tokenLine);
    return t;
  }

  private TokenStreamException error(String message) {
    return new TokenStreamRecognitionException(new RecognitionException(message, null, line, column));
  }
}
