package com.vmware.vim.query.core.provider.pull;

import java.util.Calendar;

/**
 * A property of an object that changed, with the generation and time of the change.
 */
public class PullEntryProperty {

   private final String _propertyName;
   private final long _generation;
   private final Calendar _modifiedTime;

   public PullEntryProperty(String propertyName, long generation, Calendar modifiedTime) {
      _propertyName = propertyName;
      _generation = generation;
      _modifiedTime = modifiedTime;
   }

   public String getPropertyName() {
      return _propertyName;
   }

   public long getGeneration() {
      return _generation;
   }

   public Calendar getModifiedTime() {
      return _modifiedTime;
   }
}
