package weblogic.tools.cat.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import weblogic.tools.cat.ClassLoaderAnalyzer;
import weblogic.utils.classloaders.GenericClassLoader;

/**
 * Analyzer of an application's class loader; the analyzers of its modules
 * are its children.
 */
public class ApplicationClassLoaderAnalyzer extends GenericClassLoaderAnalyzer {
  private final String applicationName;
  private final List<ClassLoaderAnalyzer> modules = new ArrayList<>();

  public ApplicationClassLoaderAnalyzer(String applicationName, GenericClassLoader classLoader, ExecutionContext ctx) throws IOException {
    super(classLoader, ctx);
    this.applicationName = applicationName;
  }

  /**
   * Adds a module and makes this analyzer its parent (above its filter
   * analyzer, when it has one).
   */
  public void addModule(ModuleClassLoaderAnalyzer module) {
    modules.add(module);
    module.setParent(this);
  }

  @Override
  public String getDeploymentName() {
    return applicationName;
  }

  @Override
  public Collection<ClassLoaderAnalyzer> getChildren() {
    return new ArrayList<>(modules);
  }
}
