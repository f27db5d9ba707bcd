/*
 * Groups three data object implementations for the AutoStartManager types as static nested
 * classes, so the outer class itself holds no state and is never needed as an instance.
 * SystemDefaultsImpl keeps host-wide settings in boxed types, so null marks a value as absent.
 * AutoPowerInfoImpl keeps per-entry settings keyed by a ManagedObjectReference, mostly in
 * primitives. ConfigImpl ties them together by holding one SystemDefaults and an array of
 * AutoPowerInfo entries. All three inherit from DynamicDataImpl and build toString the same way,
 * printing referenced objects by class and hash rather than by their contents.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.AutoStartManager;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

/**
 * Contains the data object types belonging to the AutoStartManager
 * managed type.
 */
public class AutoStartManager_Impl {

   /**
    * Static, so it can be created without an AutoStartManager_Impl instance; it carries five
    * independent settings with no checks between them.
    */
   public static class SystemDefaultsImpl extends DynamicDataImpl implements AutoStartManager.SystemDefaults {

      private static final long serialVersionUID = 1L;

      // Property fields
      private Boolean enabled;
      /**
       * Boxed Integer and Boolean let each setting be null as well as a value; a caller that
       * unboxes, such as assigning getStartDelay() to an int, gets a NullPointerException when the
       * setting is unset.
       */
      private Integer startDelay;
      private Integer stopDelay;
      private Boolean waitForHeartbeat;
      private String stopAction;

      /**
       * Default constructor
       */
      public SystemDefaultsImpl() {
      }

      /**
       * All-args constructor
       */
      public SystemDefaultsImpl(
               Boolean enabled,
               Integer startDelay,
               Integer stopDelay,
               Boolean waitForHeartbeat,
               String stopAction) {
         this.enabled = enabled;
         this.startDelay = startDelay;
         this.stopDelay = stopDelay;
         this.waitForHeartbeat = waitForHeartbeat;
         this.stopAction = stopAction;
      }

      /**
       * @return the enabled
       */
      public Boolean isEnabled() {
         // isEnabled and getEnabled return the same field, so either accessor name reads the one
         // value; both can return null.
         return this.enabled;
      }

      /**
       * @return The enabled property
       */
      public Boolean getEnabled() {
         return this.enabled;
      }

      /**
       * @param enabled the enabled to set
       */
      public void setEnabled(Boolean enabled) {
         this.enabled = enabled;
      }

      /**
       * @return the startDelay
       */
      public Integer getStartDelay() {
         return this.startDelay;
      }

      /**
       * @param startDelay the startDelay to set
       */
      public void setStartDelay(Integer startDelay) {
         this.startDelay = startDelay;
      }

      /**
       * @return the stopDelay
       */
      public Integer getStopDelay() {
         return this.stopDelay;
      }

      /**
       * @param stopDelay the stopDelay to set
       */
      public void setStopDelay(Integer stopDelay) {
         this.stopDelay = stopDelay;
      }

      /**
       * @return the waitForHeartbeat
       */
      public Boolean isWaitForHeartbeat() {
         // Same pairing as enabled: isWaitForHeartbeat and getWaitForHeartbeat read one shared
         // field.
         return this.waitForHeartbeat;
      }

      /**
       * @return The waitForHeartbeat property
       */
      public Boolean getWaitForHeartbeat() {
         return this.waitForHeartbeat;
      }

      /**
       * @param waitForHeartbeat the waitForHeartbeat to set
       */
      public void setWaitForHeartbeat(Boolean waitForHeartbeat) {
         this.waitForHeartbeat = waitForHeartbeat;
      }

      /**
       * @return the stopAction
       */
      public String getStopAction() {
         return this.stopAction;
      }

      /**
       * @param stopAction the stopAction to set
       */
      public void setStopAction(String stopAction) {
         this.stopAction = stopAction;
      }

