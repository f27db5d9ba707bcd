package com.emc.commons.dd.mm.event;

/**
 * Called once for each event passed to DDMMEventRegistry.notifyListeners.
 */
public interface IDDMMEventListener {

    /**
     * @param event IDDMMEvent
     */
    void trigger(IDDMMEvent event);
}
