/*
 * Converts between objects and XML with JAXB through static helpers: one marshal call for Writer
 * or OutputStream targets, and unmarshal calls for streams, readers, files and DOM documents. Each
 * call builds its own JAXBContext and marshaller or unmarshaller, so no JAXB state is shared
 * between calls.
 */
package com.emc.nw.common.util;

import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.w3c.dom.Document;

public class JaxbUtils {
	public static void marshal(Object obj, Writer xmlFile, boolean formatOutput) throws JAXBException {
		// Locking on the object itself serialises concurrent marshals of the same instance; the
		// context is built from its runtime class.
		synchronized (obj) {
			JAXBContext jaxbCtx = JAXBContext.newInstance(obj.getClass());
			Marshaller marshaller =  jaxbCtx.createMarshaller();
			// The formatting flag controls line breaks and indentation in the written XML.
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, formatOutput);
			marshaller.marshal(obj, xmlFile);
		}
	}
	
	/*
	 * Overloading the jaxb marshal method with an OutputStream parameter
	 */
	public static void marshal(Object obj, OutputStream xmlOutputStream, boolean formatOutput) throws JAXBException {
		synchronized (obj) {
			JAXBContext jaxbCtx = JAXBContext.newInstance(obj.getClass());
			Marshaller marshaller =  jaxbCtx.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, formatOutput);
			marshaller.marshal(obj, xmlOutputStream);
		}
	}
	
	public static <T> T unmarshal(Class<T> type, InputStream xmlFile) throws JAXBException {
		// Locking on the Class object serialises unmarshals of the same type. The result is cast
		// to T without a runtime check, so a root element bound to another class fails only where
		// the caller uses it.
		synchronized (type) {
			JAXBContext jaxbCtx = JAXBContext.newInstance(type);
			Unmarshaller unmarshaller = jaxbCtx.createUnmarshaller();
			return (T) unmarshaller.unmarshal(xmlFile);
		}
	}
	
	public static <T> T unmarshal(Class<T> type, FileReader xmlFile) throws JAXBException {
		synchronized (type) {
			JAXBContext jaxbCtx = JAXBContext.newInstance(type);
			Unmarshaller unmarshaller = jaxbCtx.createUnmarshaller();
			return (T) unmarshaller.unmarshal(xmlFile);
		}
	}
	
	public static <T> T unmarshal(Class<T> type, File xmlFile) throws JAXBException {
		synchronized (type) {
			JAXBContext jaxbCtx = JAXBContext.newInstance(type);
			Unmarshaller unmarshaller = jaxbCtx.createUnmarshaller();
			return (T) unmarshaller.unmarshal(xmlFile);
		}
	}
	
	public static <T> T unmarshal(Class<T> type, Document xmlDoc) throws JAXBException {
		synchronized (type) {
			JAXBContext jaxbCtx = JAXBContext.newInstance(type);
			Unmarshaller unmarshaller = jaxbCtx.createUnmarshaller();
			return (T) unmarshaller.unmarshal(xmlDoc);
		}
	}
	
	public static <T> T unmarshal(Class<T> type, Reader xmlFile) throws JAXBException {
		synchronized (type) {
			JAXBContext jaxbCtx = JAXBContext.newInstance(type);
			Unmarshaller unmarshaller = jaxbCtx.createUnmarshaller();
			return (T) unmarshaller.unmarshal(xmlFile);
		}
	}
}
