/*
 * Wraps an array of Service entries in a mutable bean and stores and returns that array by
 * reference. toString prints only the array's type and hash, or "null", so the individual services
 * have to be read through getService.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.Service;
import com.vmware.vim.binding.test.vim.host.ServiceInfo;

public class ServiceInfoImpl extends DynamicDataImpl
      implements ServiceInfo {

   private static final long serialVersionUID = 1L;
   /**
    * Any Service implementation can be placed here, ServiceImpl included, and nothing checks the
    * elements for null.
    */
   private Service[] service;

   public ServiceInfoImpl() {
   }

   public ServiceInfoImpl(Service[] service) {
      this.service = service;
   }

   public Service[] getService() {
      return this.service;
   }

   public void setService(Service[] service) {
      this.service = service;
   }

   /**
    * Returns a {@link String} representing this object's value. Field values
    * are separated by comma (',') followed by a new line.
    */
   public String toString() {
      StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.ServiceInfoImpl");
      objString.append(":\n");
      objString.append("service");
      objString.append(" = ");
      objString.append(this.service);
      objString.append("\ninherited from ");
      objString.append(super.toString());

      return objString.toString();
   }

}
