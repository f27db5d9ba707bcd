package com.emc.commons.io;

import com.emc.commons.thread.ThreadUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link Runnable} used by the application to gobble the InputStream from a subprocess.
 * <p>
 * This is just a way to handle a subprocess InputStream on another thread.
 * 
 */
public class StreamGobbler implements Runnable {

	/**
	 * {@link Logger} for this {@link Class}.
	 */
	protected static final Logger logger = LoggerFactory.getLogger(StreamGobbler.class);
	/**
	 * The size of the buffer.
	 */
	private static final int BUFFER_SIZE = 1024;
	/**
	 * The {@link InputStream} to gobble.
	 */
	private final InputStream is;
	/**
	 * Is used to append to the name of the {@link Thread}. 
	 */
	private final String suffix;
	/**
	 * The output produced by the InputStream.
	 */
	private final StringBuilder output;
	/**
	 * Decodes the bytes read as UTF-8, keeping a partial character until the rest arrives.
	 */
	private final CharsetDecoder decoder = Charset.forName("UTF-8").newDecoder()
			.onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
	/**
	 * Holds the bytes read, including those of a partial character left from the last read.
	 */
	private final ByteBuffer pending = ByteBuffer.allocate(BUFFER_SIZE);
	/**
	 * Specifies to stop executing. When no more data is sent to the subprocess input stream.
	 */
	private boolean executing = true;
	/**
	 * The {@link Thread} that executes this {@link Runnable}.
	 */
	private Thread thread = null;

	/**
	 * Initializes the values.
	 * 
	 * @param is The {@link InputStream} to gobble.
	 * @param suffix Is used to append to the name of the {@link Thread}.
	 */
	public StreamGobbler(final InputStream is, final String suffix) {
		this.is = is;
		this.suffix = suffix;
		output = new StringBuilder();
	}

	/**
	 * Creates and starts the {@link Thread}.
	 */
	public void start() {
		// Calling start on a running gobbler interrupts the old thread and starts a new one. Both
		// threads append to the same output.
		if (thread == null) {
			thread = new Thread(this);
			thread.setName(getClass().getSimpleName() + " " + suffix);
			thread.start();
			logger.trace(ThreadUtil.getThreadStartupMessage(thread.getName()));
		} else {
			stop();
			start();
		}
	}

	/**
	 * Stops the {@link Thread}.
	 */
	public void stop() {
		if (thread != null) {
			// The interrupt is only a signal. run ends only once a read returns no bytes or fails.
			thread.interrupt();
			logger.trace(ThreadUtil.getThreadShutdownMessage(thread.getName()));
			thread = null;
		}
	}

	/**
	 * Loops while collecting output.
	 */
	@Override
	public void run() {
		// executing is cleared when read sees zero or fewer bytes or when a read fails.
		while (executing) {
			read();
		}
	}

	/**
	 * Returns the current output collected.
	 * 
	 * @return The current output collected.
	 */
	public String getOutput() {
		synchronized (output) {
			return output.toString();
		}
	}

	/**
	 * Reads in the input stream and decodes it as UTF-8.
	 */
	private void read() {
		// A fresh channel is made on every call, and at most 1024 bytes are taken per
		// read.
		ReadableByteChannel rbc = Channels.newChannel(is);
		ByteBuffer buffer = pending;
		try {
			// The buffer keeps any partial character left from the last read.
			// Read in from the channel.
			int amount = rbc.read(buffer);

			if (amount > 0) {
				// Prepares the buffer to be read from.
				buffer.flip();
				// Decode the bytes into a String.
				// A multi-byte character whose bytes arrive in two reads stays in the buffer
				// until the rest of it arrives.
				CharBuffer chars = CharBuffer.allocate(BUFFER_SIZE);
				decoder.decode(buffer, chars, false);
				chars.flip();
				synchronized (output) {
					output.append(chars);
				}
				// Compact the buffer
				buffer.compact();
			} else {
				executing = false;
			}
		} catch (IOException e) {
			executing = false;
		}
	}
}
