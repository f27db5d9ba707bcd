/*
 * Identifies one port by switch UUID, portgroup key and port key, with an optional connection
 * cookie, in a mutable bean extending DynamicDataImpl. The fields are independent: nothing checks
 * that the port belongs to the portgroup or switch, and any of them may be null. Its toString
 * prints every field verbatim between the class name header and the parent's text.
 */
package com.vmware.vim.binding.impl.test.vim.dvs;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.dvs.PortConnection;

public class PortConnectionImpl extends DynamicDataImpl
                                   implements PortConnection {

   private static final long serialVersionUID = 1L;



   public PortConnectionImpl() {
   }

   /**
    * Stores all four values without validation.
    */
   public PortConnectionImpl(String switchUuid,
                         String portgroupKey,
                         String portKey,
                         Integer connectionCookie) {
      this.switchUuid = switchUuid;
      this.portgroupKey = portgroupKey;
      this.portKey = portKey;
      this.connectionCookie = connectionCookie;
   }


   private String                     switchUuid;
   private String                     portgroupKey;
   private String                     portKey;
   /**
    * Boxed, so an absent cookie is null, not 0, and toString prints it as "null".
    */
   private Integer                    connectionCookie;


   public String getSwitchUuid() {
      return this.switchUuid;
   }

   public void setSwitchUuid(String switchUuid) {
      this.switchUuid = switchUuid;
   }

   public String getPortgroupKey() {
      return this.portgroupKey;
   }

   public void setPortgroupKey(String portgroupKey) {
      this.portgroupKey = portgroupKey;
   }

   public String getPortKey() {
      return this.portKey;
   }

   public void setPortKey(String portKey) {
      this.portKey = portKey;
   }

   public Integer getConnectionCookie() {
      return this.connectionCookie;
   }

   public void setConnectionCookie(Integer connectionCookie) {
      this.connectionCookie = connectionCookie;
   }


   /**
    * For a switchUuid of "u1" and a null cookie the text holds "switchUuid = u1,\n" and ends
    * "connectionCookie = null\ninherited from " followed by the parent text.
    */
   public String toString() {
      final StringBuilder objString =
         new StringBuilder(160);
      objString.append("com.vmware.vim.binding.impl.test.vim.dvs.PortConnectionImpl");
      objString.append(":\n");

      objString.append("switchUuid");
      objString.append(" = ");
      objString.append(this.switchUuid);
      objString.append(",\n");

      objString.append("portgroupKey");
      objString.append(" = ");
      objString.append(this.portgroupKey);
      objString.append(",\n");

      objString.append("portKey");
      objString.append(" = ");
      objString.append(this.portKey);
      objString.append(",\n");

      objString.append("connectionCookie");
      objString.append(" = ");
      objString.append(this.connectionCookie);
      objString.append("\ninherited from ");
      objString.append(super.toString());

      return objString.toString();
   }
}
