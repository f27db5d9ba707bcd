/*
 * Exposes an option's name, its day count and its date.
 */
package com.emc.commons.dd.mm.command.user.options;

import java.util.Date;

public interface IUserCreateOption
{
    public String name();

    public int days();

    public Date date();
}
