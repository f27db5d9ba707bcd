/*
 * Pairs an info object with a VmfsDatastoreSpec and nests the info variants that can fill the info
 * slot. InfoImpl holds a partition layout. SingleExtentInfoImpl adds one block range,
 * AllExtentInfoImpl reuses that single range unchanged, and MultipleExtentInfoImpl instead holds
 * an array of block ranges. Each nested class is static and extends InfoImpl directly or
 * indirectly, so any of them can be stored through setInfo. Every toString prints its own fields,
 * then "inherited from " and the parent's text, so an AllExtentInfoImpl dump passes through three
 * levels before reaching DynamicDataImpl.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.DiskPartitionInfo;
import com.vmware.vim.binding.test.vim.host.VmfsDatastoreOption;
import com.vmware.vim.binding.test.vim.host.VmfsDatastoreSpec;

public
class VmfsDatastoreOptionImpl extends DynamicDataImpl implements VmfsDatastoreOption {
   private static final long serialVersionUID = 1L;

   /**
    * Typed as the interface so any of the nested info classes, or another implementation, can be
    * held; it stays null until set.
    */
   private VmfsDatastoreOption.Info info;
   private VmfsDatastoreSpec spec;

   public VmfsDatastoreOptionImpl()
   {
   }

   /**
    * Stores both references as given; either may be null, and toString prints "null" for it.
    */
   public VmfsDatastoreOptionImpl(
        VmfsDatastoreOption.Info info,
        VmfsDatastoreSpec spec)
   {
      this.info = info;
      this.spec = spec;
   }

   /**
    * Base info variant holding only a partition layout; the subclasses below add the extent data
    * on top of it.
    */
   public static
   class InfoImpl extends DynamicDataImpl implements VmfsDatastoreOption.Info {
      private static final long serialVersionUID = 1L;

      private DiskPartitionInfo.Layout layout;

      public InfoImpl()
      {
      }

      public InfoImpl(
           DiskPartitionInfo.Layout layout)
      {
         this.layout = layout;
      }

      public
      DiskPartitionInfo.Layout getLayout()
      {
         return this.layout;
      }

      public
      void setLayout(DiskPartitionInfo.Layout layout)
      {
         this.layout = layout;
      }

      public
      String toString() {
            StringBuilder objString = new StringBuilder(40);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.VmfsDatastoreOptionImpl.InfoImpl");
            objString.append(":\n");
            objString.append("layout = ");
            if (this.layout == null) {
               objString.append("null");
            } else {
               objString.append(this.layout.getClass().getName());
               objString.append("@");
               objString.append(Integer.toHexString(this.layout.hashCode()));
            }
            objString.append("\n");
            objString.append("inherited from ");
            objString.append(super.toString());
            return objString.toString();
      }
   }

   /**
    * Info variant carrying one block range next to the layout inherited from InfoImpl.
    */
   public static
   class SingleExtentInfoImpl extends InfoImpl implements VmfsDatastoreOption.SingleExtentInfo {
      private static final long serialVersionUID = 1L;

      private DiskPartitionInfo.BlockRange vmfsExtent;

      public SingleExtentInfoImpl()
      {
      }

      public SingleExtentInfoImpl(
           DiskPartitionInfo.Layout layout,
           DiskPartitionInfo.BlockRange vmfsExtent)
      {
         // The layout goes to InfoImpl so that the parent's getter and toString see it.
         super(layout);
         this.vmfsExtent = vmfsExtent;
      }

      public
      DiskPartitionInfo.BlockRange getVmfsExtent()
      {
         return this.vmfsExtent;
      }

      public
      void setVmfsExtent(DiskPartitionInfo.BlockRange vmfsExtent)
      {
         this.vmfsExtent = vmfsExtent;
      }

      public
      String toString() {
            StringBuilder objString = new StringBuilder(40);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.VmfsDatastoreOptionImpl.SingleExtentInfoImpl");
            objString.append(":\n");
            objString.append("vmfsExtent = ");
            if (this.vmfsExtent == null) {
               objString.append("null");
            } else {
               objString.append(this.vmfsExtent.getClass().getName());
               objString.append("@");
               objString.append(Integer.toHexString(this.vmfsExtent.hashCode()));
            }
            objString.append("\n");
            objString.append("inherited from ");
            objString.append(super.toString());
            return objString.toString();
      }
   }

   /**
    * Adds no fields. It carries the same layout and single block range as SingleExtentInfoImpl and
    * differs only in its type and the name at the head of its dump.
    */
   public static
   class AllExtentInfoImpl extends SingleExtentInfoImpl implements VmfsDatastoreOption.AllExtentInfo {
      private static final long serialVersionUID = 1L;

      public AllExtentInfoImpl()
      {
      }

      public AllExtentInfoImpl(
           DiskPartitionInfo.Layout layout,
           DiskPartitionInfo.BlockRange vmfsExtent)
      {
         super(
            layout,
            vmfsExtent
         );
      }

      public
      String toString() {
            // Capacity 0 is only an initial size hint; the builder grows as text is appended.
            StringBuilder objString = new StringBuilder(0);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.VmfsDatastoreOptionImpl.AllExtentInfoImpl");
            objString.append(":\n");
            // With no fields of its own, the dump shows the header followed by an empty line
            // before the inherited part.
            objString.append("\n");
            objString.append("inherited from ");
            objString.append(super.toString());
            return objString.toString();
      }
   }

   /**
    * A sibling of SingleExtentInfoImpl rather than its subclass, because it holds an array of
    * block ranges where that class holds one.
    */
   public static
   class MultipleExtentInfoImpl extends InfoImpl implements VmfsDatastoreOption.MultipleExtentInfo {
      private static final long serialVersionUID = 1L;

      /**
       * Same name as the single-range field but an array type. The getter returns the stored array
       * itself, so changes made through either reference are seen by both.
       */
      private DiskPartitionInfo.BlockRange[] vmfsExtent;

      public MultipleExtentInfoImpl()
      {
      }

      public MultipleExtentInfoImpl(
           DiskPartitionInfo.Layout layout,
           DiskPartitionInfo.BlockRange[] vmfsExtent)
      {
         super(layout);
         this.vmfsExtent = vmfsExtent;
      }

      public
      DiskPartitionInfo.BlockRange[] getVmfsExtent()
      {
         return this.vmfsExtent;
      }

      public
      void setVmfsExtent(DiskPartitionInfo.BlockRange[] vmfsExtent)
      {
         this.vmfsExtent = vmfsExtent;
      }

      public
      String toString() {
            StringBuilder objString = new StringBuilder(40);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.VmfsDatastoreOptionImpl.MultipleExtentInfoImpl");
            objString.append(":\n");
            objString.append("vmfsExtent = ");
            // The array goes through String.valueOf, printing "null" or a type tag with identity
            // hash, never the ranges themselves.
            objString.append(this.vmfsExtent);
            objString.append("\n");
            objString.append("inherited from ");
            objString.append(super.toString());
            return objString.toString();
      }
   }

   public
   VmfsDatastoreOption.Info getInfo()
   {
      return this.info;
   }

   public
   void setInfo(VmfsDatastoreOption.Info info)
   {
      this.info = info;
   }

   public
   VmfsDatastoreSpec getSpec()
   {
      return this.spec;
   }

   public
   void setSpec(VmfsDatastoreSpec spec)
   {
      this.spec = spec;
   }

   public
   String toString() {
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VmfsDatastoreOptionImpl");
         objString.append(":\n");
         objString.append("info = ");
         if (this.info == null) {
            objString.append("null");
         } else {
            // Only the class name and hex hash are printed, so the dump shows which info variant
            // is held but not its contents.
            objString.append(this.info.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.info.hashCode()));
         }
         // A comma follows each field except the last, which ends with a bare newline before the
         // inherited part.
         objString.append(",\n");
         objString.append("spec = ");
         if (this.spec == null) {
            objString.append("null");
         } else {
            objString.append(this.spec.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.spec.hashCode()));
         }
         objString.append("\n");
         objString.append("inherited from ");
         objString.append(super.toString());
         return objString.toString();
   }
}
