package com.emc.commons.utils.file;

import com.emc.commons.utils.file.i18n.UtilsFileResource;
import com.emc.commons.utils.file.visitor.IVisitor;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileAttribute;

/**
 * {@code FileUtils} provides easy access to java.nio.file.Files methods
 *
 */
public class FileUtils {

    /**
     * Return the current working path
     * @return Path
     */
    public static Path cwd() {
        // Resolves a relative path against the JVM working directory, so the result is absolute
        // and follows the directory the process started in.
        return Paths.get("").toAbsolutePath();
    }

    /**
     * Copies a file to a target file.
     * @param source The path to the file to copy
     * @param target The path to the target file (may be associated with a provider to which this
     *        one does not belong)
     * @return The path to the target file
     * @throws IOException If an I/O error occurs
     */
    public static Path copy(final String source, final String target) throws IOException {
        // No copy options are passed, so an existing target makes Files.copy fail and symbolic
        // links are followed.
        return copy(Paths.get(source), Paths.get(target));
    }

    /**
     * Copies a file to a target file
     * @param source The path to the file to copy
     * @param target The path to the target file (may be associated with a provider to which
     *        this one does not belong)
     * @param options Options specifying how the copy should be done
     * @return The path to the target file
     * @throws IOException If an I/O error occurs
     */
    public static Path copy(final Path source, final Path target, final CopyOption ... options)
            throws IOException {
        // Pass REPLACE_EXISTING to overwrite a target; COPY_ATTRIBUTES is needed to keep
        // timestamps.
        return Files.copy(source, target, options);
    }

    /**
     * Tests whether a file exists.
     * @param pathTo path to file
     * @see #exists(Path, LinkOption...)
     */
    public static boolean exists(final String pathTo) {
        // Symbolic links are followed because no link options are passed.
        return exists(Paths.get(pathTo));
    }

    /**
     * Tests whether a file exists.
     * @param pathTo path to file
     * @param option options specifying how symbolic links are handled
     * @see Files#exists(Path, LinkOption...)
     */
    public static boolean exists(final Path pathTo, final LinkOption ... option) {
        // Returns false both when the file is absent and when its existence cannot be determined,
        // such as when access is denied.
        return Files.exists(pathTo, option);
    }

    /**
     * Creates a new and empty directory, failing if the directory already exists. The check for
     * the existence of the file and the creation of the directory if it does not exist are a
     * single operation that is atomic with respect to all others who use the nio.file API.
     * @param dir The directory to create
     * @param attrs An optional list of file attributes to set atomic
     * @throws FileAlreadyExistsException If a directory could not otherwise be created because a
     *         file of that name already exists (optional specific exception)
     * @throws IOException If an I/O error occurs or the parent directory does not exist
     */
    public static Path mkdir(final Path dir, final FileAttribute<?>... attrs) throws IOException {
        // The parent must already exist; use mkdirs to create the whole chain.
        return Files.createDirectory(dir, attrs);
    }

    /**
     * Creates a directory by creating all nonexistent parent directories first.
     * An exception is not thrown if the directory could not be created because it already exists.
     * @param dir The directory to create
     * @param attrs An optional list of file attributes to set atomic when creating the directory.
     * @throws FileAlreadyExistsException If a directory could not otherwise be created because
     *        a file of that name already exists and it is not a directory (optional specific
     *        exception)
     * @throws IOException If an I/O error occurs
     */
    public static Path mkdirs(final Path dir, final FileAttribute<?>... attrs)
            throws IOException {
        // Succeeds without change when the directory already exists, but fails when an existing
        // entry of that name is not a directory.
        return Files.createDirectories(dir, attrs);
    }

    /**
     * Move a file to the directory target
     * @param source The path to the file to move
     * @param target The path to the target file (may be associated with a provider to which this
     *        one does not belong)
     * @return The path to the target file
     * @throws IOException If an I/O error occurs
     */
    public static Path move(final Path source, final Path target) throws IOException {
        // Without options an existing target makes the move fail, and the move is not guaranteed
        // to be atomic.
        return Files.move(source, target);
    }

    /**
     * Move a file to the directory target
     * @param source The path to the file to move
     * @param target The path to the target file (may be associated with a provider to which this
     *        one does not belong)
     * @param options Options specifying how the move should be done
     * @return The path to the target file
     * @throws IOException If an I/O error occurs
     */
    public static Path move(final Path source, final Path target, final CopyOption... options)
            throws IOException {
        // ATOMIC_MOVE, when requested, is honoured only within one file store, otherwise the move
        // fails.
        return Files.move(source, target, options);
    }

    /**
     * Create a new file visitor
     * @param visitor The {@link IVisitor} implementation
     * @return Return an instance of {@link SimpleFileVisitor}
     * @throws NullPointerException if visitor is null
     */
    public static SimpleFileVisitor<Path> newVisitor(final IVisitor visitor) {
        // Checked here so a null delegate fails when the visitor is built, not partway through a
        // file walk.
        if (visitor == null) {
            throw new NullPointerException(String.format(
                UtilsFileResource.getString("no.such.argument"), "visitor"));
        }
        // The only way to build a Visitor from outside the package, which keeps the null check in
        // force.
        return new Visitor(visitor);
    }

    /**
     * File visitor for walks files and invoke {@link IVisitor} delegate
     */
    static class Visitor extends SimpleFileVisitor<Path> {

        /** {@link IVisitor} delegate to use on your file tree events */
        private final IVisitor visitor;

        /**
         * No null check here; construct through newVisitor.
         */
        protected Visitor(final IVisitor visitor) {
            this.visitor = visitor;
        }

        /**
         * Invoked for a directory before entries in the directory are visited
         */
        @Override
        public FileVisitResult preVisitDirectory(final Path dir, final BasicFileAttributes attrs)
                    throws IOException {
            // The delegate's result steers the walk: SKIP_SUBTREE skips this directory and
            // TERMINATE stops everything. Any IOException thrown ends the walk and reaches the
            // caller of walkFileTree.
            return this.visitor.preDirectory(dir, attrs);
        }

        /**
         * Invoked for a file in a directory
         */
        @Override
        public FileVisitResult visitFile(final Path file, final BasicFileAttributes attrs)
                throws IOException {
            return this.visitor.file(file, attrs);
        }

        /**
         * Invoked for a directory after entries in the directory, and all entries. in its
         * subdirectories, have been visited. If any I/O error occurs, the I/O exception will be
         * associated in exc; otherwise, the exc will be passed a null value.
         */
        @Override
        public FileVisitResult postVisitDirectory(final Path dir, final IOException exc)
                throws IOException {
            // exc is non-null when listing the directory failed partway; the delegate decides
            // whether that stops the walk.
            return this.visitor.postDirectory(dir, exc);
        }

        /**
         * Invoked for a file that could not be visited. This method is invoked if the file's
         * attributes could not be read, the file is a directory that could not be opened, and
         * other reasons.
         */
        @Override
        public FileVisitResult visitFileFailed(final Path file, final IOException exc)
                throws IOException {
            return this.visitor.fileFailed(file, exc);
        }
    }
}
