package weblogic.tools.cat;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A class analysed for an application and the places its loader finds it,
 * in the order the loader searches them: the first one is the copy that
 * gets loaded.
 */
public class ResourceInfo {
  private final String resource;
  private final List<URL> locations;

  public ResourceInfo(String resource, List<URL> locations) {
    this.resource = resource;
    this.locations = new ArrayList<>(locations);
  }

  /**
   * The class name.
   */
  public String getResource() {
    return resource;
  }

  public List<URL> getLocations() {
    return Collections.unmodifiableList(locations);
  }

  /**
   * True when the loader finds more than one copy of the class.
   */
  public boolean hasConflict() {
    return locations.size() > 1;
  }

  @Override
  public String toString() {
    return resource + " " + locations;
  }
}
