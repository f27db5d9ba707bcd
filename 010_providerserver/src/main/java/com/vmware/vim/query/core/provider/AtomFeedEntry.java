package com.vmware.vim.query.core.provider;

import java.net.URI;
import java.util.Calendar;

import javax.xml.namespace.QName;

/**
 * One entry of a provider's Atom feed: a change to one inventory object, known by its URI.
 */
public class AtomFeedEntry {

   /**
    * The kind of change an entry reports.
    */
   public enum ChangeType {
      CREATE,
      DELETE,
      EDIT
   }

   private final URI _objectId;
   private final QName _type;
   private final ChangeType _changeType;
   private final Calendar _modifiedTime;

   /**
    * @param objectId The URI of the changed object
    * @param type The object's type, or null when the entry does not name it
    * @param changeType What happened to the object
    * @param modifiedTime When it happened
    */
   public AtomFeedEntry(URI objectId, QName type, ChangeType changeType, Calendar modifiedTime) {
      _objectId = objectId;
      _type = type;
      _changeType = changeType;
      _modifiedTime = modifiedTime;
   }

   public URI getObjectId() {
      return _objectId;
   }

   public QName getType() {
      return _type;
   }

   public ChangeType getChangeType() {
      return _changeType;
   }

   public Calendar getModifiedTime() {
      return _modifiedTime;
   }
}
