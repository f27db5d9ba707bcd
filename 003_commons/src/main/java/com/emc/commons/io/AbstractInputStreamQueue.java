package com.emc.commons.io;

import com.emc.commons.io.i18n.IOResource;
import com.emc.commons.queue.MsgQueue;
import com.emc.commons.thread.ThreadBase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Gobbles a subprocess input stream and puts the output into a {@link MsgQueue}.
 * 
 */
public abstract class AbstractInputStreamQueue extends ThreadBase {

	/**
	 * {@link Logger} for this {@link Class}.
	 */
	protected static final Logger logger = LoggerFactory.getLogger(AbstractInputStreamQueue.class);
	/**
	 * Reference to the {@link InputStream} to read.
	 */
	private final InputStream is;
	/**
	 * Reference to the {@link MsgQueue} to write to.
	 */
	private final MsgQueue<String> queue;

	/**
	 * Sets the values.
	 * 
	 * @param is The {@link InputStream} to handle.
	 * @param queue {@link MsgQueue} to write to.
	 */
	public AbstractInputStreamQueue(final InputStream is, final MsgQueue<String> queue) {
		this.is = is;
		this.queue = queue;
	}

	@Override
	public boolean showTimer() {
		return false;
	}

	/**
	 * Reads from the input stream via a {@link BufferedReader}. UTF-8 characters are handled correctly. A line ending
	 * in a backslash is joined with the following line.
	 */
	@Override
	public void run() {
		// The charset is named explicitly so decoding never depends on the platform default.
		// Try-with-resources closes the reader, and with it the wrapped stream, however run ends.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF8"))) {
			StringBuffer savedLine = new StringBuffer();
			String str;
			while ((str = br.readLine()) != null) {
				// Empty lines are dropped here, so they never reach the queue and never end a
				// pending continuation.
				if (str.length() > 0) {
					logger.trace("LINE::'{}'");
					if (str.endsWith("\\")) {
						// If line ends with backslash, save it, and get the
						// next line.
						savedLine.append(str.replace("\\", ""));
					} else {
						// Every backslash in a continued line is removed, not only the trailing
						// one. For example, "a\" followed by "b" is enqueued as the single entry
						// "a b".
						if (savedLine.length() > 0) {
							queue.enqueue(new StringBuilder().append(savedLine.toString()).append(" ").append(str)
									.toString().trim());
							logger.trace("LINE: " + savedLine.toString().trim());
							savedLine = new StringBuffer();
						} else {
							queue.enqueue(str.trim());
							logger.trace("LINE: " + str.trim());
						}
					}
				}
			}
			if (savedLine.length() > 0) {
				queue.enqueue(savedLine.toString().trim());
				logger.trace("LINE: " + savedLine.toString().trim());
			}
		} catch (InterruptedIOException e) {
			// Do nothing.
		} catch (IOException e) {
			logger.error(IOResource.getString("reading.sub.stream.error"), e);
		} finally {
			logger.trace("::QUEUE SIZE: " + queue.size());
		}
	}
}
