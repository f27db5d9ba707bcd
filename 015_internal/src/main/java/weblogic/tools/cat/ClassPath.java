package weblogic.tools.cat;

import java.io.IOException;
import java.util.List;

/**
 * The class path of a class loader: its entries, the entries reached
 * through jar manifests, and the classes found on them.
 */
public interface ClassPath {

  /**
   * The classes of the other path that are on this one too, sorted.
   */
  List<String> getConflicts(ClassPath otherPath) throws IOException;

  /**
   * The names of all classes found on the expanded path, sorted.
   */
  List<String> getReferencedClasses() throws IOException;

  boolean isEmpty();

  /**
   * Adds the entries and classes of another path to this one.
   */
  void merge(ClassPath otherPath) throws IOException;

  /**
   * The entries as the class loader names them.
   */
  List<String> getAsString();

  /**
   * The existing entries with those named by jar manifest Class-Path
   * attributes, as absolute paths, sorted.
   */
  List<String> getExpanded() throws IOException;
}
