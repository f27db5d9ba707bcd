package com.emc.nw.alarms;

import com.vmware.vim25.AlarmExpression;
import com.vmware.vim25.EventAlarmExpression;
import com.vmware.vim25.ManagedEntityStatus;
import com.vmware.vim25.OrAlarmExpression;

/*
 * Creates an event based alarm expression to monitor one or more events of a given type on the object
 * with status one of "red", "yellow", "green", "gray".
 */

public class VdrEventAlarmExpr implements VdrAlarmExpr {
	 final String[] vdrEventName;
	 final String eventType;
	private OrAlarmExpression expr;
	final ManagedEntityStatus[] status;
	public final static String EVENT_EXCEPTION_TYPE = "EventEx"; 

	
	/*
	 * @param vdrEventName event type ids to monitor
	 * @param eventType event type, e.g. "EventEx"
	 * @param status of each event to trigger an alarm
	 */
	public VdrEventAlarmExpr(String[] vdrEventName, String eventType, ManagedEntityStatus[] status) {
		this.vdrEventName = vdrEventName;
		this.eventType = eventType;
		this.status = status;
		// The expression is built once here from the element values. Later changes to the arrays
		// do not affect it.
		createAlarmExpression();
	}

	/**
	 * Builds one EventAlarmExpression per event id, joined by OR, so any listed event triggers the
	 * alarm. status[i] pairs with vdrEventName[i], so a shorter status array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void createAlarmExpression() {
		expr = new OrAlarmExpression();
		AlarmExpression[] expressions = new AlarmExpression[vdrEventName.length] ;
		
		for (int i = 0; i < vdrEventName.length; i++) {
			EventAlarmExpression eventAlarmExpression = new EventAlarmExpression();
			eventAlarmExpression.setObjectType(VdrAlarmObjectType.VIRTUALMACHINE.toString());
			eventAlarmExpression.setEventType(EVENT_EXCEPTION_TYPE);
			eventAlarmExpression.setEventTypeId(vdrEventName[i]);
			eventAlarmExpression.setStatus(status[i]);
			expressions[i] = eventAlarmExpression;
		}
		
		this.expr.setExpression(expressions);
	}
	
	@Override
	public AlarmExpression getExpression() {
		return expr;
	}

}
