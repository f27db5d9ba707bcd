/*
 * Orders Backup objects by local creation time, newest first, for use in list sorting.
 */
package com.emc.nw.utility;

import com.emc.nw.model.Backup;

import java.util.Comparator;
import java.util.Date;

/**
 * Class used to sort Backups by creation time.
 * 
 */
public class NwSaveSetComparator implements Comparator<Object> {
    public NwSaveSetComparator() {
    }

    @Override
    public int compare(Object dt1Object, Object dt2Object) {
        // Both arguments must be Backup instances with non-null creation times; otherwise the cast
        // or compareTo throws.
        Date dtObj1 = ((Backup) dt1Object).getLocalCreationTime();
        Date dtObj2 = ((Backup) dt2Object).getLocalCreationTime();
        return dtObj2.compareTo(dtObj1); // Newest first.
    }
}
