package weblogic.tools.cat;

import java.io.IOException;
import java.util.Collection;

/**
 * Analysis of one class loader in a hierarchy of loaders.
 */
public interface ClassLoaderAnalyzer {

  ClassLoader getClassLoader();

  /**
   * The class name of the loader.
   */
  String getClassLoaderType();

  /**
   * The analyzer of the loader's parent, or null at the top.
   */
  ClassLoaderAnalyzer getParent();

  Collection<ClassLoaderAnalyzer> getChildren();

  ClassPath getClassPath() throws IOException;
}
