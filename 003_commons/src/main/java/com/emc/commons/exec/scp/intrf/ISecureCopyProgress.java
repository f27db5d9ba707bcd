/*
 * Listener interface whose fireUpdate method receives a path and a long count.
 */
package com.emc.commons.exec.scp.intrf;

import java.nio.file.Path;

public interface ISecureCopyProgress {
    void fireUpdate(Path path, long count);
}
