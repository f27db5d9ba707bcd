// Stand-in for the application server's class-loader annotation: the name of the application and
// module a loader belongs to.
package weblogic.utils.classloaders;

public class Annotation {
  private final String applicationName;
  private final String moduleName;

  public Annotation(String applicationName, String moduleName) {
    this.applicationName = applicationName;
    this.moduleName = moduleName;
  }

  @Override
  public String toString() {
    return (moduleName == null) ? applicationName : applicationName + "@" + moduleName;
  }
}
