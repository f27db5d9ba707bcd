/*
 * Records IP assignment settings: lists of supported allocation schemes and IP protocols alongside
 * the single chosen allocation policy and protocol, all as strings. Arrays pass in and out by
 * reference, and toString writes the four fields before the DynamicDataImpl text.
 */
package com.vmware.vim.binding.impl.test.vim.vApp;

public class IPAssignmentInfoImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl
      implements com.vmware.vim.binding.test.vim.vApp.IPAssignmentInfo {

   private static final long serialVersionUID = 1L;
               
   /**
    * The array is stored as passed, so later changes a caller makes to its elements are visible
    * through getSupportedAllocationScheme; the same holds for supportedIpProtocol.
    */
   private java.lang.String[] supportedAllocationScheme;
               
   /**
    * Nothing here ties ipAllocationPolicy to an entry of supportedAllocationScheme, or ipProtocol
    * to supportedIpProtocol; any string or null is kept.
    */
   private java.lang.String ipAllocationPolicy;
               
   private java.lang.String[] supportedIpProtocol;
               
   private java.lang.String ipProtocol;

   // Constructor.
   public IPAssignmentInfoImpl() {
      super();
   }

   // Auxilliary constructor.
   public IPAssignmentInfoImpl(
                 java.lang.String[] supportedAllocationScheme,
                 java.lang.String ipAllocationPolicy,
                 java.lang.String[] supportedIpProtocol,
                 java.lang.String ipProtocol) {
      super();
      this.supportedAllocationScheme = supportedAllocationScheme;
      this.ipAllocationPolicy = ipAllocationPolicy;
      this.supportedIpProtocol = supportedIpProtocol;
      this.ipProtocol = ipProtocol;
   }
                     
   public java.lang.String[] getSupportedAllocationScheme() {
      return this.supportedAllocationScheme;
   }
   
   public void setSupportedAllocationScheme(java.lang.String[] supportedAllocationScheme) {
      this.supportedAllocationScheme = supportedAllocationScheme;
   }
      
   public java.lang.String getIpAllocationPolicy() {
      return this.ipAllocationPolicy;
   }
   
   public void setIpAllocationPolicy(java.lang.String ipAllocationPolicy) {
      this.ipAllocationPolicy = ipAllocationPolicy;
   }
      
   public java.lang.String[] getSupportedIpProtocol() {
      return this.supportedIpProtocol;
   }
   
   public void setSupportedIpProtocol(java.lang.String[] supportedIpProtocol) {
      this.supportedIpProtocol = supportedIpProtocol;
   }
      
   public java.lang.String getIpProtocol() {
      return this.ipProtocol;
   }
   
   public void setIpProtocol(java.lang.String ipProtocol) {
      this.ipProtocol = ipProtocol;
   }

   // Print all fields and their values to a String.
   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(160); // estimate
      objString.append("com.vmware.vim.binding.impl.test.vim.vApp.IPAssignmentInfoImpl");
      objString.append(":\n");
      // Appending an array goes through String.valueOf, so the text shows "[Ljava.lang.String;@"
      // and a hex hash rather than the elements; a null array prints "null".
      objString.append("supportedAllocationScheme = ").append(this.supportedAllocationScheme).append(",\n");
      objString.append("ipAllocationPolicy = ").append(this.ipAllocationPolicy).append(",\n");
      objString.append("supportedIpProtocol = ").append(this.supportedIpProtocol).append(",\n");
      objString.append("ipProtocol = ").append(this.ipProtocol);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   } 
}
