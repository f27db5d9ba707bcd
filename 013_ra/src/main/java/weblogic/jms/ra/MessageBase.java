package weblogic.jms.ra;

import javax.jms.Message;

/**
 * Abstract wrapper for a type-less JMS Message.
 *
 */
abstract class MessageBase 
  extends MsgBase 
  implements Message
{
  ///////////////////////////////////////
  // Message-specific methods.
  ///////////////////////////////////////

  final Message ra_rpMessage;


  ///////////////////////////////////////
  // Implementation of abstract Msg methods.
  ///////////////////////////////////////

  final Message ra_getRPMessage() {return ra_rpMessage;}


  // These methods use strong typing to simplify other code:

  final Message ra_unwrapMessage() {return ra_rpMessage;}


  // Constructor

  MessageBase(WrapperFactoryBase wrapperFactory, Message rpMessage) {
    // Checks run only when Contract.preconditions is enabled; rpMessage is then stored as given
    // and returned by both accessors.
    super(wrapperFactory);
    if (Contract.preconditions) {
      Contract.assertNotNull(wrapperFactory);
      Contract.assertNotNull(rpMessage);
    }
    this.ra_rpMessage = rpMessage;
  }

}
