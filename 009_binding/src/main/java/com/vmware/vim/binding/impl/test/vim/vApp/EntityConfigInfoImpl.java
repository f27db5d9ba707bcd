/*
 * Holds per-entity settings in a vApp: a managed object reference key, a tag, start order and
 * delay, a waiting-for-guest flag, start and stop actions and a stop delay. Every field uses an
 * object type, so each can be null to mean unset, and the no-arg constructor leaves all of them
 * null. Setters and getters store and return the references directly, and toString writes every
 * field on its own line before the DynamicDataImpl text.
 */
package com.vmware.vim.binding.impl.test.vim.vApp;

public class EntityConfigInfoImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl
      implements com.vmware.vim.binding.test.vim.vApp.EntityConfigInfo {

   private static final long serialVersionUID = 1L;
               
   /**
    * The reference is kept as given; toString shows only its class and hash.
    */
   private com.vmware.vim.binding.vmodl.ManagedObjectReference key;
               
   private java.lang.String tag;
               
   /**
    * startOrder, startDelay and stopDelay are boxed Integers; unboxing a null one into an int
    * throws NullPointerException.
    */
   private java.lang.Integer startOrder;
               
   private java.lang.Integer startDelay;
               
   private java.lang.Boolean waitingForGuest;
               
   private java.lang.String startAction;
               
   private java.lang.Integer stopDelay;
               
   private java.lang.String stopAction;

   // Constructor.
   public EntityConfigInfoImpl() {
      super();
   }

   // Auxilliary constructor.
   public EntityConfigInfoImpl(
                 com.vmware.vim.binding.vmodl.ManagedObjectReference key,
                 java.lang.String tag,
                 java.lang.Integer startOrder,
                 java.lang.Integer startDelay,
                 java.lang.Boolean waitingForGuest,
                 java.lang.String startAction,
                 java.lang.Integer stopDelay,
                 java.lang.String stopAction) {
      super();
      // Arguments are assigned in parameter order; startDelay and stopDelay are both Integers and
      // startAction and stopAction both Strings, so swapped arguments compile without error.
      this.key = key;
      this.tag = tag;
      this.startOrder = startOrder;
      this.startDelay = startDelay;
      this.waitingForGuest = waitingForGuest;
      this.startAction = startAction;
      this.stopDelay = stopDelay;
      this.stopAction = stopAction;
   }
                     
   public com.vmware.vim.binding.vmodl.ManagedObjectReference getKey() {
      return this.key;
   }
   
   public void setKey(com.vmware.vim.binding.vmodl.ManagedObjectReference key) {
      this.key = key;
   }
      
   public java.lang.String getTag() {
      return this.tag;
   }
   
   public void setTag(java.lang.String tag) {
      this.tag = tag;
   }
      
   public java.lang.Integer getStartOrder() {
      return this.startOrder;
   }
   
   public void setStartOrder(java.lang.Integer startOrder) {
      this.startOrder = startOrder;
   }
      
   public java.lang.Integer getStartDelay() {
      return this.startDelay;
   }
   
   public void setStartDelay(java.lang.Integer startDelay) {
      this.startDelay = startDelay;
   }
      
   /**
    * isWaitingForGuest and getWaitingForGuest read the same Boolean field, which may be null.
    */
   public java.lang.Boolean isWaitingForGuest() {
      return this.waitingForGuest;
   }
   
   public java.lang.Boolean getWaitingForGuest() {
      return this.waitingForGuest;
   }
   
   public void setWaitingForGuest(java.lang.Boolean waitingForGuest) {
      this.waitingForGuest = waitingForGuest;
   }
      
   public java.lang.String getStartAction() {
      return this.startAction;
   }
   
   public void setStartAction(java.lang.String startAction) {
      this.startAction = startAction;
   }
      
   public java.lang.Integer getStopDelay() {
      return this.stopDelay;
   }
   
   public void setStopDelay(java.lang.Integer stopDelay) {
      this.stopDelay = stopDelay;
   }
      
   public java.lang.String getStopAction() {
      return this.stopAction;
   }
   
   public void setStopAction(java.lang.String stopAction) {
      this.stopAction = stopAction;
   }

   // Print all fields and their values to a String.
   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(320); // estimate
      objString.append("com.vmware.vim.binding.impl.test.vim.vApp.EntityConfigInfoImpl");
      objString.append(":\n");
      objString.append("key = ");
      // key is printed as class name, '@' and hex hashCode instead of its own toString; the check
      // writes "null" for a missing key and avoids a NullPointerException.
      if (this.key == null) {
         objString.append("null");
      } else {
         objString.append(this.key.getClass().getName()).append("@").append(Integer.toHexString(this.key.hashCode()));
      }
      objString.append(",\n");
      objString.append("tag = ").append(this.tag).append(",\n");
      // Boxed numbers and flags append their value or "null", so startOrder 2 and startDelay null
      // give "startOrder = 2," and "startDelay = null,".
      objString.append("startOrder = ").append(this.startOrder).append(",\n");
      objString.append("startDelay = ").append(this.startDelay).append(",\n");
      objString.append("waitingForGuest = ").append(this.waitingForGuest).append(",\n");
      objString.append("startAction = ").append(this.startAction).append(",\n");
      objString.append("stopDelay = ").append(this.stopDelay).append(",\n");
      objString.append("stopAction = ").append(this.stopAction);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   } 
}
