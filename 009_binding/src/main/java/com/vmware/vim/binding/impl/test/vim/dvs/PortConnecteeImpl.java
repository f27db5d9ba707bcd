/*
 * Describes what a port is connected to: a reference to the connected entity, a NIC key, a type
 * string and an address hint, held in a mutable bean extending DynamicDataImpl. Accessors only
 * read or replace fields, and nothing here checks that type or addressHint match the entity. Its
 * toString prints the entity only as class name and hash code, so the reference's own contents are
 * not expanded, while the three strings are printed verbatim.
 */
package com.vmware.vim.binding.impl.test.vim.dvs;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.dvs.PortConnectee;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class PortConnecteeImpl extends DynamicDataImpl
                                 implements PortConnectee {

   private static final long serialVersionUID = 1L;



   public PortConnecteeImpl() {
   }

   /**
    * Assigns all four fields as given; any may be null.
    */
   public PortConnecteeImpl(ManagedObjectReference connectedEntity,
                        String nicKey,
                        String type,
                        String addressHint) {
      this.connectedEntity = connectedEntity;
      this.nicKey = nicKey;
      this.type = type;
      this.addressHint = addressHint;
   }


   /**
    * Kept as the caller's reference object; this class never inspects it beyond class name and
    * hash code in toString.
    */
   private ManagedObjectReference     connectedEntity;
   private String                     nicKey;
   private String                     type;
   private String                     addressHint;


   public ManagedObjectReference getConnectedEntity() {
      return this.connectedEntity;
   }

   public void setConnectedEntity(ManagedObjectReference connectedEntity) {
      this.connectedEntity = connectedEntity;
   }

   public String getNicKey() {
      return this.nicKey;
   }

   public void setNicKey(String nicKey) {
      this.nicKey = nicKey;
   }

   public String getType() {
      return this.type;
   }

   public void setType(String type) {
      this.type = type;
   }

   public String getAddressHint() {
      return this.addressHint;
   }

   public void setAddressHint(String addressHint) {
      this.addressHint = addressHint;
   }


   /**
    * Fields are separated by ",\n", and the last one, addressHint, is followed directly by
    * "\ninherited from " and the parent's text.
    */
   public String toString() {
      final StringBuilder objString =
         new StringBuilder(160);
      objString.append("com.vmware.vim.binding.impl.test.vim.dvs.PortConnecteeImpl");
      objString.append(":\n");

      objString.append("connectedEntity");
      objString.append(" = ");
      // Testing for null first both prints "null" and avoids calling getClass() and hashCode() on
      // a missing reference, which would throw.
      if (this.connectedEntity == null)
      {
         objString.append("null");
      }
      else
      {
         objString.append(this.connectedEntity.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.connectedEntity.hashCode()));
      }
      objString.append(",\n");

      objString.append("nicKey");
      objString.append(" = ");
      objString.append(this.nicKey);
      objString.append(",\n");

      objString.append("type");
      objString.append(" = ");
      objString.append(this.type);
      objString.append(",\n");

      objString.append("addressHint");
      objString.append(" = ");
      objString.append(this.addressHint);
      objString.append("\ninherited from ");
      objString.append(super.toString());

      return objString.toString();
   }
}
