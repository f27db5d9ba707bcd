package com.emc.nw.model.nwrestapi;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * JAXB reads and writes these fields directly, not through the accessors, so a getter's side
 * effects never run during marshalling. For example, the list getters creating empty lists is such
 * a side effect. Every propOrder entry must equal a field name exactly, spelling included.
 * Renaming a field without changing its entry here makes creating the JAXB context fail. Elements
 * are written in this order. With ignoreUnknown, Jackson skips JSON properties that have no
 * matching member instead of failing on them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "device", propOrder = { 
		"autoMediaManagement", 
		"cdi", 
		"cleaningInterval", 
		"cleaningRequired", 
		"cloudBandwidthThrottlingSettings", 
		"cloudCACertificate", 
		"cloudCompression", 
		"cloudEncryption", 
		"cloudNetworkFailureRetryInMin", 
		"cloudNumberOfRetries", 
		"cloudServer", 
		"clouldBandwithThrottlingEnabled", 
		"cloudTimeout", 
		"cloudWriteSizeInKB", 
		"comment", 
		"dltWormCapable", 
		"dataDomainFibreChannel", 
		"dataDomainFibreChannelHostname", 
		"dataDomainHost", 
		"dateLastCleaned", 
		"description", 
		"deviceAccessInfo", 
		"deviceSerialNumber", 
		"hardwareId", 
		"maxNsrmmdCount", 
		"maxSession", 
		"mediaFamily", 
		"mediaType", 
		"message", 
		"mountedVolume", 
		"name", 
		"ndmp", 
		"parentJukebox", 
		"password", 
		"pathId", 
		"readOnly", 
		"remoteUser", 
		"resourceId", 
		"status", 
		"suspectedDevice", 
		"tapeAlertsCritical", 
		"tapeAlertsInformation", 
		"tapeAlerstWarning", 
		"targetSession", 
		"tenant", 
		"verifyLabelOnEject", 
		"volumeId", 
		"volumePool", 
		"wormCapable", 
		"wormCartridgePresent", 
		"warnOnSuspectVolumesInPercent", 
		"writeEnabled" 
		})
@JsonIgnoreProperties(ignoreUnknown=true)
public class Device extends LinkList {
	
	// All Boolean and Integer members are wrappers. Null means the value was absent or never set,
	// which is different from false or zero. Unboxing one into a primitive throws
	// NullPointerException when it is null.
	protected Boolean autoMediaManagement;
	protected Cdi cdi;
	protected String cleaningInterval;
	protected Boolean cleaningRequired;
	// This list has no setter. JAXB fills the field directly, and callers change it only through
	// the list the getter returns. The field stays null until something is unmarshalled into it or
	// the getter is called. JAXB writes no elements for it whether it is null or empty.
	protected List<String> cloudBandwidthThrottlingSettings;
	protected String cloudCACertificate;
	protected CloudCompression cloudCompression;
	protected CloudEncryption cloudEncryption;
	protected Integer cloudNetworkFailureRetryInMin;
	protected Integer cloudNumberOfRetries;
	protected String cloudServer;
	// The field, its propOrder entry and its accessors all use this exact spelling. A rename has
	// to change all of them together.
	protected Boolean clouldBandwithThrottlingEnabled;
	protected Integer cloudTimeout;
	protected Integer cloudWriteSizeInKB;
	protected String comment;
	protected Boolean dltWormCapable;
	protected Boolean dataDomainFibreChannel;
	protected String dataDomainFibreChannelHostname;
	protected String dataDomainHost;
	// Marshalled as an xs:dateTime value. The getter returns this same mutable calendar, so
	// changing the returned object changes this device.
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dateLastCleaned;
	// The annotation makes Jackson use the protected field under its own name; it does not rename
	// anything. The same applies to mountedVolume, name, status and volumeId.
	@JsonProperty("description")
	protected String description;
	protected String deviceAccessInfo;
	protected String deviceSerialNumber;
	protected String hardwareId;
	protected Integer maxNsrmmdCount;
	protected Integer maxSession;
	protected MediaFamily mediaFamily;
	protected String mediaType;
	protected String message;
	@JsonProperty("mountedVolume")
	protected String mountedVolume;
	@JsonProperty("name")
	protected String name;
	protected Boolean ndmp;
	protected String parentJukebox;
	// Kept and marshalled as plain text like any other String field whenever it is non-null.
	protected String password;
	protected String pathId;
	protected Boolean readOnly;
	protected String remoteUser;
	protected ResourceId resourceId;
	@JsonProperty("status")
	protected DeviceStatus status;
	// This is the only member with a default. A new Device reports false here rather than null,
	// and input without this element leaves it false. setSuspectedDevice(null) can still make it
	// null.
	protected Boolean suspectedDevice = false;
	protected List<String> tapeAlertsCritical;
	protected List<String> tapeAlertsInformation;
	// The field, its propOrder entry and its getter share this exact spelling and must change
	// together.
	protected List<String> tapeAlerstWarning;
	protected Integer targetSession;
	protected String tenant;
	protected Boolean verifyLabelOnEject;
	@JsonProperty("volumeId")
	protected String volumeId;
	protected String volumePool;
	protected Boolean wormCapable;
	protected Boolean wormCartridgePresent;
	protected Integer warnOnSuspectVolumesInPercent;
	protected Boolean writeEnabled;

