package com.emc.nw.common.i18n;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * LocalizationHelper selects a locale-specific resource (such as a .swf file)
 * from a list of available resources, based on the user's ordered locale preferences.
 *
 * Resource names are expected to end with "-(lang)_(region).(extension)",
 * for example "RuntimeLoader-fr_CA.swf".
 *
 * If none of the preferred locales match, the resource for the default
 * locale (en_US) is selected.
 */
public class LocalizationHelper
{

    /**
     Creates the helper and selects the locale and resource right away.
     */
    public LocalizationHelper(Enumeration<Locale> preferredLocales,
                              String[] localeResources)
    {
        this.preferredLocales = preferredLocales;
        // The array is cloned, so a null argument throws NullPointerException here, although
        // parseLocaleInfo accepts null. The setter stores the array without copying.
        this.localeResources = localeResources.clone();
        parseLocaleInfo();
    }


    private void parseLocaleInfo()
    {
        if (preferredLocales == null || localeResources == null)
        {
            return;
        }

        // The selection is cleared, and the preferences are copied with the enumeration replaced
        // by one over the copy, so a later call through a setter sees all of them again.
        resourceBundle = null;
        locale = null;
        List<Locale> preferences = Collections.list(preferredLocales);
        preferredLocales = Collections.enumeration(preferences);
        Iterator<Locale> remaining = preferences.iterator();
        while (remaining.hasNext() && resourceBundle == null)
        {
            Locale thisLocale = remaining.next();

            /*
            Match either the full locale, or only the language when
            this preference carries no country.
             */
            String matchString;
            if (StringUtils.isBlank(thisLocale.getCountry()))
            {
                // A language-only preference such as "fr" becomes "fr_", matching any region, e.g.
                // "RuntimeLoader-fr_CA.swf".
                matchString = thisLocale.getLanguage() + "_";
            }
            else
            {
                matchString = thisLocale.toString();
            }

            /*
            Take the first resource containing the match string and derive
            the locale from the part after the last "-" and before the first ".".
            */
            for (String resource : localeResources)
            {
                // Plain substring match anywhere in the name. The first resource in array order
                // wins.
                if (resource.indexOf(matchString) > -1)
                {
                    // "RuntimeLoader-fr_CA.swf" gives "fr_CA.swf", then "fr_CA", then Locale("fr",
                    // "CA"). A matched name whose part after the last "-" has no "_" throws
                    // ArrayIndexOutOfBoundsException.
                    String[] split = resource.split("-");
                    String resourceLocale = split[split.length - 1];
                    resourceLocale = resourceLocale.split("\\.")[0];
                    locale = new Locale(
                            resourceLocale.split("_")[0],
                            resourceLocale.split("_")[1]);
                    resourceBundle = resource;
                    break;
                }
            }
            if (resourceBundle == null)
            {
                log.info("Unable to find a match for locale " + thisLocale + ", attempting next requested locale.");
            }
        }
        /*
        If no compatible locale was found using the browsers preferences, fall
        back to the resource of the default locale (like "en_US.swf")
        */
        if (resourceBundle == null)
        {
            for (String resource : localeResources)
            {
                // Looks for "en_US.swf". If no resource contains it, locale and resourceBundle
                // stay null.
                if (resource.indexOf(DEFAULT_LOCALE + ".swf") > -1)
                {
                    log.debug("No matches found in localeChain.  Defaulting to: " + resource);
                    resourceBundle = resource;
                    locale = DEFAULT_LOCALE;
                    break;
                }
            }
        }

        log.info("Delivering locale '" + locale + "' and resource '"
                + resourceBundle + "'");
    }

    /**
     getter
     */
    public Enumeration<Locale> getPreferredLocales()
    {
        return preferredLocales;
    }

    /**
     setter
     */
    public void setPreferredLocales(Enumeration<Locale> preferredLocales)
    {
        this.preferredLocales = preferredLocales;
        if (this.preferredLocales != null && localeResources != null)
        {
            parseLocaleInfo();
        }
    }

    /**
     getter
     */
    public String[] getLocaleResources()
    {
        return localeResources;
    }

    /**
     setter
     */
    public void setLocaleResources(String[] localeResources)
    {
        this.localeResources = localeResources;
        if (this.preferredLocales != null && this.localeResources != null)
        {
            parseLocaleInfo();
        }
    }

    /**
     getter
     */
    public Locale getLocale()
    {
        return locale;
    }

    /**
     getter
     */
    public String getResourceBundle()
    {
        return resourceBundle;
    }


    /**
     * Fallback locale used when no preferred locale matches.
     */
    private static final Locale DEFAULT_LOCALE = new Locale("en", "US");

    private final static Log log = LogFactory.getLog(LocalizationHelper.class);

    private Enumeration<Locale> preferredLocales;
    private String[] localeResources;
    private Locale locale;
    private String resourceBundle;
}
