package com.emc.nw.alarms;

import java.util.List;

/**
 * Looks up alarm property values by full key, for example root plus ".name".
 */
public interface VdrAlarmPropertiesService {
	
	/* Delimiter used for multiple properties */	
	public final String SEPARATOR  = ";";

	public String getValue(String key);
	
	/**
	 * Splits on SEPARATOR, so "a;b" gives {"a","b"}.
	 */
	public String[] getValues(String key);
	
	public int getValueAsInt(String key);
	
	public int getValueAsInt(String key, int defaultValue);

	public double getValueAsDouble(String key, double defaultValue);

	public double getValueAsPercent(String key, double defaultValue);
	
	/*
	 * Look for properties like alarm_xxx.name to determine # of alarms to
	 * create
	 */
	public List<String> getUniqueAlarmKeyRoots();
	
}
