/*
 * Stand-in for the application server's JSP writer type: the compiled pages cast the writer
 * they get from their PageContext to it and write each template block in two forms.
 */
package weblogic.servlet.jsp;

import java.io.IOException;

/**
 * A JSP writer that takes each template block both encoded and as text.
 */
public interface ByteWriter {

    /**
     * Tells the writer the encoding the page's byte blocks were made with, and whether they could
     * be made at all.
     */
    void setInitCharacterEncoding(String encoding, boolean encodedBytesOk);

    /**
     * Writes one template block; bytes may be null when the page could not encode it.
     */
    void write(byte[] bytes, String text) throws IOException;
}
