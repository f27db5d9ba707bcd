/*
 * Exercises the binding end to end. It builds a DhcpService with a nested Specification through
 * the Impl constructors, then checks the wire names, the version class and the property order
 * carried by the interface annotations. Finally it round-trips the object through Java
 * serialization and checks the restored values and the toString output.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.vim.host.DhcpService;
import com.vmware.vim.binding.vmodl.compatible;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

/**
 * A caller of the binding builds data objects through the Impl constructors, reads the wire
 * names and versions from the annotations of the interfaces they implement, and ships them.
 */
class BindingTest {

   @Test
   void nestedDataObjectCarriesItsAnnotationsAndSurvivesSerialization() throws Exception {
      // Arguments follow the Specification constructor's order; 7200 is the max lease duration
      // checked again after deserialization.
      DhcpService.Specification spec = new DhcpServiceImpl.SpecificationImpl("vSwitch0", 600,
            "10.0.0.10", "10.0.0.99", 7200, false, "10.0.0.0", "255.255.255.0");
      DhcpService dhcp = new DhcpServiceImpl("dhcp-1", spec);

      assertEquals("HostDhcpService", DhcpService.class.getAnnotation(wsdlName.class).value());
      assertEquals("HostDhcpServiceSpecification",
            DhcpService.Specification.class.getAnnotation(wsdlName.class).value());
      Class<?> version = DhcpService.class.getAnnotation(versionClass.class).value();
      assertEquals(version1.class, version);
      assertEquals("test", version.getAnnotation(wsdlName.class).value());
      // The version class lists exactly one compatible version.
      assertEquals(1, version.getAnnotation(compatible.class).value().length);

      // every name in the property order is a readable property of the interface
      for (String property : DhcpService.Specification.class.getAnnotation(propertyOrder.class).value()) {
         // A null result means propertyOrder names a property the interface cannot read; the
         // property name is passed as the failure message.
         assertNotNull(getter(DhcpService.Specification.class, property), property);
      }

      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // Closing the stream in try-with-resources flushes it, so the byte array is complete before
      // it is read back below.
      try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
         out.writeObject(dhcp);
      }
      DhcpService back;
      try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
         back = (DhcpService) in.readObject();
      }
      assertEquals("dhcp-1", back.getKey());
      assertEquals("10.0.0.10", back.getSpec().getLeaseBeginIp());
      assertEquals("10.0.0.99", back.getSpec().getLeaseEndIp());
      assertEquals(7200, back.getSpec().getMaxLeaseDuration());
      assertTrue(back.toString().contains("key = dhcp-1"));
   }

   private static Method getter(Class<?> type, String property) {
      // Only the first character is upper-cased, so leaseBeginIp becomes LeaseBeginIp and matches
      // getLeaseBeginIp or isLeaseBeginIp. The loop returns the first public method with either
      // name, or null when there is none.
      String suffix = Character.toUpperCase(property.charAt(0)) + property.substring(1);
      for (Method m : type.getMethods()) {
         if (m.getName().equals("get" + suffix) || m.getName().equals("is" + suffix)) {
            return m;
         }
      }
      return null;
   }
}
