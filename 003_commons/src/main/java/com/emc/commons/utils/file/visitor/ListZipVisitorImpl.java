package com.emc.commons.utils.file.visitor;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Visitor that list zip files using delegation
 *
 */
public class ListZipVisitorImpl implements IVisitor {

    /** The date format used to print */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy-HH:mm:ss");

    @Override
    public FileVisitResult preDirectory(final Path dir, final BasicFileAttributes attrs)
            throws IOException {
        // Directories are printed before their contents, so each line of a listing follows its
        // parent.
        print(dir);
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult file(final Path file, final BasicFileAttributes attrs)
            throws IOException {
        // Sizes are padded to ten characters, so 1234 is printed as 1234 followed by six spaces,
        // keeping the columns aligned.
        print(file);
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult postDirectory(final Path dir, final IOException exc)
            throws IOException {
        // An error while listing the directory is ignored and the walk goes on.
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult fileFailed(final Path file, final IOException exc)
            throws IOException {
        // The first entry that cannot be read stops the whole listing.
        return FileVisitResult.TERMINATE;
    }

    /**
     * Print file information to standard output
     * @param file The file to print size, modification time and path of
     * @throws IOException If the file attributes cannot be read
     */
    private void print(final Path file) throws IOException {
        // Reads the attributes again instead of taking the ones passed to the visitor, and may
        // throw if the file has been removed. Times use the default time zone.
        String modTime = DATE_FORMAT.format(new Date(Files.getLastModifiedTime(file).toMillis()));
        System.out.printf("%-10d  %s  %s\n", Files.size(file), modTime, file);
    }

}
