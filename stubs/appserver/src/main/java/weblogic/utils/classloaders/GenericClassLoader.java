// Stand-in for the application server's GenericClassLoader: a parent-first class loader that finds
// its own classes and resources on a class path (entries separated by the path separator).
package weblogic.utils.classloaders;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class GenericClassLoader extends ClassLoader {
  private final String classPath;
  private final URLClassLoader finder;
  private final Annotation annotation;

  public GenericClassLoader(String classPath, ClassLoader parent, Annotation annotation) {
    super(parent);
    this.classPath = classPath;
    this.annotation = annotation;
    List<URL> urls = new ArrayList<>();
    for (String path : classPath.split(File.pathSeparator)) {
      if (path.length() > 0) {
        try {
          urls.add(new File(path).toURI().toURL());
        } catch (MalformedURLException e) {
          throw new IllegalArgumentException(path, e);
        }
      }
    }
    this.finder = new URLClassLoader(urls.toArray(new URL[0]), null);
  }

  public String getFinderClassPath() {
    return classPath;
  }

  public Annotation getAnnotation() {
    return annotation;
  }

  @Override
  protected Class<?> findClass(String name) throws ClassNotFoundException {
    URL url = finder.findResource(name.replace('.', '/') + ".class");
    if (url == null) {
      throw new ClassNotFoundException(name);
    }
    try (InputStream in = url.openStream()) {
      byte[] bytes = in.readAllBytes();
      return defineClass(name, bytes, 0, bytes.length);
    } catch (IOException e) {
      throw new ClassNotFoundException(name, e);
    }
  }

  @Override
  protected URL findResource(String name) {
    return finder.findResource(name);
  }

  @Override
  protected Enumeration<URL> findResources(String name) throws IOException {
    return finder.findResources(name);
  }
}
