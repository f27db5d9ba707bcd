/*
 * Parses an OVF descriptor string into a dom4j Document when the object is constructed. A parse
 * failure is logged rather than thrown.
 */
package com.emc.commons.vmware.util;

import com.emc.commons.utils.xml.DOM4jUtil;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OvfUtil {

    private static final Logger logger = LoggerFactory.getLogger(OvfUtil.class);

    private final String ovfDescription;
    private Document document = null;

    public OvfUtil(String ovfDescription) {
        this.ovfDescription = ovfDescription;
        getDoc();
    }

    protected void getDoc() {
        // Parsing happens only while no document is held, so repeated calls after a successful
        // parse reuse it. After a failure, the document stays null.
        if (document == null) {
            try {
                document = DOM4jUtil.getDoc(ovfDescription);
            } catch (DocumentException e) {
                logger.error(e.getLocalizedMessage(), e);
            }
        }
    }
}
