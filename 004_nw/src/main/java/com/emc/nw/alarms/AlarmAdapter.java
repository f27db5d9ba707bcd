/*
 * Turns alarm definitions held in a properties source into VdrAlarm objects for the current
 * appliance. It asks the properties service for each key root, then reads that root's suffixed
 * keys. An alarm is kept only if its flag for the current appliance type is set. For each kept
 * alarm it resolves the target entity with AlarmObjectFinder and maps the status names with
 * AlarmStatusMapper. It then builds the expression through VdrAlarmExprFactory, an AlarmSetting
 * from the frequency and tolerance keys, and a group action from VdrAlarmGroupAction.
 */
package com.emc.nw.alarms;

import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.common.util.SpringBeanProvider;
import com.vmware.vim25.AlarmExpression;
import com.vmware.vim25.AlarmSetting;
import com.vmware.vim25.GroupAlarmAction;
import com.vmware.vim25.ManagedEntityStatus;
import com.vmware.vim25.mo.ManagedEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AlarmAdapter {
 
	private static final Log log = LogFactory.getLog(AlarmAdapter.class);
	/**
	 * Looked up from Spring once, in the constructor, and used for every property read in
	 * parseProperties2Alarms.
	 */
	private VdrAlarmPropertiesService props;

	public AlarmAdapter() {
		this.props = SpringBeanProvider.getBean("vdrAlarmPropertiesServiceImpl", VdrAlarmPropertiesService.class);
	}

	/* Alarm properties file key suffixes */
	public static final String TYPE = ".type";
	/**
	 * Besides naming a key, this suffix is what getUniqueAlarmKeyRoots searches for to find roots;
	 * for root "x" the key is "x.name".
	 */
	public static final String NAME = ".name";
	public static final String KEY = ".key";
	public static final String DESCRIPTION = ".description";
	public static final String OBJECT_TYPE = ".objectType";
	public static final String OBJECT_NAME = ".objectName";
	public static final String ALARM_STATUS = ".alarmStatus";
	public static final String IS_ENABLED = ".isEnabled";
	public static final String TRIGGER_KEY = ".triggerKey";
	public static final String TOLERANCE_RANGE = ".toleranceRange";
	public static final String REPORT_FREQUENCY_SECONDS = ".reportFrequencySeconds";
	public static final String IS_NETWORKER = ".isNetworker";
	public static final String IS_AVAMAR = ".isAvamar";
	public static final String IS_VDP = ".isVdp";

	/*
	 * Generate list of Alarm Elements from properties
	 */
	public List<VdrAlarm> parseProperties2Alarms() {
		List<VdrAlarm> vdrAlarms = new ArrayList<VdrAlarm>();
		// Each root yields at most one alarm; an empty list gives an empty result.
		List<String> alarmKeys = props.getUniqueAlarmKeyRoots();
		AlarmExpression expr = null;
		AlarmSetting alarmSetting = null;
		GroupAlarmAction groupAction = null;
 
		if (alarmKeys.size() > 0) {
			for (int i = 0; i < alarmKeys.size(); i++) {
				String alarmKey = alarmKeys.get(i);
				String name = props.getValue(alarmKey + NAME);
				String descr = props.getValue(alarmKey + DESCRIPTION);
				String alarmType = props.getValue(alarmKey + TYPE);
				String objectType = props.getValue(alarmKey + OBJECT_TYPE);
				// getValue returns "" for a missing key, so these flag reads never see null, and
				// an absent flag counts as false.
				boolean isEnabled = props.getValue(alarmKey + IS_ENABLED)
						.equalsIgnoreCase("true");
				String objectName = props.getValue(alarmKey + OBJECT_NAME);
				// getValues splits on ";" and returns one empty element for a missing key, so
				// triggerKeys[0] in the log below is always in range.
				String[] triggerKeys = props.getValues(alarmKey + TRIGGER_KEY);
				String[] status = props.getValues(alarmKey + ALARM_STATUS);
				boolean isNetworker = props.getValue(alarmKey + IS_NETWORKER)
						.equalsIgnoreCase("true");
				boolean isAvamar = props.getValue(alarmKey + IS_AVAMAR)
						.equalsIgnoreCase("true");
				boolean isVdp = props.getValue(alarmKey + IS_VDP)
						.equalsIgnoreCase("true");

				// The appliance type match is case-sensitive; for example, on "avamar" an alarm
				// with isVdp true and isAvamar false is skipped.
				if ((isVdp && ApplianceTypeProps.getApplianceType().equals(
						"vdp"))
						|| (isNetworker && ApplianceTypeProps
								.getApplianceType().equals("networker"))
						|| (isAvamar && ApplianceTypeProps.getApplianceType()
								.equals("avamar"))) {
					assert objectType != null && objectType.length() > 0;
					assert name != null && name.length() > 0;
					assert alarmKey != null && alarmKey.length() > 0;

					AlarmObjectFinder targetFinder = new AlarmObjectFinder(
							objectType, objectName);
					// Can be null when no entity matches; it is passed on to VdrAlarm unchecked.
					ManagedEntity me = targetFinder.findManagedEntity();

					// Statuses keep the order of the property list, so the i-th status pairs with
					// the i-th trigger key in the event expression.
					ManagedEntityStatus[] mStatus = new ManagedEntityStatus[status.length];
					AlarmStatusMapper statusMapper = new AlarmStatusMapper();
					for (int j = 0; j < status.length; j++) {
						mStatus[j] = statusMapper.getManagedEntityStatus(status[j]);
					}

					// alarmType chooses the expression class; the event type argument is always
					// EventEx.
					expr = getAlarmExprFactory()
							.createVdrExpression(alarmType, triggerKeys,
									VdrEventAlarmExpr.EVENT_EXCEPTION_TYPE,
									mStatus).getExpression();
					alarmSetting = new AlarmSetting();
					// A missing or non-numeric value reads as 0 for both the frequency and the
					// tolerance range.
					int freq = props.getValueAsInt(alarmKey
							+ REPORT_FREQUENCY_SECONDS);
					int range = props.getValueAsInt(alarmKey + TOLERANCE_RANGE);
					alarmSetting.setReportingFrequency(freq);
					alarmSetting.setToleranceRange(range);
					log.info("Reading in alarm " + name
							+ " with triggerKeys starting with "
							+ triggerKeys[0]);

					// Each alarm gets its own new group action object.
					groupAction = new VdrAlarmGroupAction().createGroupAction();
					vdrAlarms.add(new VdrAlarm(alarmKey, name, descr,
							alarmType, objectType, isEnabled, expr,
							alarmSetting, groupAction, me));
				}
			}
		}

		return vdrAlarms;
	}

	/**
	 * A new factory is made on each call.
	 */
	private VdrAlarmExprFactory getAlarmExprFactory() {
		return new VdrAlarmExprFactory();
	}
}
