/*
 * Collects the directories and jars a class loader searches and indexes the class names found in
 * them, so that two class paths can be checked for class names they share. The path entries are
 * read once in the constructor. getExpanded lazily builds the set of locations, which includes
 * jars reached through manifest Class-Path entries, and then fills the class-name set.
 * getConflicts, getReferencedClasses and merge all trigger that expansion on first use. The
 * location map and the class set are built together and stay null until then.
 */
package weblogic.tools.cat.internal;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import weblogic.diagnostics.debug.DebugLogger;
import weblogic.tools.cat.ClassPath;
import weblogic.utils.classloaders.GenericClassLoader;

public class DefaultClassPath implements ClassPath {
  private static final DebugLogger DEBUG = DebugLogger.getDebugLogger("DebugCAT");

  /**
   * Raw path strings, sorted; merge appends to this list, so it can hold the same entry twice.
   */
  private final List<String> classPath;
  /**
   * Absolute path to file for every existing location; it also guards manifest recursion against
   * visiting a location twice.
   */
  private Map<String,File> expandedClassPath;
  /**
   * Fully qualified class names found in the expanded locations; TreeSet keeps them deduplicated
   * and ordered.
   */
  private Set<String> classes;

  public DefaultClassPath(ClassLoader classLoader) throws IOException {
    this.classPath = extractClassPath(classLoader);
  }

  @Override
  public List<String> getConflicts(ClassPath otherPath) throws IOException {
    // Expansion is what fills classes, so it must run before the set is read.
    if (classes == null) {
      getExpanded();
    }
    List<String> conflicts = new ArrayList<>();
    // The result is the sorted intersection: names the other path references that this path also
    // contains.
    for (String clazz : otherPath.getReferencedClasses()) {
      if (classes.contains(clazz)) {
        conflicts.add(clazz);
      }
    }
    Collections.sort(conflicts);
    return conflicts;
  }

  @Override
  public List<String> getReferencedClasses() throws IOException {
    if (classes == null) {
      getExpanded();
    }
    return Collections.unmodifiableList(toSortedList(classes));
  }

  @Override
  public boolean isEmpty() {
    return this.classPath.isEmpty();
  }

  /**
   * Merges another classpath into this one. Both classpaths are expanded
   * first; the entries, classes and expanded paths of the other one are
   * then added to this one.
   *
   * @param otherPath The ClassPath to merge with this one
   * @throws IOException
   */
  @Override
  public void merge(ClassPath otherPath) throws IOException {
    // Only another DefaultClassPath can be merged, because its private fields are read directly;
    // any other ClassPath fails this cast.
    DefaultClassPath path = (DefaultClassPath)otherPath;
    path.getReferencedClasses(); // Only used to expand the other classpath
    this.getReferencedClasses(); // Only used to expand this classpath
    this.classPath.addAll(path.classPath);
    Collections.sort(this.classPath);
    // Both class sets were built by the two calls above, so neither is null here.
    this.classes.addAll(path.classes);
    Map<String,File> expandedPath = new HashMap<>(path.expandedClassPath);
    // Copying the other map first and then putting this map's entries lets this path's File win
    // when both hold the same absolute path.
    expandedPath.putAll(this.expandedClassPath);
    this.expandedClassPath = null;
    this.expandedClassPath = expandedPath;
  }

  @Override
  public List<String> getAsString() {
    return Collections.unmodifiableList(classPath);
  }

  @Override
  public List<String> getExpanded() throws IOException {
    // A second call returns the cached locations without rescanning the disk.
    if (expandedClassPath != null)
      return toSortedList(expandedClassPath);

    this.expandedClassPath = new HashMap<>();

    for (String path : classPath) {
      File file = new File(path);
      // Entries that do not exist are skipped, and relative entries resolve against the process
      // working directory.
      if (file.exists() && expandedClassPath.containsKey(file.getAbsolutePath()) == false) {
        expandedClassPath.put(file.getAbsolutePath(), file);
        // Only files ending in .jar can add further locations through their manifest; directories
        // and other files are kept as they are.
        if (file.isDirectory() || file.getName().endsWith(".jar") == false)
          continue;

        addJarManifests(file);
      }
    }
    findClasses();
    if (DEBUG.isDebugEnabled()) {
      DEBUG.debug("Located "+classes.size()+" classes");
    }

    return toSortedList(expandedClassPath);
  }

  private List<String> toSortedList(Set<String> set) {
    List<String> sorted = new ArrayList<>(set);
    Collections.sort(sorted);
    return sorted;
  }

  private List<String> toSortedList(Map<String,File> map) {
    List<String> sorted = new ArrayList<>(map.keySet());
    Collections.sort(sorted);
    return sorted;
  }

