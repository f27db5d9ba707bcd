package com.vmware.vim.query.core.provider.pull;

import com.vmware.vim.query.core.provider.AtomFeedEntry;

import java.net.URI;
import java.util.Calendar;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * A feed entry a client pulls: the change, the generation it was made in and the properties it
 * touched.
 */
public class PullAtomFeedEntry extends AtomFeedEntry {

   private final long _generation;
   private final List<PullEntryProperty> _entryPropertyList;

   public PullAtomFeedEntry(URI objectId, QName type, ChangeType changeType, Calendar modifiedTime,
         long generation, List<PullEntryProperty> entryPropertyList) {
      super(objectId, type, changeType, modifiedTime);
      _generation = generation;
      _entryPropertyList = entryPropertyList;
   }

   public long getGeneration() {
      return _generation;
   }

   public List<PullEntryProperty> getEntryPropertyList() {
      return _entryPropertyList;
   }
}
