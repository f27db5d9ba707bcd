/*
 * Defines the fixed column layout of six phone-home data files: each file name maps to an ordered
 * array of attribute keys. The comma-joined keys form the header line a file must start with, and
 * a key's position names the value at that position on later lines. The constructor fills the
 * shared static map and this instance's ordered list. Callers walk the list for a fixed file order
 * and use the map for headers and key lookups.
 */
package com.emc.nw.common.phonehome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

// Key sets for the collected data files.
// enum Order : (applance, proxies, capacity, vm client, activity, app client) 
public class CollectionKeySet {
    
    /**
     * Key arrays are positional: index i names the i-th comma-separated value of a data line, so
     * reordering an array shifts which key each value lands on.
     */
    public static final String[] applianceKeys = {
        "version",
        "timezone"
    };
    public static final String[] proxiesKeys = {
        "external_count",
        "internal_count",
        "workorders_per_proxy"
    };
    public  static final String[] capacityKeys = {
        "size_configured",
        "capacity_utilized",
        "has_ddr_storage"
    };
    public static final String[] vmclientKeys = {
        "vmclients_protected",
        "vmclients_not_protected"
    };
    public static final String[] activityKeys = {
        "system_uptime",
        "managed_services_status",
        "last_integrity_checkpoint_status"
    };
    public static final String[] appclientKeys = {
        "microsoft_exchange_in_use",
        "microsoft_sharepoint_in_use",
        "microsoft_sql_in_use"
    };
    
    
    
    // CONSTANTS
    
    public static final String[] resourceIds = {
        "appliance-010",
        "proxies-291",
        "capacity-632",
        "vmclient-730",
        "activity-044",
        "appclient-821"
    };
    
    
    public enum CollectType {vdp_appliance,vdp_proxy,vdp_capacity,vdp_vmclient,vdp_activity,vdp_appclient }

    public static final String applianceDatafile = "vdp_appliance";
    public static final String proxiesDatafile = "vdp_proxy";
    public static final String capacityDatafile = "vdp_capacity";
    public static final String vmclientDatafile = "vdp_vmclient";
    public static final String activityDataFile = "vdp_activity";
    public static final String appclientDataFile = "vdp_appclient";
    
    /**
     * Static, so every instance shares one map; each constructor call puts the same six entries
     * again, replacing equal keys, so building more instances leaves its contents unchanged.
     */
    public static Map<String,String[] > fileDataMap = new HashMap<String,String[] >();
    
    public static final String VALUE_SEPARATOR = ",";
    public static final String NEWLINE = "\n";
    public static final String COLON = ":";

    /**
     * Per-instance and in insertion order, unlike the HashMap, so it fixes the order in which
     * files are processed.
     */
    List<String> collectionList = new ArrayList<String>();
    
    public CollectionKeySet() {
    	setFileDataMapping();
    	setCollectionList();
    }
        
    private void setFileDataMapping() {
    	fileDataMap.put(applianceDatafile,applianceKeys);
    	fileDataMap.put(proxiesDatafile, proxiesKeys);
    	fileDataMap.put(capacityDatafile, capacityKeys);
    	fileDataMap.put(vmclientDatafile, vmclientKeys);
    	fileDataMap.put(activityDataFile, activityKeys);
    	fileDataMap.put(appclientDataFile, appclientKeys);
    }

    
    /**
     * Returns the map's live key-set view in HashMap iteration order, not the fixed order; use
     * getCollectionList when order matters.
     */
    public Set<String> getCollectonFileNames() {
    	Set<String> keys = fileDataMap.keySet();
    	return keys;
    }
    
    /**
     * Public and append-only: calling it again after the constructor adds a second copy of every
     * file name.
     */
    public void setCollectionList() {
    	collectionList.add(applianceDatafile);
    	collectionList.add(proxiesDatafile);
    	collectionList.add(capacityDatafile);
    	collectionList.add(vmclientDatafile);
    	collectionList.add(activityDataFile);
    	collectionList.add(appclientDataFile);
    }
    
    public List<String> getCollectionList() {
    	return collectionList;
    }
    
    /**
     * Joins the keys with commas, e.g. "vdp_proxy" gives
     * "external_count,internal_count,workorders_per_proxy"; for an unknown name the lookup yields
     * null and StringUtils.join returns null.
     */
    public String getHeaderString(String datafilename) {
    	String headerItems[] = fileDataMap.get(datafilename);
    	return StringUtils.join(headerItems, VALUE_SEPARATOR);
    }
    
    /**
     * Returns the shared static array itself, so a caller changing its elements changes the keys
     * seen by every instance.
     */
    public String[] getDataSet(String filename) {
    		return fileDataMap.get(filename);
    }

}
