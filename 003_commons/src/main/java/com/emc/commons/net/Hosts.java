package com.emc.commons.net;

import com.emc.commons.net.i18n.NetResource;
import com.emc.commons.utils.SystemUtility;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Provides basic interface to the /etc/hosts file of a Unix or Unix-like systems.
 */
public class Hosts {
    /**
     * {@link Logger} for this {@link Class}.
     */	
	private static final Logger logger = LoggerFactory.getLogger(Hosts.class);

    /**
     * Constant value for the hosts file comment (hash) character.
     */
    private static final char COMMENT = '#';

    /**
     * Regular expression string for any whitespace character.
     */
    private static final String WHITE_SPACE = "[\\p{Space}\t]";
	
	/**
	 * The location of the {@link Hosts} file. 
	 */
	private static Path HOSTS = Paths.get("/etc/hosts");
	
	// Selects the hosts file location for the platform.
	static {
		// On Windows the system hosts file is used. On Mac this throws, so the class fails to
		// initialise. Every other platform keeps /etc/hosts.
		if(SystemUtility.isWindows()){
			HOSTS = Paths.get("C:\\Windows\\System32\\drivers\\etc\\hosts");
		}
		else if(SystemUtility.isMac()){
			throw new RuntimeException(SystemUtility.getPlatform() + " isn't supported.");
		}
		logger.trace("setting hosts file location to {}.",HOSTS);
	}
	
    /**
     * Container of hosts table and their IP addresses.
     */
    List<List<String>> hostTable = new ArrayList<List<String>>();
	
    /**
     * Constructors that read in the /etc/hosts file.
     */
    public Hosts() 
    {
        // Read errors are logged, not thrown, so an unreadable file leaves an empty or partial
        // table.
        read();
    }

    /**
     * Adds or updates a host entry.
     * 
     * @param ipAddress The ip address.
     * @param hostNames The hostnames of the host.
     * @return true if an entry for the ip address already existed and was replaced, false otherwise.
     */
    public boolean putHost(final String ipAddress, final String... hostNames)
    {
        boolean exists = false;
    	List<String> tokens = new ArrayList<String>();
    	tokens.add(ipAddress);
    	Collections.addAll(tokens, hostNames);
    	// Only the first row whose address matches ignoring case is replaced, and it keeps its
    	// position. New rows go to the end.
    	int index = indexOfIpAddress(ipAddress);
    	if (index >= 0)
    	{
            // The whole row, including any previous host names, is replaced by the new tokens.
            hostTable.set(index, tokens);
            exists = true;
            logger.debug(String.format(NetResource.getString("updated.host"), ipAddress, HOSTS));
    	}
    	else
    	{
    		hostTable.add(tokens);
            logger.debug(String.format(NetResource.getString("added.host"), ipAddress, HOSTS));
    	}
        return exists;
    }
    
    /**
     * Removes a host.
     * 
     * @return true if the host was found and removed, false otherwise.
     */
    public boolean removeHost(final String ipAddress) {
        boolean success = false;
        int index = indexOfIpAddress(ipAddress);
        if (index >= 0) {
            // Only the first matching row is removed; later rows with the same address stay.
            hostTable.remove(index);
            success = true;
            logger.debug(String.format(NetResource.getString("removed.host"), ipAddress, HOSTS));
        }
        return success;
    }

    /**
     * Returns a new list, empty when the address is unknown, taken from the first matching row.
     */
    public List<String> getHostNames(final String ipAddress) {
        List<String> hostNames = new ArrayList<String>();
        int index = indexOfIpAddress(ipAddress);
        if (index >= 0) {
            List<String> tokens = hostTable.get(index);
            for (int i=1; i<tokens.size(); i++) {
                hostNames.add(tokens.get(i));
            }
        }
        return hostNames;
    }
    
    /**
     * Returns null when no row lists the name; otherwise the address of the first such row.
     */
    public String getIpAddress(final String hostName) {
        String ipAddress = null;
        int index = indexOfHostName(hostName);
        if (index >= 0) {
            ipAddress = hostTable.get(index).get(0);
        }
        return ipAddress;
    }
    
