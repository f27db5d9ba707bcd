/*
 * Holds one set of resource allocation settings as a mutable data object built on DynamicDataImpl:
 * a reservation, an expandable-reservation flag, a limit, shares and an overhead limit. Callers
 * fill it through the all-fields constructor or the setters. Every getter hands back the stored
 * value or reference unchanged, with no copying or range checks. toString lists the fields in
 * declaration order and ends with the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.ResourceAllocationInfo;
import com.vmware.vim.binding.test.vim.SharesInfo;

public class ResourceAllocationInfoImpl extends DynamicDataImpl implements
      ResourceAllocationInfo {
   
   private static final long serialVersionUID = 1L;

   /**
    * Boxed Long and Boolean fields let a value stay null, which keeps an unset setting distinct
    * from 0 or false. A field the no-argument constructor leaves unset reads back as null.
    */
   private Long               reservation;
   private Boolean            expandableReservation;
   private Long               limit;
   private SharesInfo         shares;
   private Long               overheadLimit;

   public ResourceAllocationInfoImpl() {
      super();
   }

   public ResourceAllocationInfoImpl(final Long reservation, final Boolean expandableReservation,
         final Long limit, final SharesInfo shares, final Long overheadLimit) {
      super();
      this.reservation = reservation;
      this.expandableReservation = expandableReservation;
      this.limit = limit;
      this.shares = shares;
      this.overheadLimit = overheadLimit;
   }

   @Override
   public Long getReservation() {
      return this.reservation;
   }

   @Override
   public void setReservation(final Long reservation) {
      this.reservation = reservation;
   }

   /**
    * This method and getExpandableReservation read the same field, and either can return null.
    * Unboxing that null into a boolean throws NullPointerException.
    */
   @Override
   public Boolean isExpandableReservation() {
      return this.expandableReservation;
   }

   @Override
   public Boolean getExpandableReservation() {
      return this.expandableReservation;
   }

   @Override
   public void setExpandableReservation(final Boolean expandableReservation) {
      this.expandableReservation = expandableReservation;
   }

   @Override
   public Long getLimit() {
      return this.limit;
   }

   @Override
   public void setLimit(final Long limit) {
      this.limit = limit;
   }

   @Override
   public SharesInfo getShares() {
      return this.shares;
   }

   @Override
   public void setShares(final SharesInfo shares) {
      this.shares = shares;
   }

   @Override
   public Long getOverheadLimit() {
      return this.overheadLimit;
   }

   @Override
   public void setOverheadLimit(final Long overheadLimit) {
      this.overheadLimit = overheadLimit;
   }

   @Override
   public String toString() {
      final StringBuilder objString = new StringBuilder(200);
      objString.append("com.vmware.vim.binding.impl.test.vim.ResourceAllocationInfoImpl");
      objString.append(":\n");
      objString.append("reservation = ");
      objString.append(this.reservation);
      objString.append(",\n");
      objString.append("expandableReservation = ");
      objString.append(this.expandableReservation);
      objString.append(",\n");
      objString.append("limit = ");
      objString.append(this.limit);
      objString.append(",\n");
      objString.append("shares = ");
      // Shares is printed as its class name and hex hash code rather than through its own
      // toString, so its share count and level never appear here.
      if (this.shares == null) {
         objString.append("null");
      } else {
         objString.append(this.shares.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.shares.hashCode()));
      }
      objString.append(",\n");
      objString.append("overheadLimit = ");
      objString.append(this.overheadLimit);
      objString.append("\ninherited from ");
      objString.append(super.toString());

      return objString.toString();
   }

}
