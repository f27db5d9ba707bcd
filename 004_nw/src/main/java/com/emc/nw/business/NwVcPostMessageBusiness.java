/*
 * Logs an incoming vCenter post-message request by event type and parameters, then answers with an
 * empty VcenterPostMessageOutput and a SUCCESS status. If logging or building the output throws,
 * the status becomes FAILURE and message code NW_3001 is added. The input, rendered by
 * NwParamHelper.paramToString, is that message's argument.
 */
package com.emc.nw.business;

import com.emc.nw.model.parameters.base.NwBaseOutput;
import com.emc.nw.model.parameters.base.NwOutput;
import com.emc.nw.model.parameters.vcenter.VcenterPostMessageInput;
import com.emc.nw.model.parameters.vcenter.VcenterPostMessageOutput;
import com.emc.nw.services.CommonBaseWS;
import com.emc.nw.utility.NwBaseOutputHelper;
import com.emc.nw.utility.NwParamHelper;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 *
 * EBR Business object: NwVcPostMessageBusiness
 *
 **/
@Service
public class NwVcPostMessageBusiness extends CommonBaseWS {
	private static final Log log = LogFactory.getLog(NwVcPostMessageBusiness.class);

	/**
	 *
	 * Operation vcenterPostMessage
	 *
	 * @param vcenterPostMessageInput
	 *
	 */
	public NwOutput<VcenterPostMessageOutput> vcenterPostMessage(VcenterPostMessageInput vcenterPostMessageInput) {
		NwOutput<VcenterPostMessageOutput> nwOutput = new NwOutput<VcenterPostMessageOutput>();
		try {
			// The input is read only for this log line; none of its fields affect the output.
			log.info("Posting message\t" + vcenterPostMessageInput.getEventMessageType() + "\t" + vcenterPostMessageInput.getMessageParameters());

			//TODO: handle message

            VcenterPostMessageOutput vcenterPostMessageOutput = new VcenterPostMessageOutput();
            nwOutput.setOutput(vcenterPostMessageOutput);
            nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
		} catch (Exception ex) {
			log.error(ex);
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			// The stringified input goes in as the single message argument so the failing request
			// can be identified.
			NwBaseOutputHelper.addMessage(nwOutput, "NW_3001", ex, new Object[] { NwParamHelper.paramToString(vcenterPostMessageInput) });
		}
		return nwOutput;
	}
}
