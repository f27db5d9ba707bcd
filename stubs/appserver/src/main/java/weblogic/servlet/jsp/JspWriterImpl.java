/*
 * Stand-in for the application server's JSP page writer and body content: one buffered writer
 * that is both a JspWriter/BodyContent and a ByteWriter, as the compiled pages need.
 */
package weblogic.servlet.jsp;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

/**
 * A page writer (with a response) buffers up to its size and then flushes to the response
 * writer or fails, as autoFlush says; a body (with an enclosing writer) keeps all it gets.
 * The response is written as characters, so each template block is written in its text form.
 */
public class JspWriterImpl extends BodyContent implements ByteWriter {

    private final ServletResponse response;
    private final StringBuilder buffer = new StringBuilder();
    private Writer target;
    private boolean flushed;
    private String initEncoding;
    private boolean encodedBytesOk;

    /**
     * A page writer over the response.
     */
    JspWriterImpl(ServletResponse response, int bufferSize, boolean autoFlush) {
        super(null);
        this.response = response;
        this.bufferSize = bufferSize;
        this.autoFlush = autoFlush;
    }

    /**
     * A body writer inside enclosing.
     */
    JspWriterImpl(JspWriter enclosing) {
        super(enclosing);
        this.response = null;
    }

    public void setInitCharacterEncoding(String encoding, boolean encodedBytesOk) {
        this.initEncoding = encoding;
        this.encodedBytesOk = encodedBytesOk;
    }

    public void write(byte[] bytes, String text) throws IOException {
        write(text);
    }

    public void write(char[] cbuf, int off, int len) throws IOException {
        buffer.append(cbuf, off, len);
        if (response != null && bufferSize > 0 && buffer.length() > bufferSize) {
            if (!autoFlush) {
                throw new IOException("JSP buffer overflow");
            }
            flushBuffer();
        }
    }

    public void write(String s) throws IOException {
        char[] chars = s.toCharArray();
        write(chars, 0, chars.length);
    }

    private void flushBuffer() throws IOException {
        if (buffer.length() > 0) {
            if (target == null) {
                target = response.getWriter();
            }
            target.write(buffer.toString());
            buffer.setLength(0);
            flushed = true;
        }
    }

    public void newLine() throws IOException {
        write("\n");
    }

    public void print(boolean b) throws IOException {
        write(String.valueOf(b));
    }

    public void print(char c) throws IOException {
        write(String.valueOf(c));
    }

    public void print(int i) throws IOException {
        write(String.valueOf(i));
    }

    public void print(long l) throws IOException {
        write(String.valueOf(l));
    }

    public void print(float f) throws IOException {
        write(String.valueOf(f));
    }

    public void print(double d) throws IOException {
        write(String.valueOf(d));
    }

    public void print(char[] s) throws IOException {
        write(s, 0, s.length);
    }

    public void print(String s) throws IOException {
        write(String.valueOf(s));
    }

    public void print(Object obj) throws IOException {
        write(String.valueOf(obj));
    }

    public void println() throws IOException {
        newLine();
    }

    public void println(boolean x) throws IOException {
        print(x);
        newLine();
    }

    public void println(char x) throws IOException {
        print(x);
        newLine();
    }

    public void println(int x) throws IOException {
        print(x);
        newLine();
    }

    public void println(long x) throws IOException {
        print(x);
        newLine();
    }

    public void println(float x) throws IOException {
        print(x);
        newLine();
    }

    public void println(double x) throws IOException {
        print(x);
        newLine();
    }

    public void println(char[] x) throws IOException {
        print(x);
        newLine();
    }

    public void println(String x) throws IOException {
        print(x);
        newLine();
    }

    public void println(Object x) throws IOException {
        print(x);
        newLine();
    }

    /**
     * A page writer that already sent part of its output cannot take it back.
     */
    public void clear() throws IOException {
        if (flushed) {
            throw new IOException("JSP buffer already flushed");
        }
        buffer.setLength(0);
    }

    public void clearBuffer() throws IOException {
        buffer.setLength(0);
    }

    /**
     * A page writer sends its buffer to the response; a body cannot be flushed.
     */
    public void flush() throws IOException {
        if (response == null) {
            super.flush();
        }
        flushBuffer();
        if (target != null) {
            target.flush();
        }
    }

    public void close() throws IOException {
        if (response != null) {
            flush();
        }
    }

    public int getRemaining() {
        return bufferSize > 0 ? Math.max(0, bufferSize - buffer.length()) : 0;
    }

    public Reader getReader() {
        return new StringReader(buffer.toString());
    }

    public String getString() {
        return buffer.toString();
    }

    public void writeOut(Writer out) throws IOException {
        out.write(buffer.toString());
    }

    public void clearBody() {
        buffer.setLength(0);
    }
}
