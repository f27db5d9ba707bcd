/*
 * Holds the fields every host bus adapter has. BlockHbaImpl, FibreChannelHbaImpl,
 * InternetScsiHbaImpl and ParallelScsiHbaImpl extend it and pass these seven values to its
 * constructor in property order.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.HostBusAdapter;

/**
 * Extends DynamicDataImpl, whose toString text is appended at the end of this class's toString.
 */
public class HostBusAdapterImpl extends DynamicDataImpl implements HostBusAdapter {

   private static final long serialVersionUID = 1L;

   private String key;
   private String device;
   /**
    * bus is a primitive int, so a default-constructed adapter reports 0 for it, while the six
    * String fields start as null.
    */
   private int bus;
   private String status;
   private String model;
   private String driver;
   private String pci;

   /**
    * Default constructor
    */
   public HostBusAdapterImpl() {
   }

   /**
    * All-args constructor
    */
   public HostBusAdapterImpl(
            String key,
            String device,
            int bus,
            String status,
            String model,
            String driver,
            String pci) {
      // Each argument is stored as given, with no checks, in the same order as the parameter list
      // that subclasses pass their values in.
      this.key = key;
      this.device = device;
      this.bus = bus;
      this.status = status;
      this.model = model;
      this.driver = driver;
      this.pci = pci;
   }

   @Override
   public String getKey() {
      return this.key;
   }

   @Override
   public void setKey(String key) {
      // Setters overwrite the field directly and do nothing else, so a null key or any bus value
      // is accepted.
      this.key = key;
   }

   @Override
   public String getDevice() {
      return this.device;
   }

   @Override
   public void setDevice(String device) {
      this.device = device;
   }

   @Override
   public int getBus() {
      return this.bus;
   }

   @Override
   public void setBus(int bus) {
      this.bus = bus;
   }

   @Override
   public String getStatus() {
      return this.status;
   }

   @Override
   public void setStatus(String status) {
      this.status = status;
   }

   @Override
   public String getModel() {
      return this.model;
   }

   @Override
   public void setModel(String model) {
      this.model = model;
   }

   @Override
   public String getDriver() {
      return this.driver;
   }

   @Override
   public void setDriver(String driver) {
      this.driver = driver;
   }

   @Override
   public String getPci() {
      return this.pci;
   }

   @Override
   public void setPci(String pci) {
      this.pci = pci;
   }

   /**
    * Dumps the fields of the type into a String
    */
   @Override
   public String toString() {
      // 160 is only the starting capacity; the builder grows when the values are longer.
      final StringBuilder objString = new StringBuilder(160);
      objString.append(HostBusAdapterImpl.class.getName());
      objString.append(":\n");
      // Each field prints on its own line as name = value followed by a comma, except pci, which
      // is last; null fields print as null. For example, bus 2 prints bus = 2, and a missing
      // driver prints driver = null,.
      objString.append("key = ").append(this.key).append(",\n");
      objString.append("device = ").append(this.device).append(",\n");
      objString.append("bus = ").append(this.bus).append(",\n");
      objString.append("status = ").append(this.status).append(",\n");
      objString.append("model = ").append(this.model).append(",\n");
      objString.append("driver = ").append(this.driver).append(",\n");
      objString.append("pci = ").append(this.pci);
      // The superclass's text comes last, after a newline and the words inherited from.
      objString.append("\ninherited from ").append(super.toString());
      return objString.toString();
   }
}
