package com.emc.commons.utils.xml;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

/**
 * dom4j helpers.
 */
public class DOM4jUtil {

   /**
    * Parses an XML text into a document.
    */
   public static Document getDoc(String xml) throws DocumentException {
      return new SAXReader().read(new StringReader(xml));
   }

   private DOM4jUtil() {
   }
}