    public boolean ipAddressExists(final String ipAddress) {
        return indexOfIpAddress(ipAddress) >= 0;
    }
    
    private int indexOfIpAddress(final String ipAddress) {
        for (int index = 0; index < hostTable.size(); index++) {
            // Token 0 is always the address. read and putHost never store an empty row.
            if (ipAddress.equalsIgnoreCase(hostTable.get(index).get(0))) {
                return index;
            }
        }
        return -1;
    }

    private int indexOfHostName(final String hostName) {
        for (int index = 0; index < hostTable.size(); index++) {
            List<String> tokens = hostTable.get(index);
            for (int i=1; i<tokens.size(); i++) {
                if (hostName.equalsIgnoreCase(tokens.get(i))) {
                    return index;
                }
            }
        }
        return -1;
    }
    
    private void read() {
    	InputStream is = null;
    	InputStreamReader isr = null;
    	BufferedReader reader = null;
		try {
	        is = new FileInputStream(HOSTS.toAbsolutePath().toString());
	        isr = new InputStreamReader(is);
	    	reader = new BufferedReader(isr);
			while (true) {
				// Read in one line of text from the file.
				String line = reader.readLine();
				if (line == null) {
					break;
				}				
                // remove comments.
                int commentStart = line.indexOf(COMMENT);                
                // Everything from the first '#' on is dropped, including comments at the end of an
                // entry.
                if (commentStart >= 0) {
                    line = line.substring(0, commentStart);
                }
                // skip empty or whitespace-only lines.
                if (line.isEmpty() || line.matches(WHITE_SPACE + "+"))
                {
                	continue;
                }
                // break line into whitespace separated tokens.
                String[] tokens = line.trim().split(WHITE_SPACE);
                if (tokens[0].isEmpty())
                {
                    final String fmt = NetResource.getString("bad.host.file.line");
                    logger.error(String.format(fmt, HOSTS, line));
                    continue;
                }
                List<String> tokenList = new ArrayList<String>();
                for (String token : tokens) {
                    // Runs of whitespace produce empty tokens, which are dropped here.
                    if (token.length() != 0)
                    {
                        tokenList.add(token);
                    }
                }
                hostTable.add(tokenList);
			}
		} 
		catch (Exception e) {
			// Any failure is logged, and the rows read before it are kept.
			logger.error(NetResource.getString("unable.read.host.file"), e);
		} 
		finally 
		{
			// Free any potential resources.
        	close(reader,isr,is);
		}
    }
      
    /**
     * Write out the hosts file to {@link #HOSTS}.
     * 
     * @param comment a comment to add at the start of the file.
     * @throws IOException if the file cannot be opened or written.
     */
	public void write(final String comment) throws IOException
	{
        PrintWriter writer = null;
        try {
            // PrintWriter truncates the file. Original comments and blank lines are not written
            // back, and each token is followed by a tab.
            writer = new PrintWriter(HOSTS.toAbsolutePath().toString());
            if (comment != null) {
                writer.println("# " + comment);
            }
            for (List<String> tokens : hostTable) {
                for (String token : tokens) {
                    writer.print(token + "\t");
                }
                writer.println();
            }
            // PrintWriter swallows its write errors; checkError flushes and reports them.
            if (writer.checkError()) {
                throw new IOException(NetResource.getString("unable.write.host.file"));
            }
        } catch (Exception e) {
            logger.error(NetResource.getString("unable.write.host.file"), e);
            throw e;
        } finally {
            close(writer);
        }
    }
	
    /**
     * Closes closeable objects.
     * 
     * @param closeables The object(s) to close.
     */
    private void close(final Closeable... closeables) {
    	for(Closeable closeable : closeables)
    	{
    		if(closeable != null){
    			// A failing close is logged, and the remaining objects are still closed.
    			try {closeable.close();} catch (Exception e) {logger.error(NetResource.getString("close.failed"), e);}
    		}
    	}
    }
}
