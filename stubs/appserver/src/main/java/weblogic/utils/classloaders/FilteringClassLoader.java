// Stand-in for the application server's FilteringClassLoader: it sits between a module's loader and
// the application's, and hides from the module the parent's classes and resources whose names
// start with one of the given packages (specs like "com.foo.*"), so the module loads its own copies.
package weblogic.utils.classloaders;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;

public class FilteringClassLoader extends GenericClassLoader {
  private final List<Pattern> classPatterns = new ArrayList<>();

  public FilteringClassLoader(ClassLoader parent, List<String> packages) {
    super("", parent, null);
    for (String spec : packages) {
      String prefix = spec.endsWith("*") ? spec.substring(0, spec.length() - 1) : spec;
      classPatterns.add(Pattern.compile("^" + prefix));
    }
  }

  private boolean isFiltered(String name) {
    for (Pattern pattern : classPatterns) {
      if (pattern.matcher(name).lookingAt()) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
    if (isFiltered(name)) {
      throw new ClassNotFoundException(name);
    }
    return super.loadClass(name, resolve);
  }

  @Override
  public URL getResource(String name) {
    return isFiltered(name.replace('/', '.')) ? null : super.getResource(name);
  }

  @Override
  public Enumeration<URL> getResources(String name) throws IOException {
    return isFiltered(name.replace('/', '.')) ? Collections.emptyEnumeration() : super.getResources(name);
  }
}
