/*
 * Builds the job-summary parts of a notification email as DOM elements: one section each for
 * backup jobs, replication jobs and backup-verification jobs. Each builder returns null for a null
 * or empty list; otherwise it returns a "section" element that wraps a localized summary header
 * with one child per job, and each child carries a numbered href_link. The per-job content comes
 * from shared private helpers: source-list builders, a retention-policy builder used for backup
 * jobs only, and addRunTimeAndLastRunState, which can also record a failed job on the supplied
 * EmailAttentionHeader under that same href. The class keeps no mutable state, only constant
 * strings, so the builders can be called in any order.
 */
package com.emc.nw.email;

import com.emc.nw.model.AppClient;
import com.emc.nw.model.BackupJob;
import com.emc.nw.model.BackupRetention;
import com.emc.nw.model.BackupTarget;
import com.emc.nw.model.BackupVerificationJob;
import com.emc.nw.model.DdrBackupDestination;
import com.emc.nw.model.GsanBackupDestination;
import com.emc.nw.model.JobBaseObject;
import com.emc.nw.model.RetentionUnit;
import com.emc.nw.model.VMBaseObject;
import com.emc.nw.model.VMDisk;
import com.emc.nw.model.replication.ReplicationJob;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@Component
public class JobSummary {

    /**
     * Element names and localization keys; several of them, such as backupJobsSummaryTag, serve as
     * both the element name and the key passed to getLocalized for that element's visible text.
     */
    static final String backupJobsSummaryTag = "backup_jobs_summary";
    static final String backupJobTag = "backup_job";
    static final String backupSourcesTag = "backup_sources";
    static final String backupStgTag = "backup_storage";
    static final String vmLastBkJobTag = "vm_last_backup_job";
    static final String bkStgAvamarTag = "backup_storage_avamar";
    static final String bkStgDDTag = "backup_storage_ddr";
    static final String replSummaryTag = "replication_summary";
    static final String replJobTag = "replication_job";
    static final String replTargetTag = "replication_target";
    static final String lastRplTag = "last_replication";
    static final String bkupVerSummaryTag = "backup_verification_summary";
    static final String bkVerJobTag = "backup_verification_job";
    static final String bkVerSourcesTag = "backup_verification_sources";
    static final String lastFailedTag = "last_failed";
    static final String lastSuccessTag = "last_successful";
    static final String jobDisabledTag = "job_disabled";
    static final String replSourcesTag = "replication_sources";
    static final String lastAbvTag = "last_backup_verification";
    static final String lastStartTimeTag = "last_start_time";
    static final String neverRunTag = "last_never_run";
    static final String allClientsTag = "all_clients";
    static final String noClientsTag = "no_clients";
    static final String nextRunTimeTag = "next_run_time";
    static final String jobSourcesTag = "job_sources";
    static final String sourceTag = "source";
    static final String retentionType = "retention_policy";
    static final String keepForever = "forever";
    static final String keepUntil = "keep_until";

    /**
     * Produces the backup-jobs section, with one child per job in list order. The href counter
     * starts at 1 on every call, so the links read VDP_bkjob_1, VDP_bkjob_2 and so on, and they
     * are unique only within one section. Children are appended in this order: sources, storage,
     * retention, then run times and result.
     */
    Element getBackupJobElement(List<BackupJob> backupJobs, Document document, EmailUtils emailUtils, EmailAttentionHeader header, String avamarName) {
        if (backupJobs == null || backupJobs.size() <= 0) {
            return null;
        }

        Element jobSection = document.createElement("section");
        Element jobsRoot = document.createElement(backupJobsSummaryTag);
        jobsRoot.setAttribute("localized_header", emailUtils.getLocalized(backupJobsSummaryTag));
        jobSection.appendChild(jobsRoot);

        int bkjobRefCount = 1;
        for (BackupJob bckJob : backupJobs) {
            String href = "VDP_bkjob_" + bkjobRefCount;
            Element backupJobElment = document.createElement(backupJobTag);
            String localizedName = emailUtils.getLocalized(backupJobTag) + ": " + bckJob.getName();
            backupJobElment.setAttribute("localized_header", localizedName);
            jobsRoot.appendChild(backupJobElment);

            backupJobElment.setAttribute("href_link", href);

            // The source layout follows the job type. ApplicationDb jobs list each client with its
            // database targets, VMDK jobs list each client with its disk names, and every other
            // type lists the plain item names.
            if (bckJob.getJobType().equals(BackupJob.Type.ApplicationDb)) {
                JobSummary.this.appendAppDBChildren(backupSourcesTag, bckJob.getItems(), backupJobElment, bckJob, emailUtils, document);
            } else if (bckJob.getJobType().equals(BackupJob.Type.VMDK)) {
                JobSummary.this.appendDiskChildren(backupSourcesTag, bckJob.getItems(), backupJobElment, emailUtils, document);
            } else {
                JobSummary.this.appendChildren(backupSourcesTag, bckJob.getItems(), backupJobElment, emailUtils, document);
            }

            // Only these two destination classes produce a storage line. A destination of any
            // other class, or a null one, fails both instanceof checks and adds no storage
            // element.
            if (bckJob.getBackupDestination() instanceof GsanBackupDestination) {
                backupJobElment.appendChild(emailUtils.createElement(document, backupStgTag, avamarName + " " + emailUtils.getLocalized(bkStgAvamarTag)));
            } else if (bckJob.getBackupDestination() instanceof DdrBackupDestination) {
                backupJobElment.appendChild(emailUtils.createElement(document, backupStgTag, emailUtils.getLocalized(bkStgDDTag)));
            }
            // Comes after the storage line so that retention follows storage in the job element.
            // It adds nothing when the job has no retention or its units don't fit the expiration
            // type.
            addRetentionPolicy(backupJobElment, bckJob.getRetention(), emailUtils, document);

            addRunTimeAndLastRunState(backupJobElment, bckJob, document, localizedName, emailUtils, vmLastBkJobTag, header, href);

            bkjobRefCount++;
        }

        return jobSection;
    }

