package com.emc.nw.services;

import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.events.EventUtils;
import com.emc.nw.server.VDPMcSdkUtil;
import com.emc.nw.utility.AttributeContainer;

import java.math.BigInteger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base of WebService classes
 * 
 * @category Web Service
 */
public abstract class CommonBaseWS {
    private static final Log log = LogFactory.getLog(CommonBaseWS.class);

    @Autowired
    protected AttributeContainer attributeContainer;
    @Autowired
    protected VDPMcSdkUtil mcsdkUtil;
    @Autowired
    protected ViJavaAccess viJavaAccess;
    @Autowired
    protected EventUtils eventUtils;

    /**
     * Return NW precise time from the part of the id before the first ':'
     * 
     * @param id
     * @return
     */
    protected BigInteger getPrecTimeFromId(String id) {
        // Throws StringIndexOutOfBoundsException when the id has no ':', because indexOf returns
        // -1. A leading ':' gives an empty prefix and so a null result.
        String precTimeString = id.substring(0, id.indexOf(':'));
        return getPrecTimeFromString(precTimeString);
    }

    /**
     * @param precTimeString decimal or "0x"-prefixed hexadecimal value
     * @return NW precise time, or null if the string is null or blank
     */
    protected BigInteger getPrecTimeFromString(String precTimeString) {
        BigInteger precTimeStart = null;
        if (precTimeString != null) {
            precTimeString = precTimeString.trim();
            if (precTimeString.length() > 0) {
                // Only a lowercase "0x" selects hexadecimal. "0X1F" goes to the decimal parse and
                // throws NumberFormatException.
                if (precTimeString.startsWith("0x")) {
                    precTimeStart = new BigInteger(precTimeString.substring(2), 16);
                } else {
                    precTimeStart = new BigInteger(precTimeString);
                }
            }
        }
        return precTimeStart;
    }

    /**
     * Convert Java time to Precise Time.
     * <p/>
     * <ul>
     * <li>100-nanosecond intervals (1 nanosecond = 1 billionth of a second, 1 100-ns = 1 ten-millionths of a second)</li>
     * <li>Since January 1, 1601 (UTC)</li>
     * </ul>
     */
    protected BigInteger convertJavaTimeToPrecTime(String javaTime) {
        if (javaTime == null) {
            return null;
        }
        javaTime = javaTime.trim();
        if (javaTime.length() == 0) {
            return null;
        }
        // Java time of unit is millisecond
        BigInteger javaTimeMillis = new BigInteger(javaTime);
        // Gap between the 1601 origin and the Java epoch, in 100-ns units.
        BigInteger offset = new BigInteger("116444736000000000");
        // One millisecond is 10000 intervals of 100 ns, so "1" gives 10000 + offset =
        // 116444736000010000. Non-numeric input throws NumberFormatException.
        BigInteger precTime = javaTimeMillis.multiply(new BigInteger("10000")).add(offset);

        return precTime;
    }

}
