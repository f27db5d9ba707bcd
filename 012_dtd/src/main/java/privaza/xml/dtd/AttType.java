package privaza.xml.dtd;

/**
 * The type of an attribute definition. Subclasses define equality, since AttDef equality and so
 * Classifier's counting rest on it.
 */
public abstract class AttType implements Outputable {
}
