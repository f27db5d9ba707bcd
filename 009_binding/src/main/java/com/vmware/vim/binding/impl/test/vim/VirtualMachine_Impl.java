/*
 * Groups three data object implementations for VirtualMachine's nested interfaces: a ticket with
 * connection details, a display rectangle, and a disk change report made of extents. Each extends
 * DynamicDataImpl, takes values through an all-fields constructor or setters, and returns stored
 * values unchanged. DiskChangeInfoImpl holds an array of DiskChangeExtent objects, and
 * DiskChangeExtentImpl is the nested implementation of that element type. Every toString prints
 * its own fields and then the DynamicDataImpl text.
 */
package com.vmware.vim.binding.impl.test.vim;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.VirtualMachine;

/**
 * Serves only as a namespace, with no fields or methods of its own. Each nested class is static,
 * so none needs an outer instance.
 */
public class VirtualMachine_Impl {
   /**
    * Carries a ticket string together with a configuration file path, a host, a port and an SSL
    * thumbprint.
    */
   public static class MksTicketImpl extends DynamicDataImpl implements
         VirtualMachine.MksTicket {
      private static final long serialVersionUID = 1L;

      private String            ticket;
      private String            cfgFile;
      private String            host;
      /**
       * Port is a boxed Integer so it can stay null when unset. Unboxing a null result into an int
       * throws NullPointerException.
       */
      private Integer           port;
      private String            sslThumbprint;

      public MksTicketImpl() {
         super();
      }

      public MksTicketImpl(final String ticket, final String cfgFile,
            final String host, final Integer port, final String sslThumbprint) {
         super();
         // All five values are assigned as given, nulls included.
         this.ticket = ticket;
         this.cfgFile = cfgFile;
         this.host = host;
         this.port = port;
         this.sslThumbprint = sslThumbprint;
      }

      @Override
      public String getTicket() {
         return this.ticket;
      }

      @Override
      public void setTicket(final String ticket) {
         this.ticket = ticket;
      }

      @Override
      public String getCfgFile() {
         return this.cfgFile;
      }

      @Override
      public void setCfgFile(final String cfgFile) {
         this.cfgFile = cfgFile;
      }

      @Override
      public String getHost() {
         return this.host;
      }

      @Override
      public void setHost(final String host) {
         this.host = host;
      }

      @Override
      public Integer getPort() {
         return this.port;
      }

      @Override
      public void setPort(final Integer port) {
         this.port = port;
      }

      @Override
      public String getSslThumbprint() {
         return this.sslThumbprint;
      }

      @Override
      public void setSslThumbprint(final String sslThumbprint) {
         this.sslThumbprint = sslThumbprint;
      }

      @Override
      public String toString() {
         // 200 is just the builder's starting capacity.
         final StringBuilder objString = new StringBuilder(200);
         objString
               .append("com.vmware.vim.binding.impl.test.vim.VirtualMachine_Impl.MksTicketImpl");
         objString.append(":\n");
         objString.append("ticket = ");
         // The ticket value is never printed. A non-null ticket appears as a fixed placeholder, so
         // the output shows only whether a ticket is set.
         if (this.ticket == null) {
            objString.append("null");
         } else {
            objString.append("(not shown)");
         }
         objString.append(",\n");
         objString.append("cfgFile = ");
         objString.append(this.cfgFile);
         objString.append(",\n");
         objString.append("host = ");
         objString.append(this.host);
         objString.append(",\n");
         objString.append("port = ");
         objString.append(this.port);
         objString.append(",\n");
         objString.append("sslThumbprint = ");
         // Unlike the ticket, the thumbprint, host and file path are printed in full.
         objString.append(this.sslThumbprint);
         objString.append("\ninherited from ");
         objString.append(super.toString());

         return objString.toString();
      }

   }

   /**
    * Stores a rectangle as x and y plus width and height, all plain ints that default to 0.
    */
   public static class DisplayTopologyImpl extends DynamicDataImpl implements
         VirtualMachine.DisplayTopology {
      private static final long serialVersionUID = 1L;

      private int               x;
      private int               y;
      private int               width;
      private int               height;

      public DisplayTopologyImpl() {
         super();
      }

      /**
       * Values are stored as given, so negative or zero sizes are accepted.
       */
      public DisplayTopologyImpl(final int x, final int y, final int width,
            final int height) {
         super();
         this.x = x;
         this.y = y;
         this.width = width;
         this.height = height;
      }

      @Override
      public int getX() {
         return this.x;
      }

      @Override
      public void setX(final int x) {
         this.x = x;
      }

      @Override
      public int getY() {
         return this.y;
      }

      @Override
      public void setY(final int y) {
         this.y = y;
      }

      @Override
      public int getWidth() {
         return this.width;
      }

      @Override
      public void setWidth(final int width) {
         this.width = width;
      }

      @Override
      public int getHeight() {
         return this.height;
      }

      @Override
      public void setHeight(final int height) {
         this.height = height;
      }

      @Override
      public String toString() {
         final StringBuilder objString = new StringBuilder(160);
         objString
               .append("com.vmware.vim.binding.impl.test.vim.VirtualMachine_Impl.DisplayTopologyImpl");
         objString.append(":\n");
         objString.append("x = ");
         objString.append(this.x);
         objString.append(",\n");
         objString.append("y = ");
         objString.append(this.y);
         objString.append(",\n");
         objString.append("width = ");
         objString.append(this.width);
         objString.append(",\n");
         objString.append("height = ");
         // Height is the last field of this class; the superclass text follows on a new line after
         // the inherited-from marker.
         objString.append(this.height);
         objString.append("\ninherited from ");
         objString.append(super.toString());

         return objString.toString();
      }

   }

