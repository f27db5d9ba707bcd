package weblogic.jms.ra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.resource.ResourceException;
import javax.resource.spi.LocalTransaction;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The wrappers over an embedded, non-persistent ActiveMQ broker (vm://).
 */
class WrappersTest {
  private Connection connection;
  private ManagedConnectionImpl mc;
  private SessionBase session;

  @BeforeEach
  void open() throws JMSException {
    connection = new ActiveMQConnectionFactory(
        "vm://ra?broker.persistent=false&broker.useJmx=false").createConnection();
    // The connection is started before any consumer exists, so receive and listeners get messages
    // without a later start call.
    connection.start();
    mc = new ManagedConnectionImpl(connection);
    session = mc.getSession();
  }

  @AfterEach
  void close() throws JMSException {
    // A test that closed the connection itself gets a second close here, which JMS treats as a
    // no-op.
    connection.close();
  }

  /** Reads a queue on a provider session of its own, outside the adapter. */
  private Message receiveDirect(String queue, long timeout) throws JMSException {
    // A separate non-transacted session sees only what the adapter's session has committed, and
    // closing it in finally removes its consumer before the next read.
    Session s = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
    try {
      return s.createConsumer(s.createQueue(queue)).receive(timeout);
    } finally {
      s.close();
    }
  }

  @Test
  void textAndMapMessagesGoThroughWrappedProducerAndConsumer() throws JMSException {
    Queue queue = session.createQueue("plain");
    MessageProducer producer = session.createProducer(queue);
    TextMessage text = session.createTextMessage("hello");
    // The reply-to goes through the message wrapper, which accepts only adapter destinations, so
    // the wrapped queue is used here.
    text.setJMSReplyTo(queue);
    producer.send(text);
    MapMessage map = session.createMapMessage();
    map.setString("name", "disk");
    map.setInt("size", 42);
    producer.send(map);

    MessageConsumer consumer = session.createConsumer(queue);
    Message first = consumer.receive(5000);
    assertInstanceOf(MsgBase.class, first);
    assertEquals("hello", ((TextMessage) first).getText());
    // Destinations read from a received message come back wrapped, not as provider objects.
    Queue to = (Queue) first.getJMSDestination();
    assertInstanceOf(DestinationBase.class, to);
    assertEquals("plain", to.getQueueName());
    assertEquals("plain", ((Queue) first.getJMSReplyTo()).getQueueName());
    MapMessage second = (MapMessage) consumer.receive(5000);
    assertEquals("disk", second.getString("name"));
    assertEquals(42, second.getInt("size"));
    // The producer hands back the very wrapper it was created with, not a fresh wrap of the
    // provider destination.
    assertSame(queue, producer.getDestination());
  }

  @Test
  void selectorConsumerGetsOnlyMatchingMessages() throws JMSException {
    Queue queue = session.createQueue("colours");
    MessageProducer producer = session.createProducer(queue);
    for (String colour : new String[] {"red", "blue"}) {
      TextMessage m = session.createTextMessage(colour);
      m.setStringProperty("colour", colour);
      producer.send(m);
    }
    // The consumer is made after both sends and the queue still holds the red message, so only the
    // selector decides what this consumer gets.
    MessageConsumer consumer = session.createConsumer(queue, "colour = 'blue'");
    assertEquals("colour = 'blue'", consumer.getMessageSelector());
    assertEquals("blue", ((TextMessage) consumer.receive(5000)).getText());
    // A 300 ms receive that returns null shows the red message was not delivered to this consumer.
    assertNull(consumer.receive(300));
  }

  @Test
  void listenerGetsWrappedMessages() throws Exception {
    Queue queue = session.createQueue("listened");
    // With capacity one, add would throw IllegalStateException on a second message; poll below
    // waits up to five seconds for the first.
    final BlockingQueue<Message> got = new ArrayBlockingQueue<Message>(1);
    MessageListener listener = new MessageListener() {
      public void onMessage(Message message) {
        got.add(message);
      }
    };
    MessageConsumer consumer = session.createConsumer(queue);
    consumer.setMessageListener(listener);
    assertSame(listener, consumer.getMessageListener());

    session.createProducer(queue).send(session.createTextMessage("event"));
    Message message = got.poll(5, TimeUnit.SECONDS);
    assertInstanceOf(MsgBase.class, message);
    assertEquals("event", ((TextMessage) message).getText());
  }

  @Test
  void committedLocalTransactionDeliversAndRolledBackOneDoesNot() throws Exception {
    Queue queue = session.createQueue("tx");
    // Made before the transaction: it must follow the session into it.
    MessageProducer producer = session.createProducer(queue);
    // The priority is set outside the transaction and checked on the committed message.
    producer.setPriority(7);
    LocalTransaction tx = new LocalResourceWrapper(mc);

    tx.begin();
    producer.send(session.createTextMessage("kept"));
    // The 300 ms wait shows the send is held back by the transaction until commit.
    assertNull(receiveDirect("tx", 300));
    tx.commit();
    Message kept = receiveDirect("tx", 5000);
    assertEquals("kept", ((TextMessage) kept).getText());
    assertEquals(7, kept.getJMSPriority());

    tx.begin();
    producer.send(session.createTextMessage("dropped"));
    tx.rollback();
    assertNull(receiveDirect("tx", 300));

    // Outside a transaction again, a send is delivered at once.
    producer.send(session.createTextMessage("after"));
    assertEquals("after", ((TextMessage) receiveDirect("tx", 5000)).getText());
  }

  @Test
  void transactionMisuseFailsAndIsReportedToEventListeners() throws Exception {
    final List<String> seen = new ArrayList<String>();
    // The listener watches the commit event only, so the failing second begin below adds nothing
    // to seen.
    Events.getGlobal().addListener(Events.IN_LocalTransaction_commit, new Events.Listener() {
      public void enter(Events.Frame frame) {seen.add("enter");}
      public void leave(Events.Frame frame) {seen.add("leave");}
      public void abort(Events.Frame frame, Throwable t) {seen.add("abort");}
    });
    LocalTransaction tx = new LocalResourceWrapper(mc);
    // A commit with no transaction begun fails; listeners see enter then abort, never leave.
    assertThrows(ResourceException.class, tx::commit);
    assertEquals(List.of("enter", "abort"), seen);

    tx.begin();
    assertThrows(ResourceException.class, tx::begin);
    tx.commit();
    assertEquals(List.of("enter", "abort", "enter", "leave"), seen);
  }

  @Test
  void metadataNamesTheProvider() throws Exception {
    // Built straight on the provider connection and the shared events, outside the managed
    // connection.
    ManagedConnectionMetaDataImpl meta = new ManagedConnectionMetaDataImpl(connection, ManagedConnectionImpl.events);
    assertEquals("ActiveMQ", meta.getEISProductName());
    assertTrue(meta.getEISProductVersion().startsWith("5.18"));

    connection.close();
    // Once the connection is closed, the metadata call fails as a ResourceException rather than a
    // JMSException.
    assertThrows(ResourceException.class, meta::getEISProductName);
  }

  @Test
  void onlyTopicConsumersDisableConnectionSharing() throws JMSException {
    session.createConsumer(session.createQueue("q"));
    assertFalse(session.isConnectionSharingDisabled());
    // A topic consumer with a null selector and noLocal set is what turns sharing off; the queue
    // consumer above left it on.
    session.createConsumer(session.createTopic("t"), null, true);
    assertTrue(session.isConnectionSharingDisabled());
  }

  @Test
  void foreignDestinationsAreRefused() throws JMSException {
    Session rp = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
    // A queue made on a provider session is not a DestinationBase, so both the adapter session and
    // the message wrapper refuse it.
    Queue foreign = rp.createQueue("foreign");
    assertThrows(JMSException.class, () -> session.createConsumer(foreign));
    TextMessage message = session.createTextMessage("x");
    assertThrows(JMSException.class, () -> message.setJMSReplyTo(foreign));
  }
}
