package com.emc.commons.exec.scp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * SecureCopy Implementation
 */
public class SCPImpl extends AbstractSCP {


	/**
	 * Takes the input stream first, while the superclass constructor takes the output stream
	 * first.
	 */
	public SCPImpl(final InputStream in, final OutputStream out, boolean preserves) {
		super(out, in, preserves);
	}

	/**
	 * copy file or directory to remote
	 * 
	 * @param source
	 * @throws IOException
	 */
	public void to(Path source) throws IOException {

		/**
		 * Walks the source checking for files
		 */
		Files.walkFileTree(source, new SimpleFileVisitor<Path>() {


			// Every directory, including the root, opens a D record. postVisitDirectory closes it
			// with E, so the nesting follows the walk order.
			@Override
			public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
				directorStart(getModeDirectory(), dir.getFileName().toString());
				return FileVisitResult.CONTINUE;
			}

			/**
			 * 
			 * @param file
			 * @param attrs
			 * @throws IOException
			 */
			@Override
			public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
				/**
				 * FilePush operation
				 */
				if (isPreserves())
					preserveTimestamps(attrs);

				fileTransferPushBegin(getModeFile(), Files.size(file), file.getFileName().toString()); // C mode length filename
				fileTransferPush(file);
				fileTransferPushEnd();

				return FileVisitResult.CONTINUE;
			}

			@Override
			public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
				if (exc != null)
					throw exc;

				directoryEnd();
				return FileVisitResult.CONTINUE;
			}
		});

	}

	/**
	 * copy file from remote
	 * 
	 * @param target
	 * @throws IOException
	 */
	public void from(Path target) throws IOException {

		// For a directory target, the directory itself plus a separator becomes the prefix for the
		// local file name.
		if (Files.isDirectory(target)) {			
			setDirectoryPrefix(target + File.separator);
		}

		fileTransferPullBegin();
		fileTransferPull(target);
		fileTransferPullEnd();
	}

}
