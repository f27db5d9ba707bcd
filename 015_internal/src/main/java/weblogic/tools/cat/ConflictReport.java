package weblogic.tools.cat;

import java.util.List;

import org.w3c.dom.Element;

/**
 * The result of a class-loader analysis: the classes an application shares
 * with the loaders above it, and the packages it should prefer.
 */
public interface ConflictReport {

  /**
   * The resources of which the application sees more than one copy.
   */
  List<ResourceInfo> getConflicts();

  /**
   * The resources analysed, without those in excluded packages.
   */
  List<ResourceInfo> getAllResources();

  boolean hasConflicts();

  /**
   * The packages ("com.foo.*") the application should load from itself.
   */
  List<String> getConflictingPackages();

  /**
   * The conflicting packages as a prefer-application-packages element.
   */
  Element resolveConflicts();
}