	/**
	 * Gets the value of the autoMediaManagement property.
	 * 
	 */
	public Boolean isAutoMediaManagement() {
		// Returns the wrapper as stored, so callers must handle null. Writing if
		// (device.isAutoMediaManagement()) throws NullPointerException when the value is unset.
		// The same holds for every is-getter in this class.
		return autoMediaManagement;
	}

	/**
	 * Sets the value of the autoMediaManagement property.
	 * 
	 */
	public void setAutoMediaManagement(Boolean value) {
		this.autoMediaManagement = value;
	}

	/**
	 * Gets the value of the cdi property.
	 * 
	 * @return possible object is {@link Cdi }
	 */
	public Cdi getCdi() {
		return cdi;
	}

	/**
	 * Sets the value of the cdi property.
	 * 
	 * @param value
	 *            allowed object is {@link Cdi }
	 */
	public void setCdi(Cdi value) {
		this.cdi = value;
	}

	/**
	 * Gets the value of the cleaningInterval property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getCleaningInterval() {
		return cleaningInterval;
	}

	/**
	 * Sets the value of the cleaningInterval property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setCleaningInterval(String value) {
		this.cleaningInterval = value;
	}

	/**
	 * Gets the value of the cleaningRequired property.
	 * 
	 */
	public Boolean isCleaningRequired() {
		return cleaningRequired;
	}

	/**
	 * Sets the value of the cleaningRequired property.
	 * 
	 */
	public void setCleaningRequired(Boolean value) {
		this.cleaningRequired = value;
	}

	/**
	 * Gets the value of the cloudBandwidthThrottlingSettings property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside
	 * the JAXB object. This is why there is not a <CODE>set</CODE> method for the cloudBandwidthThrottlingSettings property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCloudBandwidthThrottlingSettings().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getCloudBandwidthThrottlingSettings() {
		// Creating the list on first call means this getter never returns null. It also sets the
		// field, so afterwards the object can no longer tell "never set" from "set to empty". The
		// check and the assignment are not synchronized: concurrent first calls on a shared
		// instance may each create a list, and additions to the list that loses are dropped.
		if (cloudBandwidthThrottlingSettings == null) {
			cloudBandwidthThrottlingSettings = new ArrayList<String>();
		}
		return this.cloudBandwidthThrottlingSettings;
	}

	/**
	 * Gets the value of the cloudCACertificate property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getCloudCACertificate() {
		return cloudCACertificate;
	}

	/**
	 * Sets the value of the cloudCACertificate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setCloudCACertificate(String value) {
		this.cloudCACertificate = value;
	}

	/**
	 * Gets the value of the cloudCompression property.
	 * 
	 * @return possible object is {@link CloudCompression }
	 */
	public CloudCompression getCloudCompression() {
		return cloudCompression;
	}

	/**
	 * Sets the value of the cloudCompression property.
	 * 
	 * @param value
	 *            allowed object is {@link CloudCompression }
	 */
	public void setCloudCompression(CloudCompression value) {
		this.cloudCompression = value;
	}

	/**
	 * Gets the value of the cloudEncryption property.
	 * 
	 * @return possible object is {@link CloudEncryption }
	 */
	public CloudEncryption getCloudEncryption() {
		return cloudEncryption;
	}

	/**
	 * Sets the value of the cloudEncryption property.
	 * 
	 * @param value
	 *            allowed object is {@link CloudEncryption }
	 */
	public void setCloudEncryption(CloudEncryption value) {
		this.cloudEncryption = value;
	}

