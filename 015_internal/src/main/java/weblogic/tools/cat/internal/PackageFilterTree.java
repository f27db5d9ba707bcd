package weblogic.tools.cat.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A tree of packages holding class names. Exclusion filters take classes
 * out; what is left can be listed as classes or as packages compacted to a
 * depth.
 */
public class PackageFilterTree {

  private static final class Node {
    private final String path;
    private final Map<String,Node> packages = new TreeMap<>();
    private final Set<String> classes = new TreeSet<>();

    Node(String path) {
      this.path = path;
    }

    boolean isEmpty() {
      return packages.isEmpty() && classes.isEmpty();
    }
  }

  private final Node root = new Node("");

  public PackageFilterTree(List<String> classes) {
    for (String clazz : classes) {
      add(clazz);
    }
  }

  private void add(String clazz) {
    Node node = root;
    String[] parts = clazz.split("\\.");
    for (int i = 0; i < parts.length - 1; i++) {
      String path = (i == 0) ? parts[0] : node.path + "." + parts[i];
      node = node.packages.computeIfAbsent(parts[i], k -> new Node(path));
    }
    node.classes.add(parts[parts.length - 1]);
  }

  /**
   * Removes a class, and the packages it leaves empty.
   */
  private void remove(String clazz) {
    String[] parts = clazz.split("\\.");
    List<Node> trail = new ArrayList<>();
    Node node = root;
    trail.add(node);
    for (int i = 0; i < parts.length - 1 && node != null; i++) {
      node = node.packages.get(parts[i]);
      trail.add(node);
    }
    if (node == null || !node.classes.remove(parts[parts.length - 1])) {
      return;
    }
    for (int i = trail.size() - 1; i > 0 && trail.get(i).isEmpty(); i--) {
      trail.get(i - 1).packages.remove(parts[i - 1]);
    }
  }

  /**
   * Takes out the classes a filter names: a filter ending in '*' names every
   * class whose name starts with what precedes it ("com.foo.*"), any other
   * one a single class.
   */
  public void processExcludes(List<String> filters) {
    for (String filter : filters) {
      boolean prefix = filter.endsWith("*");
      String name = prefix ? filter.substring(0, filter.length() - 1) : filter;
      for (String clazz : getMergedClasses()) {
        if (prefix ? clazz.startsWith(name) : clazz.equals(name)) {
          remove(clazz);
        }
      }
    }
  }

  /**
   * The class names left, sorted.
   */
  public List<String> getMergedClasses() {
    List<String> classes = new ArrayList<>();
    collect(root, classes);
    return classes;
  }

  private void collect(Node node, List<String> classes) {
    for (String clazz : node.classes) {
      classes.add(node == root ? clazz : node.path + "." + clazz);
    }
    for (Node child : node.packages.values()) {
      collect(child, classes);
    }
  }

  /**
   * The packages of the classes left as "pkg.*", each cut to at most
   * <code>depth</code> names; a package that holds classes itself covers
   * those below it. Classes of the default package have none.
   */
  public Set<String> getPackagesCompacted(int depth) {
    Set<String> packages = new TreeSet<>();
    for (Node child : root.packages.values()) {
      compact(child, 1, depth, packages);
    }
    return packages;
  }

  private void compact(Node node, int level, int depth, Set<String> packages) {
    if (level >= depth || !node.classes.isEmpty()) {
      packages.add(node.path + ".*");
      return;
    }
    for (Node child : node.packages.values()) {
      compact(child, level + 1, depth, packages);
    }
  }
}
