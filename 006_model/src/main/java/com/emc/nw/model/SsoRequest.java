/*
 * Adapts a request description to the SSO library's Request interface. The setters fill the
 * fields, and the interface methods hand those same values to the library. The get-prefixed twins
 * expose them as bean properties for XML binding.
 */
package com.emc.nw.model;

import com.vmware.vim.sso.http.Request;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class SsoRequest implements Request
{

    private String hostname;
    private Method method;
    private String payload;
    /**
     * Defaults to 0 when setPort is never called, and port() returns that value unchanged.
     */
    private int port;
    private String uri;
    
    public void setHostName(String aName)
    {
        hostname = aName;
    }
    
    public void setMethod(Method aMethod)
    {
        method = aMethod;
    }
    
    public void setPort(int aPort)
    {
        port = aPort;
    }
    
    public void setUri(String aUri)
    {
        uri = aUri;
    }
    
    public void setPayload(String aPayload)
    {
        payload = aPayload;
    }
    public String getPayload() {return payload; }
    public String getUri() { return uri; }
    public int getPort() { return port; }
    public Method getMethod() { return method; }
    public String getHostName() { return hostname; }
    
    @Override
    public String hostName()
    {
        return hostname;
    }

    @Override
    public Method method()
    {
        return method;
    }

    @Override
    public InputStream payload()
    {
        // Encodes the stored string as UTF-8 on each call and wraps it in a new stream, so every
        // caller gets its own unread stream. When no payload was set, this returns null rather
        // than an empty stream.
        return payload == null ? null : new ByteArrayInputStream(payload.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public int port()
    {
        return port;
    }

    @Override
    public String requestURI()
    {
        return uri;
    }

}
