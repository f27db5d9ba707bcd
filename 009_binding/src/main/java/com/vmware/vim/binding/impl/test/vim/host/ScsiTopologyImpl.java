/*
 * Models SCSI topology as a tree of mutable beans. ScsiTopologyImpl holds an array of interfaces,
 * each InterfaceImpl holds an array of targets, and each TargetImpl holds an array of LUNs plus a
 * transport. The arrays are typed by the ScsiTopology interfaces, so any implementation can be
 * placed in them, and they are stored and returned by reference without copying. A LunImpl names
 * its LUN with a String, not with a ScsiLun object. Each toString prints only one level, because
 * arrays and object fields are shown by type and hash, and then appends the parent's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.ScsiTopology;
import com.vmware.vim.binding.test.vim.host.TargetTransport;

public class ScsiTopologyImpl extends DynamicDataImpl
      implements ScsiTopology {

   /**
    * With an explicit id, Java serialization does not compute one from the class shape, so the id
    * stays 1 when fields change.
    */
   private static final long serialVersionUID = 1L;

   /**
    * An interface node in the tree, with a key, an adapter string and the targets under it.
    * Nothing checks that target is non-null or that keys are unique among siblings.
    */
   public static class InterfaceImpl extends DynamicDataImpl
         implements ScsiTopology.Interface {

      private static final long serialVersionUID = 1L;
      private String key;
      private String adapter;
      private ScsiTopology.Target[] target;

      public InterfaceImpl() {
      }

      public InterfaceImpl(String key, String adapter, ScsiTopology.Target[] target) {
         this.key = key;
         this.adapter = adapter;
         this.target = target;
      }

      public String getKey() {
         return this.key;
      }

      public void setKey(String key) {
         this.key = key;
      }

      public String getAdapter() {
         return this.adapter;
      }

      public void setAdapter(String adapter) {
         this.adapter = adapter;
      }

      public ScsiTopology.Target[] getTarget() {
         return this.target;
      }

      public void setTarget(ScsiTopology.Target[] target) {
         this.target = target;
      }

      /**
       * Returns a {@link String} representing this object's value. Field values
       * are separated by comma (',') followed by a new line.
       */
      public String toString() {
         StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.ScsiTopologyImpl.InterfaceImpl");
         objString.append(":\n");
         objString.append("key");
         objString.append(" = ");
         objString.append(this.key);
         objString.append(",\n");
         objString.append("adapter");
         objString.append(" = ");
         // adapter is a String, yet it is printed as "java.lang.String@" plus its hex hash, so the
         // adapter text does not appear here. Because String hashes by content, equal adapter
         // values show equal hashes; null prints as "null".
         if (this.adapter == null) {
            objString.append("null");
         } else {
            objString.append(this.adapter.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.adapter.hashCode()));
         }
         objString.append(",\n");
         objString.append("target");
         objString.append(" = ");
         objString.append(this.target);
         objString.append("\ninherited from ");
         objString.append(super.toString());

         return objString.toString();
      }

   }

   /**
    * A target node. Its target number is a primitive int, 0 on an instance made with the no-arg
    * constructor, while lun and transport are held by reference.
    */
   public static class TargetImpl extends DynamicDataImpl
         implements ScsiTopology.Target {

      private static final long serialVersionUID = 1L;
      private String key;
      private int target;
      private ScsiTopology.Lun[] lun;
      private TargetTransport transport;

      public TargetImpl() {
      }

      public TargetImpl(String key, int target, ScsiTopology.Lun[] lun, TargetTransport transport) {
         this.key = key;
         this.target = target;
         this.lun = lun;
         this.transport = transport;
      }

      public String getKey() {
         return this.key;
      }

      public void setKey(String key) {
         this.key = key;
      }

      public int getTarget() {
         return this.target;
      }

      public void setTarget(int target) {
         this.target = target;
      }

      public ScsiTopology.Lun[] getLun() {
         return this.lun;
      }

      public void setLun(ScsiTopology.Lun[] lun) {
         this.lun = lun;
      }

      public TargetTransport getTransport() {
         return this.transport;
      }

      public void setTransport(TargetTransport transport) {
         this.transport = transport;
      }

      /**
       * Returns a {@link String} representing this object's value. Field values
       * are separated by comma (',') followed by a new line.
       */
      public String toString() {
         StringBuilder objString = new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.ScsiTopologyImpl.TargetImpl");
         objString.append(":\n");
         objString.append("key");
         objString.append(" = ");
         objString.append(this.key);
         objString.append(",\n");
         objString.append("target");
         objString.append(" = ");
         objString.append(this.target);
         objString.append(",\n");
         objString.append("lun");
         objString.append(" = ");
         // The LUN array prints only as its type and hash, so the LUNs have to be read through
         // getLun and not from this text.
         objString.append(this.lun);
         objString.append(",\n");
         objString.append("transport");
         objString.append(" = ");
         // transport is printed in the class-name-and-hash form rather than through its own
         // toString; the null check comes first because getClass on null would throw.
         if (this.transport == null) {
            objString.append("null");
         } else {
            objString.append(this.transport.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.transport.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());

         return objString.toString();
      }

   }

   /**
    * The leaf node of the tree, with a key, an int LUN number and a String in scsiLun.
    */
   public static class LunImpl extends DynamicDataImpl
         implements ScsiTopology.Lun {

      private static final long serialVersionUID = 1L;
      private String key;
      private int lun;
      private String scsiLun;

      public LunImpl() {
      }

      public LunImpl(String key, int lun, String scsiLun) {
         this.key = key;
         this.lun = lun;
         this.scsiLun = scsiLun;
      }

      public String getKey() {
         return this.key;
      }

      public void setKey(String key) {
         this.key = key;
      }

      public int getLun() {
         return this.lun;
      }

      public void setLun(int lun) {
         this.lun = lun;
      }

      public String getScsiLun() {
         return this.scsiLun;
      }

      public void setScsiLun(String scsiLun) {
         this.scsiLun = scsiLun;
      }

      /**
       * Returns a {@link String} representing this object's value. Field values
       * are separated by comma (',') followed by a new line.
       */
      public String toString() {
         StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.ScsiTopologyImpl.LunImpl");
         objString.append(":\n");
         objString.append("key");
         objString.append(" = ");
         objString.append(this.key);
         objString.append(",\n");
         objString.append("lun");
         objString.append(" = ");
         objString.append(this.lun);
         objString.append(",\n");
         objString.append("scsiLun");
         objString.append(" = ");
         // As with adapter, scsiLun is a String printed as "java.lang.String@" plus its hex hash;
         // for example, a value whose hashCode is 255 prints "java.lang.String@ff".
         if (this.scsiLun == null) {
            objString.append("null");
         } else {
            objString.append(this.scsiLun.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.scsiLun.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());

         return objString.toString();
      }

   }

   /**
    * The top level of the tree: the Interface entries, each carrying its own targets.
    */
   private ScsiTopology.Interface[] adapter;

   public ScsiTopologyImpl() {
   }

   public ScsiTopologyImpl(ScsiTopology.Interface[] adapter) {
      this.adapter = adapter;
   }

   public ScsiTopology.Interface[] getAdapter() {
      return this.adapter;
   }

   public void setAdapter(ScsiTopology.Interface[] adapter) {
      this.adapter = adapter;
   }

   /**
    * Returns a {@link String} representing this object's value. Field values
    * are separated by comma (',') followed by a new line.
    */
   public String toString() {
      StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.ScsiTopologyImpl");
      objString.append(":\n");
      objString.append("adapter");
      objString.append(" = ");
      // Prints only the array's type and hash, or "null"; the interfaces themselves are reached
      // through getAdapter.
      objString.append(this.adapter);
      objString.append("\ninherited from ");
      objString.append(super.toString());

      return objString.toString();
   }

}
