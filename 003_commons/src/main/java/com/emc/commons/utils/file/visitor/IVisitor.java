package com.emc.commons.utils.file.visitor;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * A Visitor that visits files during a walk through
 * the hierarchy of a given file directory
 */
public interface IVisitor {

    /**
     * Invoked for a directory before entries in the directory are visited
     * @param dir The reference to the directory
     * @param attrs The directory's basic attributes
     * @return The visiting Result {@link FileVisitResult}
     * @throws IOException Signals that an I/O exception has occurred
     */
    FileVisitResult preDirectory(Path dir, BasicFileAttributes attrs) throws IOException;

    /**
     * Invoked for a file in a directory
     * @param file Reference to the file
     * @param attrs The file's basic attributes
     * @return The visiting Result{@link FileVisitResult}
     * @throws IOException Signals that an I/O exception has occurred
     */
    FileVisitResult file(Path file, BasicFileAttributes attrs) throws IOException;

    /**
     * Invoked for a directory after entries in the directory, and all
     * their descendants, have been visited
     * @param dir Reference to the directory
     * @param exc The I/O exception raised during the iteration, or null if none
     * @return The visiting Result{@link FileVisitResult}
     * @throws IOException Signals that an I/O exception has occurred
     */
    FileVisitResult postDirectory(Path dir, IOException exc) throws IOException;

    /**
     * Invoked for a file that could not be visited. This method is invoked if the file's
     * attributes could not be read, the file is a directory that could not be opened, and
     * other reasons.
     * @param file Reference to the file
     * @param exc The I/O exception that prevented the file from being visited
     * @return The visiting Result{@link FileVisitResult}
     * @throws IOException Signals that an I/O exception has occurred
     */
    FileVisitResult fileFailed(Path file, IOException exc) throws IOException;
}
