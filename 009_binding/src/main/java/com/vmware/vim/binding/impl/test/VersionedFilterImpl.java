package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.VersionedFilter;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

/**
 * Pairs a version String with a filter ManagedObjectReference in a DynamicDataImpl data object;
 * both are set through the constructor or the setters and returned unchanged. toString prints the
 * version as text and the filter as its class name and hexadecimal hashCode, or null, then appends
 * the superclass text.
 */
public class VersionedFilterImpl extends DynamicDataImpl implements VersionedFilter {
   private static final long serialVersionUID = 1L;

   private String version;

   private ManagedObjectReference filter;

   public VersionedFilterImpl() {
   }

   public VersionedFilterImpl(String version,
         ManagedObjectReference filter) {
      this.version = version;
      this.filter = filter;
   }

   @Override
   public String getVersion() {
      return this.version;
   }
   @Override
   public void setVersion(String version) {
      this.version = version;
   }

   @Override
   public ManagedObjectReference getFilter() {
      return this.filter;
   }
   @Override
   public void setFilter(ManagedObjectReference filter) {
      this.filter = filter;
   }

    @Override
    public String toString() {
        final StringBuilder objString = new StringBuilder(80);
        objString.append("com.vmware.vim.binding.impl.test.VersionedFilterImpl").append(':').append('\n');
        objString.append("version").append(" = ");
        // version is written as its text, or null when unset, unlike filter below, which is
        // summarised by type and hash.
        objString.append(version);
        objString.append(',').append('\n');
        objString.append("filter").append(" = ");
        if (filter == null) {
            objString.append("null");
        } else {
            objString.append(filter.getClass().getName()).append('@').append(Integer.toHexString(filter.hashCode()));
        }
        // filter is the last field, so only a line break follows it before the inherited text.
        objString.append('\n');
        objString.append("inherited from ").append(super.toString());
        return objString.toString();
    }
}
