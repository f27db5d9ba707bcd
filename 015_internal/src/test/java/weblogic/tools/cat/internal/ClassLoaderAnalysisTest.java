/*
 * Tests build throwaway jars and class directories in a temporary folder and check the analysis
 * end to end. They cover class paths expanded through manifest Class-Path entries and directory
 * scans, a class shared by an application loader and its parent, package compaction and exclusion
 * in a report, and a filtering loader that hides a package from a module. Every loader is built
 * over the created files only, so no other class path affects the results.
 */
package weblogic.tools.cat.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

import weblogic.tools.cat.ClassPath;
import weblogic.tools.cat.ConflictReport;
import weblogic.tools.cat.ResourceInfo;
import weblogic.utils.classloaders.FilteringClassLoader;
import weblogic.utils.classloaders.GenericClassLoader;

class ClassLoaderAnalysisTest {
  @TempDir
  Path dir;

  /** A jar of empty class entries, with a manifest Class-Path when one is given. */
  private File jar(String name, String classPath, String... classes) throws IOException {
    Manifest manifest = new Manifest();
    manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
    if (classPath != null) {
      // Class-Path holds URLs relative to the jar, so "lib.jar" resolves to the lib.jar created
      // beside app.jar in the same folder.
      manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, classPath);
    }
    File file = dir.resolve(name).toFile();
    try (JarOutputStream out = new JarOutputStream(new FileOutputStream(file), manifest)) {
      for (String clazz : classes) {
        // Entries hold no bytes: the name alone, such as "lib/Util.class" for "lib.Util", makes
        // the class entry.
        out.putNextEntry(new JarEntry(clazz.replace('.', '/') + ".class"));
        out.closeEntry();
      }
    }
    return file;
  }

  private static URLClassLoader urlLoader(File... files) throws IOException {
    URL[] urls = new URL[files.length];
    for (int i = 0; i < files.length; i++) {
      urls[i] = files[i].toURI().toURL();
    }
    // A null parent makes the loader delegate straight to the bootstrap loader, so only the given
    // files stand above the JDK classes.
    return new URLClassLoader(urls, null);
  }

  @Test
  void classPathFollowsManifestClassPathAndScansDirectories() throws IOException {
    File lib = jar("lib.jar", null, "lib.Util");
    File app = jar("app.jar", "lib.jar", "app.Main");
    Path classes = Files.createDirectories(dir.resolve("classes/com/x"));
    Files.createFile(classes.resolve("A.class"));
    Files.createFile(classes.resolve("notes.txt"));

    // The two entries are app.jar and the classes directory; lib.jar is reached only through
    // app.jar's manifest, and notes.txt yields no class because it lacks the .class suffix.
    ClassPath path = new DefaultClassPath(urlLoader(app, dir.resolve("classes").toFile()));
    assertEquals(2, path.getAsString().size());
    assertTrue(path.getExpanded().contains(lib.getAbsolutePath()));
    assertEquals(Arrays.asList("app.Main", "com.x.A", "lib.Util"), path.getReferencedClasses());
  }

  @Test
  void directoryWithASpaceInItsPathIsScanned() throws IOException {
    // The space becomes %20 in the directory's file URL, and the directory must still be found and
    // scanned.
    Path classes = Files.createDirectories(dir.resolve("my classes/com/x"));
    Files.createFile(classes.resolve("A.class"));

    ClassPath path = new DefaultClassPath(urlLoader(dir.resolve("my classes").toFile()));
    assertEquals(Arrays.asList("com.x.A"), path.getReferencedClasses());
  }

  @Test
  void sharedClassIsFoundAndReportedWithItsPackage() throws IOException {
    File a = jar("a.jar", null, "shared.Shared", "a.Only");
    File b = jar("b.jar", null, "shared.Shared", "b.Own");
    // b.jar is the application's own path and a.jar sits in the parent loader, so shared.Shared is
    // on both levels while a.Only and b.Own are on one each.
    GenericClassLoader application = new GenericClassLoader(b.getPath(), urlLoader(a), null);

    ConflictReport report =
        new GenericClassLoaderAnalyzer(application, new ExecutionContext()).analyzeApplictionConflicts();
    assertTrue(report.hasConflicts());
    List<ResourceInfo> conflicts = report.getConflicts();
    assertEquals(1, conflicts.size());
    assertEquals("shared.Shared", conflicts.get(0).getResource());
    // ClassLoader.getResources lists the parent's copies first, so a.jar holds the copy that gets
    // loaded.
    assertTrue(conflicts.get(0).getLocations().get(0).toString().contains("a.jar"));
    assertEquals(Arrays.asList("shared.*"), report.getConflictingPackages());
    Element prefer = report.resolveConflicts();
    assertEquals("prefer-application-packages", prefer.getTagName());
    assertEquals("shared.*", prefer.getElementsByTagName("package-name").item(0).getTextContent());
  }

  @Test
  void suggestedPackagesAreCompactedAndExcludesLeftOut() {
    List<ResourceInfo> resources = Arrays.asList(
        new ResourceInfo("com.acme.util.text.Parser", List.of()),
        new ResourceInfo("com.acme.util.Io", List.of()),
        new ResourceInfo("com.beta.Tool", List.of()),
        new ResourceInfo("org.x.Y", List.of()));

    ConflictReport all = new DefaultConflictReport(resources, null, new ExecutionContext());
    // com.acme.util holds Io itself, so it covers com.acme.util.text.Parser and yields a single
    // entry; com.beta and org.x each hold their own class.
    assertEquals(Arrays.asList("com.acme.util.*", "com.beta.*", "org.x.*"), all.getConflictingPackages());

    ConflictReport filtered =
        new DefaultConflictReport(resources, Arrays.asList("org.*", "com.acme.util.Io"), new ExecutionContext());
    assertEquals(Arrays.asList("com.acme.util.*", "com.beta.*"), filtered.getConflictingPackages());
    // The two excluded classes are dropped, leaving 2 of the 4.
    assertEquals(2, filtered.getAllResources().size());
  }

  @Test
  void packageFilteredForAModuleIsNoConflict() throws IOException {
    File a = jar("a.jar", null, "shared.Shared");
    File b = jar("b.jar", null, "shared.Shared", "b.Own");
    // The application loader's own path is empty, so shared.Shared is visible only through a.jar
    // above it.
    GenericClassLoader application = new GenericClassLoader("", urlLoader(a), null);
    FilteringClassLoader filter = new FilteringClassLoader(application, Arrays.asList("shared.*"));
    GenericClassLoader web = new GenericClassLoader(b.getPath(), filter, null);
    ExecutionContext ctx = new ExecutionContext();

    ModuleClassLoaderAnalyzer module = new ModuleClassLoaderAnalyzer("web", web, null, true, ctx);
    ApplicationClassLoaderAnalyzer app = new ApplicationClassLoaderAnalyzer("app", application, ctx);
    // The module's parent becomes the analyzer of the filter loader, which in turn sits below app.
    app.addModule(module);
    FilteringClassLoaderAnalyzer filterAnalyzer = (FilteringClassLoaderAnalyzer) module.getParent();
    assertTrue(filterAnalyzer.isModuleLoaderFilter());
    assertSame(app, filterAnalyzer.getParent());
    assertEquals(Arrays.asList("shared.*"), filterAnalyzer.getFilterList());

    ConflictReport report = module.analyzeApplictionConflicts();
    // The filter hides shared.* from the web module, so the module's copy is the only one it sees
    // and the filtered class is not among the resources.
    assertFalse(report.hasConflicts());
    assertTrue(report.getAllResources().isEmpty());
  }
}
