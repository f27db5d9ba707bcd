package com.emc.nw.common.vcmessages;

import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.model.messages.MsgSeverity;
import com.emc.nw.model.messages.StatusMessage;
import com.emc.nw.model.messages.StatusMessages;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * PropertiesMessage are the contents of the PropertiesMessages, which are
 * identified by their msgKey and associated with a message type: info, warning,
 * or error.
 */
public class PropertiesMessage {
    
    private String basicDescription;
    private String fullFormat;
    private String formatOnVM;
    private String formatOnDatacenter;
    private String msgKey;
    private Type msgType;

    /**
     * These suffixes are appended to getFullIndexKey to form the individual property keys, so
     * renaming one changes the keys in the written file.
     */
    private static final String CATEGORY_SUFFIX       = ".category";
    private static final String DESCRIPTION_SUFFIX    = ".description";
    private static final String FULLFORMAT_SUFFIX     = ".fullFormat";
    private static final String FORMATONVM_SUFFIX     = ".formatOnVm";
    private static final String FORMATONDC_SUFFIX     = ".formatOnDatacenter";

    /**
     * Type represents the category of properties message
     */
    public enum Type {
        /**
         * Lower-case names matter: toString of these constants is written verbatim as the
         * ".category" value in addToPropFile.
         */
        info,
        error,
        warn
    }

    /**
     * Stays empty when the package-private constructor is used, giving keys that begin with ".".
     */
    private String desiredPrefix = "";

    /**
     * Constructs a properties message with all four messages (basicDescription,
     * fullFormat, formatOnVM, and formatOnDatacenter) set to the same message.
     */
    public PropertiesMessage(Type msgType, String messageKey, String basicDescription, String prefix) {
        // All four format texts get the same string. Each can later be replaced through its
        // setter.
        this(msgType, messageKey, basicDescription, basicDescription, basicDescription, basicDescription, prefix);
    }

    /**
     * Constructs a properties message
     */
    public PropertiesMessage(Type msgType, String messageKey, String basicDescription, String fullFormat, String formatOnVM, String formatOnDatacenter, String prefix) {
        desiredPrefix = prefix;
        this.basicDescription = basicDescription;
        this.fullFormat = fullFormat;
        this.formatOnVM = formatOnVM;
        this.formatOnDatacenter = formatOnDatacenter;
        this.msgKey = messageKey;
        this.msgType = msgType;
    }

    /**
     * Leaves every field null and the prefix empty. The setters must fill in the key and type
     * before building messages.
     */
    PropertiesMessage() {
    }

    /**
     * Returns basicDescription.
     *
     * @return The basic description of the properties message.
     */
    public final String getBasicDescription() {
        return basicDescription;
    }

    /**
     * Sets basicDescription.
     *
     * @param basicDescription
     *            The new basic description for the properties message.
     */
    public void setBasicDescription(String basicDescription) {
        this.basicDescription = basicDescription;
    }

    /**
     * Returns fullFormat.
     *
     * @return The full format of the properties message.
     */
    public final String getFullFormat() {
        return fullFormat;
    }

    /**
     * Sets fullFormat.
     *
     * @param fullFormat
     *            The new full format for the properties message.
     */
    public void setFullFormat(String fullFormat) {
        this.fullFormat = fullFormat;
    }

    /**
     * Returns formatOnVM.
     *
     * @return The format of the properties message when appearing on the VM.
     */
    public final String getFormatOnVM() {
        return formatOnVM;
    }

    /**
     * Sets formatOnVM.
     *
     * @param formatOnVM
     *            The new format for the properties message when appearing on
     *            the VM.
     */
    public void setFormatOnVM(String formatOnVM) {
        this.formatOnVM = formatOnVM;
    }

    /**
     * Returns formatOnDatacenter.
     * 
     * @return The format for the properties message when appearing on the 
     * datacenter.
     */
    public final String getFormatOnDatacenter() {
        return formatOnDatacenter;
    }

    /**
     * Sets formatOnDatacenter.
     * 
     * @param formatOnDatacenter
     *            The new format for the properties message when appearing on
     *            the datacenter.
     */
    public void setFormatOnDatacenter(String formatOnDatacenter) {
        this.formatOnDatacenter = formatOnDatacenter;
    }

    /**
     * Returns msgKey.
     *
     * @return The msgKey, which uniquely identifies the properties message.
     */
    public final String getMsgKey() {
        return msgKey;
    }

    /**
     * Sets msgKey.
     *
     * @param messageKey
     *            The new msgKey for the properties message.
     */
    public void setMsgKey(String messageKey) {
        this.msgKey = messageKey;
    }

    /**
     * Returns msgType.
     *
     * @return The msgType, indicating whether this is an info, warn, or error
     *         message.
     */
    public final Type getMsgType() {
        return msgType;
    }

