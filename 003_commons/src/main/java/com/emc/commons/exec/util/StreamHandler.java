package com.emc.commons.exec.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.InterruptibleChannel;
import java.nio.channels.ReadableByteChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is used to "listen" to the output from the target.
 * <br>
 */
public class StreamHandler
    extends Thread
    implements InterruptibleChannel {
    
    protected static final Logger logger = LoggerFactory.getLogger(StreamHandler.class);

    /**
     * In pass-through mode run() does not read. It sleeps in 100 ms steps until close() clears
     * this flag, leaving the stream to another reader.
     */
    private boolean passThrough = false;
    
    private boolean finished = false;

    private InputStream                 is;
    private ReadableByteChannel         rbc = null;            
    /**
     * StringBuffer is synchronized, so getOutput() from another thread sees a consistent copy.
     */
    private StringBuffer                output = new StringBuffer();    

    /* ******************************************************************************************
     * Methods
     * ******************************************************************************************/

    /**
     * Ctor
     */
    public StreamHandler() {
        this.is = null;
    }

    @Override
    public boolean isOpen() {
        return (null != this.rbc && this.rbc.isOpen());
    }
    
    /**
     * set the data to passthrough.
     */
    public void setPassThrough(){
        passThrough = true;
    }
    
    /**
     * Sets the stream to read and opens a channel on it.
     * @param is
     */
    public void setStream(InputStream is) {
        // Must be called before start(), since run() uses both the stream and the channel.
        this.is = is;
        this.rbc = Channels.newChannel( this.is );
    }
    
    /**
     * Getter
     * @return the stream being read
     */
    public InputStream getStream() {
        return is;
    }

    /**
     * 
     * Monitors the input and passes it to the stream specified.
     */
    @Override
    public void run(){
        try {
            // In instances where the stream should be passed through
            // (and read by another thread) it should be allowed to
            // process its business without interference.
            if (!this.passThrough){
                int byteCnt;
                while (true) {
                    // Ends once finished() was called and no data remains, or on interrupt,
                    // whichever comes first.
                    if (this.finished && (0 >= is.available()) || isInterrupted()) {
                        break;
                     }
                     if (!this.rbc.isOpen()) {
                         break;
                     }
                     if (0 >= is.available()) {
                         // An interrupt during this sleep lands in the outer catch and ends the
                         // loop.
                         sleep(10);
                         continue;
                     }

                     byteCnt = read();
                     // A negative count is end of stream.
                     if (0 > byteCnt){
                             break;
                     }
                }
            } 
            else {
                while (this.passThrough){
                    sleep(100);   
                }
            }
            
        } catch (Exception ex){
            logger.error(ex.getClass().getName() + " : " + ex.getLocalizedMessage());
        }
        finally {
            try {
                 // The channel is closed however the loop ends.
                 if (null != this.rbc){
                    this.rbc.close();
                    this.rbc = null;
                 }
            } catch (IOException ioex) { /* ignore close, cleanup issue */ }
        }
    }
     
    /**
     * After this is called the monitor loop (when run as a Thread) will terminate
     * once no more data is available.
     */
     public void finished (){
         this.finished = true;
     }
     
    @Override
     public void close (){
         logger.trace("close:enter");
         try {
             // Closing the channel also closes the stream it wraps; the stream is closed directly
             // only when no channel exists.
             if (null != this.rbc){
                 this.rbc.close();
                 this.rbc = null;
             }
             else if (null != this.is) {
                 this.is.close();
             }
             
         } catch (IOException ignore) {
             ;
         } finally {
            // Clearing the flag lets a pass-through run() return.
            this.passThrough = false;
         }
         logger.trace("close:exit");
     }
     
     public String getOutput(){
         return output.toString();
     }
     
     private int read () throws IOException {
         int BUFFER_SIZE = 4096;
         byte[] buf = new byte[BUFFER_SIZE];
         int byteCnt;
         ByteBuffer byteBuff = ByteBuffer.allocate(BUFFER_SIZE);
         byteBuff.clear();
         byteCnt = this.rbc.read(byteBuff);
         if ( 0 < byteCnt ) {
             // Raw stdout, no transforms. No attrs.
             byteBuff.flip();
             while (byteBuff.hasRemaining()) {
                 byteBuff.get(buf, 0, byteCnt);
                 // Each read decodes up to 4096 bytes with the platform default charset. get
                 // consumes all the bytes, so the loop body runs once.
                 output.append(new String(buf, 0, byteCnt));
             }
             byteBuff.compact();
         }
         return byteCnt;
     }
}
