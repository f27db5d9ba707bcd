/*
 * Collects vApp settings for a VM: arrays of product, property, EULA, OVF section and environment
 * transport entries, an IP assignment object, and an install boot flag with a stop delay.
 * Constructors and setters keep every reference as passed, and the primitive boolean and int
 * default to false and 0 when the no-arg constructor is used. VAppConfigInfoImpl extends this
 * class, so its toString output embeds this one's, which in turn appends the DynamicDataImpl text.
 */
package com.vmware.vim.binding.impl.test.vim.vApp;

public class VmConfigInfoImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl
      implements com.vmware.vim.binding.test.vim.vApp.VmConfigInfo {

   private static final long serialVersionUID = 1L;
               
   private com.vmware.vim.binding.test.vim.vApp.ProductInfo[] product;
               
   private com.vmware.vim.binding.test.vim.vApp.PropertyInfo[] property;
               
   /**
    * A single IPAssignmentInfo object rather than an array; toString prints only its class and
    * hash.
    */
   private com.vmware.vim.binding.test.vim.vApp.IPAssignmentInfo ipAssignment;
               
   private java.lang.String[] eula;
               
   private com.vmware.vim.binding.test.vim.vApp.OvfSectionInfo[] ovfSection;
               
   private java.lang.String[] ovfEnvironmentTransport;
               
   /**
    * Primitive, unlike most fields here, so it can never be null and reads false until set.
    */
   private boolean installBootRequired;
               
   /**
    * Primitive int; the no-arg constructor leaves it 0, and nothing here rejects negative values.
    */
   private int installBootStopDelay;

   // Constructor.
   public VmConfigInfoImpl() {
      super();
   }

   // Auxilliary constructor.
   public VmConfigInfoImpl(
                 com.vmware.vim.binding.test.vim.vApp.ProductInfo[] product,
                 com.vmware.vim.binding.test.vim.vApp.PropertyInfo[] property,
                 com.vmware.vim.binding.test.vim.vApp.IPAssignmentInfo ipAssignment,
                 java.lang.String[] eula,
                 com.vmware.vim.binding.test.vim.vApp.OvfSectionInfo[] ovfSection,
                 java.lang.String[] ovfEnvironmentTransport,
                 boolean installBootRequired,
                 int installBootStopDelay) {
      super();
      // All eight arguments are stored without copying arrays or checking for null, so a caller
      // who later changes an array element changes what this object returns too.
      this.product = product;
      this.property = property;
      this.ipAssignment = ipAssignment;
      this.eula = eula;
      this.ovfSection = ovfSection;
      this.ovfEnvironmentTransport = ovfEnvironmentTransport;
      this.installBootRequired = installBootRequired;
      this.installBootStopDelay = installBootStopDelay;
   }
                     
   public com.vmware.vim.binding.test.vim.vApp.ProductInfo[] getProduct() {
      return this.product;
   }
   
   public void setProduct(com.vmware.vim.binding.test.vim.vApp.ProductInfo[] product) {
      this.product = product;
   }
      
   public com.vmware.vim.binding.test.vim.vApp.PropertyInfo[] getProperty() {
      return this.property;
   }
   
   public void setProperty(com.vmware.vim.binding.test.vim.vApp.PropertyInfo[] property) {
      this.property = property;
   }
      
   public com.vmware.vim.binding.test.vim.vApp.IPAssignmentInfo getIpAssignment() {
      return this.ipAssignment;
   }
   
   public void setIpAssignment(com.vmware.vim.binding.test.vim.vApp.IPAssignmentInfo ipAssignment) {
      this.ipAssignment = ipAssignment;
   }
      
   public java.lang.String[] getEula() {
      return this.eula;
   }
   
   public void setEula(java.lang.String[] eula) {
      this.eula = eula;
   }
      
   public com.vmware.vim.binding.test.vim.vApp.OvfSectionInfo[] getOvfSection() {
      return this.ovfSection;
   }
   
   public void setOvfSection(com.vmware.vim.binding.test.vim.vApp.OvfSectionInfo[] ovfSection) {
      this.ovfSection = ovfSection;
   }
      
   public java.lang.String[] getOvfEnvironmentTransport() {
      return this.ovfEnvironmentTransport;
   }
   
   public void setOvfEnvironmentTransport(java.lang.String[] ovfEnvironmentTransport) {
      this.ovfEnvironmentTransport = ovfEnvironmentTransport;
   }
      
   public boolean isInstallBootRequired() {
      return this.installBootRequired;
   }
   
   public void setInstallBootRequired(boolean installBootRequired) {
      this.installBootRequired = installBootRequired;
   }
      
   public int getInstallBootStopDelay() {
      return this.installBootStopDelay;
   }
   
   public void setInstallBootStopDelay(int installBootStopDelay) {
      this.installBootStopDelay = installBootStopDelay;
   }

   // Print all fields and their values to a String.
   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(320); // estimate
      objString.append("com.vmware.vim.binding.impl.test.vim.vApp.VmConfigInfoImpl");
      objString.append(":\n");
      // Array fields go through String.valueOf, so product, property, eula, ovfSection and
      // ovfEnvironmentTransport each print as type and hash or "null", never their elements.
      objString.append("product = ").append(this.product).append(",\n");
      objString.append("property = ").append(this.property).append(",\n");
      objString.append("ipAssignment = ");
      // ipAssignment gets its own null check and is printed as class name and hex hashCode, so its
      // allocation policy and protocol do not appear here.
      if (this.ipAssignment == null) {
         objString.append("null");
      } else {
         objString.append(this.ipAssignment.getClass().getName()).append("@").append(Integer.toHexString(this.ipAssignment.hashCode()));
      }
      objString.append(",\n");
      objString.append("eula = ").append(this.eula).append(",\n");
      objString.append("ovfSection = ").append(this.ovfSection).append(",\n");
      objString.append("ovfEnvironmentTransport = ").append(this.ovfEnvironmentTransport).append(",\n");
      // The primitives always print a value, such as "installBootRequired = false," and
      // "installBootStopDelay = 0" for a no-arg instance.
      objString.append("installBootRequired = ").append(this.installBootRequired).append(",\n");
      objString.append("installBootStopDelay = ").append(this.installBootStopDelay);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   } 
}
