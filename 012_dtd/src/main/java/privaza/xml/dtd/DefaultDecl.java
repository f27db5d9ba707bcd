package privaza.xml.dtd;

/**
 * The default declaration of an attribute definition: #REQUIRED, #IMPLIED or a (fixed) value.
 * Subclasses define equality, since AttDef equality rests on it.
 */
public abstract class DefaultDecl implements Outputable {
}