	/**
	 * Gets the value of the cloudNetworkFailureRetryInMin property.
	 * 
	 * @return possible object is {@link Integer }
	 */
	public Integer getCloudNetworkFailureRetryInMin() {
		return cloudNetworkFailureRetryInMin;
	}

	/**
	 * Sets the value of the cloudNetworkFailureRetryInMin property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 */
	public void setCloudNetworkFailureRetryInMin(Integer value) {
		this.cloudNetworkFailureRetryInMin = value;
	}

	/**
	 * Gets the value of the cloudNumberOfRetries property.
	 * 
	 * @return possible object is {@link Integer }
	 */
	public Integer getCloudNumberOfRetries() {
		return cloudNumberOfRetries;
	}

	/**
	 * Sets the value of the cloudNumberOfRetries property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 */
	public void setCloudNumberOfRetries(Integer value) {
		this.cloudNumberOfRetries = value;
	}

	/**
	 * Gets the value of the cloudServer property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getCloudServer() {
		return cloudServer;
	}

	/**
	 * Sets the value of the cloudServer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setCloudServer(String value) {
		this.cloudServer = value;
	}

	/**
	 * Gets the value of the clouldBandwithThrottlingEnabled property.
	 * 
	 */
	public Boolean isClouldBandwithThrottlingEnabled() {
		return clouldBandwithThrottlingEnabled;
	}

	/**
	 * Sets the value of the clouldBandwithThrottlingEnabled property.
	 * 
	 */
	public void setClouldBandwithThrottlingEnabled(Boolean value) {
		this.clouldBandwithThrottlingEnabled = value;
	}

	/**
	 * Gets the value of the cloudTimeout property.
	 * 
	 * @return possible object is {@link Integer }
	 */
	public Integer getCloudTimeout() {
		return cloudTimeout;
	}

	/**
	 * Sets the value of the cloudTimeout property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 */
	public void setCloudTimeout(Integer value) {
		this.cloudTimeout = value;
	}

	/**
	 * Gets the value of the cloudWriteSizeInKB property.
	 * 
	 * @return possible object is {@link Integer }
	 */
	public Integer getCloudWriteSizeInKB() {
		return cloudWriteSizeInKB;
	}

	/**
	 * Sets the value of the cloudWriteSizeInKB property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 */
	public void setCloudWriteSizeInKB(Integer value) {
		this.cloudWriteSizeInKB = value;
	}

	/**
	 * Gets the value of the comment property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Sets the value of the comment property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setComment(String value) {
		this.comment = value;
	}

	/**
	 * Gets the value of the dltWormCapable property.
	 * 
	 */
	public Boolean isDltWormCapable() {
		return dltWormCapable;
	}

	/**
	 * Sets the value of the dltWormCapable property.
	 * 
	 */
	public void setDltWormCapable(Boolean value) {
		this.dltWormCapable = value;
	}

	/**
	 * Gets the value of the dataDomainFibreChannel property.
	 * 
	 */
	public Boolean isDataDomainFibreChannel() {
		return dataDomainFibreChannel;
	}

	/**
	 * Sets the value of the dataDomainFibreChannel property.
	 * 
	 */
	public void setDataDomainFibreChannel(Boolean value) {
		this.dataDomainFibreChannel = value;
	}