   /**
    * Reports a span given by startOffset and length, together with an array of changed extents.
    */
   public static class DiskChangeInfoImpl extends DynamicDataImpl implements
         VirtualMachine.DiskChangeInfo {
      private static final long   serialVersionUID = 1L;

      /**
       * Each extent is a start and a length held as primitive longs, which default to 0 and are
       * never null.
       */
      public static class DiskChangeExtentImpl extends DynamicDataImpl implements
            VirtualMachine.DiskChangeInfo.DiskChangeExtent {
         private static final long serialVersionUID = 1L;

         private long              start;
         private long              length;

         public DiskChangeExtentImpl() {
            super();
         }

         /**
          * Both values are stored unchanged; nothing here checks how an extent relates to the
          * enclosing startOffset and length.
          */
         public DiskChangeExtentImpl(final long start, final long length) {
            super();
            this.start = start;
            this.length = length;
         }

         @Override
         public long getStart() {
            return this.start;
         }

         @Override
         public void setStart(final long start) {
            this.start = start;
         }

         @Override
         public long getLength() {
            return this.length;
         }

         @Override
         public void setLength(final long length) {
            this.length = length;
         }

         /**
          * The printed name uses dots for both nesting levels, matching the Java source name
          * rather than the binary name with dollar signs that getClass().getName() would give.
          */
         @Override
         public String toString() {
            final StringBuilder objString = new StringBuilder(80);
            objString
                  .append("com.vmware.vim.binding.impl.test.vim.VirtualMachine_Impl.DiskChangeInfoImpl.DiskChangeExtentImpl");
            objString.append(":\n");
            objString.append("start = ");
            objString.append(this.start);
            objString.append(",\n");
            objString.append("length = ");
            objString.append(this.length);
            objString.append("\ninherited from ");
            objString.append(super.toString());

            return objString.toString();
         }

      }

      /**
       * The outer span's length is a separate field from each extent's length, even though both
       * classes expose getLength.
       */
      private long                             startOffset;
      private long                             length;
      /**
       * The array is declared with the interface element type, so it can hold any DiskChangeExtent
       * implementation, not only DiskChangeExtentImpl.
       */
      private VirtualMachine.DiskChangeInfo.DiskChangeExtent[] changedArea;

      public DiskChangeInfoImpl() {
         super();
      }

      /**
       * The array is kept by reference, so later changes the caller makes to its elements are
       * visible through getChangedArea.
       */
      public DiskChangeInfoImpl(final long startOffset, final long length,
            final VirtualMachine.DiskChangeInfo.DiskChangeExtent[] changedArea) {
         super();
         this.startOffset = startOffset;
         this.length = length;
         this.changedArea = changedArea;
      }

      @Override
      public long getStartOffset() {
         return this.startOffset;
      }

      @Override
      public void setStartOffset(final long startOffset) {
         this.startOffset = startOffset;
      }

      @Override
      public long getLength() {
         return this.length;
      }

      @Override
      public void setLength(final long length) {
         this.length = length;
      }

      @Override
      public VirtualMachine.DiskChangeInfo.DiskChangeExtent[] getChangedArea() {
         // Returns the stored array itself, so writing into it changes this object's contents.
         return this.changedArea;
      }

      @Override
      public void setChangedArea(
            final VirtualMachine.DiskChangeInfo.DiskChangeExtent[] changedArea) {
         this.changedArea = changedArea;
      }

      @Override
      public String toString() {
         final StringBuilder objString = new StringBuilder(120);
         objString
               .append("com.vmware.vim.binding.impl.test.vim.VirtualMachine_Impl.DiskChangeInfoImpl");
         objString.append(":\n");
         objString.append("startOffset = ");
         objString.append(this.startOffset);
         objString.append(",\n");
         objString.append("length = ");
         objString.append(this.length);
         objString.append(",\n");
         objString.append("changedArea = ");
         // The extents array prints only as its type code and hash, so individual extent values
         // are not listed.
         objString.append(this.changedArea);
         objString.append("\ninherited from ");
         objString.append(super.toString());

         return objString.toString();
      }

   }

}
