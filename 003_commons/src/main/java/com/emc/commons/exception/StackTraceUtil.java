/*
 * Turns a Throwable's stack trace into text or into single frames. displayStackTraceInformation
 * prints the trace and then a field-by-field breakdown of every frame to standard output, passing
 * each frame's class name through the name-splitting helpers. getStackTrace returns the printed
 * trace as a string. getCallStack prints a trace to text, picks one line by position and parses it
 * back into a StackTraceElement with the private parsers. getStackTraceElement instead reads the
 * frame array directly.
 */
package com.emc.commons.exception;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

public class StackTraceUtil {

    public static void displayStackTraceInformation(final Throwable ex) {
        // Wraps System.out and is only flushed, never closed, so standard output stays open.
        final PrintStream ps = new PrintStream(System.out);
        ex.printStackTrace(ps);

        final StackTraceElement[] stackElements = ex.getStackTrace();

        // Pluralizes the count: exactly 1 gives "element", any other count gives "elements".
        ps.println("The " + stackElements.length + " element" + (stackElements.length == 1 ? "" : "s")
                + " of the stack trace:\n");

        int i = 0;

        for (final StackTraceElement stackElement : stackElements) {
            ps.println("Depth: " + i++);
            ps.println("File name: " + stackElement.getFileName());
            ps.println("Line number: " + stackElement.getLineNumber());
            final String className = stackElement.getClassName();
            final String packageName = extractPackageName(className);
            final String simpleClassName = extractSimpleClassName(className);
            ps.println("Package name: " + ("".equals(packageName) ? "[default package]" : packageName));
            ps.println("Full class name: " + className);
            ps.println("Simple class name: " + simpleClassName);
            ps.println("Un-munged class name: " + unmungeSimpleClassName(simpleClassName));
            ps.println("Direct class name: " + extractDirectClassName(simpleClassName));
            ps.println("Method name: " + stackElement.getMethodName());
            ps.println("Native method?: " + stackElement.isNativeMethod());
            ps.println("toString(): " + stackElement.toString());
        }
        ps.flush();
    }

    public static String extractPackageName(final String fullClassName) {
        if (null == fullClassName || "".equals(fullClassName)) {
            return "";
        } else {
            final int lastDot = fullClassName.lastIndexOf('.');
            // With no dot, or a dot at index 0, the class is in the default package. For example,
            // "java.lang.String" gives "java.lang" and "Foo" gives "".
            if (0 >= lastDot) {
                return "";
            }
            return fullClassName.substring(0, lastDot);
        }
    }

    public static String extractSimpleClassName(final String fullClassName) {
        if (null == fullClassName || "".equals(fullClassName)) {
            return "";
        } else {
            final int lastDot = fullClassName.lastIndexOf('.');
            // With no dot, the whole name is returned; "a.b.Outer$Inner" gives "Outer$Inner".
            if (0 > lastDot) {
                return fullClassName;
            }
            return fullClassName.substring(lastDot + 1);

        }
    }

    public static String extractDirectClassName(final String simpleClassName) {
        if (null == simpleClassName || "".equals(simpleClassName)) {
            return "";
        } else {
            // Keeps only the text after the last '$', so "Outer$Inner" gives "Inner" and "Outer$1"
            // gives "1".
            final int lastSign = simpleClassName.lastIndexOf('$');
            if (0 > lastSign) {
                return simpleClassName;
            }
            return simpleClassName.substring(lastSign + 1);
        }
    }

    public static String unmungeSimpleClassName(final String simpleClassName) {
        if (null == simpleClassName || "".equals(simpleClassName)) {
            return "";
        }
        // Nested class names use '$', so "Outer$Inner" becomes the source-style "Outer.Inner".
        return simpleClassName.replace('$', '.');

    }

    public static String getStackTrace(final Throwable ex) {
        if (ex == null) {
            return "";
        }

        final StringWriter stringWriter = new StringWriter();
        final PrintWriter writer = new PrintWriter(stringWriter);
        try {
            ex.printStackTrace(writer);
            // The text is read inside the try, before the writers close; the finally only releases
            // them, and StringWriter.close has no effect.
            return stringWriter.getBuffer().toString();
        } finally {
            try {
                stringWriter.close();
                writer.close();
            } catch (final IOException ignore) {
                // we don't care here
            }
        }
    }

