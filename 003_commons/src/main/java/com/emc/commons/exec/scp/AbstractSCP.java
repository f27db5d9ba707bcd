package com.emc.commons.exec.scp;

import com.emc.commons.exec.scp.intrf.ISecureCopyProgress;
import com.emc.commons.utils.DurationTimer;
import com.emc.commons.utils.SizeUtil;
import com.emc.commons.utils.math.MathUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSCP {

	private final static Logger logger = LoggerFactory.getLogger(AbstractSCP.class);

	/**
	 * File header, for example "C0664 804 test.sh\n": mode, byte length, bare name. The remote
	 * reads each header up to the newline.
	 */
	private static final String FILE_CMD = "C%s %d %s\n";
	/**
	 * A directory header always carries 0 in the size field.
	 */
	private static final String DIR_CMD = "D%s 0 %s\n";
	private static final String DIR_END_CMD = "E\n";
	/**
	 * Modification seconds, microseconds, access seconds, microseconds, in that order.
	 */
	private static final String PRESERVE_CMD = "T%d %d %d %d\n";
	private static final String ENCODING = "UTF-8";
	/**
	 * Upper bound on each read or write chunk during content transfer.
	 */
	private static final int MAX_BUF_SIZE = 16384;
	/**
	 * Status bytes the remote returns. For 1 and 2 a message line ending in a newline follows.
	 */
	private static final int SUCCESS = 0;
	private static final int ERROR = 1;
	private static final int FATAL_ERROR = 2;
	/**
	 * The value InputStream.read() returns at end of stream.
	 */
	private static final int NEGATIVE_ONE = -1;
	private static final String TRANSFER_MESSAGE = "File %s copied at %5s/s in %5s";
	private static final String TRANSFER_COUNT_MESSAGE = "File %d copied at %5s/s in %5s";

	protected final OutputStream out;
	protected final InputStream in;
	private final boolean preserves;
	private String modeFile = "0664";
	private String modeDirectory = "0755";
	private String directoryPrefix = null;
	private int filesCopied;
	private long bytesTransferred;
	private ISecureCopyProgress progress;

	protected AbstractSCP(OutputStream out, InputStream in, boolean preserves) {
		this.out = out;
		this.in = in;
		this.preserves = preserves;
		this.filesCopied = 0;
		this.bytesTransferred = 0;
	}

	public void addProgressListener(ISecureCopyProgress progress) {
		this.progress = progress;
	}

	public boolean isPreserves() {
		return preserves;
	}

	/**
	 * Sets mode on directory creation
	 * 
	 * @return modeDirectory string taken as args of octal value eg. '0555',. Default value '0755'
	 */
	public String getModeDirectory() {

		// Short values are zero-padded on the left, so "755" becomes "0755". leftPad never
		// truncates, so a longer value is returned unchanged.
		if (this.modeDirectory.length() != 4)
			this.modeDirectory = StringUtils.leftPad(this.modeDirectory, 4, "0");
		return modeDirectory;
	}

	public void setModeDirectory(String modeDirectory) {
		this.modeDirectory = modeDirectory;
	}

	/**
	 * 
	 * @return modeFile string taken as args of octal value eg. '0555',. Default value '0664' <br>
	 *         This value is passed in the scp command
	 */
	public String getModeFile() {

		if (this.modeFile.length() != 4)
			this.modeFile = StringUtils.leftPad(this.modeFile, 4, "0");
		return modeFile;
	}

	public void setModeFile(String modeFile) {
		this.modeFile = modeFile;
	}

	public long getBytesTransferred() {
		return bytesTransferred;
	}

	public int getFilesCopied() {
		return filesCopied;
	}

	/**
	 * Prefix put in front of the local file name when pulling a file.
	 * 
	 * @return the prefix, or null if none is set
	 */
	public String getDirectoryPrefix() {
		return directoryPrefix;
	}

	public void setDirectoryPrefix(String directoryPrefix) {		
		this.directoryPrefix = directoryPrefix;
	}

	/**
	 * sends the timestamps as a command, Tmtime_secs mtime_usecs atime_secs atime_usecs (no space after the T); the
	 * modification time is used for both
	 * 
	 * @param attrs
	 * @throws IOException
	 */
	protected void preserveTimestamps(BasicFileAttributes attrs) throws IOException {

		if (isPreserves()) {
			// The modification time is sent for both times, in whole seconds, with 0 microseconds.
			// The remote must ack before the file header follows.
			String command = String.format(PRESERVE_CMD, attrs.lastModifiedTime().to(TimeUnit.SECONDS), 0, attrs
					.lastModifiedTime().to(TimeUnit.SECONDS), 0);
			write(command);

			checkAck();
		}
	}

	/**
	 * Files are copied with the content being preceded by a C command <br>
	 * C0664 = file mode i.e.rw-rw-r-- <br>
	 * 804 length of data to be transfered <br>
	 * test.sh -- will appear as
	 * 
	 * <pre>
	 * C0664 804 test.sh
	 * echo "hello"
	 * </pre>
	 * 
	 * @param mode
	 * @param size
	 * @param filename
	 * @throws IOException
	 */
	protected void fileTransferPushBegin(String mode, Long size, String filename) throws IOException {

		String command = String.format(FILE_CMD, mode, size, filename);
		write(command);
		// The remote must ack the header before any content bytes are sent.
		checkAck();
		logger.trace("file push transfer begin -- " + filename);
	}

	/**
	 * scp from a remote system. Signal readiness by sending a NULL byte. Files are also sent beginning with a C command,
	 * similar to the follwoing: C0664 6 test.sh. The scp client now signalsreadiness to read the file by sending a NULL
	 * byte; the server now sends the file's contents followed by a NULL byte; the client sends another NULL byte; the
	 * server requests if another file should be copied, if so repeat the above steps
	 * 
	 * @throws IOException
	 */
	protected void fileTransferPullBegin() throws IOException {
		sendNULL();
		logger.trace("file pull transfer begin");
	}

	/**
	 * reads the single character command type
	 * 
	 * @return the command type
	 * @throws IOException
	 */
	protected char fileTransferCommandType() throws IOException {
		byte[] t = new byte[1];
		if (in.read(t, 0, 1) < 0) {
			throw new IOException("scp error: unexpected end-of-file; file permission expected");
		}
		return (char) t[0];
	}

	/**
	 * reads the file permissions
	 * 
	 * @return the permissions
	 * @throws IOException
	 */
	protected String fileTransferPermission() throws IOException {
		// Mode field: four octal digits plus the space after them, so "0664 " is trimmed to
		// "0664".
		byte[] b = new byte[5];
		int n = 0;
		while (n < b.length) {
			int r = in.read(b, n, b.length - n);
			if (r < 0) {
				throw new IOException("scp error: unexpected end-of-file; file permission expected");
			}
			n += r;
		}
		return new String(b).trim();
	}

	/**
	 * reads the decimal size up to the next space
	 * 
	 * @return the size
	 * @throws IOException
	 */
	protected long fileTransferSize() throws IOException {
		long size = 0;
		byte[] b = new byte[1];
		while (in.read(b, 0, 1) >= 0) {
			if (b[0] == ' ')
				break;
			// Digits accumulate until a space, so "804 " gives 8, 80, then 804. The space is
			// consumed, so the name read starts at the next byte.
			size = size * 10L + (long) (b[0] - '0');
		}
		return size;
	}

	/**
	 * reads the name up to the end of the line
	 * 
	 * @return the name
	 * @throws IOException
	 */
	protected String fileTransferName() throws IOException {
		String filename;
		int i = 0;
		byte[] b = new byte[1024];

		// Names are limited to 1024 bytes. The newline ends the name and is not part of it.
		while (true) {
			if (i >= b.length) {
				throw new IOException("scp error: name exceeds " + b.length + " bytes");
			}
			if (in.read(b, i, 1) < 0) {
				throw new IOException("scp error: unexpected end-of-file; name expected");
			}

			if (b[i] == '\n') {
				// Decoded with the platform default charset.
				filename = new String(b, 0, i);
				break;
			}
			i++;
		}
		return filename;
	}

	/**
	 * reads the file and writes to the out stream
	 * 
	 * @param filename
	 * @throws IOException
	 */
	protected void fileTransferPush(Path filename) throws IOException {
						
		long transferred = 0l;
		DurationTimer timer = new DurationTimer();
		try (FileInputStream fis = new FileInputStream(filename.toString());) {
			byte[] buf = new byte[MAX_BUF_SIZE];
			timer.start();
			while (true) {
				int len = fis.read(buf, 0, buf.length);
				// Stops at end of file. An empty file sends only its header and the trailing NULL.
				if (len <= 0) {
					break;
				}
				this.out.write(buf, 0, len); 
				transferred += len;
				
				if(progress != null) {
					// Listeners get the cumulative byte count for this file, keyed by the bare
					// file name.
					progress.fireUpdate(Paths.get(filename.getFileName().toString()), transferred);
				}
			}
			fis.close();
		} catch (IOException e) {
			logger.error("Failed push file content for {}", filename, e);
			// The stack trace is logged here. The rethrown exception carries only the message.
			throw new IOException(e.getLocalizedMessage());
		} 
		timer.stop();
		
		// Counters change only after the whole file has been written to the stream.
		this.filesCopied += 1;
		this.bytesTransferred += transferred;
		
		logger.debug(String.format(TRANSFER_MESSAGE, filename, SizeUtil.formatSize(MathUtils.rate(timer.getAsMillis(),
				transferred)), timer.toString()));

		
	}

	/**
	 * reads one command from the remote side and, for a file, its content
	 * 
	 * @param filename
	 * @throws IOException
	 */
	protected void fileTransferPull(Path filename) throws IOException {
		long transferred = 0l;
		DurationTimer timer = new DurationTimer();
		timer.start();
		
		char cmd;
		
		cmd = fileTransferCommandType();
		
		switch (cmd) { // C file D directory E end of directory
		case 'C': {
			String fperms = fileTransferPermission();

			long fileSize = fileTransferSize();

			String fname = fileTransferName();

			// The local path is the prefix joined to the target path, or to the name the remote
			// sent when the target is a directory. Prefix "/tmp/" and target "a.txt" give "/tmp/a.txt".
			String realName = this.getDirectoryPrefix() == null ? filename.toString() : this.getDirectoryPrefix()
					+ (Files.isDirectory(filename) ? fname : filename.toString());

			logger.trace("remote perms {} size {} filename: {} ({})", 
					new Object[] { fperms, SizeUtil.formatSize(fileSize), fname, realName});

			byte[] buf = new byte[MAX_BUF_SIZE];
			long internalFileSize = fileSize;
			// A NULL byte tells the remote to start sending the content it just announced.
			sendNULL();
			
			try (FileOutputStream fos = new FileOutputStream(realName)) {
				int chunk = 0;
				while (true) {
					// Each read asks for the smaller of the buffer and the bytes still due. 40000
					// bytes are read as 16384, 16384, then 7232.
					if (buf.length < internalFileSize) {
						chunk = buf.length;
					} else {
						chunk = (int) internalFileSize;
					}
					chunk = in.read(buf, 0, chunk);
					if (chunk < 0) {
						throw new IOException("scp error: unexpected end-of-file; file content expected");
					}
					fos.write(buf, 0, chunk);
					internalFileSize -= chunk;
					transferred += chunk;
					if(progress != null) {
						progress.fireUpdate(Paths.get(filename.getFileName().toString()), transferred);
					}
					if (internalFileSize != 0) {
						
						continue;
					}
					break;
				}
				
				fos.close();
				// After the content the remote sends a status byte, and it is consumed here.
				checkAck();
			} catch (IOException e) {
				logger.error("Failed pull file content for {}", filename, e);
				throw new IOException(e.getLocalizedMessage());
			}
			this.filesCopied += 1;
			break;
			
		}
		// The directory header is only read and logged. No local directory is created.
		case 'D':
			// skip this line - pulled over the wire
			String dperms = fileTransferPermission();
			long dirSize = fileTransferSize();
			String dname = fileTransferName();
			logger.trace("remote perms {} size {} filename: {}", dperms, SizeUtil.formatSize(dirSize), dname);
			break;
		case 'E':
			logger.debug("end-of-directory");
			break;
		default: {
			throw new IOException("scp error: expected command type, got " + cmd);
		}

		}
		
		timer.stop();
		this.bytesTransferred += transferred;
		logger.debug(String.format(TRANSFER_COUNT_MESSAGE, this.getFilesCopied(), SizeUtil.formatSize(MathUtils.rate(timer
				.getAsMillis(), transferred)), timer.toString()));
	}

	/**
	 * 
	 * @throws IOException
	 */
	protected void fileTransferPushEnd() throws IOException {
		// A NULL byte marks the end of the file content, then the remote's status is read.
		sendNULL();
		checkAck();
		logger.trace("file push transfer end");
	}

	/**
	 * 
	 * @throws IOException
	 */
	protected void fileTransferPullEnd() throws IOException {
		sendNULL();
		checkAck();
		logger.trace("file pull transfer end");
	}

	/**
	 * Starting a directory copy with a D command. The directory mode, size and name are specified. Size is sent as 0.
	 * 
	 * @param mode
	 * @param directory
	 * @throws IOException
	 */
	protected void directorStart(String mode, String directory) throws IOException {
		String command = String.format(DIR_CMD, mode, directory);
		write(command);
		checkAck();
	}

	/**
	 * End of directory an E command, followed by reading the acknowledgement
	 * 
	 * @throws IOException
	 */
	protected void directoryEnd() throws IOException {
		write(DIR_END_CMD);
		checkAck();
	}

	/**
	 * consumes an ack
	 * 
	 * @throws IOException
	 */
	private void checkAck() throws IOException {
		int ack = this.in.read();
		// End of stream is only logged and not thrown. For 1 and 2 the message line is read to its
		// newline, which keeps the stream aligned with the next record.
		switch (ack) {
		case NEGATIVE_ONE:
			logger.trace("end-of-file");
			break;
		case SUCCESS: // success
			break;
		case ERROR: // error
		case FATAL_ERROR: // fatal error
			StringBuilder sb = new StringBuilder();
			int ch;
			do {
				ch = in.read();
				sb.append((char) ch);
			} while (ch != '\n' && ch != NEGATIVE_ONE);

			if (ack == ERROR || ack == FATAL_ERROR) {
				logger.error(sb.toString());
				throw new IOException(sb.toString());
			}
			break;

		default:
			String msg = String.format("received unexpected response %s ( %d )", (char) ack, ack);
			logger.error(msg);
			throw new IOException(msg);
		}
	}

	/**
	 * Simply writes the message as bytes to the stream.
	 * 
	 * @param message
	 * @throws IOException
	 */
	private void write(String message) throws IOException {
		// Headers go out as UTF-8 and are flushed at once, because the remote answers only after
		// it receives the full line.
		this.out.write(message.getBytes(Charset.forName(ENCODING)));
		this.out.flush();
	}

	/**
	 * send a null byte
	 * 
	 * @throws IOException
	 */
	private void sendNULL() throws IOException {
		// A single zero byte is the protocol's ready or OK signal.
		byte[] buf = new byte[1];
		buf[0] = 0;
		this.out.write(buf, 0, 1);
		this.out.flush();
	}
}
