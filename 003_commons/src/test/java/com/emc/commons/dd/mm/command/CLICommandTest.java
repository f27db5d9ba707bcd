/*
 * Checks the exact command lines that several CLI builders produce, by comparing toString or get
 * against literal text. FilesysShow and LogList are built as anonymous subclasses whose format
 * just returns get, only so that they can be instantiated; the assertions are on get itself.
 */
package com.emc.commons.dd.mm.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.emc.commons.dd.mm.command.ddboost.cli.DDBoostUserOptionResetTenantUnit;
import com.emc.commons.dd.mm.command.ddboost.cli.DDBoostUserShowTenantUnit;
import com.emc.commons.dd.mm.command.disk.cli.DiskBenchmarkShowDetailed;
import com.emc.commons.dd.mm.command.filesys.cli.FilesysShow;
import com.emc.commons.dd.mm.command.log.cli.LogList;

/**
 * The command lines the storage-appliance CLI builders send: each keyword once, in its place.
 */
class CLICommandTest {

    @Test
    void ddboostTenantUnitCommandsNameEachKeywordOnce() {
        // The user name and the tenant unit follow in the order given. The reset line carries no
        // tenant-unit keyword, while the show line has it once before the unit.
        assertEquals("ddboost user option reset operator tenant1",
                new DDBoostUserOptionResetTenantUnit().command("operator", "tenant1").toString());
        assertEquals("ddboost user show tenant-unit tenant1",
                new DDBoostUserShowTenantUnit().command("tenant1").toString());
    }

    @Test
    void benchmarkShowIsDetailedOnlyWhenAsked() {
        // With detailed false, both the keyword and the count -1 are left out. With true, detailed
        // is followed by the count 5.
        assertEquals("disk benchmark show", new DiskBenchmarkShowDetailed(-1, false).command().toString());
        assertEquals("disk benchmark show detailed 5", new DiskBenchmarkShowDetailed(5, true).command().toString());
    }

    @Test
    void filesysShowStartsWithFilesys() {
        FilesysShow show = new FilesysShow() {
            @Override
            public String format() {
                return get();
            }
        };
        assertEquals("filesys show", show.get());
    }

    @Test
    void logListNamesList() {
        LogList list = new LogList() {
            @Override
            public String format() {
                return get();
            }
        };
        assertEquals("log list", list.get());
    }
}
