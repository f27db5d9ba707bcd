/*
 * Holds one summary record as plain fields behind the ListSummary interface, on top of
 * DynamicDataImpl. Values arrive either all at once through the full constructor, or one by one
 * through setters after the no-arg constructor. Getters hand back exactly what was stored, with no
 * checks, defaults or copies. toString is the only method with logic: it lists every field in
 * declaration order, names nested objects by class and hash instead of printing their contents,
 * and ends with the text from DynamicDataImpl.toString().
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.AboutInfo;
import com.vmware.vim.binding.test.ListSummary;
import com.vmware.vim.binding.test.SystemHardware;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class ListSummaryImpl extends DynamicDataImpl implements ListSummary {

    /**
     * Pins the serialization version id instead of letting Java compute one from the class
     * structure, so adding or removing fields does not by itself change it.
     */
    private static final long serialVersionUID = 1L;

    private ManagedObjectReference host;
    private ManagedObjectReference nonOptionalMoRef;
    /**
     * Primitive fields cannot hold null: after the no-arg constructor they read false or 0 until
     * set.
     */
    private boolean maintenanceMode;
    private String hostname;
    private int port;
    private int numRunningVMs;
    private SystemHardware hardware;
    private AboutInfo vmware;
    /**
     * Array fields keep whatever array reference they are given; nothing here copies them or
     * checks them for null or empty.
     */
    private AboutInfo[] products;
    private AboutInfo[] optionalDoArray;
    private String[] users;
    private String[] optionalStrArray;
    private ManagedObjectReference[] hostList;
    private ManagedObjectReference[] optionalMoRefArray;
    private int overallCpuLoad;
    private int overallMemoryUtilization;
    private Status overallStatus;
    /**
     * Boxed and Object-typed fields start as null and may stay null, which lets a reader tell an
     * unset value apart from false or 0, unlike the primitives above.
     */
    private Boolean optionalBool;
    private Status optionalEnum;
    private String optionalString;
    private Integer optionalInt;
    private Object optionalAny;
    private Object[] optionalAnyArray;
    private Object nonOptionalAny;
    private Object[] nonOptionalAnyArray;

    /**
     * Leaves every field at its Java default (null for references, false or 0 for primitives); the
     * setters are then used to fill it.
     */
    public ListSummaryImpl() {
        super();
    }

    /**
     * Takes all 25 values in field declaration order and stores them unchanged. Several neighbours
     * share a type: port and numRunningVMs are both int, as are overallCpuLoad and
     * overallMemoryUtilization, and optionalAny and nonOptionalAny are both Object. Swapped
     * arguments among them still compile, so keep call sites aligned with this order.
     */
    public ListSummaryImpl(
            ManagedObjectReference host,
            ManagedObjectReference nonOptionalMoRef,
            boolean maintenanceMode,
            String hostname,
            int port,
            int numRunningVMs,
            SystemHardware hardware,
            AboutInfo vmware,
            AboutInfo[] products,
            AboutInfo[] optionalDoArray,
            String[] users,
            String[] optionalStrArray,
            ManagedObjectReference[] hostList,
            ManagedObjectReference[] optionalMoRefArray,
            int overallCpuLoad,
            int overallMemoryUtilization,
            Status overallStatus,
            Boolean optionalBool,
            Status optionalEnum,
            String optionalString,
            Integer optionalInt,
            Object optionalAny,
            Object[] optionalAnyArray,
            Object nonOptionalAny,
            Object[] nonOptionalAnyArray) {
        super();
        this.host = host;
        this.nonOptionalMoRef = nonOptionalMoRef;
        this.maintenanceMode = maintenanceMode;
        this.hostname = hostname;
        this.port = port;
        this.numRunningVMs = numRunningVMs;
        this.hardware = hardware;
        this.vmware = vmware;
        // Arrays are stored by reference, so later writes to the caller's array show through
        // getProducts and the other array getters.
        this.products = products;
        this.optionalDoArray = optionalDoArray;
        this.users = users;
        this.optionalStrArray = optionalStrArray;
        this.hostList = hostList;
        this.optionalMoRefArray = optionalMoRefArray;
        this.overallCpuLoad = overallCpuLoad;
        this.overallMemoryUtilization = overallMemoryUtilization;
        this.overallStatus = overallStatus;
        this.optionalBool = optionalBool;
        this.optionalEnum = optionalEnum;
        this.optionalString = optionalString;
        this.optionalInt = optionalInt;
        this.optionalAny = optionalAny;
        this.optionalAnyArray = optionalAnyArray;
        this.nonOptionalAny = nonOptionalAny;
        this.nonOptionalAnyArray = nonOptionalAnyArray;
    }

    /**
     * Returns the stored reference itself, or null if it was never set; the same holds for every
     * reference getter below.
     */
    public ManagedObjectReference getHost() {
        return host;
    }

    public void setHost(ManagedObjectReference host) {
        this.host = host;
    }

    public ManagedObjectReference getNonOptionalMoRef() {
        return nonOptionalMoRef;
    }

    public void setNonOptionalMoRef(ManagedObjectReference nonOptionalMoRef) {
        this.nonOptionalMoRef = nonOptionalMoRef;
    }

    /**
     * The primitive boolean property uses the is prefix and reads false until set.
     */
    public boolean isMaintenanceMode() {
        return maintenanceMode;
    }

    public void setMaintenanceMode(boolean maintenanceMode) {
        this.maintenanceMode = maintenanceMode;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getNumRunningVMs() {
        return numRunningVMs;
    }

    public void setNumRunningVMs(int numRunningVMs) {
        this.numRunningVMs = numRunningVMs;
    }

    public SystemHardware getHardware() {
        return hardware;
    }

    public void setHardware(SystemHardware hardware) {
        this.hardware = hardware;
    }

    public AboutInfo getVmware() {
        return vmware;
    }

    public void setVmware(AboutInfo vmware) {
        this.vmware = vmware;
    }

    public AboutInfo[] getProducts() {
        return products;
    }

    /**
     * Replaces the reference wholesale: passing null clears it, and the previous array is left
     * untouched.
     */
    public void setProducts(AboutInfo[] products) {
        this.products = products;
    }

    public AboutInfo[] getOptionalDoArray() {
        return optionalDoArray;
    }

    public void setOptionalDoArray(AboutInfo[] optionalDoArray) {
        this.optionalDoArray = optionalDoArray;
    }

    public String[] getUsers() {
        return users;
    }

    public void setUsers(String[] users) {
        this.users = users;
    }

    public String[] getOptionalStrArray() {
        return optionalStrArray;
    }

    public void setOptionalStrArray(String[] optionalStrArray) {
        this.optionalStrArray = optionalStrArray;
    }

    public ManagedObjectReference[] getHostList() {
        return hostList;
    }

    public void setHostList(ManagedObjectReference[] hostList) {
        this.hostList = hostList;
    }

    public ManagedObjectReference[] getOptionalMoRefArray() {
        return optionalMoRefArray;
    }

    public void setOptionalMoRefArray(ManagedObjectReference[] optionalMoRefArray) {
        this.optionalMoRefArray = optionalMoRefArray;
    }

    public int getOverallCpuLoad() {
        return overallCpuLoad;
    }

    public void setOverallCpuLoad(int overallCpuLoad) {
        this.overallCpuLoad = overallCpuLoad;
    }

    public int getOverallMemoryUtilization() {
        return overallMemoryUtilization;
    }

    public void setOverallMemoryUtilization(int overallMemoryUtilization) {
        this.overallMemoryUtilization = overallMemoryUtilization;
    }

    public Status getOverallStatus() {
        return overallStatus;
    }

    public void setOverallStatus(Status overallStatus) {
        this.overallStatus = overallStatus;
    }

    /**
     * isOptionalBool and getOptionalBool read the same field. Both may return null, so unboxing
     * the result to boolean without a check throws NullPointerException when it is unset.
     */
    public Boolean isOptionalBool() {
        return optionalBool;
    }

    public Boolean getOptionalBool() {
        return optionalBool;
    }

    public void setOptionalBool(Boolean optionalBool) {
        this.optionalBool = optionalBool;
    }

    public Status getOptionalEnum() {
        return optionalEnum;
    }

    public void setOptionalEnum(Status optionalEnum) {
        this.optionalEnum = optionalEnum;
    }

    public String getOptionalString() {
        return optionalString;
    }

    public void setOptionalString(String optionalString) {
        this.optionalString = optionalString;
    }

    /**
     * Returns null when unset; assigning the result straight to an int then throws
     * NullPointerException.
     */
    public Integer getOptionalInt() {
        return optionalInt;
    }

    public void setOptionalInt(Integer optionalInt) {
        this.optionalInt = optionalInt;
    }

    public Object getOptionalAny() {
        return optionalAny;
    }

    /**
     * Accepts an object of any type; toString later shows only its class name and hash.
     */
    public void setOptionalAny(Object optionalAny) {
        this.optionalAny = optionalAny;
    }

    public Object[] getOptionalAnyArray() {
        return optionalAnyArray;
    }

    public void setOptionalAnyArray(Object[] optionalAnyArray) {
        this.optionalAnyArray = optionalAnyArray;
    }

    public Object getNonOptionalAny() {
        return nonOptionalAny;
    }

    public void setNonOptionalAny(Object nonOptionalAny) {
        this.nonOptionalAny = nonOptionalAny;
    }

    public Object[] getNonOptionalAnyArray() {
        return nonOptionalAnyArray;
    }

    public void setNonOptionalAnyArray(Object[] nonOptionalAnyArray) {
        this.nonOptionalAnyArray = nonOptionalAnyArray;
    }

    /**
     * Builds a multi-line dump. It starts with the class name and a colon, then gives one name =
     * value entry per field, separated by a comma and newline. The parent's text follows after an
     * inherited from line.
     */
    @Override
    public String toString() {
        // 1000 is only a starting capacity; the builder grows on its own if the text runs longer.
        StringBuilder objString = new StringBuilder(1000);
        objString.append("com.vmware.vim.binding.impl.test.ListSummaryImpl").append(":\n");
        // Object-typed reference fields print as the class name, @, and hashCode in hex, rather
        // than through their own toString, so nested data is not expanded. For example, a hashCode
        // of 255 shows as @ff, and null prints as the word null.
        objString.append("host = ").append(host == null ? "null" : host.getClass().getName() + "@" + Integer.toHexString(host.hashCode())).append(",\n");
        objString.append("nonOptionalMoRef = ").append(nonOptionalMoRef == null ? "null" : nonOptionalMoRef.getClass().getName() + "@" + Integer.toHexString(nonOptionalMoRef.hashCode())).append(",\n");
        objString.append("maintenanceMode = ").append(maintenanceMode).append(",\n");
        // Strings, primitives, the enum and boxed values are appended directly; a null String
        // appends the four letters null.
        objString.append("hostname = ").append(hostname).append(",\n");
        objString.append("port = ").append(port).append(",\n");
        objString.append("numRunningVMs = ").append(numRunningVMs).append(",\n");
        objString.append("hardware = ").append(hardware == null ? "null" : hardware.getClass().getName() + "@" + Integer.toHexString(hardware.hashCode())).append(",\n");
        objString.append("vmware = ").append(vmware == null ? "null" : vmware.getClass().getName() + "@" + Integer.toHexString(vmware.hashCode())).append(",\n");
        // Arrays go through StringBuilder.append(Object), which uses the array's default toString.
        // That gives a type code plus identity hash, such as [Ljava.lang.String;@ followed by hex
        // digits, never the elements; a null array prints null.
        objString.append("products = ").append(products).append(",\n");
        objString.append("optionalDoArray = ").append(optionalDoArray).append(",\n");
        objString.append("users = ").append(users).append(",\n");
        objString.append("optionalStrArray = ").append(optionalStrArray).append(",\n");
        objString.append("hostList = ").append(hostList).append(",\n");
        objString.append("optionalMoRefArray = ").append(optionalMoRefArray).append(",\n");
        objString.append("overallCpuLoad = ").append(overallCpuLoad).append(",\n");
        objString.append("overallMemoryUtilization = ").append(overallMemoryUtilization).append(",\n");
        // The enum prints through its own toString(), and null prints as null.
        objString.append("overallStatus = ").append(overallStatus).append(",\n");
        objString.append("optionalBool = ").append(optionalBool).append(",\n");
        objString.append("optionalEnum = ").append(optionalEnum).append(",\n");
        objString.append("optionalString = ").append(optionalString).append(",\n");
        objString.append("optionalInt = ").append(optionalInt).append(",\n");
        objString.append("optionalAny = ").append(optionalAny == null ? "null" : optionalAny.getClass().getName() + "@" + Integer.toHexString(optionalAny.hashCode())).append(",\n");
        objString.append("optionalAnyArray = ").append(optionalAnyArray).append(",\n");
        objString.append("nonOptionalAny = ").append(nonOptionalAny == null ? "null" : nonOptionalAny.getClass().getName() + "@" + Integer.toHexString(nonOptionalAny.hashCode())).append(",\n");
        // The last field gets no trailing comma, so the inherited line follows directly.
        objString.append("nonOptionalAnyArray = ").append(nonOptionalAnyArray);
        // Appends whatever DynamicDataImpl.toString() produces, after a newline.
        objString.append("\ninherited from ").append(super.toString());
        return objString.toString();
    }

}
