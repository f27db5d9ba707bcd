/*
 * Spring component that holds the backup and restore monitors, its own list of processed work
 * orders and the time the summary was last logged, which starts at 0. Its one method acts only
 * when a retired Ave virtual machine id is set, reading the local Ave host name and a date three
 * days back.
 */
package com.emc.nw.schedule.TaskMonitors;

import com.emc.nw.common.vi.ViJavaAccess;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MainTaskMonitor {

	private static final Log log = LogFactory.getLog(MainTaskMonitor.class);

	/**
	 * 300000 ms is five minutes.
	 */
	private static final int FIVE_MINUTES_MILLIS = 300000;

	private long lastTimestampGroupWorkSetsSummaryLogged = 0;

	private ArrayList<String> processedWorkOrders = new ArrayList<String>();

	@Autowired
	private ViJavaAccess viJavaAccess;

	@Autowired
	private BackupTaskMonitor backupTaskMonitor;

	@Autowired
	private RestoreTaskMonitor restoreTaskMonitor;

	protected VirtualMachine vm;

	private void updateRetiredAveVirtualMachineProccessedWorkOrders() {
		if (viJavaAccess.getRetiredAveVirtualMachineID() != null) {
			final String vmShortName = viJavaAccess.getLocalAveHostSystem().getName();

			final Calendar threeDaysAgo = Calendar.getInstance();
			threeDaysAgo.add(Calendar.DAY_OF_MONTH, -3);
		}

	}
}
