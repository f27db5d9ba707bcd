/*
 * Serializes a BaseResponse as JAX-RS calls the three methods in turn. isWriteable accepts it by
 * class alone, getSize leaves the length open, and writeTo picks the envelope's XML, HTML or JSON
 * text from the chosen media type.
 */
package weblogic.management.rest.common;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

/**
 * Writes a response envelope in the media type the request was matched to: JSON, XML or HTML,
 * in UTF-8.
 */
@Provider
@Produces({ MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML, MediaType.TEXT_HTML })
public class BaseResponseWriter implements MessageBodyWriter<BaseResponse> {

    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return BaseResponse.class.isAssignableFrom(type);
    }

    public long getSize(BaseResponse response, Class<?> type, Type genericType, Annotation[] annotations,
                        MediaType mediaType) {
        // -1 tells the JAX-RS runtime the length is not known in advance.
        return -1;
    }

    public void writeTo(BaseResponse response, Class<?> type, Type genericType, Annotation[] annotations,
                        MediaType mediaType, MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream)
        throws IOException, WebApplicationException {
        String text;
        // XML is tested first and HTML second; anything compatible with neither, such as
        // application/json, gets JSON.
        if (mediaType.isCompatible(MediaType.APPLICATION_XML_TYPE)) {
            text = response.toXML();
        } else if (mediaType.isCompatible(MediaType.TEXT_HTML_TYPE)) {
            text = response.toHTML();
        } else {
            text = response.toJSON();
        }
        // The bytes are UTF-8 whatever charset parameter the media type carries.
        entityStream.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
