/*
 * Builds the Data Domain part of the email report as a DOM section and records each problem it
 * finds in the shared EmailAttentionHeader. For every DdrStatusInfo it adds one status element
 * with state, file system, capacity, available and used space, and flags the state, file system or
 * capacity value when it fails its check. Each flagged value also goes into the attention list
 * under a link name that points back to that system's element. EmailUtils supplies the localized
 * labels, the number formatting and the element factory.
 */
package com.emc.nw.email;

import com.emc.nw.model.ddr.DdrStatusInfo;

import java.util.List;

import org.springframework.stereotype.Component;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@Component

public class DdrSummary {
    /**
     * Used both as the element name of the summary header and as the localization key of its
     * caption.
     */
    static final String ddSummaryTag = "data_domain_summary";
    
    /**
     * Only a localization key, placed before each system's name in captions and attention labels.
     */
    static final String ddHeadingTag = "data_domain_heading";
    
    static final String ddCapacityTag = "data_domain_capacity";

    static final String ddAvailableTag = "data_domain_available";

    static final String ddFileSystemTag = "data_domain_file_system";

    static final String ddStateTag = "data_domain_state";

    static final String ddUtilzationTag = "data_domain_utilization";
    

    /**
     * Returns the Element that presents the Data Domain status.
     * 
     * @see DdrStatusInfo
     * @param document
     * @param ddrLst
     * @return Data Domain status section, or null when there is nothing to report
     */
    public Element ddrSummarySection(final Document document, final List<DdrStatusInfo> ddrLst,
            final EmailUtils emailUtils, EmailAttentionHeader alert) {
        // A null or empty list yields null, so the caller can leave the section out.
        if ((ddrLst != null) && (ddrLst.size() > 0)) {
            final Element ddrSection = document.createElement("section");
            final Element ddrHeader = document.createElement(DdrSummary.ddSummaryTag);
            ddrHeader.setAttribute("localized_header", emailUtils.getLocalized(ddSummaryTag));
            ddrSection.appendChild(ddrHeader);
            // Counts systems from 1 so the link names read DDR_1, DDR_2 and so on; the same name
            // goes on the element and on its attention entries so they match.
            int hrefCount = 1;
            for (DdrStatusInfo ddr : ddrLst) {
                boolean ddrstateAlert = false;
                boolean ddrFileSysAlert = false;
                boolean capacityAlert = false;
                String hrefDdr = "DDR_" + hrefCount;
                Element ddrElement = document.createElement("ddr_status_info");
                // Status elements are nested inside the summary header element, not directly in
                // the section.
                ddrHeader.appendChild(ddrElement);
                ddrElement.setAttribute(
                                "localized_header",
                                emailUtils.getLocalized(ddHeadingTag) + ": "
                                        + ddr.getDdrReferenceId().getName());
                ddrElement.setAttribute("href_link", hrefDdr);
                // Free space is total minus used; for example, 1000 and 250 give 750, in the same
                // units passed to formatGBForDisplay.
                Double freeSpace = ddr.getTotalCapacity() - ddr.getCapacityUtiliztion();
                // More than 80 percent used raises a capacity alert; exactly 80 does not. The
                // attention label joins the heading, the system name and the capacity caption with
                // colons, so two systems with the same name give the same label, and the later
                // entry replaces the earlier one.
                if (ddr.getPercentUsed() > 80) { 
                    String localeKey = emailUtils.getLocalized(ddHeadingTag) + ": ";
                    localeKey = localeKey + ddr.getDdrReferenceId().getName() + ": "; 
                    localeKey = localeKey + emailUtils.getLocalized(ddCapacityTag);
                    // Percent used is scaled to a fraction for formatPercent; for example, 85
                    // becomes 0.85.
                    Double asPercent = ddr.getPercentUsed()/100;
                    alert.addAttentionValues(localeKey, emailUtils.formatPercent(asPercent), hrefDdr);
                    capacityAlert = true;
                }
                if (!ddr.getState().equals("OK")) {
                    String localeKey = emailUtils.getLocalized(ddHeadingTag) + ": ";
                    localeKey = localeKey + ddr.getDdrReferenceId().getName() + ": "; 
                    localeKey = localeKey + emailUtils.getLocalized(ddStateTag);
                    alert.addAttentionValues(localeKey, ddr.getState(), hrefDdr);
                    ddrstateAlert = true;
                }
                // Any file system status other than Enabled or Running is flagged, and the
                // comparison is case-sensitive.
                if (!ddr.getFileSystemStatus().equals("Enabled") && !ddr.getFileSystemStatus().equals("Running")) {
                    String localeKey = emailUtils.getLocalized(ddHeadingTag) + ": ";
                    localeKey = localeKey + ddr.getDdrReferenceId().getName() + ": "; 
                    localeKey = localeKey + emailUtils.getLocalized(ddFileSystemTag);
                    alert.addAttentionValues(localeKey, ddr.getFileSystemStatus(), hrefDdr);
                    ddrFileSysAlert = true;
                }
                ddrElement.appendChild(emailUtils.createElement(document, ddStateTag,
                        ddr.getState(), ddrstateAlert));
                ddrElement.appendChild(emailUtils.createElement(document, ddFileSystemTag,
                        ddr.getFileSystemStatus(), ddrFileSysAlert));
                ddrElement.appendChild(emailUtils.createElement(document, ddCapacityTag,
                        emailUtils.formatGBForDisplay(ddr.getTotalCapacity()), capacityAlert));
                // Available and used space carry no alert flag and use the overload without one.
                ddrElement
                        .appendChild(emailUtils.createElement(document, ddAvailableTag,
                                emailUtils.formatGBForDisplay(freeSpace)));
                ddrElement.appendChild(emailUtils.createElement(document, ddUtilzationTag,
                        emailUtils.formatGBForDisplay(ddr.getCapacityUtiliztion())));
                hrefCount++;
                }
            return ddrSection;
        }
        return null;
    }
    
}