    /**
     * Produces the replication section in the same shape as the backup section, with the prefix
     * VDP_repljob_ and links numbered from 1 on each call.
     */
    Element getReplicationJobs(List<ReplicationJob> replicationJobs, Document document, EmailUtils emailUtils, EmailAttentionHeader header) {
        if (replicationJobs == null || replicationJobs.size() <= 0) {
            return null;
        }
        Element replSection = document.createElement("section");

        Element replRootHeader = document.createElement(replSummaryTag);
        replRootHeader.setAttribute("localized_header", emailUtils.getLocalized(replSummaryTag));
        replSection.appendChild(replRootHeader);

        int repljobRefCount = 1;
        for (ReplicationJob repJob : replicationJobs) {
            String href = "VDP_repljob_" + repljobRefCount;
            Element replJobElem = document.createElement(replJobTag);
            String localizedName = emailUtils.getLocalized(replJobTag) + ": " + repJob.getName();
            replJobElem.setAttribute("localized_header", localizedName);
            replJobElem.setAttribute("href_link", href);
            replRootHeader.appendChild(replJobElem);

            // The true flag makes a replication job with no items show the all_clients text
            // instead of no_clients.
            JobSummary.this.appendChildren(replSourcesTag, repJob.getItems(), replJobElem, emailUtils, document, true);

            // The target line is the destination host string and is not localized.
            replJobElem.appendChild(emailUtils.createElement(document, replTargetTag, repJob.getDestination().getHost()));

            addRunTimeAndLastRunState(replJobElem, repJob, document, localizedName, emailUtils, lastRplTag, header, href);
            repljobRefCount++;
        }

        return replSection;
    }

    /**
     * Produces the backup-verification section with the prefix VDP_abvjob_. Its sources use the
     * default flag, so an empty item list shows no_clients.
     */
    Element getAbvJobElement(List<BackupVerificationJob> backupVerificationJobs, Document document, EmailUtils emailUtils, EmailAttentionHeader header) {
        if (backupVerificationJobs == null || backupVerificationJobs.size() <= 0) {
            return null;
        }

        Element bvSection = document.createElement("section");

        Element abvRootHeader = document.createElement(bkupVerSummaryTag);
        abvRootHeader.setAttribute("localized_header", emailUtils.getLocalized(bkupVerSummaryTag));
        bvSection.appendChild(abvRootHeader);
        int abvBkJobCount = 1;
        for (BackupVerificationJob job : backupVerificationJobs) {
            String href = "VDP_abvjob_" + abvBkJobCount;
            Element jobRoot = document.createElement(bkVerJobTag);
            String localizedJobName = emailUtils.getLocalized(bkVerJobTag) + ": " + job.getName();
            jobRoot.setAttribute("localized_header", localizedJobName);
            jobRoot.setAttribute("href_link", href);
            abvRootHeader.appendChild(jobRoot);

            JobSummary.this.appendChildren(bkVerSourcesTag, job.getItems(), jobRoot, emailUtils, document);

            addRunTimeAndLastRunState(jobRoot, job, document, localizedJobName, emailUtils, lastAbvTag, header, href);
            abvBkJobCount++;
        }

        return bvSection;
    }

