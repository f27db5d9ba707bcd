// Stand-in for javax.wbem.client.WBEMClient (JSR 48 WBEM client API; no served jar): the calls the callers make.
package javax.wbem.client;

import java.util.Locale;

import javax.cim.CIMArgument;
import javax.cim.CIMClass;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.security.auth.Subject;
import javax.wbem.CloseableIterator;
import javax.wbem.WBEMException;

/**
 * Declares only enumeration, single-object reads, method invocation and lifecycle calls, whereas
 * the real WBEMClient also offers association, query, and instance create, modify and delete
 * operations.
 */
public interface WBEMClient {

    void initialize(CIMObjectPath path, Subject subject, Locale[] locales) throws WBEMException;

    CloseableIterator<CIMObjectPath> enumerateInstanceNames(CIMObjectPath path) throws WBEMException;

    CloseableIterator<CIMInstance> enumerateInstances(CIMObjectPath path, boolean deep, boolean includeQualifiers,
            boolean includeClassOrigin, String[] propertyList) throws WBEMException;

    CloseableIterator<CIMObjectPath> enumerateClassNames(CIMObjectPath path, boolean deep) throws WBEMException;

    CIMClass getClass(CIMObjectPath path, boolean localOnly, boolean includeQualifiers, boolean includeClassOrigin,
            String[] propertyList) throws WBEMException;

    CIMInstance getInstance(CIMObjectPath path, boolean localOnly, boolean includeClassOrigin, String[] propertyList)
            throws WBEMException;

    Object invokeMethod(CIMObjectPath path, String methodName, CIMArgument<?>[] inArgs, CIMArgument<?>[] outArgs)
            throws WBEMException;

    void close();
}