      /**
       * Dumps the fields of the type into a String
       */
      @Override
      public String toString() {
         // Null settings print as null, so for a default-constructed instance every line reads
         // like startDelay = null.
         final StringBuilder objString = new StringBuilder(200);
         objString.append(SystemDefaultsImpl.class.getName());
         objString.append(":\n");
         objString.append("enabled").append(" = ").append(enabled).append(",\n");
         objString.append("startDelay").append(" = ").append(startDelay).append(",\n");
         objString.append("stopDelay").append(" = ").append(stopDelay).append(",\n");
         objString.append("waitForHeartbeat").append(" = ").append(waitForHeartbeat).append(",\n");
         objString.append("stopAction").append(" = ").append(stopAction);
         objString.append("\n").append("inherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Describes one entry in a Config's powerInfo array, identified by its key reference; unlike
    * SystemDefaultsImpl, its delays and order are primitive ints.
    */
   public static class AutoPowerInfoImpl extends DynamicDataImpl implements AutoStartManager.AutoPowerInfo {

      private static final long serialVersionUID = 1L;

      // Property fields
      private ManagedObjectReference key;
      /**
       * startOrder, startDelay and stopDelay are int, so a fresh instance holds 0 for each and
       * cannot express an absent value the way SystemDefaultsImpl's Integer fields can.
       */
      private int startOrder;
      private int startDelay;
      private AutoStartManager.AutoPowerInfo.WaitHeartbeatSetting waitForHeartbeat;
      private String startAction;
      private int stopDelay;
      private String stopAction;

      /**
       * Default constructor
       */
      public AutoPowerInfoImpl() {
      }

      /**
       * All-args constructor
       */
      public AutoPowerInfoImpl(
               ManagedObjectReference key,
               int startOrder,
               int startDelay,
               AutoStartManager.AutoPowerInfo.WaitHeartbeatSetting waitForHeartbeat,
               String startAction,
               int stopDelay,
               String stopAction) {
         // Assignment follows declaration order; the three int parameters can be swapped without a
         // compile error.
         this.key = key;
         this.startOrder = startOrder;
         this.startDelay = startDelay;
         this.waitForHeartbeat = waitForHeartbeat;
         this.startAction = startAction;
         this.stopDelay = stopDelay;
         this.stopAction = stopAction;
      }

      /**
       * @return the key
       */
      public ManagedObjectReference getKey() {
         return this.key;
      }

      /**
       * @param key the key to set
       */
      public void setKey(ManagedObjectReference key) {
         this.key = key;
      }

      /**
       * @return the startOrder
       */
      public int getStartOrder() {
         return this.startOrder;
      }

      /**
       * @param startOrder the startOrder to set
       */
      public void setStartOrder(int startOrder) {
         this.startOrder = startOrder;
      }

      /**
       * @return the startDelay
       */
      public int getStartDelay() {
         return this.startDelay;
      }

      /**
       * @param startDelay the startDelay to set
       */
      public void setStartDelay(int startDelay) {
         this.startDelay = startDelay;
      }

      /**
       * @return the waitForHeartbeat
       */
      public AutoStartManager.AutoPowerInfo.WaitHeartbeatSetting getWaitForHeartbeat() {
         return this.waitForHeartbeat;
      }

      /**
       * @param waitForHeartbeat the waitForHeartbeat to set
       */
      public void setWaitForHeartbeat(AutoStartManager.AutoPowerInfo.WaitHeartbeatSetting waitForHeartbeat) {
         this.waitForHeartbeat = waitForHeartbeat;
      }

      /**
       * @return the startAction
       */
      public String getStartAction() {
         return this.startAction;
      }

      /**
       * @param startAction the startAction to set
       */
      public void setStartAction(String startAction) {
         this.startAction = startAction;
      }

      /**
       * @return the stopDelay
       */
      public int getStopDelay() {
         return this.stopDelay;
      }

      /**
       * @param stopDelay the stopDelay to set
       */
      public void setStopDelay(int stopDelay) {
         this.stopDelay = stopDelay;
      }

      /**
       * @return the stopAction
       */
      public String getStopAction() {
         return this.stopAction;
      }

      /**
       * @param stopAction the stopAction to set
       */
      public void setStopAction(String stopAction) {
         this.stopAction = stopAction;
      }

      /**
       * Dumps the fields of the type into a String
       */
      @Override
      public String toString() {
         final StringBuilder objString = new StringBuilder(280);
         objString.append(AutoPowerInfoImpl.class.getName());
         objString.append(":\n");
         objString.append("key").append(" = ");
         // The key is printed as class name, @ and hex hash code instead of its own toString; a
         // key whose hashCode is 255 shows as its class name followed by @ff, and a null key
         // prints null.
         if (key == null) {
            objString.append("null");
         } else {
            objString.append(key.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(key.hashCode()));
         }
         objString.append(",\n");
         objString.append("startOrder").append(" = ").append(startOrder).append(",\n");
         objString.append("startDelay").append(" = ").append(startDelay).append(",\n");
         // waitForHeartbeat is appended as an object, so its own toString text appears, or null
         // when unset.
         objString.append("waitForHeartbeat").append(" = ").append(waitForHeartbeat).append(",\n");
         objString.append("startAction").append(" = ").append(startAction).append(",\n");
         objString.append("stopDelay").append(" = ").append(stopDelay).append(",\n");
         objString.append("stopAction").append(" = ").append(stopAction);
         objString.append("\n").append("inherited from ").append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Holds a shared SystemDefaults and the list of per-entry AutoPowerInfo values; both are
    * interface types, so any implementation, not only the nested classes above, can be stored.
    */
   public static class ConfigImpl extends DynamicDataImpl implements AutoStartManager.Config {

      private static final long serialVersionUID = 1L;

      // Property fields
      private AutoStartManager.SystemDefaults defaults;
      private AutoStartManager.AutoPowerInfo[] powerInfo;

      /**
       * Default constructor
       */
      public ConfigImpl() {
      }

      /**
       * All-args constructor
       */
      public ConfigImpl(
               AutoStartManager.SystemDefaults defaults,
               AutoStartManager.AutoPowerInfo[] powerInfo) {
         this.defaults = defaults;
         // The array reference is stored as given, so later changes to the caller's array show up
         // in this object.
         this.powerInfo = powerInfo;
      }

      /**
       * @return the defaults
       */
      public AutoStartManager.SystemDefaults getDefaults() {
         return this.defaults;
      }

      /**
       * @param defaults the defaults to set
       */
      public void setDefaults(AutoStartManager.SystemDefaults defaults) {
         this.defaults = defaults;
      }

      /**
       * @return the powerInfo
       */
      public AutoStartManager.AutoPowerInfo[] getPowerInfo() {
         // Returns the stored array itself, so writing into the returned array changes this
         // object's contents; it may also be null when never set.
         return this.powerInfo;
      }

      /**
       * @param powerInfo the powerInfo to set
       */
      public void setPowerInfo(AutoStartManager.AutoPowerInfo[] powerInfo) {
         this.powerInfo = powerInfo;
      }

      /**
       * Dumps the fields of the type into a String
       */
      @Override
      public String toString() {
         final StringBuilder objString = new StringBuilder(80);
         objString.append(ConfigImpl.class.getName());
         objString.append(":\n");
         objString.append("defaults").append(" = ");
         // defaults is printed by class name and hex hash code, like AutoPowerInfoImpl's key, so
         // its fields do not appear in this dump.
         if (defaults == null) {
            objString.append("null");
         } else {
            objString.append(defaults.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(defaults.hashCode()));
         }
         objString.append(",\n");
         // Appending the array as an object prints its type and identity hash, not the entries; a
         // null array prints null.
         objString.append("powerInfo").append(" = ").append(powerInfo);
         objString.append("\n").append("inherited from ").append(super.toString());
         return objString.toString();
      }
   }
}