    /**
     * Appends up to three children. The first is the last start time, only when one exists. The
     * second is the next run: a formatted date for an enabled job that has one, the localized
     * disabled text for a disabled job, and nothing for an enabled job with no next time. The last
     * is always a result element named by elementText. A caller passes its own elementText, so
     * backup, replication and verification jobs each get their own result tag and attention label.
     */
    private void addRunTimeAndLastRunState(Element jobRoot, JobBaseObject job, Document document, String localizedJobName, EmailUtils emailUtils, String elementText,
            EmailAttentionHeader header, String hrefLink) {

        if (job.getLastCompletedStartTime() != null) {
            jobRoot.appendChild(emailUtils.createElement(document, lastStartTimeTag, emailUtils.formatDate(job.getLastCompletedStartTime())));
        }
        if (job.isEnabled()) {
            if (job.getNextRunTime() != null) {
                jobRoot.appendChild(emailUtils.createElement(document, nextRunTimeTag, emailUtils.formatDate(job.getNextRunTime())));
            }
        } else {
            jobRoot.appendChild(emailUtils.createElement(document, nextRunTimeTag, emailUtils.getLocalized(jobDisabledTag)));
        }
        String result;
        boolean isAlert = false;
        // The result depends only on the two counters. With success 0 and failure 0 it is never
        // run. With success 4 and failure 0 it is last successful. Any positive failure count, for
        // example success 9 and failure 1, gives last failed.
        if (job.getCompletedSuccessCount() == 0 && job.getCompletedFailureCount() == 0) {
            result = emailUtils.getLocalized(neverRunTag);
        } else if (job.getCompletedFailureCount() <= 0) {
            result = emailUtils.getLocalized(lastSuccessTag);
        } else {

            // Disabled jobs still show the failed result with the alert flag set, but only enabled
            // jobs are added to the attention header.
            if (job.isEnabled()) {
                // The key joins the job's localized header with the localized result label, giving
                // a shape like "<backup job>: Nightly: <last backup>". The href lets the attention
                // entry link back to this job's element.
                String attentionKey = localizedJobName + ": " + emailUtils.getLocalized(elementText);
                header.addAttentionValues(attentionKey, emailUtils.getLocalized(lastFailedTag), hrefLink);
            }
            result = emailUtils.getLocalized(lastFailedTag);
            isAlert = true;
        }

        // The four-argument createElement receives isAlert, which is true only on the failure
        // branch.
        jobRoot.appendChild(emailUtils.createElement(document, elementText, result, isAlert));
    }

    /**
     * Groups database targets under each application client's display name, keeping the clients in
     * first-seen order. Items that are not AppClient are ignored. A target belongs to a client
     * when their cids are equal. If the client is "sql01" and its matching targets are "db1" and
     * "db2", the row is "sql01 (db1, db2)".
     */
    private void appendAppDBChildren(String textToUse, List<VMBaseObject> clients, Element jobRootElement, BackupJob bckJob, EmailUtils emailUtils, Document document) {
        Map<String, List<String>> dbMap = new LinkedHashMap<>();
        String localeIt = emailUtils.getLocalized(textToUse);

        // The sources container is attached before any rows are added, so the labelled container
        // appears even when no rows follow.
        Element sources = emailUtils.createElement(document, jobSourcesTag, localeIt, null, false);
        jobRootElement.appendChild(sources);
        //Map each client's display name to the targets of the job whose cid matches the client's cid.
        for (VMBaseObject client : clients) {
            if (client instanceof AppClient) {
                AppClient cl = (AppClient) client;
                String clientName = cl.getDisplayName();
                // When two clients share a display name, only the first one's cid is matched
                // against the targets, and later duplicates add nothing.
                if (!dbMap.containsKey(clientName)) {
                    dbMap.put(clientName, new ArrayList<>());
                    for (BackupTarget target : bckJob.getTargets()) {
                        if (target.getCid().equals(cl.getCid())) {
                            dbMap.get(clientName).add(target.getTarget());
                        }
                    }
                }
            }
        }
        //Display all the client, db entries that we found up there.
        for (Map.Entry<String, List<String>> entry : dbMap.entrySet()) {
            // Clients with no matching targets get no row. If no client matches any target, the
            // sources element is left empty, and no no_clients row is written here.
            if (entry.getValue().size() > 0) {
                // Joins the names with ", " so no separator appears before the first name.
                String db = "";
                for (String dbName : entry.getValue()) {
                    if (db.length() > 0) {
                        db += ", ";
                    }
                    db += dbName;
                }
                sources.appendChild(
                        emailUtils.createElement(document, sourceTag, entry.getKey() + " (" + db + ")"));
            }
        }
    }