  /**
   * Reads path entries from a URLClassLoader or a GenericClassLoader; any other loader yields an
   * empty list, which makes isEmpty true.
   */
  private List<String> extractClassPath(ClassLoader classLoader) {
    List<String> classPath = new ArrayList<>();
    if (classLoader instanceof URLClassLoader) {
      URL[] urls = ((URLClassLoader)classLoader).getURLs();
      for (URL url : urls) {
        try {
          // Going through the URI decodes escapes, so "%20" in a URL becomes a space in the path;
          // url.getFile() keeps the raw form and is used as the fallback.
          String decoded = url.toURI().getPath();
          classPath.add(decoded != null ? decoded : url.getFile());
        } catch (URISyntaxException ex) {
          classPath.add(url.getFile());
        }
      }
    } else if (classLoader instanceof GenericClassLoader) {
      String classPathAsString = ((GenericClassLoader)classLoader).getFinderClassPath();
      // The separator is used as a regular expression; ":" and ";" have no special meaning in one.
      String[] paths = classPathAsString.split(System.getProperty("path.separator"));
      for (String path : paths) {
        classPath.add(path);
      }
    }

    Collections.sort(classPath);
    return classPath;
  }

  private void findClasses() throws IOException {
    classes = new TreeSet<>();
    for (File path : expandedClassPath.values()) {
      // Jar files are scanned as archives, directories recursively
      if (path.getName().endsWith(".jar")) {
        // Jar detection goes by name alone, so a directory named x.jar would be opened as an
        // archive.
        findJarClasses(new ZipFile(path));
      } else if (path.isDirectory()) {
        // The canonical root length is cut from each class file path to get the package-relative
        // name.
        int len = path.getCanonicalPath().length();
        findDirClasses(len, path);
      }
    }
  }

  private void findJarClasses(ZipFile zip) throws IOException {
    Enumeration e = zip.entries();
    while (e.hasMoreElements()) {
      String cls = ((ZipEntry)e.nextElement()).getName();
      if (cls.endsWith(".class")) {
        // Example: "com/foo/Bar$Inner.class" becomes "com.foo.Bar$Inner"; the 6 characters removed
        // below are ".class".
        if (cls.startsWith("/"))
          cls = cls.substring(1);
        cls = cls.replace('/', '.');
        cls = cls.substring(0, cls.length() - 6);
        classes.add(cls);
      }
    }
    zip.close();
  }

  private void findDirClasses(int trimLength, File dir) throws IOException {
    for (File f : dir.listFiles(CLASS_FILTER)) {
      if (f.isDirectory()) {
        findDirClasses(trimLength, f);
      } else {
        // Example: root /opt/classes (12 characters) and file /opt/classes/com/foo/Bar.class give
        // "/com/foo/Bar.class", which ends up as "com.foo.Bar".
        String cls = f.getCanonicalPath().substring(trimLength);
        if (cls.startsWith(File.separator)) {
          cls = cls.substring(1);
        }
        cls = cls.replace(File.separatorChar, '.');
        cls = cls.substring(0, cls.length() - 6);
        classes.add(cls);
      }
    }
  }

  /**
   * Each character of delim separates tokens and empty tokens are dropped, so "a.jar  b.jar" gives
   * two entries.
   */
  private static String[] split(String s, String delim) {
    StringTokenizer stringTokenizer = new StringTokenizer(s, delim);
    int i = stringTokenizer.countTokens();
    String[] st = new String[i];
    for (int j = 0; j < i; j++)
      st[j] = stringTokenizer.nextToken();

    return st;
  }

  /**
   * Adds every existing location named in the jar's manifest Class-Path and recurses into jars
   * among them; the containsKey check stops manifest cycles.
   */
  private void addJarManifests(File path) {
    JarFile jar = null;
    try {
      jar = new JarFile(path);
      String relPath = path.getParent();
      Manifest manifest = jar.getManifest();
      if (manifest == null)
        return;

      String cp = (String)manifest.getMainAttributes().get(
          Attributes.Name.CLASS_PATH);
      if (cp == null || cp.trim().length() == 0)
        return;

      // Splits on spaces and on the platform path separator.
      String[] paths = split(cp, " " + File.pathSeparator);
      for (int i = 0; i < paths.length; i++) {
        paths[i] = paths[i].replace('/', File.separatorChar).trim();
        String absPath = paths[i];
        File f = new File(absPath);
        // If the path is relative and the file cannot be found, try
        // using the path relative to the jar file
        if (f.exists() == false)
            f = new File(relPath, absPath);

        if (f.exists() == false || expandedClassPath.containsKey(f.getAbsolutePath()))
            continue;

        expandedClassPath.put(f.getAbsolutePath(), f);
        if (f.isDirectory() || f.getName().endsWith(".jar") == false)
            continue;

        addJarManifests(f);
      }

    } catch (Exception ex) {
      // Errors are printed and swallowed, so one unreadable jar does not stop the rest of the
      // expansion.
      ex.printStackTrace();
    } finally {
      if (jar != null) {
        try {
          jar.close();
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }

  }

  @Override
  public String toString() {
    return classPath.toString();
  }

  /**
   * Directories are accepted as well so that findDirClasses can recurse into package folders.
   */
  private static final FileFilter CLASS_FILTER = new FileFilter() {

    @Override
    public boolean accept(File file) {
      return (file.isDirectory() || file.getName().endsWith(".class"));
    }

  };

}
