package com.emc.commons.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Deprecated.
 */
@Deprecated
public class CompressUtil {
    /**
     * Uses the given List to create a zip file with the given name
     *
     * @param files         The list of files to zip.
     * @param zipName       The name of the zip file to use for the compression.
     * @throws IOException  Errors during compression.
     */
    public static void zip(List<File> files, File zipName) throws IOException, URISyntaxException {
        ZipOutputStream zipWriter = null;
        try {
            zipWriter = new ZipOutputStream(new FileOutputStream(zipName));
            addFilesToZip(zipWriter, files);

        }
        finally {
            // compressed file is now valid;
            close(zipWriter);
        }
    }

    /**
     * Uses the given List to create a gzip file with the given name
     *
     * @param files         The list of files to zip.
     * @param gzipName      The name of the zip file to use for the compression.
     * @throws IOException  Errors during compression.
     */
    public static void gzip(List<File> files, File gzipName) throws IOException {
        GZIPOutputStream gzipWriter = null;
        try {
            gzipWriter = new GZIPOutputStream(new FileOutputStream(gzipName));
            addFilesToGZip(gzipWriter, files);
            gzipWriter.finish();

        }
        finally {
            // compressed file is now valid;
            close(gzipWriter);
        }
    }

    /**
     * Writes one entry per file, in list order, and closes the writer itself when done or on
     * failure.
     */
    private static void addFilesToZip(ZipOutputStream aZipWriter, List<File> zipFiles) throws IOException, URISyntaxException {
        // Create buffer for reading
        byte[] buf = new byte[4096];
        try {
            for (File file : zipFiles) {
                FileInputStream fileReader = null;
                // entry name relative to the file's parent directory
                String fileName = file.getAbsoluteFile().getParentFile().toURI().relativize(file.toURI()).getPath();
                try {
                    // add a compress entry
                    aZipWriter.putNextEntry(new ZipEntry(fileName));

                    // Read the file contents into the zip
                    fileReader = new FileInputStream(file);
                    int len;
                    while ((len = fileReader.read(buf)) > 0) {
                        aZipWriter.write(buf, 0, len);
                    }
                }
                finally {
                    // Complete the file read entry
                    close(fileReader);
                }
            }
            aZipWriter.finish();
        }
        finally {
            // Close the writer
            close(aZipWriter);
        }
    }

    /**
     * All files are written back to back into one gzip stream with no entry names or boundaries,
     * so they cannot be told apart when decompressed.
     */
    private static void addFilesToGZip(GZIPOutputStream aGZipWriter, List<File> gzipFiles) throws IOException {
        // Create buffer for reading
        byte[] buf = new byte[4096];

        for (File file : gzipFiles) {
            // Read the file contents into the zip
            FileInputStream fileReader = null;
            try {
                fileReader = new FileInputStream(file);
                int len;
                while ((len = fileReader.read(buf)) > 0) {
                    aGZipWriter.write(buf, 0, len);
                }
            }
            finally {
                // Complete the file read entry
                close(fileReader);
            }
        }
    }

    /**
     * Close failures are ignored so they do not replace an exception already thrown in the try
     * block.
     */
    private static void close(InputStream is) {
        try {
            if (is != null) {
                is.close();
            }
        }
        catch (IOException ignored) { }
    }

    /**
     * The archive's trailing directory is already written by finish(); an IOException from
     * closing is ignored here.
     */
    private static void close(ZipOutputStream zos) {
        try {
            if (zos != null) {
                zos.close();
            }
        }
        catch (IOException ignored) { }
    }

    /**
     * The gzip trailer is already written by finish(); an IOException from closing is ignored here.
     */
    private static void close(GZIPOutputStream gzos) {
        try {
            if (gzos != null) {
                gzos.close();
            }
        }
        catch (IOException ignored) { }
    }

    /*
     * Private constructor to hide the methods
     */
    private CompressUtil() { }
}
