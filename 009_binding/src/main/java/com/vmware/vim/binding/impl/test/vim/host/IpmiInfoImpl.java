/*
 * Holds a baseboard management controller's IP address, MAC address, login and password as a
 * DynamicDataImpl data object. The values are filled either through the four-argument constructor
 * or through the setters, and read back through the getters. No field is checked or derived, and
 * each setter replaces the stored reference, so the last call wins. toString lists every field in
 * declaration order and then appends the superclass text, with the password masked.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.IpmiInfo;

/**
* Details of Baseboard Management Controller settings
*/
public class IpmiInfoImpl extends DynamicDataImpl implements IpmiInfo {

   /**
     * Java serialization version
     */
   private static final long serialVersionUID = 1L;

   private String bmcIpAddress;

   private String bmcMacAddress;

   private String login;

   /**
    * Stored as passed. getPassword returns it unchanged, and only toString keeps it out of the
    * text.
    */
   private String password;

   /**
     * Default constructor
     */
   public IpmiInfoImpl() {
   }

   /**
     * Convenience constructor
     */
   public IpmiInfoImpl(
      String bmcIpAddress,
      String bmcMacAddress,
      String login,
      String password) {
      // A null argument is skipped, which leaves the field at its default null. Passing null and
      // leaving a value unset therefore give the same state.
      if (bmcIpAddress != null) {
         this.bmcIpAddress = bmcIpAddress;
      }
      if (bmcMacAddress != null) {
         this.bmcMacAddress = bmcMacAddress;
      }
      if (login != null) {
         this.login = login;
      }
      if (password != null) {
         this.password = password;
      }
   }

   /**
     * Baseboard Management Controller IP address
     */
   public String getBmcIpAddress() {
      return this.bmcIpAddress;
   }

   /**
     * Baseboard Management Controller IP address
     */
   public void setBmcIpAddress(String bmcIpAddress) {
      // Unlike the constructor, the setters take null and store it, which clears a value set
      // earlier.
      this.bmcIpAddress = bmcIpAddress;
   }

   /**
     * Baseboard Management Controller MAC Address
     */
   public String getBmcMacAddress() {
      return this.bmcMacAddress;
   }

   /**
     * Baseboard Management Controller MAC Address
     */
   public void setBmcMacAddress(String bmcMacAddress) {
      this.bmcMacAddress = bmcMacAddress;
   }

   /**
     * Baseboard Management Controller account username
     */
   public String getLogin() {
      return this.login;
   }

   /**
     * Baseboard Management Controller account username
     */
   public void setLogin(String login) {
      this.login = login;
   }

   /**
     * Baseboard Management Controller account password
     */
   public String getPassword() {
      return this.password;
   }

   /**
     * Baseboard Management Controller account password
     */
   public void setPassword(String password) {
      this.password = password;
   }

   @Override
   public String toString() {
      // 160 is only the initial builder capacity. Longer values make the builder grow, so it does
      // not limit the output.
      StringBuilder objString = new StringBuilder(160);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.IpmiInfoImpl");
      objString.append(":\n");
      objString.append("bmcIpAddress = ");
      objString.append(this.bmcIpAddress);
      objString.append(",\n");
      objString.append("bmcMacAddress = ");
      objString.append(this.bmcMacAddress);
      objString.append(",\n");
      objString.append("login = ");
      objString.append(this.login);
      objString.append(",\n");
      objString.append("password = ");
      // Only whether a password exists is reported: null prints as null, and any other value
      // prints as (not shown).
      if (this.password == null) {
         objString.append("null");
      } else {
         objString.append("(not shown)");
      }
      // The superclass text comes last, after the marker line, so this class's fields head the
      // output.
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}
