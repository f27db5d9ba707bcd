/*
 * Names the two kinds of benchmark analysis: compiled appliance-wide and per individual volume.
 */
package com.emc.nw.common.benchmark.helper;

public enum BenchmarkResultAnalysisType {
    COMPILED_APPLIANCE_ANALYSIS, INDIVIDUAL_VOLUME_ANALYSIS
}
