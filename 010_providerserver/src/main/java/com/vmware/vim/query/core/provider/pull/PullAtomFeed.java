package com.vmware.vim.query.core.provider.pull;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * The feed a provider hands out for one request: its title and id, when it last changed, the
 * generation it has reached and the entries after the generation the client asked from.
 */
public class PullAtomFeed {

   private final String _title;
   private final String _providerId;
   private final Calendar _modifiedTime;
   private final long _generation;
   private final List<PullAtomFeedEntry> _feedEntries;

   public PullAtomFeed(String title, String providerId, Calendar modifiedTime, long generation,
         List<PullAtomFeedEntry> feedEntries) {
      _title = title;
      _providerId = providerId;
      _modifiedTime = modifiedTime;
      _generation = generation;
      _feedEntries = feedEntries;
   }

   public String getTitle() {
      return _title;
   }

   public String getProviderId() {
      return _providerId;
   }

   public Calendar getModifiedTime() {
      return _modifiedTime;
   }

   public long getGeneration() {
      return _generation;
   }

   public Iterator<PullAtomFeedEntry> getFeedEntries() {
      return _feedEntries.iterator();
   }
}
