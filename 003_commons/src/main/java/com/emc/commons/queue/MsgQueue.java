package com.emc.commons.queue;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * define a queue to store data
 */
public abstract class MsgQueue<E> {

    protected static final Logger logger = LoggerFactory.getLogger(MsgQueue.class);

    /**
     * Unbounded, so addLast never blocks or rejects an item.
     */
    private BlockingDeque<E> QUEUE = new LinkedBlockingDeque<E>();

    /**
     * add a item into the queue
     */
    public void enqueue(E item) {
        logger.trace("::ADD QUEUE: '" + item + "'");
        QUEUE.addLast(item);
    }

    /**
     * get a item from a queue
     */
    public E dequeue() {
        // poll does not wait. It returns null when the queue is empty.
        return QUEUE.poll();
    }

    /**
     * return whether the queue is empty
     */
    public boolean isEmpty() {
        return QUEUE.isEmpty();
    }

    /**
     * get the size of the queue
     */
    public int size() {
        return QUEUE.size();
    }

    /**
     * Moves the items of q into this queue in q's order, leaving q empty.
     */
    public void addItems(MsgQueue<? extends E> q) {
        while (!q.isEmpty()) {
            QUEUE.addLast(q.dequeue());
        }
    }
}
