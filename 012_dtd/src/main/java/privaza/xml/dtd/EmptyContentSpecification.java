package privaza.xml.dtd;

/**
 * The content specification EMPTY: an element without content.
 */
public class EmptyContentSpecification extends ContentSpecification {

  public EmptyContentSpecification() {
    super("EMPTY");
  }
}
