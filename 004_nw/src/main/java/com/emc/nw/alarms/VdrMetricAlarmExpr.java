/*
 * Metric-type expression class selected by VdrAlarmExprFactory for the Metric alarm type.
 */
package com.emc.nw.alarms;

import com.vmware.vim25.AlarmExpression;

public class VdrMetricAlarmExpr implements VdrAlarmExpr {

	@Override
	public AlarmExpression getExpression() {
		return null;
	}
		
}
