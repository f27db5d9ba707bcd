/*
 * Maps the display codes RW, RO and a single space to enum constants and back.
 */
package com.emc.commons.dd.mm.command.util;

public enum OpType
{
    BLANK(" "),
    READ_WRITE("RW"),
    READ_ONLY("RO");

    private final String desc;
    private static final OpType[] OP_TYPES =
    {
        BLANK, READ_WRITE, READ_ONLY
    };

    OpType(final String desc)
    {
        this.desc = desc;
    }

    public String display()
    {
        return desc;
    }

    /**
     * Compares case-insensitively against each display text in declaration order, so "rw" gives
     * READ_WRITE, and a string that matches none, such as "XX", throws IllegalArgumentException.
     */
    public static OpType byDisplay(final String display)
    {
        for (final OpType type : OP_TYPES)
        {
            if (display.equalsIgnoreCase(type.display()))
            {
                return type;
            }
        }
        throw new IllegalArgumentException("No enum constant with display of " + display);
    }
}
