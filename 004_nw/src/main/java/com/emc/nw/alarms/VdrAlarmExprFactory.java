/*
 * Chooses the expression class for an alarm from its type string, which must exactly match the
 * VdrAlarmType names; for example, "event" in lowercase falls through to the state expression.
 */
package com.emc.nw.alarms;

import com.vmware.vim25.ManagedEntityStatus;

public class VdrAlarmExprFactory {

	public VdrAlarmExpr createVdrExpression(String alarmType, String []triggerKeys,
			String type, ManagedEntityStatus[] status) {
		VdrAlarmExpr result = null;

		if (alarmType.equals(VdrAlarmType.EVENT.toString()))  
			result = new VdrEventAlarmExpr(triggerKeys, VdrEventAlarmExpr.EVENT_EXCEPTION_TYPE, status);
		else if (alarmType.equals(VdrAlarmType.METRIC.toString()))
			result = new VdrMetricAlarmExpr();
		else 
			result = new VdrStateAlarmExpr();

		return result;
	}	

}
