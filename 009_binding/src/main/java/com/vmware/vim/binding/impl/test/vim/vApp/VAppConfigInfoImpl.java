/*
 * Extends the VM-level vApp configuration with an array of per-entity settings and an annotation
 * string. Its full constructor forwards the first eight arguments to VmConfigInfoImpl and keeps
 * the last two, and toString prints its own two fields, then the VmConfigInfoImpl text, which
 * itself ends with the DynamicDataImpl text.
 */
package com.vmware.vim.binding.impl.test.vim.vApp;

public class VAppConfigInfoImpl extends com.vmware.vim.binding.impl.test.vim.vApp.VmConfigInfoImpl
      implements com.vmware.vim.binding.test.vim.vApp.VAppConfigInfo {

   private static final long serialVersionUID = 1L;
               
   /**
    * Array of EntityConfigInfo entries, kept by reference; it may be null.
    */
   private com.vmware.vim.binding.test.vim.vApp.EntityConfigInfo[] entityConfig;
               
   private java.lang.String annotation;

   // Constructor.
   public VAppConfigInfoImpl() {
      super();
   }

   // Auxilliary constructor.
   public VAppConfigInfoImpl(
                 com.vmware.vim.binding.test.vim.vApp.ProductInfo[] product,
                 com.vmware.vim.binding.test.vim.vApp.PropertyInfo[] property,
                 com.vmware.vim.binding.test.vim.vApp.IPAssignmentInfo ipAssignment,
                 java.lang.String[] eula,
                 com.vmware.vim.binding.test.vim.vApp.OvfSectionInfo[] ovfSection,
                 java.lang.String[] ovfEnvironmentTransport,
                 boolean installBootRequired,
                 int installBootStopDelay,
                 com.vmware.vim.binding.test.vim.vApp.EntityConfigInfo[] entityConfig,
                 java.lang.String annotation) {
      // The eight inherited values must follow VmConfigInfoImpl's parameter order, and super must
      // run before this class assigns entityConfig and annotation.
      super(
         product,
         property,
         ipAssignment,
         eula,
         ovfSection,
         ovfEnvironmentTransport,
         installBootRequired,
         installBootStopDelay);
      this.entityConfig = entityConfig;
      this.annotation = annotation;
   }
                     
   public com.vmware.vim.binding.test.vim.vApp.EntityConfigInfo[] getEntityConfig() {
      return this.entityConfig;
   }
   
   public void setEntityConfig(com.vmware.vim.binding.test.vim.vApp.EntityConfigInfo[] entityConfig) {
      this.entityConfig = entityConfig;
   }
      
   public java.lang.String getAnnotation() {
      return this.annotation;
   }
   
   public void setAnnotation(java.lang.String annotation) {
      this.annotation = annotation;
   }

   // Print all fields and their values to a String.
   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(80); // estimate
      objString.append("com.vmware.vim.binding.impl.test.vim.vApp.VAppConfigInfoImpl");
      objString.append(":\n");
      // entityConfig is appended through String.valueOf, so it prints as the array's type and
      // hash, not the contained EntityConfigInfo objects.
      objString.append("entityConfig = ").append(this.entityConfig).append(",\n");
      objString.append("annotation = ").append(this.annotation);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   } 
}
