/*
 * Analyzes a GenericClassLoader and gives neutral defaults for the deployment details: null names
 * and versions, and empty library and filter lists. Subclasses override these defaults.
 * analyzeApplictionConflicts first builds the application's class path by merging the paths of
 * GenericClassLoaderAnalyzer ancestors up to the first one that wraps a FilteringClassLoader. It
 * then walks to the topmost consecutive GenericClassLoaderAnalyzer ancestor and compares the
 * merged path against it.
 */
package weblogic.tools.cat.internal;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import weblogic.diagnostics.debug.DebugLogger;
import weblogic.management.runtime.LibraryRuntimeMBean;
import weblogic.tools.cat.ClassLoaderAnalyzer;
import weblogic.tools.cat.ClassPath;
import weblogic.tools.cat.ConflictReport;
import weblogic.tools.cat.WebLogicClassLoaderAnalyzer;
import weblogic.utils.classloaders.Annotation;
import weblogic.utils.classloaders.FilteringClassLoader;
import weblogic.utils.classloaders.GenericClassLoader;

public class GenericClassLoaderAnalyzer extends DefaultClassLoaderAnalyzer implements WebLogicClassLoaderAnalyzer {

  private static final DebugLogger DEBUG = DebugLogger.getDebugLogger("DebugCAT");

  public GenericClassLoaderAnalyzer(GenericClassLoader classLoader, ExecutionContext context) throws IOException {
    super(classLoader, context, true);
  }

  @Override
  public String getDeploymentVersion() {
    return null;
  }

  @Override
  public Collection<LibraryRuntimeMBean> getLibraries() {
    return Collections.emptyList();
  }

  @Override
  public boolean isFilteringClassLoader() {
    return false;
  }

  @Override
  public List<String> getFilterList() {
    return Collections.emptyList();
  }

  @Override
  public Annotation getAnnotation() {
    return ((GenericClassLoader)classLoader).getAnnotation();
  }

  @Override
  public String getDeploymentName() {
    return null;
  }

  @Override
  public ConflictReport analyzeApplictionConflicts() throws IOException {
    ClassPath applicationPath = getApplicationClassPath();
    ClassLoaderAnalyzer analyzer = this;
    // This walk does not stop at filtering loaders, because FilteringClassLoaderAnalyzer is itself
    // a GenericClassLoaderAnalyzer; it stops only at the first ancestor of a different kind.
    while (analyzer.getParent() instanceof GenericClassLoaderAnalyzer) {
      analyzer = analyzer.getParent();
    }
    if (DEBUG.isDebugEnabled()) {
      DEBUG.debug("Starting analyzing from: "+analyzer.getClassLoaderType());
    }
    return analyzeClasses(getConflictingClasses(applicationPath, analyzer));
  }

  private ClassPath getApplicationClassPath() throws IOException {
    ClassPath applicationPath = getClassPath();
    ClassLoaderAnalyzer analyzer = this;
    while (analyzer.getParent() instanceof GenericClassLoaderAnalyzer) {
      analyzer = analyzer.getParent();
      ClassPath parentPath = analyzer.getClassPath();
      // The filtering loader's own path is not merged: it marks the boundary of the application's
      // loaders.
      if (analyzer.getClassLoader() instanceof FilteringClassLoader) {
        return applicationPath;
      }
      // The merge changes the ClassPath object returned by getClassPath for this analyzer.
      applicationPath.merge(parentPath);
    }
    return applicationPath;
  }

}
