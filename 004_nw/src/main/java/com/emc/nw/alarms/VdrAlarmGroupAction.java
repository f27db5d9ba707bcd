/*
 * Builds the vSphere GroupAlarmAction attached to each alarm. It holds a single triggering action
 * that sends an SNMP trap when the alarm status changes.
 */
package com.emc.nw.alarms;

import com.vmware.vim25.Action;
import com.vmware.vim25.AlarmAction;
import com.vmware.vim25.AlarmTriggeringAction;
import com.vmware.vim25.GroupAlarmAction;
import com.vmware.vim25.SendSNMPAction;

public class VdrAlarmGroupAction {

	public GroupAlarmAction createGroupAction() {
		// Each call returns a new object graph, so alarms do not share action instances.
		GroupAlarmAction gaa = new GroupAlarmAction();
		gaa.setAction(new AlarmAction[] { createAlarmTriggerAction(createSNMPAction()) });		
		return gaa;
	}
	
	static SendSNMPAction createSNMPAction() {
		SendSNMPAction action = new SendSNMPAction();
		return action;
	}

	/* always set trigger action for any change in state */
	static AlarmTriggeringAction createAlarmTriggerAction(final Action action) {
		AlarmTriggeringAction alarmAction = new AlarmTriggeringAction();
		// Only these four transitions between adjacent levels are set; no transitions involving
		// gray are flagged here.
		alarmAction.setGreen2yellow(true);
		alarmAction.setYellow2red(true);
		alarmAction.setYellow2green(true);
		alarmAction.setRed2yellow(true);
		alarmAction.setAction(action);
		return alarmAction;
	}
}
