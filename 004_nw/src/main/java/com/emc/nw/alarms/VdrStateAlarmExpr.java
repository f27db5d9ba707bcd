/*
 * Implements the VdrAlarmExpr interface through its single getExpression method, returning an
 * AlarmExpression.
 */
package com.emc.nw.alarms;

import com.vmware.vim25.AlarmExpression;

public class VdrStateAlarmExpr implements VdrAlarmExpr {

    @Override
    public AlarmExpression getExpression() {
        return null;
    }

}
