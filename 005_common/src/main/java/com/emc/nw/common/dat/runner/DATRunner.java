package com.emc.nw.common.dat.runner;

import com.emc.nw.common.benchmark.DATBenchmark;
import com.emc.nw.common.benchmark.helper.BenchmarkResultAnalysisType;
import com.emc.nw.common.cmdline.MainContextInitializer;
import com.emc.nw.common.dat.DATService;
import com.emc.nw.common.util.SpringBeanProvider;

/**
 * Main method for running the DAT client
 */
public class DATRunner {

    /**
     * Brings up the contexts, takes the range snapshot and runs initialization, write, read and
     * seek with the compiled appliance analysis. The optional first argument is the log file path.
     */
    public static void main(String[] args) {
        MainContextInitializer contextInitializer = new MainContextInitializer();
        try {
            contextInitializer.initializeContexts(args.length > 0 ? args[0] : null);
            DATBenchmark.getInstance().takeRangeSnapshot();
            DATService datService = SpringBeanProvider.getBean("DATServiceImpl", DATService.class);
            BenchmarkResultAnalysisType analysisType = BenchmarkResultAnalysisType.COMPILED_APPLIANCE_ANALYSIS;
            if (datService.initiateDAT() && datService.writeDAT(analysisType) && datService.readDAT(analysisType)) {
                datService.seekDAT(analysisType);
            }
        } finally {
            contextInitializer.teardownContexts();
        }
    }
}
