/*
 * Holds the result of a conflict scan over a set of resources. The constructor copies the
 * resources, builds a PackageFilterTree from their names with the exclusion filters applied, sorts
 * the copy by resource name and records the resources that report a conflict. The tree decides
 * which resources getAllResources returns and which packages are reported. resolveConflicts turns
 * those packages into a prefer-application-packages XML element.
 */
package weblogic.tools.cat.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import weblogic.tools.cat.ConflictReport;
import weblogic.tools.cat.ResourceInfo;

public class DefaultConflictReport implements ConflictReport {

  private final List<ResourceInfo> resources;
  private final List<ResourceInfo> conflicts;
  private final ExecutionContext executionContext;
  private final PackageFilterTree tree;



  /**
   * The order of the steps matters: genTree reads resources through getClasses, so the copy has to
   * be made first. executionContext is only needed later, by resolveConflicts.
   */
  public DefaultConflictReport(Collection<ResourceInfo> resources, List<String> filterList, ExecutionContext executionContext) {
    this.resources = new ArrayList<>(resources);
    tree = genTree(filterList);
    sortResources();
    this.conflicts = checkForConflicts();
    this.executionContext = executionContext;
  }

  private PackageFilterTree genTree(List<String> filterList) {

    PackageFilterTree tree = new PackageFilterTree(getClasses());

    List<String> jdkPkgs = new ArrayList<>();

        /* Apply the exclusion filters to the tree */
    if (filterList != null) {
      // With a null filter list the tree keeps every class.
      tree.processExcludes(filterList);
    }

    return tree;
  }




  private List<ResourceInfo> checkForConflicts() {
    List<ResourceInfo> conflicts = new ArrayList<>();
    for (ResourceInfo resource: resources) {
      // Whether a resource is a conflict is decided by the ResourceInfo itself, not by the tree.
      if (resource.hasConflict()) {
        conflicts.add(resource);
      }
    }
    return conflicts;
  }

  private void sortResources() {
    Collections.sort(resources, new Comparator<ResourceInfo>() {
      @Override
      public int compare(ResourceInfo o1, ResourceInfo o2) {
        return o1.getResource().compareTo(o2.getResource());
      }
    });

  }

  @Override
  public List<ResourceInfo> getConflicts() {
    return Collections.unmodifiableList(conflicts);
  }

  public List<ResourceInfo> getAllUnfilteredResources() {
    return Collections.unmodifiableList(resources);
  }

  @Override
  public List<ResourceInfo> getAllResources() {

    // Keeps only the resources whose name survived the tree's filtering, in the sorted resource
    // order; an empty result gives an empty list.
    List<String> fclList = tree.getMergedClasses();
    List<ResourceInfo> finalList = new ArrayList<>();
    if (!fclList.isEmpty()) {
      for (ResourceInfo info : resources) {
        if (fclList.contains(info.getResource())) {
          finalList.add(info);
        }
      }
      return Collections.unmodifiableList(finalList);
    }

    return Collections.unmodifiableList(Collections.EMPTY_LIST);
  }

  @Override
  public boolean hasConflicts() {
    return !conflicts.isEmpty();
  }

  @Override
  public List<String> getConflictingPackages() {
    // Both this method and resolveConflicts pass the same compaction argument to the tree, so they
    // report the same packages.
    Set<String> conflictingPackages = tree.getPackagesCompacted(3);
    return new ArrayList<>(conflictingPackages);
  }

  @Override
  public Element resolveConflicts() {
    Set<String> conflictingPackages = tree.getPackagesCompacted(3);
    // The element is created as the root of a new document, and each package becomes a
    // package-name child.
    Document doc = executionContext.getDocumentBuilder().newDocument();
    Element preferAppPkgs = doc.createElement("prefer-application-packages");
    doc.appendChild(preferAppPkgs);
    for(String pkg: conflictingPackages) {

      Element packageElement = doc.createElement("package-name");
      packageElement.setTextContent(pkg);
      preferAppPkgs.appendChild(packageElement);
    }
    return preferAppPkgs;
  }


  public List<String> getClasses() {
    List<String> classes = new ArrayList<>();
    for (ResourceInfo resource: resources) {
      String clazz = resource.getResource();
      classes.add(clazz);
    }
    return classes;
  }


  public List<String> getConflictingClasses() {
    List<String> packages = new ArrayList<>();
    for (String clazz : tree.getMergedClasses()) {
      packages.add(clazz);
    }
    return packages;
  }


}
