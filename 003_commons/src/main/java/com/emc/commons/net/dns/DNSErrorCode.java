/*
 * Maps DNS response error conditions to enum constants, each holding a human-readable description
 * set by its constructor and returned by getDescription. Declaration order gives the constants
 * ordinals 0 to 22, so reordering or inserting one shifts every later ordinal.
 */
package com.emc.commons.net.dns;

public enum DNSErrorCode {
    NO_ERROR("No Error"), 
    FORM_ERROR("Format Error"), 
    SERVER_FAIL("Server Failure"), 
    NX_DOMAIN("Non-Existent Domain"),
    NOT_IMPL("Not Implemented"),
    REFUSED("Query Refused"), 
    YX_DOMAIN("Name Exists when it should not"), 
    YX_RR_SET("RR Set Exists when it should not"), 
    NX_RR_SET("RR Set that should exist does not"), 
    NOT_AUTH("Server Not Authoritative for zone"), 
    NOT_ZONE("Name not contained in zone"),
    /**
     * These five placeholders fill ordinals 11 to 15, keeping NOT_ZONE at 10 and BAD_VERSION at
     * 16.
     */
    AVAIL_ASSIGN_11("available for assignment"),
    AVAIL_ASSIGN_12("available for assignment"), 
    AVAIL_ASSIGN_13("available for assignment"), 
    AVAIL_ASSIGN_14("available for assignment"),
    AVAIL_ASSIGN_15("available for assignment"),
    BAD_VERSION("Bad OPT Version"), 
    BAD_SIG("TSIG Signature Failure"),
    BAD_KEY("Key not recognized"),
    BAD_TIME("Signature out of time window"),
    BAD_MODE("Bad TKEY Mode"),
    BAD_NAME("Duplicate key name"),
    BAD_ALG("Algorithm not supported"),
    ;
    
    
   
    /**
     * Five constants share the same description text, so a description alone does not identify a
     * single constant.
     */
    private final String description;
    
    DNSErrorCode(String description) {
        this.description = description;
    }
    public String getDescription() {
        return this.description;
    }
}
