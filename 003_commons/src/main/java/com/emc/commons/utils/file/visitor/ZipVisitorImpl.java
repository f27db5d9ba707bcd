package com.emc.commons.utils.file.visitor;

import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A simple visitor implementation that copies files into a zip file system
 *
 */
public class ZipVisitorImpl implements IVisitor {

    /** Slf4j logger */
    private static final Logger logger = LoggerFactory.getLogger(ZipVisitorImpl.class);

    /**
     * The zip file system the entries are copied into
     */
    private final FileSystem zipFileSystem;

    /** The zip file system root directory is the path to which entries are copied */
    private final Path root;

    /**
     * Create new file visitor to zip filesystem
     * @param zipFileSystem Zip filesystem
     * @param root The zip root directory
     */
    public ZipVisitorImpl(final FileSystem zipFileSystem, final Path root) {
        // The file system is not closed here; whoever opened it must close it after the walk so
        // the archive is written.
        this.zipFileSystem = zipFileSystem;
        this.root = root;
    }

    @Override
    public FileVisitResult preDirectory(final Path dir, final BasicFileAttributes attrs)
            throws IOException {
        // The source path is appended under the root as a string, so an absolute source directory
        // keeps its full path inside the archive.
        Path dirToCreate = zipFileSystem.getPath(root.toString(), dir.toString());
        // Parents are created too, so a walk that starts below the root still builds the whole
        // chain.
        if (Files.notExists(dirToCreate)) {
            logger.debug("Creating directory {}", dirToCreate);
            Files.createDirectories(dirToCreate);
        }
        // Only the archive root gets the current time; other directories keep the time set when
        // they were created.
        if (dirToCreate.toString().equalsIgnoreCase("/")) {
            Files.setLastModifiedTime(dirToCreate, FileTime.fromMillis(System.currentTimeMillis()));
        }
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult file(final Path file, final BasicFileAttributes attrs)
            throws IOException {
        // The preDirectory callback has already created the parent directory, because a walk
        // visits a directory before its files.
        Path dest = zipFileSystem.getPath(this.root.toString(), file.toString());
        // Overwrites an entry already in the archive, so running the walk again replaces files
        // instead of failing. Attributes such as timestamps are not copied.
        Files.copy(file, dest, StandardCopyOption.REPLACE_EXISTING);
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult postDirectory(final Path dir, final IOException exc)
            throws IOException {
        // A listing error is ignored, leaving a partly copied directory in the archive.
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult fileFailed(final Path file, final IOException exc)
            throws IOException {
        // The first file that cannot be read stops the copy, so the archive holds only what was
        // copied before it.
        return FileVisitResult.TERMINATE;
    }
}
