/*
 * Holds the iScsiName, iScsiAlias and address list of an InternetScsiTargetTransport on top of
 * TargetTransportImpl, whose own text toString prints after these fields. Constructors and setters
 * store references as given.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.test.vim.host.InternetScsiTargetTransport;

public class InternetScsiTargetTransportImpl
   extends TargetTransportImpl
   implements InternetScsiTargetTransport
{
   private static final long serialVersionUID = 1L;

   // Instance Fields
   private String iScsiName;
   private String iScsiAlias;
   private String[] address;

   // Constructors
   public InternetScsiTargetTransportImpl()
   {
   }

   public InternetScsiTargetTransportImpl(
      String iScsiName,
      String iScsiAlias,
      String[] address)
   {
      this.iScsiName = iScsiName;
      this.iScsiAlias = iScsiAlias;
      // The address array is kept by reference, so the caller and getAddress share one array.
      this.address = address;
   }

   // Property accessors
   public String getIScsiName()
   {
      return this.iScsiName;
   }

   public void setIScsiName(String iScsiName)
   {
      this.iScsiName = iScsiName;
   }

   public String getIScsiAlias()
   {
      return this.iScsiAlias;
   }

   public void setIScsiAlias(String iScsiAlias)
   {
      this.iScsiAlias = iScsiAlias;
   }

   public String[] getAddress()
   {
      return this.address;
   }

   public void setAddress(String[] address)
   {
      this.address = address;
   }

   @Override
   public String toString()
   {
      StringBuilder objString =
         new StringBuilder(
            120);

      objString
         .append("com.vmware.vim.binding.impl.test.vim.host.InternetScsiTargetTransportImpl")
         .append(":\n");

      objString.append("iScsiName").append(" = ").append(this.iScsiName).append(",\n");
      objString.append("iScsiAlias").append(" = ").append(this.iScsiAlias).append(",\n");
      // address prints as array type and hash code, not its entries; this last field line has no
      // comma and is followed by the inherited TargetTransportImpl text.
      objString.append("address").append(" = ").append(this.address).append("\n");

      objString.append("inherited from ");

      objString.append(super.toString());

      return objString.toString();
   }
}
