/*
 * Collects the values that need the reader's attention, each under a display label with a link
 * target, and renders them as a report section. Callers such as DdrSummary add entries while they
 * build their own sections, so buildAttentionHeader includes only what was added before it runs.
 */
package com.emc.nw.email;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class keeps a list of items requiring attention
 *
 *
 */
public class EmailAttentionHeader {

    private static final String item_header_lookup = "item_need_attention";

    private static String attentionItems = "attentionItems";

    private static String attentionItem = "attentionItem";

    /**
     * Keeps entries in the order they were first added; adding an existing label replaces its
     * value and link but keeps its place.
     */
    private LinkedHashMap<String, AttentionElement> attentionValues = new LinkedHashMap<String, AttentionElement>();

    private class AttentionElement {
        String valueToDisplay;

        String href;

        AttentionElement(String valueToDisplay, String href) {
            this.valueToDisplay = valueToDisplay;
            this.href = href;
        }
    }

    public void addAttentionValues(String key, String value, String href) {
        attentionValues.put(key, new AttentionElement(value, href));
    }

    public Element buildAttentionHeader(final Document document, EmailUtils emailUtils) {
        Element attentionSection = document.createElement("section");

        Element attentionItemsElems = document.createElement(EmailAttentionHeader.attentionItems);
        attentionItemsElems.appendChild(document.createTextNode(emailUtils.getLocalized(item_header_lookup)));
        attentionSection.appendChild(attentionItemsElems);
        // With no entries, a single item named by the localized none text is shown, with no href
        // or value attributes.
        if (attentionValues.size() <= 0) {
            Element value = document.createElement(EmailAttentionHeader.attentionItem);
            value.setAttribute("name", emailUtils.getLocalized("none"));
            attentionItemsElems.appendChild(value);
        }
        // Each entry becomes one attentionItem whose attributes carry the label, the link and the
        // value.
        for (Map.Entry<String, AttentionElement> entry : attentionValues.entrySet()) {
            Element value = document.createElement(EmailAttentionHeader.attentionItem);

            value.setAttribute("name", entry.getKey());
            value.setAttribute("href", entry.getValue().href);
            value.setAttribute("value", entry.getValue().valueToDisplay);
            attentionItemsElems.appendChild(value);

        }

        return attentionSection;
    }

}
