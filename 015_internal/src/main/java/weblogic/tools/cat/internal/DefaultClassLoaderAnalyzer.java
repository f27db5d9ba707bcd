package weblogic.tools.cat.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import weblogic.tools.cat.ClassLoaderAnalyzer;
import weblogic.tools.cat.ClassPath;
import weblogic.tools.cat.ConflictReport;
import weblogic.tools.cat.ResourceInfo;
import weblogic.tools.cat.WebLogicClassLoaderAnalyzer;
import weblogic.utils.classloaders.FilteringClassLoader;
import weblogic.utils.classloaders.GenericClassLoader;

/**
 * Analyzer of any class loader. The analyzers of the parent loaders are
 * built with it, each by the kind of its loader.
 */
public class DefaultClassLoaderAnalyzer implements ClassLoaderAnalyzer {

  protected final ClassLoader classLoader;
  protected final ExecutionContext executionCtx;
  private final ClassLoaderAnalyzer parent;

  /**
   * @param analyzeParent whether the parent loaders are analyzed too; if
   *        not, this analyzer has no parent
   */
  public DefaultClassLoaderAnalyzer(ClassLoader classLoader, ExecutionContext executionCtx, boolean analyzeParent) throws IOException {
    this.classLoader = classLoader;
    this.executionCtx = executionCtx;
    this.parent = analyzeParent ? createAnalyzer(classLoader.getParent()) : null;
  }

  private ClassLoaderAnalyzer createAnalyzer(ClassLoader loader) throws IOException {
    if (loader == null) {
      return null;
    }
    if (loader instanceof FilteringClassLoader) {
      return new FilteringClassLoaderAnalyzer((FilteringClassLoader)loader, this, executionCtx);
    }
    if (loader instanceof GenericClassLoader) {
      return new GenericClassLoaderAnalyzer((GenericClassLoader)loader, executionCtx);
    }
    return new DefaultClassLoaderAnalyzer(loader, executionCtx, true);
  }

  @Override
  public ClassLoader getClassLoader() {
    return classLoader;
  }

  @Override
  public String getClassLoaderType() {
    return classLoader.getClass().getName();
  }

  @Override
  public ClassLoaderAnalyzer getParent() {
    return parent;
  }

  @Override
  public Collection<ClassLoaderAnalyzer> getChildren() {
    return Collections.emptyList();
  }

  /**
   * A new ClassPath on each call, since merging changes a ClassPath in place.
   */
  @Override
  public ClassPath getClassPath() throws IOException {
    return new DefaultClassPath(classLoader);
  }

  /**
   * The classes of the application path that are also on the path of a
   * loader above the given analyzer, sorted and each named once.
   */
  protected List<String> getConflictingClasses(ClassPath applicationPath, ClassLoaderAnalyzer analyzer) throws IOException {
    Set<String> conflicts = new TreeSet<>();
    for (ClassLoaderAnalyzer above = analyzer.getParent(); above != null; above = above.getParent()) {
      ClassPath path = above.getClassPath();
      if (!path.isEmpty()) {
        conflicts.addAll(path.getConflicts(applicationPath));
      }
    }
    return new ArrayList<>(conflicts);
  }

  /**
   * Looks each class up through this loader, and reports them with the
   * filter list of the first filtering loader above, if any.
   */
  protected ConflictReport analyzeClasses(List<String> classes) throws IOException {
    List<ResourceInfo> resources = new ArrayList<>();
    for (String clazz : classes) {
      String name = clazz.replace('.', '/') + ".class";
      resources.add(new ResourceInfo(clazz, Collections.list(classLoader.getResources(name))));
    }
    return new DefaultConflictReport(resources, getFilters(), executionCtx);
  }

  private List<String> getFilters() {
    for (ClassLoaderAnalyzer analyzer = this; analyzer != null; analyzer = analyzer.getParent()) {
      if (analyzer instanceof WebLogicClassLoaderAnalyzer
          && ((WebLogicClassLoaderAnalyzer)analyzer).isFilteringClassLoader()) {
        return ((WebLogicClassLoaderAnalyzer)analyzer).getFilterList();
      }
    }
    return null;
  }

  @Override
  public String toString() {
    return getClassLoaderType();
  }
}
