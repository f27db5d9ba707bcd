/*
 * Base for classes that query a CIM server over WBEM. A caller first obtains an initialized
 * WBEMClient from one of the getWBEMClient overloads, which also records the host in CimomHost.
 * The query methods then build their target path from the shared fields CimomHost, CimomNS and
 * CimObjectName, run the enumeration or lookup on that client, and close any iterator they opened.
 * Every WBEMException from connecting or querying is turned into a VDPException by
 * getVDPException, so callers only handle VDPException.
 */
package com.emc.nw.common.backupagent.cim;

import com.emc.nw.common.exception.VDPException;
import com.emc.nw.common.vcmessages.CommonStatMessages;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.cim.CIMClass;
import javax.cim.CIMInstance;
import javax.cim.CIMObjectPath;
import javax.security.auth.Subject;
import javax.wbem.CloseableIterator;
import javax.wbem.WBEMException;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;
import javax.wbem.client.WBEMClient;
import javax.wbem.client.WBEMClientFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class CimBase {

    private static final Log	log	= LogFactory.getLog(CimBase.class);

    public static final String	GENERAL_NS			= "root/cimv2";
    public static final String	GENERAL_PROT			= "CIM-XML";
    public static final String	GENERAL_PORT			= "5488";
    public static final String	GENERAL_SSL_PORT		= "5489";
    public static final String	GENERAL_USER			= "AvamarCIM";
    public static final String	GENERAL_OSUSER			= "root";
    public static final String	GENERAL_CRED			= "CHANGE_ME";

    /**
     * No method in this class assigns this, so it must be set before any query that relies on
     * getCimObjectPath.
     */
    protected String	CimObjectName;
    /**
     * Written by both getWBEMClient overloads and by setCimomHost, and read by getCimObjectPath
     * and getClassPathFromDefaultNS, so the most recent of those calls decides which host later
     * queries address.
     */
    protected String	CimomHost;
    /**
     * Changed through setCimNameSpace and read only by getCimObjectPath; getClassPathFromDefaultNS
     * always uses GENERAL_NS instead.
     */
    protected String	CimomNS		= GENERAL_NS;

    /**
	 * 
	 * @param cimomHost : Hosting CIM server IP address
	 * @param user : user name
	 * @param pswd : password
     * @return The WBEMClient.
	 * @throws VDPException 
	 */
    public WBEMClient getWBEMClient(String cimomHost, String user, byte[] pswd) throws VDPException
    {
        WBEMClient          client    = null;
        URL                 cimomUrl  = null;
        // The password bytes are decoded with the platform default charset.
        String              psword    = new String(pswd);

        CimomHost = cimomHost;
        
        if (psword.length() == 0)
        {
            psword = GENERAL_CRED;
        }
        
        try
        {            
            // IPv6 addresses must be enclosed in brackets inside a URL
            if ((cimomHost != null) && (cimomHost.indexOf(':') >= 0))
            {
                cimomUrl = new URL("https://[" + cimomHost + "]:" + GENERAL_SSL_PORT);
            }
            else
            {
                cimomUrl = new URL("https://" + cimomHost + ":" + GENERAL_SSL_PORT);
            }
            client = WBEMClientFactory.getClient(GENERAL_PROT);
        }
        catch (WBEMException e)
        {
            log.error("getWBEMClient : " + e.getLocalizedMessage());
            throw getVDPException("getWBEMClient", e);
        }
        catch (MalformedURLException e)
        {
            log.error("getWBEMClient : " + e.getLocalizedMessage());
            // A malformed URL makes this overload return null instead of throwing, so callers must
            // check for null as well as catch VDPException.
            return null;
        }

        // The path takes the protocol "https" and port 5489 back from the URL, together with the
        // unbracketed host and the general namespace.
        CIMObjectPath  path   = new CIMObjectPath(cimomUrl.getProtocol(), cimomHost,
                                                  String.valueOf(cimomUrl.getPort()), GENERAL_NS, null, null);
        Subject        subject = new Subject();
        subject.getPrincipals().add(new UserPrincipal(user));
        subject.getPrivateCredentials().add(new PasswordCredential(psword));
        
        try
        {
            // The client connects with the user principal and password credential; a rejected
            // login comes back as a WBEMException, which is mapped to the authentication-failure
            // message.
            client.initialize(path, subject, Locale.getAvailableLocales());
            return client;
        }
        catch (WBEMException e)
        {
            log.error("getWBEMClient : " + e.getLocalizedMessage());
            throw getVDPException("getWBEMClient", e);
        }
    }
    
    /**
	 * 
	 * @param cimomHost : Hosting CIM server IP address
	 * @param cimomPort : CIM server port
	 * @param cimNameSpace : CIM name space
	 * @param cimomUser : user name
	 * @param cimomPwd : password
     * @return The WBEMClient.
	 * @throws VDPException 
	 */
    public WBEMClient getWBEMClient(String cimomHost, String cimomPort,  String cimNameSpace, String cimomUser, byte[] cimomPwd) throws VDPException
    {
        // Unlike the first overload, this one takes the port and namespace from the caller, puts
        // GENERAL_PROT in the path's protocol slot, applies no default for an empty password and
        // does not log before mapping errors.
        WBEMClient          client    = null;
        
        CimomHost = cimomHost;
        
        try
        {            
            client = WBEMClientFactory.getClient(GENERAL_PROT);
        }
        catch (WBEMException e)
        {
            throw getVDPException("getWBEMClient", e);
        }

        CIMObjectPath  path   = new CIMObjectPath(GENERAL_PROT, cimomHost,
                                                  cimomPort, cimNameSpace, null, null);
        Subject        subject = new Subject();
        subject.getPrincipals().add(new UserPrincipal(cimomUser));
        // Decoded with the platform default charset, as in the other overload.
        subject.getPrivateCredentials().add(new PasswordCredential(new String(cimomPwd)));
        
        try
        {
            client.initialize(path, subject, Locale.getAvailableLocales());
            return client;
        }
        catch (WBEMException e)
        {
            throw getVDPException("getWBEMClient", e);
        }
    }
    
    protected void setCimNameSpace(String nameSpace)
    {
        CimomNS = nameSpace;
    }

    public void setCimomHost(String cimomHost)
    {
        CimomHost = cimomHost;
    }
    
    /**
     * 
     * @return CIM Object path
     */
    protected String getCimObjectPath()
    {
        if ((CimomHost != null) && (CimomHost.indexOf(':') >= 0))
        {
            return new String("//[" + CimomHost + "]/" + CimomNS + ":" + CimObjectName);
        }
        else
        {
            return new String("//" + CimomHost + "/" + CimomNS + ":" + CimObjectName);
        }
    }
    
    /**
	 * 
     * @return The CIM instance names.
	 * @throws VDPException 
     */
    protected Collection<String> getEnumInstanceNames(WBEMClient client) throws VDPException
    {        
        List<String>                instNames = new ArrayList<String>();
        CloseableIterator<CIMObjectPath> iterator = null;
        
        try
        {
            // Each returned object path is stored in its string form, which getInstance can later
            // parse back into a path.
            iterator = client.enumerateInstanceNames(new CIMObjectPath(getCimObjectPath()));
            while (iterator.hasNext())
            {
                CIMObjectPath pathIter = iterator.next();
                instNames.add(pathIter.toString());
            }
        }
        catch (WBEMException e)
        {
            throw getVDPException("getEnumInstanceNames", e);
        }
        finally
        {
            // The iterator is closed on both success and failure; it stays null when
            // enumerateInstanceNames itself threw.
            if (null != iterator)
                iterator.close();
        }
        return instNames;
    }
    
    /**
	 * 
     * @return The CIM instances
	 * @throws VDPException 
     */
    protected Collection<CIMInstance> getEnumInstances(WBEMClient client) throws VDPException
    {
        List<CIMInstance>           instances = new ArrayList<CIMInstance>();
        CloseableIterator<CIMInstance>   iterator = null;
        
        try
        {
            // Every instance is collected into the list before the method returns, so the whole
            // result set is held in memory at once.
            iterator = client.enumerateInstances(new CIMObjectPath(getCimObjectPath()), true, true, true, null);
            while (iterator.hasNext())
            {
                CIMInstance  instIter = iterator.next();
                instances.add(instIter);
            }
        }
        catch (WBEMException e)
        {
            throw getVDPException("getEnumInstances", e);
        }
        finally
        {
            // Closing here releases the server-side enumeration even when iteration fails partway.
            if (null != iterator)
            {
                iterator.close();
            }
        }

        return instances;
    }

    /**
	 * 
     * @return The CIM class
	 * @throws VDPException 
     */
    protected CIMClass getClass(WBEMClient client) throws VDPException
    {        
        CIMClass     klazz = null;
        
        try
        {
            // The path comes from getCimObjectPath, so host, namespace and object name must all be
            // set before this call.
            klazz = client.getClass(new CIMObjectPath(getCimObjectPath()), 
                                    false,  // local only
                                    true, true, null);
            return klazz;
        }
        catch (WBEMException e)
        {
            throw getVDPException("getClass", e);
		}
    }

    /**
	 * 
     * @return The CIM instance
	 * @throws VDPException 
     */
    protected CIMInstance getInstance(WBEMClient client, String cimInstObjectPath) throws VDPException
    {
        CIMInstance     inst = null;
        
        try
        {
            // The path comes straight from the caller rather than from this object's fields, for
            // example a string produced by getEnumInstanceNames.
            inst = client.getInstance(new CIMObjectPath(cimInstObjectPath),
                                      true, true, null);
            return inst;
        }
        catch (WBEMException e)
        {
            throw getVDPException("getInstance", e);
		}
    }    
    
    /**
     * 
     * @param cimObjectName
     * @return The Object name
     * @throws VDPException 
     */
    protected CIMObjectPath getClassPathFromDefaultNS(WBEMClient client, String cimObjectName) throws VDPException
    {           
        // Unlike the other queries, this path is fixed to CIM-XML, port 5488 and root/cimv2; only
        // the host comes from CimomHost, and the empty object name targets the namespace itself.
        CIMObjectPath objectPath = new CIMObjectPath(GENERAL_PROT, CimomHost, GENERAL_PORT, GENERAL_NS, "", null);
        CloseableIterator<CIMObjectPath> iteratorCimObj = null;
        
        try
        {
            iteratorCimObj = client.enumerateClassNames(objectPath, true);
            
            while (iteratorCimObj.hasNext())
            {
                CIMObjectPath pathIter = iteratorCimObj.next();
                // The match ignores case, so a request for cim_foo would return the path of a
                // class named CIM_Foo; the first match ends the scan.
                if ( pathIter.getObjectName().equalsIgnoreCase(cimObjectName) )
                {
                    return pathIter;
                }
            }
            
            // Null means no class in the namespace matched; the finally block still closes the
            // iterator before this value is returned.
            return null;
        }
        catch (WBEMException e)
        {
            throw getVDPException("getClassPathFromDefaultNS", e);
        }
        finally
        {
            if (null != iteratorCimObj)
            {
                iteratorCimObj.close();
            }
        }
    }
    
    /**
     * 
     * @param method
     * @param wbemException
     * @return VDPException
     */
    protected VDPException getVDPException(String method, WBEMException wbemException)
    {
        // Maps a WBEMException ID to a VDPException. Access denied and CIM_ERR_FAILED have specific
        // mappings, and any other ID maps to a failure carrying its localized text.
        VDPException vdpex = null;
        // The order of these checks matters: a CIM_ERR_FAILED caused by ConnectException must be
        // caught by the next branch before the general CIM_ERR_FAILED branch sees it.
        if (wbemException.getID() == WBEMException.CIM_ERR_ACCESS_DENIED)
        {
	        log.error(method + " : " + wbemException.getLocalizedMessage());
	        vdpex = new VDPException(CommonStatMessages.backupAgentFailedToAuthenticate);
        }
        else if ((wbemException.getID() == WBEMException.CIM_ERR_FAILED) &&
                 (wbemException.getCause() != null) &&
                 (wbemException.getCause() instanceof ConnectException))
        {
        	log.error(method + " : " + wbemException.getLocalizedMessage());
            vdpex = new VDPException(CommonStatMessages.backupAgentCimConnectionError);
        }
        else if (wbemException.getID() == WBEMException.CIM_ERR_FAILED)
        {
            if (wbemException.getCause() != null)
            {
            	// The cause's class name is logged first, so the log shows the kind of underlying
            	// error even when the message is empty.
            	log.error(method + " : " + wbemException.getCause().getClass().getName());
                if (wbemException.getMessage() != null)
                {
                	log.error(method + " : " + wbemException.getLocalizedMessage());
                    // The message takes a blank string and the localized text as its two
                    // arguments.
                    vdpex = new VDPException(CommonStatMessages.cimERRFailureWithCauseDetail,
                                             " ", wbemException.getLocalizedMessage());
                }
                else
                {
                	log.error(method + " : " + wbemException.getLocalizedMessage());
		    		// Without a message, the cause's class name, for example
		    		// java.net.SocketTimeoutException, becomes the only detail in the failure.
		    		vdpex = new VDPException(CommonStatMessages.cimERRFailureWithCause,
		            	                     wbemException.getCause().getClass().getName());
                }
            }
            else
            {
            	log.error(method + " : " + wbemException.getLocalizedMessage());
            	vdpex = new VDPException(CommonStatMessages.cimERRFailure);
            }
		}
        else
        {
            log.error(method + " : " + wbemException.getLocalizedMessage());
            // Any ID not matched above, such as CIM_ERR_NOT_FOUND, falls through to here and
            // reports its localized text.
            vdpex = new VDPException(CommonStatMessages.cimERRFailureWithCauseDetail,
                                     " ", wbemException.getLocalizedMessage());
        }
        // Every branch assigns vdpex, so the result is never null and callers can throw it
        // directly.
        return vdpex;
    }
}