	/**
	 * Gets the value of the dataDomainFibreChannelHostname property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getDataDomainFibreChannelHostname() {
		return dataDomainFibreChannelHostname;
	}

	/**
	 * Sets the value of the dataDomainFibreChannelHostname property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setDataDomainFibreChannelHostname(String value) {
		this.dataDomainFibreChannelHostname = value;
	}

	/**
	 * Gets the value of the dataDomainHost property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getDataDomainHost() {
		return dataDomainHost;
	}

	/**
	 * Sets the value of the dataDomainHost property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setDataDomainHost(String value) {
		this.dataDomainHost = value;
	}

	/**
	 * Gets the value of the dateLastCleaned property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getDateLastCleaned() {
		return dateLastCleaned;
	}

	/**
	 * Sets the value of the dateLastCleaned property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 */
	public void setDateLastCleaned(XMLGregorianCalendar value) {
		this.dateLastCleaned = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the deviceAccessInfo property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getDeviceAccessInfo() {
		return deviceAccessInfo;
	}

	/**
	 * Sets the value of the deviceAccessInfo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setDeviceAccessInfo(String value) {
		this.deviceAccessInfo = value;
	}

	/**
	 * Gets the value of the deviceSerialNumber property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getDeviceSerialNumber() {
		return deviceSerialNumber;
	}

	/**
	 * Sets the value of the deviceSerialNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setDeviceSerialNumber(String value) {
		this.deviceSerialNumber = value;
	}

	/**
	 * Gets the value of the hardwareId property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getHardwareId() {
		return hardwareId;
	}

	/**
	 * Sets the value of the hardwareId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setHardwareId(String value) {
		this.hardwareId = value;
	}

	/**
	 * Gets the value of the maxNsrmmdCount property.
	 * 
	 * @return possible object is {@link Integer }
	 */
	public Integer getMaxNsrmmdCount() {
		return maxNsrmmdCount;
	}

	/**
	 * Sets the value of the maxNsrmmdCount property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 */
	public void setMaxNsrmmdCount(Integer value) {
		this.maxNsrmmdCount = value;
	}

	/**
	 * Gets the value of the maxSession property.
	 * 
	 * @return possible object is {@link Integer }
	 */
	public Integer getMaxSession() {
		return maxSession;
	}

	/**
	 * Sets the value of the maxSession property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 */
	public void setMaxSession(Integer value) {
		this.maxSession = value;
	}

	/**
	 * Gets the value of the mediaFamily property.
	 * 
	 * @return possible object is {@link MediaFamily }
	 */
	public MediaFamily getMediaFamily() {
		return mediaFamily;
	}

	/**
	 * Sets the value of the mediaFamily property.
	 * 
	 * @param value
	 *            allowed object is {@link MediaFamily }
	 */
	public void setMediaFamily(MediaFamily value) {
		this.mediaFamily = value;
	}

	/**
	 * Gets the value of the mediaType property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getMediaType() {
		return mediaType;
	}

	/**
	 * Sets the value of the mediaType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setMediaType(String value) {
		this.mediaType = value;
	}

	/**
	 * Gets the value of the message property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Sets the value of the message property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setMessage(String value) {
		this.message = value;
	}

	/**
	 * Gets the value of the mountedVolume property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getMountedVolume() {
		return mountedVolume;
	}

	/**
	 * Sets the value of the mountedVolume property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setMountedVolume(String value) {
		this.mountedVolume = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the ndmp property.
	 * 
	 */
	public Boolean isNdmp() {
		return ndmp;
	}

	/**
	 * Sets the value of the ndmp property.
	 * 
	 */
	public void setNdmp(Boolean value) {
		this.ndmp = value;
	}

	/**
	 * Gets the value of the parentJukebox property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getParentJukebox() {
		return parentJukebox;
	}

	/**
	 * Sets the value of the parentJukebox property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setParentJukebox(String value) {
		this.parentJukebox = value;
	}

	/**
	 * Gets the value of the password property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Sets the value of the password property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setPassword(String value) {
		this.password = value;
	}

	/**
	 * Gets the value of the pathId property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getPathId() {
		return pathId;
	}

	/**
	 * Sets the value of the pathId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setPathId(String value) {
		this.pathId = value;
	}

	/**
	 * Gets the value of the readOnly property.
	 * 
	 */
	public Boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * Sets the value of the readOnly property.
	 * 
	 */
	public void setReadOnly(Boolean value) {
		this.readOnly = value;
	}

	/**
	 * Gets the value of the remoteUser property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getRemoteUser() {
		return remoteUser;
	}

	/**
	 * Sets the value of the remoteUser property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setRemoteUser(String value) {
		this.remoteUser = value;
	}

	/**
	 * Gets the value of the resourceId property.
	 * 
	 * @return possible object is {@link ResourceId }
	 */
	public ResourceId getResourceId() {
		return resourceId;
	}

	/**
	 * Sets the value of the resourceId property.
	 * 
	 * @param value
	 *            allowed object is {@link ResourceId }
	 */
	public void setResourceId(ResourceId value) {
		this.resourceId = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return possible object is {@link DeviceStatus }
	 */
	public DeviceStatus getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *            allowed object is {@link DeviceStatus }
	 */
	public void setStatus(DeviceStatus value) {
		this.status = value;
	}

	/**
	 * Gets the value of the suspectedDevice property.
	 * 
	 */
	public Boolean isSuspectedDevice() {
		// Returns false on a fresh instance because of the field default, but returns null after
		// setSuspectedDevice(null).
		return suspectedDevice;
	}

	/**
	 * Sets the value of the suspectedDevice property.
	 * 
	 */
	public void setSuspectedDevice(Boolean value) {
		this.suspectedDevice = value;
	}

	/**
	 * Gets the value of the tapeAlertsCritical property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside
	 * the JAXB object. This is why there is not a <CODE>set</CODE> method for the tapeAlertsCritical property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTapeAlertsCritical().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getTapeAlertsCritical() {
		// Same lazy creation as getCloudBandwidthThrottlingSettings: never returns null, and the
		// first call fixes the field to an empty list.
		if (tapeAlertsCritical == null) {
			tapeAlertsCritical = new ArrayList<String>();
		}
		return this.tapeAlertsCritical;
	}

	/**
	 * Gets the value of the tapeAlertsInformation property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside
	 * the JAXB object. This is why there is not a <CODE>set</CODE> method for the tapeAlertsInformation property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTapeAlertsInformation().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getTapeAlertsInformation() {
		// Same lazy creation as getCloudBandwidthThrottlingSettings: never returns null, and the
		// first call fixes the field to an empty list.
		if (tapeAlertsInformation == null) {
			tapeAlertsInformation = new ArrayList<String>();
		}
		return this.tapeAlertsInformation;
	}

	/**
	 * Gets the value of the tapeAlerstWarning property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside
	 * the JAXB object. This is why there is not a <CODE>set</CODE> method for the tapeAlerstWarning property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTapeAlerstWarning().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getTapeAlerstWarning() {
		// Same lazy creation as getCloudBandwidthThrottlingSettings: never returns null, and the
		// first call fixes the field to an empty list.
		if (tapeAlerstWarning == null) {
			tapeAlerstWarning = new ArrayList<String>();
		}
		return this.tapeAlerstWarning;
	}

	/**
	 * Gets the value of the targetSession property.
	 * 
	 * @return possible object is {@link Integer }
	 */
	public Integer getTargetSession() {
		return targetSession;
	}

	/**
	 * Sets the value of the targetSession property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 */
	public void setTargetSession(Integer value) {
		this.targetSession = value;
	}

	/**
	 * Gets the value of the tenant property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getTenant() {
		return tenant;
	}

	/**
	 * Sets the value of the tenant property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setTenant(String value) {
		this.tenant = value;
	}

	/**
	 * Gets the value of the verifyLabelOnEject property.
	 * 
	 */
	public Boolean isVerifyLabelOnEject() {
		return verifyLabelOnEject;
	}

	/**
	 * Sets the value of the verifyLabelOnEject property.
	 * 
	 */
	public void setVerifyLabelOnEject(Boolean value) {
		this.verifyLabelOnEject = value;
	}

	/**
	 * Gets the value of the volumeId property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getVolumeId() {
		return volumeId;
	}

	/**
	 * Sets the value of the volumeId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setVolumeId(String value) {
		this.volumeId = value;
	}

	/**
	 * Gets the value of the volumePool property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getVolumePool() {
		return volumePool;
	}

	/**
	 * Sets the value of the volumePool property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setVolumePool(String value) {
		this.volumePool = value;
	}

	/**
	 * Gets the value of the wormCapable property.
	 * 
	 */
	public Boolean isWormCapable() {
		return wormCapable;
	}

	/**
	 * Sets the value of the wormCapable property.
	 * 
	 */
	public void setWormCapable(Boolean value) {
		this.wormCapable = value;
	}

	/**
	 * Gets the value of the wormCartridgePresent property.
	 * 
	 */
	public Boolean isWormCartridgePresent() {
		return wormCartridgePresent;
	}

	/**
	 * Sets the value of the wormCartridgePresent property.
	 * 
	 */
	public void setWormCartridgePresent(Boolean value) {
		this.wormCartridgePresent = value;
	}

	/**
	 * Gets the value of the warnOnSuspectVolumesInPercent property.
	 * 
	 * @return possible object is {@link Integer }
	 */
	public Integer getWarnOnSuspectVolumesInPercent() {
		return warnOnSuspectVolumesInPercent;
	}

	/**
	 * Sets the value of the warnOnSuspectVolumesInPercent property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 */
	public void setWarnOnSuspectVolumesInPercent(Integer value) {
		this.warnOnSuspectVolumesInPercent = value;
	}

	/**
	 * Gets the value of the writeEnabled property.
	 * 
	 */
	public Boolean isWriteEnabled() {
		return writeEnabled;
	}

	/**
	 * Sets the value of the writeEnabled property.
	 * 
	 */
	public void setWriteEnabled(Boolean value) {
		this.writeEnabled = value;
	}


}
