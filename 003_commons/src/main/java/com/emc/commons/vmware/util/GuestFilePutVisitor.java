/*
 * Mirrors a local directory tree into the guest OS while a file walk visits it, calling back into
 * the shared GuestOSUtil for each entry. Each directory is created in the guest before its
 * contents are visited. Each file is uploaded to the destination joined with its source-relative
 * path, built with the guest's separator.
 */
package com.emc.commons.vmware.util;

import com.emc.commons.utils.file.visitor.IVisitor;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;

class GuestFilePutVisitor implements IVisitor {

    private final Path source;
    private final Path destination;
    private final GuestOSUtil gUtils;

    public GuestFilePutVisitor(Path source, Path destination, GuestOSUtil gUtils) {
        this.source = source;
        this.destination = destination;
        this.gUtils = gUtils;
    }

    /**
     * @see com.emc.commons.utils.file.visitor.IVisitor#preDirectory(java.nio.file.Path,
     *      java.nio.file.attribute.BasicFileAttributes)
     */
    @Override
    public FileVisitResult preDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
        Path subPath = destination;
        // The walk's root equals source, so relativize yields an empty path and resolve gives
        // destination itself; source /a and dir /a/b create destination/b.
        if (dir.startsWith(source)) {
            subPath = source.relativize(dir);
        }
        gUtils.mkdir(destination.resolve(subPath));
        return FileVisitResult.CONTINUE;
    }

    /**
     * @see com.emc.commons.utils.file.visitor.IVisitor#file(java.nio.file.Path,
     *      java.nio.file.attribute.BasicFileAttributes)
     */
    @Override
    public FileVisitResult file(Path file, BasicFileAttributes attrs) throws IOException {
        System.out.println("FILE: " + file + " DEST PATH: " + Paths.get(destination.toString()
                + gUtils.getPathSeparator() + guestRelativePath(file)));
        gUtils.uploadFile(file,
                Paths.get(destination.toString() + gUtils.getPathSeparator() + guestRelativePath(file)));
        return FileVisitResult.CONTINUE;
    }

    private String guestRelativePath(Path file) {
        // When the walk started at a single file, relativizing it against itself gives an empty
        // path, so its file name is used instead.
        Path rel = file.equals(source) ? file.getFileName() : source.relativize(file);
        StringBuilder sb = new StringBuilder();
        // Rejoins the name elements with the guest separator, so x/y.txt becomes x\y.txt for a
        // Windows guest.
        for (Path part : rel) {
            if (sb.length() > 0) {
                sb.append(gUtils.getPathSeparator());
            }
            sb.append(part.toString());
        }
        return sb.toString();
    }

    /**
     * @see com.emc.commons.utils.file.visitor.IVisitor#postDirectory(java.nio.file.Path, java.io.IOException)
     */
    @Override
    public FileVisitResult postDirectory(Path dir, IOException exc) throws IOException {
        return FileVisitResult.CONTINUE;
    }

    /**
     * @see com.emc.commons.utils.file.visitor.IVisitor#fileFailed(java.nio.file.Path, java.io.IOException)
     */
    @Override
    public FileVisitResult fileFailed(Path file, IOException exc) throws IOException {
        // The first file that cannot be visited stops the whole upload.
        return FileVisitResult.TERMINATE;
    }

}
