/*
 * Writes small helpset files, each tagged with an xml:lang, into a temporary directory and checks
 * which one a HelpSetMap returns for a requested locale.
 */
package com.bea.help.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import javax.help.HelpSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The helpset an extension contributes for a locale: the closest of its own, else English.
 */
class HelpSetMapTest {

    @TempDir
    Path dir;

    private HelpSet helpSet(String lang) throws Exception {
        Path hs = dir.resolve("ext_" + lang + ".hs");
        Files.write(hs, ("<?xml version='1.0' encoding='UTF-8' ?>\n<helpset version=\"2.0\" xml:lang=\"" + lang
                + "\"><title>ext " + lang + "</title></helpset>\n").getBytes(StandardCharsets.UTF_8));
        // A null class loader is passed; the file URL is enough to load the helpset, and its
        // locale comes from xml:lang.
        return new HelpSet(null, hs.toUri().toURL());
    }

    @Test
    void closestLocaleThenEnglishThenNothing() throws Exception {
        HelpSetMap map = new HelpSetMap("ext", helpSet("fr"));
        map.addHelpSet(helpSet("en"));
        // fr_CA falls back to its language fr; de_DE finds no German, so English is used.
        assertEquals("fr", map.getMergeableHelpSet(Locale.CANADA_FRENCH).getLocale().toString());
        assertEquals("en", map.getMergeableHelpSet(Locale.GERMANY).getLocale().toString());

        HelpSetMap japaneseOnly = new HelpSetMap("ext", helpSet("ja"));
        // With no English helpset to fall back on, both a German request and a US English request
        // return null.
        assertNull(japaneseOnly.getMergeableHelpSet(Locale.GERMANY));
        assertNull(japaneseOnly.getMergeableHelpSet(Locale.US));
    }
}
