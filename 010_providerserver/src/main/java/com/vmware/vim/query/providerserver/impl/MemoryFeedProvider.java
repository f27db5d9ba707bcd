package com.vmware.vim.query.providerserver.impl;

import com.vmware.vim.query.core.provider.AtomFeedEntry.ChangeType;
import com.vmware.vim.query.core.provider.pull.PullAtomFeed;
import com.vmware.vim.query.core.provider.pull.PullAtomFeedEntry;
import com.vmware.vim.query.core.provider.pull.PullEntryProperty;
import com.vmware.vim.query.providerserver.AtomFeedProvider;
import com.vmware.vim.query.providerserver.ResetRequiredException;

import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.xml.namespace.QName;

/**
 * A feed provider that keeps its entries in memory. Each added entry takes the next generation;
 * a client that asks from a generation the provider never reached (one from before a restart)
 * has to reset.
 */
public class MemoryFeedProvider implements AtomFeedProvider {

   private final String _title;
   private final String _providerId;
   private final List<PullAtomFeedEntry> _entries = new ArrayList<PullAtomFeedEntry>();
   private long _generation;
   private Calendar _modifiedTime = now();

   public MemoryFeedProvider(String title, String providerId) {
      _title = title;
      _providerId = providerId;
   }

   /**
    * Records a change to an object in the next generation.
    *
    * @param objectId The changed object
    * @param type The object's type, or null
    * @param changeType What happened to it
    * @param propertyNames The properties the change touched
    * @return the generation of the change
    */
   public synchronized long addEntry(URI objectId, QName type, ChangeType changeType,
         String... propertyNames) {
      long generation = ++_generation;
      Calendar time = now();
      List<PullEntryProperty> properties = new ArrayList<PullEntryProperty>();
      for (String name : propertyNames) {
         properties.add(new PullEntryProperty(name, generation, time));
      }
      _entries.add(new PullAtomFeedEntry(objectId, type, changeType, time, generation, properties));
      _modifiedTime = time;
      return generation;
   }

   @Override
   public synchronized PullAtomFeed getFeed(long fromGeneration) throws ResetRequiredException {
      if (fromGeneration > _generation) {
         throw new ResetRequiredException("Generation " + fromGeneration
               + " is past the provider's generation " + _generation);
      }
      List<PullAtomFeedEntry> after = new ArrayList<PullAtomFeedEntry>();
      for (PullAtomFeedEntry entry : _entries) {
         if (entry.getGeneration() > fromGeneration) {
            after.add(entry);
         }
      }
      return new PullAtomFeed(_title, _providerId, _modifiedTime, _generation, after);
   }

   private static Calendar now() {
      return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
   }
}
