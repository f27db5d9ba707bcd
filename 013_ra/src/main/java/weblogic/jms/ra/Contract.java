package weblogic.jms.ra;

/**
 * Design-by-contract checks of the adapter. They run only when
 * <code>preconditions</code> is on, which follows the Java assertion
 * status of this package (<code>-ea</code>).
 */
final class Contract {
  static final boolean preconditions = Contract.class.desiredAssertionStatus();


  static void assertNotNull(Object object) {
	if (object == null)
	  throw new AssertionError("unexpected null");
  }


  /**
   * The calling thread must hold the monitor of <code>lock</code>.
   */
  static void assertLockHeld(Object lock) {
	if (!Thread.holdsLock(lock))
	  throw new AssertionError("lock not held: " + lock);
  }


  private Contract() {}
}
