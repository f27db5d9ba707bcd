package com.emc.commons.exec.util;

import com.emc.commons.exec.i18n.ExecResource;
import com.emc.commons.queue.impl.StringMsgQueueImpl;
import com.emc.commons.thread.ThreadBase;
import com.emc.commons.utils.SystemUtility;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream byte by byte and enqueues each completed line, terminator included, until end of
 * stream or finished().
 */
public class QueueStreamHandler extends ThreadBase {

    private final InputStream inputStream;
    private final StringMsgQueueImpl<String> queue;
    
    private volatile boolean finished = false;
    
    public QueueStreamHandler(InputStream inputStream, StringMsgQueueImpl queue){
        this.inputStream = inputStream;
        this.queue = queue;
    }
    
    @Override
    public String threadName() {
        return ExecResource.getString("queue.handler.name");
    }
         
    @Override 
    public boolean showTimer () {
       return false;
    }
    
     /**
     * java.lang.Thread overload handles the reading and writing.
     * Monitors the input and passes it to the stream specified.
     */
    @Override
    public void run (){
      
        int i;
        StringBuilder local = new StringBuilder ();
        
        // Note that this is a polling action.  The data fed to
        // the input stream are handled as they are available 
        // and does not block the monitor thread.  If monitoring
        // of stdout has not stopped then there is nothing to process.
        while (!finished) {
            try {
                // Spins without sleeping while no data is available.
                if (this.inputStream.available() <= 0) continue; 
                
                    i = inputStream.read();
                    if (i >= 0){
                        local.append((char)i);
                        // Note that this writes line at a time.
                        // This is OS-related. Windows and Linux lines end
                        // with a newline while Mac lines end with a carriage-return.
                        if (SystemUtility.isWindows() || SystemUtility.isLinux()){
                            if (i == '\n'){
                                this.queue.enqueue(local.toString());
                                local.delete(0, local.length());
                            }
                        }
                        else if (SystemUtility.isMac()){
                            if (i == '\r'){
                                this.queue.enqueue(local.toString());
                                local.delete(0, local.length());
                            }
                        }
                     }
                     else {
                         // Text after the last terminator is dropped at end of stream.
                         this.finished(); 
                     }
                
         } catch (IOException ioex) {
                 // Read errors are logged and polling stops.
                 logger.error(ioex.getMessage(), ioex);
                 this.finished();
             }
        }
    }
 
    public void finished (){
         this.finished = true;
    }
}
