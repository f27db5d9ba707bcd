/*
 * Represents a FilteringClassLoader in the class-loader hierarchy being analyzed. It has exactly
 * one child analyzer, given at construction. Its parent can be set to an application analyzer and
 * otherwise falls back to the inherited parent. Its filter patterns are read by reflection and
 * returned as wildcard strings.
 */
package weblogic.tools.cat.internal;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import weblogic.tools.cat.ClassLoaderAnalyzer;
import weblogic.utils.classloaders.FilteringClassLoader;

public final class FilteringClassLoaderAnalyzer extends GenericClassLoaderAnalyzer {

  private ApplicationClassLoaderAnalyzer parent;
  private final ClassLoaderAnalyzer child;

  public FilteringClassLoaderAnalyzer(FilteringClassLoader classLoader, ClassLoaderAnalyzer child, ExecutionContext ctx) throws IOException {
    super(classLoader, ctx);
    this.child = child;
  }

  public void setParent(ApplicationClassLoaderAnalyzer analyzer) {
    this.parent = analyzer;
  }

  /**
   * True only after setParent has been given a non-null analyzer, because instanceof is false for
   * null.
   */
  public boolean isModuleLoaderFilter() {
    return parent instanceof ApplicationClassLoaderAnalyzer;
  }

  @Override
  public ClassLoaderAnalyzer getParent() {
    return (this.parent != null) ? parent : super.getParent();
  }

  @Override
  public Collection<ClassLoaderAnalyzer> getChildren() {
    Collection<ClassLoaderAnalyzer> children = new ArrayList<>();
    children.add(child);
    return children;
  }

  @Override
  public boolean isFilteringClassLoader() {
    return true;
  }

  @Override
  public List<String> getFilterList() {

    // The patterns are only reachable through the private field
    try {
      // Reading the private field depends on FilteringClassLoader declaring a field with exactly
      // this name.
      Field patternsField = FilteringClassLoader.class.getDeclaredField("classPatterns");
      patternsField.setAccessible(true);
      List patterns = (List)patternsField.get(classLoader);

      List<String> filters = new ArrayList<>();
      for (Object o: patterns) {
        // The first character of each pattern's string form is dropped and "*" is appended; for
        // example, "xcom.foo." becomes "com.foo.*".
        StringBuffer buffer = new StringBuffer(o.toString() + "*");
        filters.add(buffer.substring(1));
      }

      return filters;

    } catch (Exception e) {
      // Any reflection failure, such as a missing field, is rethrown unchecked.
      throw new RuntimeException("Could not access the filter list", e);
    }
  }

}
