package com.emc.nw.utility;

import com.emc.nw.common.exception.VdrException;
import com.emc.nw.model.error.VdrError;
import com.emc.nw.model.error.VdrOperationResult;
import com.emc.nw.model.parameters.base.NwBaseOutput;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static helpers that copy error details, exception data and localized message texts into the
 * message map of an NwBaseOutput, and join those messages into one string.
 */
public class NwBaseOutputHelper {

    /**
     * Pairs error items with error details by position; a null item list adds nothing, and a null
     * detail list adds each item with an empty detail.
     */
    public static void loadVdrOperationResult(NwBaseOutput nwBaseOutput,
        VdrOperationResult vdrOperationResult) {

        List<String> errorItemList = vdrOperationResult.getErrorItems();
        List<String> errorDetailList = vdrOperationResult.getErrorDetails();

        if (errorItemList == null) {
            return;
        }

        if (errorDetailList == null) {
            for (String errorItem : errorItemList) {
                nwBaseOutput.addMessage(errorItem, "");
            }
        } else {
            Iterator<String> errorItemListIterator = errorItemList.iterator();
            Iterator<String> errorDetailListIterator = errorDetailList.iterator();
            // Stops at the shorter list: with three items and two details only the first two items
            // are added.
            while (errorItemListIterator.hasNext() && errorDetailListIterator.hasNext()) {
                nwBaseOutput.addMessage(errorItemListIterator.next(),
                    errorDetailListIterator.next());
            }
        }
    }

    /**
     * Adds the error key as text under VDR_ERROR_KEY, each error attribute as both key and value,
     * and an EXCEPTION entry holding the message, a tab and the full stack trace.
     */
    public static void loadVdrException(NwBaseOutput nwBaseOutput, VdrException vdrException) {

        VdrError vdrError = vdrException.getVdrError();

        nwBaseOutput.addMessage("VDR_ERROR_KEY", String.valueOf(vdrError.getKey()));
        for (String error : vdrError.getErrorAttributes()) {
            nwBaseOutput.addMessage(error, error);
        }
        nwBaseOutput.addMessage("EXCEPTION", vdrException.getMessage() + "\t"
            + NwExceptionUtil.getStackTrace(vdrException));
    }

    /**
     * The message code is used as the map key and its formatted text, from NwMessage with no
     * throwable, as the value.
     */
    public static void addMessage(NwBaseOutput nwBaseOutput, String messageCode,
        Object... messageParameters) {
        nwBaseOutput.addMessage(messageCode, NwMessage.getMessage(messageCode, null,
            messageParameters));
    }

    /**
     * Like the variant above, but NwMessage appends the throwable's stack trace to the text.
     */
    public static void addMessage(NwBaseOutput nwBaseOutput, String messageCode, Throwable t,
        Object... messageParameters) {
        nwBaseOutput
            .addMessage(messageCode, NwMessage.getMessage(messageCode, t, messageParameters));
    }

    /**
     * Joins the entries in the map's own iteration order, one per line using the platform line
     * separator, each written through the entry's toString; an empty map yields an empty string.
     */
    public static String getMessages(NwBaseOutput nwBaseOutput) {
        StringBuilder stringBuilder = new StringBuilder("");
        Set<Map.Entry<String, String>> entrySet = nwBaseOutput.getMessages().entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(System.lineSeparator());
            }
            stringBuilder.append(entry);
        }
        return (stringBuilder.toString());
    }
}
