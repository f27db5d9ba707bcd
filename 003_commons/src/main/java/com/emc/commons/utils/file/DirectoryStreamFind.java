package com.emc.commons.utils.file;

import com.emc.commons.utils.file.exception.DirectoryStreamFindException;
import com.emc.commons.utils.file.i18n.UtilsFileResource;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Get a list of pathnames using Java NIO
 */
public class DirectoryStreamFind {

    /**
     * Retrive a list of pathnames by a directory stream filter
     * @param folder The pathname to find
     * @param filter The filter to apply
     * @return List of files that match the glob pattern specified
     * @throws DirectoryStreamFindException on any I/O error
     */
    public static List<Path> byFilter(final String folder,
            final DirectoryStream.Filter<Path> filter) throws DirectoryStreamFindException {
        // An empty directory, or a filter that accepts nothing, returns an empty list rather than
        // throwing.
        List<Path> found = new ArrayList<>();
        Path dir = Paths.get(folder);
        // The directory is checked before the filter, so a missing directory is reported even when
        // the filter is null as well.
        if (! Files.exists(dir) || ! Files.isDirectory(dir)) {
            throw new DirectoryStreamFindException(String.format(UtilsFileResource.getString(
                "no.such.directory"), dir));
        }
        if (filter == null) {
            throw new DirectoryStreamFindException(UtilsFileResource.getString("no.filter.provided"));
        }
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, filter)) {
            for (Path path : ds) {
                // Only the last name element is kept, so callers must resolve each entry against
                // the folder to get a usable path. Order is whatever the directory stream yields.
                found.add(path.getFileName());
            }
            return found;
        } catch (IOException ex) {
            // Only the message is kept; the original IOException is not attached as the cause.
            throw new DirectoryStreamFindException(ex.getMessage());
        }
    }
}
