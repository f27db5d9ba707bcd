/*
 * Posts an event message to vCenter through NwVcPostMessageBusiness, taking its parameters either
 * as a ready map or as alternating key and value strings. Each call builds a fresh business object
 * and input, then sends it. When the output status is not SUCCESS, the call logs the output's
 * messages. Exceptions are caught and logged, so callers get neither a result nor an exception.
 */
package com.emc.nw.utility;

import com.emc.nw.business.NwVcPostMessageBusiness;
import com.emc.nw.model.parameters.base.NwBaseOutput;
import com.emc.nw.model.parameters.base.NwOutput;
import com.emc.nw.model.parameters.vcenter.VcenterPostMessageInput;
import com.emc.nw.model.parameters.vcenter.VcenterPostMessageOutput;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NwVcPostMessageHelper {
	
	private static final Log		log = LogFactory.getLog(NwVcPostMessageHelper.class);
	
	/**
	 * Passes the caller's map to the input as given, so a null or empty map is sent unchanged.
	 */
	public static void postMessage(final String eventMessageType, final HashMap<String, String> eventMessageParameters)
	{
		try
		{
			NwVcPostMessageBusiness nwPostMessageBusiness = new NwVcPostMessageBusiness();
			
			VcenterPostMessageInput vcenterPostMessageInput = new VcenterPostMessageInput();
			vcenterPostMessageInput.setEventMessageType(eventMessageType);
			vcenterPostMessageInput.setMessageParameters(eventMessageParameters);
			
			NwOutput<VcenterPostMessageOutput> nwOutput = nwPostMessageBusiness.vcenterPostMessage(vcenterPostMessageInput);
			
			if (!nwOutput.getStatus().equals(NwBaseOutput.Status.SUCCESS)) {
				log.error("Error posting message " + eventMessageType + " to vcenter.  " +
						  NwBaseOutputHelper.getMessages(nwOutput));
			}
		}
		catch (Exception ex)
		{
			log.error("Error posting message " + eventMessageType + " to vcenter", ex);
		}
	}
	
	public static void postMessage(final String eventMessageType, final String ... parameterKeyValueArray)
	{
		try
		{
			HashMap<String, String> parameterHashMap = new HashMap<String, String>();
			
			// Arguments are read in key, value pairs: ("name", "vm1", "host", "h1") gives
			// {name=vm1, host=h1}, and a repeated key keeps its last value. With an odd count, the
			// pre-increment reads past the end, and the catch below logs the resulting exception
			// with nothing posted.
			if (parameterKeyValueArray != null)
			{
				for (int i = 0; i < parameterKeyValueArray.length; i++)
				{
					String parameterKey = parameterKeyValueArray[i];
					parameterHashMap.put(parameterKey, parameterKeyValueArray[++i]);
				}
			}
			
			NwVcPostMessageBusiness nwPostMessageBusiness = new NwVcPostMessageBusiness();
			
			VcenterPostMessageInput vcenterPostMessageInput = new VcenterPostMessageInput();
			vcenterPostMessageInput.setEventMessageType(eventMessageType);
			// Parameters are set only when at least one pair was given.
			if (parameterHashMap.size() > 0)
			{
				vcenterPostMessageInput.setMessageParameters(parameterHashMap);
			}
			
			NwOutput<VcenterPostMessageOutput> nwOutput = nwPostMessageBusiness.vcenterPostMessage(vcenterPostMessageInput);
			
			if (!nwOutput.getStatus().equals(NwBaseOutput.Status.SUCCESS)) {
				log.error("Error posting message " + eventMessageType + " to vcenter.  " +
						  NwBaseOutputHelper.getMessages(nwOutput));
			}
		}
		catch (Exception ex)
		{
			log.error("Error posting message " + eventMessageType + " to vcenter", ex);
		}
	}

}
