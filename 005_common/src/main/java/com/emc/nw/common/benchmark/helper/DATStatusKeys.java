/*
 * String keys for the performance analysis phases. Each of initiate, write, read, seek and
 * finalize has a dotted task identifier paired with an underscore progress key.
 */
package com.emc.nw.common.benchmark.helper;

public final class DATStatusKeys {

    /**
     * Task identifiers share one dotted prefix and differ only in the last segment.
     */
    public static final String TASK_PERFANALYSIS_INITIATE = "com.vmware.vdp2.dat.perfanalysis.initiate";
    public static final String PROGRESS_PERFANALYSIS_INITIATE = "l_dat_perfanalysis_initiate";

    public static final String TASK_PERFANALYSIS_WRITE = "com.vmware.vdp2.dat.perfanalysis.write";
    public static final String PROGRESS_PERFANALYSIS_WRITE = "l_dat_perfanalysis_write";

    public static final String TASK_PERFANALYSIS_READ = "com.vmware.vdp2.dat.perfanalysis.read";
    public static final String PROGRESS_PERFANALYSIS_READ = "l_dat_perfanalysis_read";

    public static final String TASK_PERFANALYSIS_SEEK = "com.vmware.vdp2.dat.perfanalysis.seek";
    public static final String PROGRESS_PERFANALYSIS_SEEK = "l_dat_perfanalysis_seek";

    public static final String TASK_PERFANALYSIS_FINALIZE = "com.vmware.vdp2.dat.perfanalysis.finalize";
    public static final String PROGRESS_PERFANALYSIS_FINALIZE = "l_dat_perfanalysis_finalize";

    /**
     * The last two are progress keys with no matching task identifier.
     */
    public static final String PROGRESS_UNSATISFACTORY_PERFANALYSIS_RESULTS = "l_dat_unsatisfactory_perfanalysis_results";

    public static final String PROGRESS_DISKS_REMOVAL = "l_dat_disks_removal_in_progress";
}
