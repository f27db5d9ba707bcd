/*
 * Exception that carries status messages for a descriptor failure. Each constructor logs the given
 * message at error level through the passed logger, stores the message and the cause, and sets the
 * status messages on the parent VDPException. getMessage and getCause return these stored fields.
 */
package com.emc.nw.common.storage;

import com.emc.nw.common.exception.VDPException;
import com.emc.nw.model.messages.MsgSeverity;
import com.emc.nw.model.messages.StatusMessage;
import com.emc.nw.model.messages.StatusMessages;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;

public class DescriptorException extends VDPException{
	private static final long serialVersionUID = 1L;
	
	private Exception cause=null;

	private String message=null;
	
	public DescriptorException(Log logger, String logMessage, Exception cause, StatusMessages statusMessages) {
		super.setMessages(statusMessages);
		this.message=logMessage;
		this.cause=cause;
		logger.error(logMessage);
	}

	public DescriptorException(Log logger, String logMessage, Exception cause,StatusMessage ... statusMessages) {
		List<StatusMessage> statusMessageList = new ArrayList<StatusMessage>();
		for (StatusMessage statusMessage:statusMessages)
			statusMessageList.add(statusMessage);
		// The varargs messages are collected into one StatusMessages with Fatal severity.
		super.setMessages(new StatusMessages(statusMessageList, MsgSeverity.Fatal));
		this.message=logMessage;
		this.cause=cause;
		logger.error(logMessage);
	}

	@Override
	public String getMessage() {
		return message;
	}
	
	@Override
	public Exception getCause() {
		return cause;
	}
	

}