    /**
     * Groups VMDisk item names by their client name in first-seen order and ignores items of any
     * other class. For example, two disks "Hard disk 1" and "Hard disk 2" of client "vm1" give the
     * row "vm1 (Hard disk 1, Hard disk 2)".
     */
    private void appendDiskChildren(String textToUse, List<VMBaseObject> clients, Element jobRootElement, EmailUtils emailUtils, Document document) {
        String localeIt = emailUtils.getLocalized(textToUse);

        Element sources = emailUtils.createElement(document, jobSourcesTag, localeIt, null, false);
        jobRootElement.appendChild(sources);
        Map<String, List<String>> diskMap = new LinkedHashMap<>();
        for (VMBaseObject client : clients) {
            if (client instanceof VMDisk) {
                VMDisk castToVMDisk = (VMDisk) client;
                String clientName = castToVMDisk.getClientName();
                if (!diskMap.containsKey(clientName)) {
                    diskMap.put(clientName, new ArrayList<>());
                }
                diskMap.get(clientName).add(castToVMDisk.getName());
            }
        }

        // A single no_clients row appears only when no item was a VMDisk.
        if (diskMap.size() <= 0) {
            sources.appendChild(emailUtils.createElement(document, sourceTag, emailUtils.getLocalized(noClientsTag)));
        } else {
            for (String clientName : diskMap.keySet()) {
                String dskString = "";
                for (String diskName : diskMap.get(clientName)) {
                    if (dskString.length() > 0) {
                        dskString += ", ";
                    }
                    dskString += diskName;
                }
                sources.appendChild(
                        emailUtils.createElement(document, sourceTag, clientName + " (" + dskString + ")"));
            }

        }

    }

    /**
     * Builds the retention_policy element from the expiration type. "never" shows keep-forever,
     * "exact" shows keep-until plus the date, "computed" needs exactly one unit, and any other
     * value, null included, needs at least four units. When a unit check fails, the method returns
     * before attaching retPolicies, so the job gets no retention element at all.
     */
    private void addRetentionPolicy(Element jobRootElement, BackupRetention retention, EmailUtils emailUtils, Document document) {

        if (retention == null) {
            return;
        }

        Element retPolicies = emailUtils.createElement(document, retentionType, emailUtils.getLocalized(retentionType), null, false);

        // The constant is on the left of equals, so a null expiration type does not throw here and
        // falls through to the final branch.
        if ("never".equals(retention.getExpirationType())) {
            Element policy = emailUtils.createElement(document, "retention", emailUtils.getLocalized(keepForever), false);
            retPolicies.appendChild(policy);
        } else if ("exact".equals(retention.getExpirationType())) {
            String localString = emailUtils.getLocalized(keepUntil);
            localString += emailUtils.formatJustDate(retention.getExpirationDate());
            Element policy = emailUtils.createElement(document, "retention", localString, false);
            retPolicies.appendChild(policy);
        } else if ("computed".equals(retention.getExpirationType())) {
            // Example: a single unit with duration 30 and unit "days" gives the localized keep_for
            // text, then "30", then " " and the localized days text.
            if ((retention.getUnits() == null) || (retention.getUnits().size() != 1)) {
                return;
            } else {
                RetentionUnit retUnit = retention.getUnits().get(0);
                String localString = emailUtils.getLocalized("keep_for");
                localString += emailUtils.formatNumber(retUnit.getDuration());
                localString += getLocalizeStringDaysEtc(retUnit, emailUtils);
                Element policy = emailUtils.createElement(document, "retention", localString, false);
                retPolicies.appendChild(policy);
            }
        } else {
            // Only positions 0 to 3 are read, and any further units are ignored.
            if ((retention.getUnits() == null) || (retention.getUnits().size() < 4)) {
                return;
            } else {
                // The daily, weekly, monthly and yearly labels are fixed by position in the list.
                // The unit word after each number comes from that unit's own getUnit value, so a
                // unit at position 0 marked "weeks" prints the daily label followed by a number of
                // weeks.
                RetentionUnit retDaily = retention.getUnits().get(0);
                String daysStr = getLocalizeStringDailyEtc("days", emailUtils);
                daysStr += emailUtils.formatNumber(retDaily.getDuration());
                daysStr += getLocalizeStringDaysEtc(retDaily, emailUtils);
                Element policy = emailUtils.createElement(document, "retention", daysStr, false);
                retPolicies.appendChild(policy);
                RetentionUnit retWeekly = retention.getUnits().get(1);
                String weekStr = getLocalizeStringDailyEtc("weeks", emailUtils);
                weekStr += emailUtils.formatNumber(retWeekly.getDuration());
                weekStr += getLocalizeStringDaysEtc(retWeekly, emailUtils);
                policy = emailUtils.createElement(document, "retention", weekStr, false);
                retPolicies.appendChild(policy);
                RetentionUnit retMonthly = retention.getUnits().get(2);
                String monthlyStr = getLocalizeStringDailyEtc("months", emailUtils);
                monthlyStr += emailUtils.formatNumber(retMonthly.getDuration());
                monthlyStr += getLocalizeStringDaysEtc(retMonthly, emailUtils);
                policy = emailUtils.createElement(document, "retention", monthlyStr, false);
                retPolicies.appendChild(policy);
                RetentionUnit retYearly = retention.getUnits().get(3);
                String yearString = getLocalizeStringDailyEtc("years", emailUtils);
                yearString += emailUtils.formatNumber(retYearly.getDuration());
                yearString += getLocalizeStringDaysEtc(retYearly, emailUtils);
                policy = emailUtils.createElement(document, "retention", yearString, false);
                retPolicies.appendChild(policy);
            }
        }
        // This is reached only when one of the branches added a policy row.
        jobRootElement.appendChild(retPolicies);
    }