    /**
     * Sets msgType.
     *
     * @param msgType
     *            The new msgType for the properties message.
     */
    public void setMsgType(Type msgType) {
        this.msgType = msgType;
    }

    /**
     * Returns fullIndexKey. If switchToPackageName is set, the package name
     * placeholder in the prefix is replaced by the package name.
     * 
     * @return The fullIndexKey.
     */
    public final String getFullIndexKey(boolean switchToPackageName) {
        // This overwrites desiredPrefix itself, not a copy. After the first call with true, later
        // calls, including the false ones in addToPropFile, see the substituted prefix. A prefix
        // of "${packageName}.vc" with package name "abc" becomes "abc.vc" for good.
        if (switchToPackageName) {
            String originalPrefix = desiredPrefix;
            String pPackageName = Pattern.quote("${packageName}");
            // Prefixes without the placeholder are left untouched, so the lookup of the package
            // name is skipped for them.
            if (originalPrefix.contains("${packageName}")) {
                desiredPrefix = originalPrefix.replaceAll(pPackageName, ApplianceTypeProps.getPackageName());
            }
        }

        // With the default empty prefix the key starts with a dot, e.g. ".myKey".
        return desiredPrefix + "." + getMsgKey();
    }

    /**
     * Gets a StatusMessage.
     *
     * @param attributes
     *            the message attributes
     *
     * @return The StatusMessage object.
     */
    public final StatusMessage getStatMsg(String... attributes) {
        // The message id is the full key plus ".formatOnVm", so the VM format is the text this
        // status message refers to.
        StatusMessage message = new StatusMessage(this.getFullIndexKey(true) + FORMATONVM_SUFFIX, attributes);
        // The id without the suffix is kept separately, e.g. "abc.vc.myKey".
        message.setMsgIdNoSuffix(this.getFullIndexKey(true));
        // Info is the fallback, so a null msgType also yields Info.
        MsgSeverity st = MsgSeverity.Info;

        if (getMsgType() == Type.warn) {
            st = MsgSeverity.Warning;
        } else if (getMsgType() == Type.error) {
            // An error type maps to Fatal, not to an error-level severity.
            st = MsgSeverity.Fatal;
        }

        message.setEnumSeverity(st);
        return message;
    }

    /**
     * Gets the StatusMessages, using the same StatMessage from getStatMsg.
     *
     * @param attributes
     *            the message attributes
     *
     * @return The StatusMessages object.
     */
    public final StatusMessages getMessages(String... attributes) {
        // The list always holds exactly one message, built by getStatMsg with the same attributes.
        List<StatusMessage> msgList = new ArrayList<>();
        StatusMessage statMsg = getStatMsg(attributes);
        statMsg.setMsgIdNoSuffix(this.getFullIndexKey(true));
        msgList.add(statMsg);
        // The severity of the collection repeats the mapping in getStatMsg: warn to Warning, error
        // to Fatal, anything else to Info.
        MsgSeverity st = MsgSeverity.Info;

        if (getMsgType() == Type.warn) {
            st = MsgSeverity.Warning;
        } else if (getMsgType() == Type.error) {
            st = MsgSeverity.Fatal;
        }

        StatusMessages messages = new StatusMessages(msgList, st);
        return messages;
    }

    @Override
    public String toString() {
        // The label reads "VCMessage" although the class is PropertiesMessage.
        return "VCMessage [basicDescription=" + basicDescription + ", fullFormat=" + fullFormat + ", formatOnVM=" + formatOnVM + ", formatOnDatacenter=" + formatOnDatacenter + ", msgKey="
                + msgKey + ", msgType=" + msgType + "]";
    }

    /**
     * Writes the properties message to the property file.
     * 
     * @param bwrite
     *            the writer of the property file
     * @throws IOException 
     */
    void addToPropFile(BufferedWriter bwrite) throws IOException {
        bwrite.write("\n");
        // The basic description appears only in this comment line and never as a property value.
        bwrite.write("# " + msgType + " " + basicDescription + "\n");
        // Five properties share one key base and differ only by suffix.
        bwrite.write(this.getFullIndexKey(false) + CATEGORY_SUFFIX + " = " + this.getMsgType().toString() + "\n");
        // The description value is the prefix and key joined by a space, not basicDescription.
        bwrite.write(this.getFullIndexKey(false) + DESCRIPTION_SUFFIX + " = " + desiredPrefix + " " + this.getMsgKey() + "\n");
        bwrite.write(this.getFullIndexKey(false) + FULLFORMAT_SUFFIX + " = " + this.getFullFormat() + "\n");
        bwrite.write(this.getFullIndexKey(false) + FORMATONVM_SUFFIX + " = " + this.getFormatOnVM() + "\n");
        bwrite.write(this.getFullIndexKey(false) + FORMATONDC_SUFFIX + " = " + this.getFormatOnDatacenter() + "\n");
    }
}
