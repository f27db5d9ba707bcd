package com.emc.commons.exec.util;

import com.emc.commons.io.AbstractInputStreamQueue;
import com.emc.commons.queue.MsgQueue;

import java.io.InputStream;

/**
 * Feeds a process stream into a text MsgQueue through AbstractInputStreamQueue.
 */
public class InputStreamQueueHandler extends AbstractInputStreamQueue {

    /**
     * @param is process InputStream
     * @param queue MsgQueue used to report text
     */
    public InputStreamQueueHandler(InputStream is, MsgQueue<String> queue) {
        super(is, queue);
    }

 

    /**
     * The name of this thread is used to produce the thread name when this 
     * instance is made into a thread.
     * <p>Override this method to produce your own name.
     * @return a name used to identify this thread
     */
    @Override
    public String threadName() {
        // Every instance gets this same thread name.
        return "Input Stream Queue Handler";
    }
}
