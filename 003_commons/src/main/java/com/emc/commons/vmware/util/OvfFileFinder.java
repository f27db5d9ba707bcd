/*
 * Walks a directory tree to find the first file whose name ends in ".ovf" and also matches a
 * caller-supplied regular expression. The match is remembered so it can be read after the walk
 * ends.
 */
package com.emc.commons.vmware.util;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

public class OvfFileFinder extends SimpleFileVisitor<Path>
{

    /*************************************************************
     * Initialization Block
     *************************************************************/
    private static final String OVF_FILE_EXTENSION = ".ovf";

    /**
     * Stays null until a file matches. After that it holds the first match found.
     */
    private Path ovfFile;
    private final String ovfFilePattern;

    /**
     * @param ovfFilePattern regular expression the OVF file name must match
     */
    public OvfFileFinder(String ovfFilePattern)
    {
        this.ovfFilePattern = ovfFilePattern;
    }

    /*
     * (non-Javadoc)
     * @see
     * java.nio.file.SimpleFileVisitor#visitFile(java.lang.Object,
     * java.nio.file.attribute.BasicFileAttributes)
     */
    @Override public FileVisitResult visitFile( Path file, BasicFileAttributes attrs ) throws IOException
    {
        // check that it is an OVF
        if ( file.getFileName().toString().endsWith( OVF_FILE_EXTENSION ) 
                && file.getFileName().toString().matches( ovfFilePattern ) )
        {
            // The pattern is checked with String.matches, so it must match the whole file name.
            // For example, "app.*\.ovf" accepts "app-1.ovf", but "app" does not. Returning
            // TERMINATE stops the walk at the first hit.
            ovfFile = file;
            return FileVisitResult.TERMINATE;
        }
        return FileVisitResult.CONTINUE;
    }

    public Path getOvfFile()
    {
        return ovfFile;
    }
}
