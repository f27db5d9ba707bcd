// Stand-in for a CIM object manager (the backup agent's CIMOM reached over CIM-XML): an in-memory
// repository per host holding classes, instances and method handlers, with one user and password.
package javax.wbem.client;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.cim.CIMArgument;
import javax.cim.CIMClass;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.security.auth.Subject;
import javax.wbem.CloseableIterator;
import javax.wbem.WBEMException;

public class InMemoryCimom {

    /** Runs a method: reads the in-arguments, may replace out-arguments, returns the return value. */
    public interface MethodHandler {
        Object invoke(CIMObjectPath path, CIMArgument<?>[] inArgs, CIMArgument<?>[] outArgs);
    }

    private static final Map<String, InMemoryCimom> HOSTS = new ConcurrentHashMap<String, InMemoryCimom>();

    private final String user;
    private final String password;
    private final Map<String, CIMClass> classes = new LinkedHashMap<String, CIMClass>();
    private final List<CIMInstance> instances = new ArrayList<CIMInstance>();
    private final Map<String, MethodHandler> methods = new ConcurrentHashMap<String, MethodHandler>();

    private InMemoryCimom(String user, String password) {
        this.user = user;
        this.password = password;
    }

    /** Starts (or replaces) the object manager reachable under the given host name. */
    public static InMemoryCimom start(String host, String user, String password) {
        InMemoryCimom cimom = new InMemoryCimom(user, password);
        HOSTS.put(host, cimom);
        return cimom;
    }

    public static void stop(String host) {
        HOSTS.remove(host);
    }

    public synchronized void addClass(CIMClass klass) {
        classes.put(klass.getObjectPath().getObjectName().toLowerCase(Locale.ROOT), klass);
    }

    public synchronized void addInstance(CIMInstance instance) {
        instances.add(instance);
    }

    public void addMethod(String className, String methodName, MethodHandler handler) {
        methods.put((className + "." + methodName).toLowerCase(Locale.ROOT), handler);
    }

    private synchronized List<CIMInstance> instancesOf(String className) {
        List<CIMInstance> found = new ArrayList<CIMInstance>();
        for (CIMInstance inst : instances) {
            if (inst.getObjectPath().getObjectName().equalsIgnoreCase(className)) {
                found.add(inst);
            }
        }
        return found;
    }

    private static <E> CloseableIterator<E> iterate(List<E> list) {
        final Iterator<E> it = list.iterator();
        return new CloseableIterator<E>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public E next() {
                return it.next();
            }

            public void close() {
            }
        };
    }

    /** A client bound to one object manager after initialize. */
    static class Client implements WBEMClient {

        private InMemoryCimom cimom;

        private InMemoryCimom cimom() throws WBEMException {
            if (cimom == null) {
                throw new WBEMException(WBEMException.CIM_ERR_FAILED, "client not initialized");
            }
            return cimom;
        }

        public void initialize(CIMObjectPath path, Subject subject, Locale[] locales) throws WBEMException {
            InMemoryCimom target = HOSTS.get(path.getHost());
            if (target == null) {
                throw new WBEMException(WBEMException.CIM_ERR_FAILED, null,
                        new ConnectException("Connection refused: " + path.getHost()));
            }
            // A subject without a UserPrincipal or PasswordCredential gives null for that part,
            // which then fails the plain comparison against the one user and password passed to
            // start.
            String u = subject.getPrincipals(UserPrincipal.class).isEmpty() ? null
                    : subject.getPrincipals(UserPrincipal.class).iterator().next().getName();
            String p = subject.getPrivateCredentials(PasswordCredential.class).isEmpty() ? null
                    : new String(subject.getPrivateCredentials(PasswordCredential.class).iterator().next()
                            .getUserPassword());
            if (!target.user.equals(u) || !target.password.equals(p)) {
                throw new WBEMException(WBEMException.CIM_ERR_ACCESS_DENIED, "access denied for " + u);
            }
            cimom = target;
        }

        public CloseableIterator<CIMObjectPath> enumerateInstanceNames(CIMObjectPath path) throws WBEMException {
            List<CIMObjectPath> names = new ArrayList<CIMObjectPath>();
            for (CIMInstance inst : cimom().instancesOf(path.getObjectName())) {
                names.add(inst.getObjectPath());
            }
            return iterate(names);
        }

        public CloseableIterator<CIMInstance> enumerateInstances(CIMObjectPath path, boolean deep,
                boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws WBEMException {
            // Instances are matched on class name alone, ignoring namespace; the deep, qualifier,
            // class-origin and property-list flags have no effect here, so whole instances come
            // back whatever propertyList names.
            return iterate(cimom().instancesOf(path.getObjectName()));
        }

        public CloseableIterator<CIMObjectPath> enumerateClassNames(CIMObjectPath path, boolean deep)
                throws WBEMException {
            InMemoryCimom c = cimom();
            List<CIMObjectPath> names = new ArrayList<CIMObjectPath>();
            synchronized (c) {
                // Every registered class is listed, whatever namespace or class the path names and
                // whatever deep says.
                for (CIMClass k : c.classes.values()) {
                    names.add(k.getObjectPath());
                }
            }
            return iterate(names);
        }

        public CIMClass getClass(CIMObjectPath path, boolean localOnly, boolean includeQualifiers,
                boolean includeClassOrigin, String[] propertyList) throws WBEMException {
            InMemoryCimom c = cimom();
            CIMClass k;
            synchronized (c) {
                k = c.classes.get(path.getObjectName().toLowerCase(Locale.ROOT));
            }
            if (k == null) {
                throw new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, "no class " + path.getObjectName());
            }
            return k;
        }

        public CIMInstance getInstance(CIMObjectPath path, boolean localOnly, boolean includeClassOrigin,
                String[] propertyList) throws WBEMException {
            for (CIMInstance inst : cimom().instancesOf(path.getObjectName())) {
                // When neither path has keys, String.valueOf gives "null" on both sides, so the
                // first instance of that class is returned even though no key was matched.
                if (inst.getObjectPath().toString().equals(path.toString())
                        || String.valueOf(inst.getObjectPath().getKeys()).equals(String.valueOf(path.getKeys()))) {
                    return inst;
                }
            }
            throw new WBEMException(WBEMException.CIM_ERR_NOT_FOUND, "no instance " + path);
        }

        public Object invokeMethod(CIMObjectPath path, String methodName, CIMArgument<?>[] inArgs,
                CIMArgument<?>[] outArgs) throws WBEMException {
            MethodHandler h = cimom().methods.get((path.getObjectName() + "." + methodName).toLowerCase(Locale.ROOT));
            if (h == null) {
                throw new WBEMException(WBEMException.CIM_ERR_METHOD_NOT_AVAILABLE,
                        methodName + " on " + path.getObjectName());
            }
            return h.invoke(path, inArgs == null ? null : Arrays.copyOf(inArgs, inArgs.length), outArgs);
        }

        public void close() {
            cimom = null;
        }
    }
}
