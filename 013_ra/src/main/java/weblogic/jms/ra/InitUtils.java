package weblogic.jms.ra;

/**
 * Forces the initialization of a class before the static initializer of
 * the caller goes on.
 */
final class InitUtils {

  /**
   * The argument is a non-constant static field of the class to initialize;
   * reading it to make the call is what runs that class's static
   * initializer.  A false value means the class is still being initialized
   * on this thread (an initialization cycle).
   */
  static void forceInit(boolean classInitializationComplete) {
	if (Contract.preconditions && !classInitializationComplete)
	  throw new AssertionError("class initialization cycle");
  }


  private InitUtils() {}
}
