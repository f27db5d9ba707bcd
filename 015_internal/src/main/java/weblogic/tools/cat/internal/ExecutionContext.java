package weblogic.tools.cat.internal;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * What an analysis run shares: the XML document builder of its reports.
 */
public class ExecutionContext {
  private final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

  public DocumentBuilder getDocumentBuilder() {
    try {
      return factory.newDocumentBuilder();
    } catch (ParserConfigurationException e) {
      throw new RuntimeException("Could not create a document builder", e);
    }
  }
}
