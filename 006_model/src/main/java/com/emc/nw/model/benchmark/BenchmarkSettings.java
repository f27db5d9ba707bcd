/*
 * Groups benchmark configuration: a list of pass criteria keyed by disk size and appliance size,
 * the run options, and the timeouts. Only the three annotated fields are bound by JAXB.
 * getTestCriteria picks the criteria entry that matches a given disk size and appliance size.
 */
package com.emc.nw.model.benchmark;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.NONE)
public class BenchmarkSettings {
    @XmlElement
    private List<TestCriteria> criteria;
    @XmlElement
    private PerformanceTestOptions options;
    @XmlElement
    private TestTimeouts testTimeouts;

    public PerformanceTestOptions getOptions() {
        return options;
    }

    public void setOptions(PerformanceTestOptions options) {
        this.options = options;
    }

    public TestTimeouts getTestTimeouts() {
        return testTimeouts;
    }

    public void setTestTimeouts(TestTimeouts testTimeouts) {
        this.testTimeouts = testTimeouts;
    }

    public List<TestCriteria> getCriteria() {
        return criteria;
    }

    public void setCriteria(List<TestCriteria> criteria) {
        this.criteria = criteria;
    }

    /**
     * Scans the list in order with no early exit, so when several entries match, the last one is
     * returned. It returns null when the list is null, is empty or has no match. The appliance
     * size is compared with Double.equals, which needs an exact value: 8.0 matches 8.0 but not
     * 7.9999. An entry with a null applianceSizeTB makes the call throw.
     */
    public TestCriteria getTestCriteria(int individualDiskSizeGiB, Double applianceSizeTB) {

        TestCriteria selectedCriteria = null;

        if (criteria != null && criteria.size() > 0) {

            for (TestCriteria individualCriteria : criteria) {

                if (individualCriteria.getDiskSizeGiB() == individualDiskSizeGiB &&
                    individualCriteria.getApplianceSizeTB().equals(applianceSizeTB)) {
                    selectedCriteria = individualCriteria;
                }
            }
        }

        return selectedCriteria;
    }
}
