/*
 * Analyzes the class loader of one deployed module. It keeps the module name and, for web app
 * components, their library runtimes. When the module sits behind a filtering loader, a
 * FilteringClassLoaderAnalyzer is created as its parent, with this module as that analyzer's only
 * child. setParent then attaches the application analyzer above the filter instead of replacing
 * it, which gives the chain module, then filter, then application.
 */
package weblogic.tools.cat.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import weblogic.management.runtime.ComponentRuntimeMBean;
import weblogic.management.runtime.LibraryRuntimeMBean;
import weblogic.management.runtime.WebAppComponentRuntimeMBean;
import weblogic.tools.cat.ClassLoaderAnalyzer;
import weblogic.utils.classloaders.FilteringClassLoader;
import weblogic.utils.classloaders.GenericClassLoader;

public final class ModuleClassLoaderAnalyzer extends GenericClassLoaderAnalyzer {
  private ClassLoaderAnalyzer parent;
  private Collection<LibraryRuntimeMBean> libraries;
  private final String moduleName;

  public ModuleClassLoaderAnalyzer(String moduleName, GenericClassLoader classLoader, ComponentRuntimeMBean component, boolean moduleHasFilterLoader, ExecutionContext ctx) throws IOException {
    super(classLoader, ctx);
    this.moduleName = moduleName;
    if (moduleHasFilterLoader) {
        // The module loader's parent must really be a FilteringClassLoader when the flag is true,
        // otherwise this cast throws.
        this.parent = new FilteringClassLoaderAnalyzer((FilteringClassLoader)classLoader.getParent(), this, this.executionCtx);
    }

    if (component instanceof WebAppComponentRuntimeMBean) {
      LibraryRuntimeMBean[] libs = ((WebAppComponentRuntimeMBean)component).getLibraryRuntimes();
      // Libraries stay null for components that are not web apps and for a null library array, so
      // getLibraries can return null here, unlike the inherited empty list.
      if (libs != null) {
        libraries = new ArrayList<LibraryRuntimeMBean>();
        for (LibraryRuntimeMBean lib : libs) {
          libraries.add(lib);
        }
      }
    }
  }

  protected void setParent(ApplicationClassLoaderAnalyzer parentAnalyzer) {
    assert(parentAnalyzer != null): "The parent ClassLoaderAnalyzer cannot be null";

    // Keeping the filter analyzer as the direct parent keeps its filter list in the chain that is
    // analyzed.
    if (parent != null && parent instanceof FilteringClassLoaderAnalyzer) {
      ((FilteringClassLoaderAnalyzer)parent).setParent(parentAnalyzer);
    } else {
      parent = parentAnalyzer;
    }

  }

  @Override
  public String getDeploymentName() {
    return moduleName;
  }

  @Override
  public ClassLoaderAnalyzer getParent() {
    // Null until setParent is called, unless a filter analyzer was created in the constructor.
    return parent;
  }

  @Override
  public Collection<LibraryRuntimeMBean> getLibraries() {
    return libraries;
  }

}
