package com.emc.nw.server;

/**
 * Declares no fields or methods, so instances hold no state.
 */
public class VDRServerListener {

}
