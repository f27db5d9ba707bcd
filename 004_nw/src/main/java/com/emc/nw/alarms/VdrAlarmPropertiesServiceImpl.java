/*
 * Spring service that reads alarm definitions from the injected "AlarmProperties" Properties bean.
 * Lookups return defaults instead of null. Missing strings become "", and missing ints become 0 or
 * the caller's default. Unparseable numbers are logged and read as 0. Key roots are found by
 * locating ".name" within the property names.
 */
package com.emc.nw.alarms;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class VdrAlarmPropertiesServiceImpl implements VdrAlarmPropertiesService {
	
	private static final Log log = LogFactory.getLog(VdrAlarmPropertiesServiceImpl.class);

	/**
	 * Injected by Spring after construction, so none of the getters can be used before injection.
	 */
	@Autowired
	@Qualifier("AlarmProperties")
	private Properties alarmProperties;
	
	@Override
	public String getValue(String key) {
		// A missing key gives "", which lets callers call string methods on the result without a
		// null check.
		return alarmProperties.getProperty(key,"");
	}

	@Override
	public String[] getValues(String key) {
		String values = getValue(key);
		// A missing or empty value gives a one-element array, so index 0 is always readable.
		if (values.isEmpty())  {
			String []elements = {""};
			return elements;
		}
		else 
			return values.split(SEPARATOR);
	}

	@Override
	public int getValueAsInt(String key) {
		// A missing key reads as 0; an unparseable value is logged and also returns 0.
		String value = alarmProperties.getProperty(key, "0");
		int iValue = 0;
		try {
			iValue = Integer.parseInt(value);
		} catch (NumberFormatException e) {
			log.error("Exception parsing \"" + value + "\": ", e);
		}
		return iValue;
	}
	
	@Override
	public int getValueAsInt(String key, int defaultValue) {
		String value = alarmProperties.getProperty(key);
		// Only a missing key returns defaultValue; a present but unparseable value returns 0.
		if (value == null) {
			return defaultValue;
		}
		int iValue = 0;
		try {
			iValue = Integer.parseInt(value);
		} catch (NumberFormatException e) {
			log.error("Exception parsing \"" + value + "\" as int: ", e);
		}
		return iValue;
	}
	
	@Override
	public double getValueAsDouble(String key, double defaultValue) {
		String value = alarmProperties.getProperty(key);
		// As with the int variant, only a missing key gives defaultValue, and unparseable text
		// gives 0.
		if (value == null) {
			return defaultValue;
		}
		
		double dValue = 0;
		try {
			dValue = Double.parseDouble(value);
		} catch (NumberFormatException nfe) {
			log.error("Exception parsing \"" + value + "\" as double: ", nfe);
		}
		return dValue;
	}	
	
	@Override
	public double getValueAsPercent(String key, double defaultValue) {
		double dValue = getValueAsDouble(key, defaultValue);
		// The value is clamped to the range 0 to 100; for example, 150 becomes 100 and -5 becomes
		// 0.
		if (dValue < 0) {
			dValue = 0;
		} else if (dValue > 100) {
			dValue = 100;
		}
		return dValue;
	}
	
	/*
	 * Look for properties like alarm_xxx.name to determine # of alarms to
	 * create
	 */
	@Override
	public List<String> getUniqueAlarmKeyRoots() {
		ArrayList<String> uniqueAlarmKeyRoots = new ArrayList<String>();
		// The roots follow the iteration order of the property-name set, not the order of the
		// file.
		for (String key : alarmProperties.stringPropertyNames()) {
			// The match is case-sensitive, so ".objectName" keys are not counted; "x.name" gives
			// the root "x".
			if (key.lastIndexOf(AlarmAdapter.NAME) > -1) 
				uniqueAlarmKeyRoots.add(key.substring(0, key.lastIndexOf(AlarmAdapter.NAME)));
		}
		return uniqueAlarmKeyRoots;
	}
}
