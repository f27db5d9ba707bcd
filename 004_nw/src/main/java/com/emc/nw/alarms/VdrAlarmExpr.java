/*
 * Contract for classes that build a vSphere AlarmExpression for one alarm type.
 */
package com.emc.nw.alarms;

import com.vmware.vim25.AlarmExpression;

public interface VdrAlarmExpr {

	public AlarmExpression getExpression();

}
