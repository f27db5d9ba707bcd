// Stand-in for javax.wbem.CloseableIterator (JSR 48 WBEM client API; no served jar).
package javax.wbem;

import java.util.Iterator;

public interface CloseableIterator<E> extends Iterator<E> {

    void close();
}