    /**
     * Maps a unit string to a leading space plus its localized word. Any unrecognized value,
     * including null, falls back to the hours text.
     */
    private String getLocalizeStringDaysEtc(RetentionUnit retUnit, EmailUtils emailUtils) {

        if ("days".equals(retUnit.getUnit())) {
            return (" " + emailUtils.getLocalized("days"));
        } else if ("months".equals(retUnit.getUnit())) {
            return (" " + emailUtils.getLocalized("months"));
        } else if ("weeks".equals(retUnit.getUnit())) {
            return (" " + emailUtils.getLocalized("weeks"));
        } else if ("years".equals(retUnit.getUnit())) {
            return (" " + emailUtils.getLocalized("years"));
        } else {
            return (" " + emailUtils.getLocalized("hours"));
        }
    }

    /**
     * Maps a period name to its localized frequency label, with hourly as the fallback. In this
     * class it is only called with "days", "weeks", "months" and "years", so the fallback is never
     * reached from here.
     */
    private String getLocalizeStringDailyEtc(String retUnit, EmailUtils emailUtils) {

        if ("days".equals(retUnit)) {
            return emailUtils.getLocalized("daily");
        }
        if ("months".equals(retUnit)) {
            return emailUtils.getLocalized("monthly");
        }
        if ("weeks".equals(retUnit)) {
            return emailUtils.getLocalized("weekly");
        }
        if ("years".equals(retUnit)) {
            return emailUtils.getLocalized("yearly");
        } else {
            return emailUtils.getLocalized("hourly");
        }
    }

    /**
     * This overload uses false, so an empty or null list reads no_clients.
     */
    private void appendChildren(String textToUse, List<VMBaseObject> clients, Element jobRootElement, EmailUtils emailUtils, Document document) {
        appendChildren(textToUse, clients, jobRootElement, emailUtils, document, false);
    }

    /**
     * Writes one source row per item in list order, using the item's name, and keeps duplicates. A
     * null or empty list produces exactly one row, and the flag decides whether that row reads
     * all_clients or no_clients.
     */
    private void appendChildren(String textToUse, List<VMBaseObject> clients, Element jobRootElement, EmailUtils emailUtils, Document document, boolean addAllOnEmptyList) {
        String localeIt = emailUtils.getLocalized(textToUse);

        Element sources = emailUtils.createElement(document, jobSourcesTag, localeIt, null, false);
        jobRootElement.appendChild(sources);

        if (clients == null || clients.size() == 0) {
            if (addAllOnEmptyList) {
                sources.appendChild(emailUtils.createElement(document, sourceTag, emailUtils.getLocalized(allClientsTag)));
            } else {
                sources.appendChild(emailUtils.createElement(document, sourceTag, emailUtils.getLocalized(noClientsTag)));
            }
        } else {
            for (VMBaseObject client : clients) {
                sources.appendChild(emailUtils.createElement(document, sourceTag, client.getName()));
            }
        }
    }

}
