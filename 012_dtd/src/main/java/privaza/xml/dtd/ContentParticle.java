package privaza.xml.dtd;

/**
 * A particle of a children content model with its occurrence marker: getNumber is 0 for none, 1
 * for "*", 2 for "?" and 3 for "+".
 */
public abstract class ContentParticle implements Outputable {

  private int number = 0;

  public int getNumber() {
    return number;
  }

  public void setNumber(int number) {
    this.number = number;
  }
}
