package weblogic.tools.cat;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import weblogic.management.runtime.LibraryRuntimeMBean;
import weblogic.utils.classloaders.Annotation;

/**
 * Analysis of an application server class loader: the deployment it
 * belongs to, its libraries and filters, and the conflicts of the
 * application's classes with those of the loaders above it.
 */
public interface WebLogicClassLoaderAnalyzer extends ClassLoaderAnalyzer {

  String getDeploymentName();

  String getDeploymentVersion();

  Collection<LibraryRuntimeMBean> getLibraries();

  /**
   * True for a loader that hides packages of its parents from its child.
   */
  boolean isFilteringClassLoader();

  /**
   * The packages ("com.foo.*") the loader hides from its child.
   */
  List<String> getFilterList();

  Annotation getAnnotation();

  ConflictReport analyzeApplictionConflicts() throws IOException;
}
