/*
 * Stand-in for ph.client.api.commondataformat.types.Resource of the VMware phone-home client (not
 * served by any registry): a typed resource with id and attributes.
 */
package com.vmware.ph.client.api.commondataformat.types;

import java.util.Collection;

import com.vmware.ph.client.api.commondataformat.types.nontoplevel.AnyPrimitive;

public class Resource {

   public static class KeyValue {
      private final String key;
      private final AnyPrimitive value;

      public KeyValue(String key, AnyPrimitive value) {
         this.key = key;
         this.value = value;
      }

      public String getKey() {
         return key;
      }

      public AnyPrimitive getValue() {
         return value;
      }
   }

   private final String type;
   private final String id;
   private final KeyValue[] attributes;
   private final Collection<?> relations;

   public Resource(String type, String id, KeyValue[] attributes, Collection<?> relations) {
      this.type = type;
      this.id = id;
      this.attributes = attributes;
      this.relations = relations;
   }

   public String getType() {
      return type;
   }

   public String getId() {
      return id;
   }

   public KeyValue[] getAttributes() {
      return attributes;
   }

   public Collection<?> getRelations() {
      return relations;
   }
}
