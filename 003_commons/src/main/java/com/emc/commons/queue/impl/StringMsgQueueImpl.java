package com.emc.commons.queue.impl;

import com.emc.commons.queue.MsgQueue;

/**
 * the queue for the string object
 */
public class StringMsgQueueImpl<String> extends MsgQueue<String> {
    @Override
    public String dequeue() {
        // Like the base class, returns null when the queue is empty.
        return super.dequeue();
    }
}