    public static StackTraceElement getFileMethodLineNo() {
        // With a Throwable created here and depth 0, the chosen trace line is the frame that
        // called getFileMethodLineNo.
        return StackTraceUtil.getCallStack(0, new Throwable());
    }

    public static StackTraceElement getFileMethodLineNo(final Throwable tracer) {
        return StackTraceUtil.getCallStack(0, tracer);
    }

    public static StackTraceElement getCallStack(final int depth, final Throwable tracer) {
        final int lineNo = depth + 3;

        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, false);
        tracer.printStackTrace(pw);
        pw.flush();
        final LineNumberReader lnr = new LineNumberReader(new StringReader(sw.toString()));
        String result;

        try {
            while ((result = lnr.readLine()) != null) {
                if (lnr.getLineNumber() == lineNo) {
                    final String s = beauty(result);
                    return new StackTraceElement(getClass(s), getMethod(s), getFile(s), getLine(s));
                }
            }
        } catch (final IOException ignore) {
            // we really don't care...
        }
        // Reached when the trace has fewer than depth+3 lines.
        return null;
    }

    public static StackTraceElement getStackTraceElement(final int depth, final Throwable t) {

        if (depth >= 0 && t != null) {
            // A depth at or beyond the array length throws ArrayIndexOutOfBoundsException; only a
            // negative depth or a null t gets the placeholder frame.
            final StackTraceElement element = t.getStackTrace()[depth];
            if (element != null) {
                return element;
            }
        }

        return new StackTraceElement("?class?", "?method?", "?file?", -1);
    }

    private static String getFile(final String fileLineNo) {
        if (fileLineNo != null) {
            int sindex;
            int eindex;
            sindex = fileLineNo.indexOf('(');
            eindex = fileLineNo.indexOf(':');
            // For "a.Foo.bar(Foo.java:42)", the text between '(' and ':' is "Foo.java", which is
            // returned as "Foo". A frame reading "(Unknown Source)" has no ':' and gives "?file?".
            if (!fileLineNo.endsWith("(Native Method)")) {
                if (eindex < 0) {
                    return "?file?";
                }
                return fileLineNo.substring(sindex + 1, eindex).replace(".java", "");
            }
            // For native frames, the segment before ".invoke0" that follows the preceding dot is
            // used. For example, "x.NativeMethodAccessorImpl.invoke0(Native Method)" gives
            // "NativeMethodAccessorImpl".
            eindex = fileLineNo.indexOf(".invoke0");
            sindex = fileLineNo.lastIndexOf(".", eindex - 1);
            return fileLineNo.substring(sindex + 1, eindex);
        }
        return "?file?";
    }

    private static String getClass(final String finleLineNo) {
        // Takes the text before the last '(' and drops its final dotted segment, the method, so
        // "a.Foo.bar(Foo.java:42)" gives "a.Foo". Text with no such dot gives "?class?".
        final int sindex = finleLineNo.lastIndexOf('(');
        if (sindex > 0) {
            final String tmp = finleLineNo.substring(0, sindex);
            final int eindex = tmp.lastIndexOf('.');
            if (eindex > 0) {
                return tmp.substring(0, eindex);
            }
        }
        return "?class?";
    }

    private static String getMethod(final String fileLineNo) {
        if (fileLineNo != null) {
            // The segment between the last dot and the first '(' is the method name, so
            // "a.Foo.bar(Foo.java:42)" gives "bar".
            final int eindex = fileLineNo.indexOf('(');
            final String temp = fileLineNo.substring(0, eindex);
            final int sindex = temp.lastIndexOf('.');
            return temp.substring(sindex + 1);
        }
        return "?method?";
    }

    private static int getLine(final String fileLineNo) {
        if (fileLineNo != null) {
            final int sindex = fileLineNo.indexOf(':');
            final int eindex = fileLineNo.indexOf(')');
            // "a.Foo.bar(Foo.java:42)" gives 42. Native frames and frames without a line number give 0.
            if (sindex >= 0 && !fileLineNo.endsWith("(Native Method)")) {
                return Integer.valueOf(fileLineNo.substring(sindex + 1, eindex));
            }
        }
        return 0;
    }

    private static String beauty(String beast) {
        // printStackTrace indents frame lines and prefixes them with "at ". Both are stripped so
        // the parsers see "a.Foo.bar(Foo.java:42)".
        beast = beast.trim();
        if (beast.startsWith("at ")) {
            beast = beast.substring(3);
        }
        return beast;
    }

    private StackTraceUtil() {
    }
}
