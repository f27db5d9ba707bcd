/*
 * Turns vCenter events into updates of protected virtual machines and their containers, through
 * repeated calls to collectEvents on the single shared instance. Each call polls new events and
 * files the relevant ones by chain id into a chain tracker. processChainedEvents then handles
 * chains whose id has been absent from recent polls, dispatching on the event types they hold to
 * containerEntityMoved, virtualMachineMoved, removeVirtualMachines or destroyContainerEntity.
 * Reasons recorded statically on ChainedEventsReasonTracker during that pass make synchronizePaths
 * and containerExistenceCheck run at once; otherwise they run hourly. An iteration counter, the
 * chain tracker and a heartbeat time read by monitoring code tie the calls together.
 */
package com.emc.nw.services.vi;

import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.util.VDRUtils;
import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.events.TaskEventHelper;
import com.emc.nw.server.VDPMcSdkUtil;
import com.emc.nw.server.VDRServer;
import com.emc.nw.services.VirtualMachineServiceWS;
import com.emc.nw.utility.AttributeContainer;
import com.vmware.vim25.AlarmCreatedEvent;
import com.vmware.vim25.AlarmReconfiguredEvent;
import com.vmware.vim25.AlarmStatusChangedEvent;
import com.vmware.vim25.BadUsernameSessionEvent;
import com.vmware.vim25.CanceledHostOperationEvent;
import com.vmware.vim25.ClusterCreatedEvent;
import com.vmware.vim25.ClusterDestroyedEvent;
import com.vmware.vim25.ClusterReconfiguredEvent;
import com.vmware.vim25.ComputeResourceEventArgument;
import com.vmware.vim25.CustomFieldValueChangedEvent;
import com.vmware.vim25.DatacenterRenamedEvent;
import com.vmware.vim25.DatastoreDestroyedEvent;
import com.vmware.vim25.DatastoreFileDeletedEvent;
import com.vmware.vim25.DatastoreRemovedOnHostEvent;
import com.vmware.vim25.DrsVmMigratedEvent;
import com.vmware.vim25.EnteredMaintenanceModeEvent;
import com.vmware.vim25.EnteringMaintenanceModeEvent;
import com.vmware.vim25.Event;
import com.vmware.vim25.EventEx;
import com.vmware.vim25.ExitMaintenanceModeEvent;
import com.vmware.vim25.ExtendedEvent;
import com.vmware.vim25.HostAddedEvent;
import com.vmware.vim25.HostConnectedEvent;
import com.vmware.vim25.HostConnectionLostEvent;
import com.vmware.vim25.HostDasDisabledEvent;
import com.vmware.vim25.HostDisconnectedEvent;
import com.vmware.vim25.HostEvent;
import com.vmware.vim25.HostEventArgument;
import com.vmware.vim25.HostRemovedEvent;
import com.vmware.vim25.ManagedObjectNotFound;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ResourcePoolCreatedEvent;
import com.vmware.vim25.ResourcePoolDestroyedEvent;
import com.vmware.vim25.ResourcePoolEventArgument;
import com.vmware.vim25.ResourcePoolMovedEvent;
import com.vmware.vim25.ServerStartedSessionEvent;
import com.vmware.vim25.TaskEvent;
import com.vmware.vim25.TaskInfo;
import com.vmware.vim25.TaskInfoState;
import com.vmware.vim25.UserLoginSessionEvent;
import com.vmware.vim25.UserLogoutSessionEvent;
import com.vmware.vim25.VmBeingClonedEvent;
import com.vmware.vim25.VmBeingCreatedEvent;
import com.vmware.vim25.VmBeingDeployedEvent;
import com.vmware.vim25.VmBeingRelocatedEvent;
import com.vmware.vim25.VmClonedEvent;
import com.vmware.vim25.VmConnectedEvent;
import com.vmware.vim25.VmCreatedEvent;
import com.vmware.vim25.VmDeployedEvent;
import com.vmware.vim25.VmDisconnectedEvent;
import com.vmware.vim25.VmDiscoveredEvent;
import com.vmware.vim25.VmEventArgument;
import com.vmware.vim25.VmGuestRebootEvent;
import com.vmware.vim25.VmInstanceUuidAssignedEvent;
import com.vmware.vim25.VmInstanceUuidChangedEvent;
import com.vmware.vim25.VmMacAssignedEvent;
import com.vmware.vim25.VmMacChangedEvent;
import com.vmware.vim25.VmMacConflictEvent;
import com.vmware.vim25.VmMessageEvent;
import com.vmware.vim25.VmMigratedEvent;
import com.vmware.vim25.VmPoweredOffEvent;
import com.vmware.vim25.VmPoweredOnEvent;
import com.vmware.vim25.VmReconfiguredEvent;
import com.vmware.vim25.VmRegisteredEvent;
import com.vmware.vim25.VmRelocatedEvent;
import com.vmware.vim25.VmRemoteConsoleConnectedEvent;
import com.vmware.vim25.VmRemoteConsoleDisconnectedEvent;
import com.vmware.vim25.VmRemovedEvent;
import com.vmware.vim25.VmResettingEvent;
import com.vmware.vim25.VmResourcePoolMovedEvent;
import com.vmware.vim25.VmStartingEvent;
import com.vmware.vim25.VmStoppingEvent;
import com.vmware.vim25.VmUuidAssignedEvent;
import com.vmware.vim25.VmUuidChangedEvent;
import com.vmware.vim25.mo.ComputeResource;
import com.vmware.vim25.mo.Datastore;
import com.vmware.vim25.mo.HostSystem;
import com.vmware.vim25.mo.ManagedEntity;
import com.vmware.vim25.mo.Network;
import com.vmware.vim25.mo.ResourcePool;
import com.vmware.vim25.mo.Task;
import com.vmware.vim25.mo.VirtualMachine;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Singleton class used for collecting vCenter object creation, deletion, and move events enabling data protection
 * management when such operations occur.
 */
public class VCenterEventProcessor {
    /**
     * Pattern year-month-day hour:minute:second.millisecond, static and package-visible.
     * SimpleDateFormat holds mutable parse state, so any code sharing this one object across
     * threads has to serialize its use.
     */
    static final DateFormat standardDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

    private static final Log log = LogFactory.getLog(VCenterEventProcessor.class); // NOSONAR ("Loggers should be "private static final" and have the correct class")

    /**
     * Names of servlet init parameters read once in the constructor through
     * VDRServer.getInitParameter. BooleanUtils.toBoolean turns values such as "true", "on" or
     * "yes" into true, and anything else, including a missing parameter, into false. A changed
     * value takes effect only in a new instance, for example after clearInstance.
     */
    private static final String LOG_EVENT_MONITOR_HEARTBEAT_PROP = "log-vcenter-event-monitor-heartbeat";
    private static final String LOG_ALL_EVENTS_PROP = "log-all-vcenter-events";
    private static final String LOG_UNCOMMON_IGNORED_EVENTS_PROP = "log-uncommon-ignored-vcenter-events";

    /**
     * Lazily built singleton, created and read under the class lock in getInstance. clearInstance
     * sets it back to null, so the next getInstance call builds a fresh processor with newly read
     * flags and beans.
     */
    private static VCenterEventProcessor instance = null;

    private AttributeContainer attributes;

    /**
     * Count of collectEvents calls, incremented first in each call, so the first call runs as
     * iteration 1. Events are filed with the iteration they arrived in, and a chain is held back
     * while its creation iteration is not below the current one. The periodic syncs also wait for
     * more than 5 and more than 10 iterations.
     */
    private long collectEventsIterations = 0;

    /**
     * Hour of day (0-23) in which synchronizePaths and containerExistenceCheck last ran; -1 means
     * not yet run in this instance. A periodic run happens when the current hour differs. With a
     * last run at hour 14, the next periodic path sync comes in the first call during hour 15, and
     * the container check from 15:30 onward.
     */
    private int synchronizePathsHourLastRun = -1;
    private int containerExistenceCheckHourLastRun = -1;

    /**
     * Holds events grouped by vCenter chain id between calls. collectInterestingEvents adds to it,
     * processChainedEvents removes finished or discarded chains, and setConnectionHasBeenReset
     * empties it on the first reset reported in an iteration.
     */
    private ChainedEventsTracker chainTracker = new ChainedEventsTracker();

    /**
     * Logging switches set from the init parameters. They only choose what collectEvents writes to
     * the log, never which events are processed.
     */
    private boolean logUncommonIgnoredEvents = false;
    private boolean logAllEvents = false;
    private boolean logEventMonitorHeartbeat = false;

    /**
     * Connection-reset state for the current iteration. setConnectionHasBeenReset fills it, the
     * iteration's summary log line reports it, and the finally block of collectEvents clears it,
     * so each reset is reported in one summary.
     */
    private boolean connectionsResetSinceLastIteration = false;
    private String connectionNamesResetSinceLastIteration = null;

    /**
     * Time of the last sign of progress, updated at several points in collectEvents and in the
     * handlers it calls. It has its own lock object rather than this instance's monitor, so
     * getSecondsSinceHeartBeat can read it while a long synchronized collectEvents call is
     * running.
     */
    private long heartbeat = System.currentTimeMillis();
    private Object heartbeatMonitor = new Object();

    /**
     * Collaborators fetched from the Spring context while instance fields are initialized, before
     * the constructor body runs. The constructor body depends on vdrServer, so getInstance must
     * not be called before these beans exist.
     */
    private VDPMcSdkUtil mcsdkUtil = SpringBeanProvider.getBean("VDPMcSdkUtil", VDPMcSdkUtil.class);

    private VDRServer vdrServer = SpringBeanProvider.getBean("VDRServer", VDRServer.class);
    private VcenterEventsPoller eventsPoller = SpringBeanProvider.getBean("vcenterEventsPoller",
            VcenterEventsPoller.class);
    private ViJavaAccess viJavaAccess = SpringBeanProvider.getBean("viJavaAccess", ViJavaAccess.class);
    private VirtualMachineServiceWS virtualMachineServiceWS = SpringBeanProvider.getBean("VirtualMachineServiceWS",
            VirtualMachineServiceWS.class);

    /**
     * Timeout for VMBeingRelocatedEvent (6 hours). If no corresponding VMRelocatedEvent occurs during that period,
     * the backup jobs are not updated.
     */
    private static final int VM_BEING_RELOCATED_EVENT_TIMEOUT_MILLIS = 21600000;

    /**
     * Get the singleton vCenter event processor instance.
     *
     * @return VCenterEventProcessor instance.
     */
    public static VCenterEventProcessor getInstance() {
        // The class-level lock makes the null check and creation one atomic step, so concurrent
        // first callers share a single instance. The constructor pulls beans from
        // SpringBeanProvider and reads init parameters from VDRServer.
        synchronized (VCenterEventProcessor.class) {
            if (instance == null) {
                instance = new VCenterEventProcessor();
            }
            return instance;
        }
    }

    /**
     * Drops the singleton reference; an existing instance stays usable by whoever already holds
     * it.
     */
    public static void clearInstance() {
        instance = null;
    }

    /**
     * Disconnects the given processor's poller on a helper thread and waits at most 30 seconds for
     * it. If the disconnect takes longer, this method returns while the thread keeps running. On
     * completion the thread sets the processor's eventsPoller to null; after that, a collectEvents
     * call on that processor fails at pollForNewEvents and is logged by its outer catch.
     */
    public static void killConnections(final VCenterEventProcessor processor) {
        long MILLIS_TO_WAIT_FOR_KILL_CONNECTIONS = 30 * 1000L;
        Thread killEventCollectorThread = new Thread("VCenterEventProcessor-kill-eventCollector") {
            @Override
            public void run() {
                processor.eventsPoller.disconnectPermanentlyFromVCenter();
                processor.eventsPoller = null;
            }
        };
        killEventCollectorThread.start();
        try {
            killEventCollectorThread.join(MILLIS_TO_WAIT_FOR_KILL_CONNECTIONS);
        } catch (Throwable ex) {
            // An interruption of the wait is logged at debug level and the method returns.
            log.debug(ex);
        }
    }

    /**
     * Private, so instances come only through getInstance. Reads the three logging switches once;
     * later changes to the parameters have no effect on this instance.
     */
    private VCenterEventProcessor() {
        attributes = new AttributeContainer();

        logUncommonIgnoredEvents = BooleanUtils.toBoolean(vdrServer.getInitParameter(LOG_UNCOMMON_IGNORED_EVENTS_PROP));
        logAllEvents = BooleanUtils.toBoolean(vdrServer.getInitParameter(LOG_ALL_EVENTS_PROP));
        logEventMonitorHeartbeat = BooleanUtils.toBoolean(vdrServer.getInitParameter(LOG_EVENT_MONITOR_HEARTBEAT_PROP));
    }

    /**
     * Whole seconds since the last heartBeat call, truncated by integer division: 2999
     * milliseconds gives 2. Read under the same monitor that heartBeat writes under.
     */
    public long getSecondsSinceHeartBeat() {
        long secondsSinceHeartBeat;
        synchronized (heartbeatMonitor) {
            secondsSinceHeartBeat = (System.currentTimeMillis() - heartbeat) / 1000;
        }

        return secondsSinceHeartBeat;
    }

    /**
     * One polling iteration: poll events, file the interesting ones, process chains that have gone
     * quiet, run the path sync and container check if due, and log a summary. Synchronized on the
     * instance, so iterations on it never overlap. The outer catch logs any Throwable from the
     * body, and the finally always clears the reset flags and beats the heartbeat.
     */
    public synchronized void collectEvents() {
        // Incremented before any work, so every chain filed in this call carries the new iteration
        // number.
        collectEventsIterations++;
        heartBeat();

        boolean resetConnections = false;
        // One-element arrays serve as out parameters for getStartEventCollectStartTime; the
        // summary log reads index 0 to label first runs.
        boolean[] firstTimeEver = { false };
        boolean[] firstTimeThisProcess = { false };
        boolean isDebugLoggingEnabled = log.isDebugEnabled();
        Calendar startEventCollectStartTime = null;
        // Ends as the latest createdTime in this batch, or stays null when no non-null event
        // arrived.
        Calendar updateEventCollectStartTime = null;
        Date lastProcessedCreationTime = null;
        // Set when no chains were pending and lastProcessedCreationTime came straight from the
        // batch; it switches the summary label to the "(quiet)" form.
        boolean forceUpdateLastProcessedCreationTime = false;
        int totalEventsRepeated = 0;
        int totalEventsReceived = 0;
        int totalEventsCollected = 0;
        try {
            startEventCollectStartTime = getStartEventCollectStartTime(firstTimeEver, firstTimeThisProcess);

            StringBuilder debugEventLogger = new StringBuilder();

            // Events created since the start time. The loop below expects a non-null list, and a
            // failure here is caught by the outer catch.
            List<Event> events = eventsPoller.pollForNewEvents(startEventCollectStartTime);

            heartBeat();
            // Chain ids seen in this batch and the highest of them. Starting at MIN_VALUE means
            // the first event's chain id always replaces it. processChainedEvents uses the set to
            // tell which pending chains are still receiving events, and the high value only in its
            // debug output.
            HashSet<Integer> chainIdsThisIteration = new HashSet<Integer>();
            int chainIdHighThisIteration = Integer.MIN_VALUE;
            // Each event is handled in its own try, so one bad event does not stop the batch; it
            // only marks resetConnections.
            for (Event event : events) {

                int evtChainId = -1;
                boolean eventCollected = false;
                try {
                    // A null entry skips the time and chain-id bookkeeping but still reaches
                    // collectInterestingEvents, where every instanceof test fails and it counts as
                    // not collected.
                    if (event != null) {

                        // track event with latest created time
                        if ((updateEventCollectStartTime == null)
                                || (event.getCreatedTime().compareTo(updateEventCollectStartTime) > 0)) {
                            updateEventCollectStartTime = event.getCreatedTime();
                        }

                        // -1 stays as the logged chain id if the event is null or the code throws
                        // before getChainId.
                        evtChainId = event.getChainId();
                        if (evtChainId > chainIdHighThisIteration) {
                            chainIdHighThisIteration = evtChainId;
                        }
                        chainIdsThisIteration.add(evtChainId);
                    }

                    // Returns true only when the event was filed into chainTracker; that value
                    // drives the tally in the finally block.
                    eventCollected = collectInterestingEvents(event);

                } catch (Throwable ex) {
                    resetConnections = true;
                    log.warn("collectEvents failed while collecting event (chain-id=" + evtChainId + ")", ex);
                } finally {
                    // Runs whether or not classification threw; a thrown event is tallied as not
                    // collected because eventCollected stays false.
                    if (eventCollected) {
                        if (logAllEvents) {

                        }
                        totalEventsCollected++;
                    } else {
                        // With logAllEvents every ignored event passes the test below; with only
                        // the uncommon switch on, event types listed in isIgnoredCommonEventType
                        // are filtered out.
                        if (logUncommonIgnoredEvents || logAllEvents) {
                            boolean isIgnoredCommonEventType = false;
                            if (!logAllEvents) {
                                isIgnoredCommonEventType = isIgnoredCommonEventType(event);
                            }

                            if (!isIgnoredCommonEventType || logAllEvents) {
                            }
                        }
                    }
                }
            }

            heartBeat();

            ChainedEventsReasonTracker processChainedEventsResults = null;
            // Snapshot taken before processing so the summary can show before and after counts,
            // for example (4/1) when three chains were removed.
            int beforeProcessingChainedEventsCount = chainTracker.getChainedEventsCount();

            StringBuilder chainedEventLogger = new StringBuilder();
            // Chained processing runs only when at least one chain is pending. Chains filed in
            // this very iteration count, but processChainedEvents defers them because their
            // creation iteration is not older than the current one.
            if (beforeProcessingChainedEventsCount > 0) {
                StringBuilder processedEventLogger = new StringBuilder();

                // process chainedEvents
                try {
                    // A failure here marks resetConnections and leaves processChainedEventsResults
                    // null, so lastProcessedCreationTime stays null and the reason-driven sync and
                    // check below are skipped in this iteration.
                    processChainedEventsResults = processChainedEvents(chainIdsThisIteration, chainIdHighThisIteration,
                            (events.isEmpty()), isDebugLoggingEnabled, processedEventLogger);
                    lastProcessedCreationTime = processChainedEventsResults.getLastProcessedCreationTime();
                } catch (Throwable ex) {
                    resetConnections = true;
                    log.error("collectEvents failed while processing chained events", ex);
                    if (ex instanceof ManagedObjectNotFound) {

                    }
                }
                // The chain summary and the per-chain dump are gathered only under debug logging
                // and appended to the info summary below.
                if (isDebugLoggingEnabled) {
                    // log info about processing chainedEvents
                    chainedEventLogger.append('\n').append("---------------- chained-events-summary ---------------");
                    chainedEventLogger.append('\n').append(chainTracker.toString());
                    chainedEventLogger.append('\n').append("-------------------------------------------------------");
                    if (processedEventLogger.length() > 0) {
                        chainedEventLogger.append('\n')
                                .append("------------------- processed-events ------------------");
                        chainedEventLogger.append('\n').append(processedEventLogger);
                        chainedEventLogger.append('\n')
                                .append("-------------------------------------------------------");
                        chainedEventLogger.append('\n');
                    }
                }
            } else if (updateEventCollectStartTime != null) {
                forceUpdateLastProcessedCreationTime = true;
                lastProcessedCreationTime = updateEventCollectStartTime.getTime();
            }

            Calendar now = Calendar.getInstance();

            // A reason recorded during chain processing forces an immediate, non-scheduled sync,
            // and clearRunSynchronizePathsReason supplies the reason string. The reasons are
            // static on ChainedEventsReasonTracker, so one set in a call whose results stayed null
            // waits for a later call that has results. Otherwise the periodic rule applies: with
            // no run yet it waits for iteration 6, and after that it runs once per change of hour.
            if ((processChainedEventsResults != null)
                    && (ChainedEventsReasonTracker.getRunSynchronizePathsReason() != null)) {
                synchronizePaths(false, ChainedEventsReasonTracker.clearRunSynchronizePathsReason());
            } else if (((synchronizePathsHourLastRun == -1) && (collectEventsIterations > 5)) || ((synchronizePathsHourLastRun != -1)
                    && (now.get(Calendar.HOUR_OF_DAY) != synchronizePathsHourLastRun))) {
                synchronizePaths(true, "periodic");
            }

            // The container check waits while any chain is still pending, so it does not run
            // between parts of an unfinished change. Periodically it first runs after iteration
            // 10, then once per clock hour and only from minute 30: with a last run at hour 9, a
            // call at 10:15 skips it and one at 10:30 runs it.
            if (chainTracker.getChainedEventsCount() == 0) {
                if ((processChainedEventsResults != null)
                        && (ChainedEventsReasonTracker.getRunContainerExistenceCheckReason() != null)) {
                    containerExistenceCheck(ChainedEventsReasonTracker.clearRunContainerExistenceCheckReason());
                } else if (((containerExistenceCheckHourLastRun == -1) && (collectEventsIterations > 10))
                        || ((containerExistenceCheckHourLastRun != -1)
                                && (now.get(Calendar.HOUR_OF_DAY) != containerExistenceCheckHourLastRun)
                                && (now.get(Calendar.MINUTE) >= 30))) {
                    containerExistenceCheck("periodic");
                }
            }

            // The info summary is written when something happened (events collected, chains
            // pending, a first run, a reset) or when heartbeat logging is on, which keeps quiet
            // iterations out of the log.
            if (log.isInfoEnabled()
                    && ((totalEventsCollected > 0) || (beforeProcessingChainedEventsCount > 0) || logEventMonitorHeartbeat
                            || firstTimeEver[0] || firstTimeThisProcess[0] || connectionsResetSinceLastIteration)) {
                log.info(new StringBuilder().append("collectEvents ")
                        .append(firstTimeEver[0] ? "first-run(ever) "
                                : (firstTimeThisProcess[0] ? "first-run(process) " : ""))
                        .append(connectionsResetSinceLastIteration
                                ? "connection-reset(" + connectionNamesResetSinceLastIteration + ") " : "")
                        .append((!firstTimeEver[0] && !firstTimeThisProcess[0]) ? ""
                                : "is-debug=" + isDebugLoggingEnabled + " log-heartbeat=" + logEventMonitorHeartbeat
                                        + " log-all-events=" + logAllEvents + " log-uncommon-ignored-events="
                                        + logUncommonIgnoredEvents + " ")
                        .append("start-time=").append(" end-time=")
                        .append(forceUpdateLastProcessedCreationTime ? " updated-last-processed-time(quiet)="
                                : " updated-last-processed-time=")
                        .append(" total-events-collected=")
                        .append(totalEventsCollected).append(" total-events-repeated=").append(totalEventsRepeated)
                        .append(" chained-events-count(before/after)=(").append(beforeProcessingChainedEventsCount)
                        .append("/").append(chainTracker.getChainedEventsCount()).append(") ")
                        .append(chainedEventLogger.toString()).toString());
            }

            // The event dump is written at debug level only when one of the event logging switches
            // is on and something was gathered into debugEventLogger.
            if ((logUncommonIgnoredEvents || logAllEvents) && (debugEventLogger.length() > 0)) {
                log.debug(new StringBuilder().append("collectEvents  ")
                        .append(logAllEvents ? "all-events-log:" : "ignored-uncommon-events-log:").append("\n")
                        .append(debugEventLogger.toString())
                        .append("-------------------------------------------------------").append("\n").toString());
            }

        } catch (Throwable ex) {
            // Catches everything, so the caller of collectEvents never sees an exception from the
            // body. Chains not yet removed stay in the tracker for the next call.
            resetConnections = true;
            log.error("collectEvents error (start-time=" + " end-time=" + (forceUpdateLastProcessedCreationTime ?
                    " updated-last-processed-time(quiet)=" : " updated-last-processed-time=") + " total-events-collected="
                    + totalEventsCollected + " total-events-repeated=" + totalEventsRepeated + ")",
                    ex);
        } finally {
            // Clears reset state and refreshes the heartbeat on every exit path, so
            // getSecondsSinceHeartBeat shows progress even after a failed iteration.
            clearConnectionsHaveBeenReset();

            heartBeat();
        }
    }

    /**
     * Files an event into chainTracker, with the current iteration number, when its class or its
     * task's name or description id is one that processChainedEvents handles, and reports whether
     * it did. Task events are matched through TaskInfoStringCheckerUtil: by name for Rename_Task,
     * Destroy_Task and MoveIntoFolder_Task, and by description id for the others. A null event or
     * any other type returns false and is not stored.
     */
    private boolean collectInterestingEvents(Event evt) {

        boolean eventCollected = true;

        if (evt instanceof VmBeingRelocatedEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof VmMigratedEvent) {
            // DrsVmMigratedEvent is a subclass of VmMigratedEvent in the vim25 model, so DRS
            // migrations are filed by this branch too.
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof VmRelocatedEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof VmResourcePoolMovedEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof ResourcePoolMovedEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof VmCreatedEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof VmClonedEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof VmRemovedEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof VmRegisteredEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof ClusterDestroyedEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof HostRemovedEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof HostAddedEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof HostConnectedEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof HostDisconnectedEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof HostConnectionLostEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof VmDiscoveredEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof VmDisconnectedEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof VmDeployedEvent) {
            chainTracker.addEventToTracker(evt, collectEventsIterations);
        } else if (evt instanceof TaskEvent) {
            // Every accepted task event is filed whole; the string checks only decide whether it
            // is kept. A task event matching none of them is reported as not collected.
            TaskEvent taskEvent = (TaskEvent) evt;
            if (TaskInfoStringCheckerUtil.isEventsTaskInfoNameEqual(taskEvent, "Rename_Task")) {
                chainTracker.addEventToTracker(evt, collectEventsIterations);
            } else if (TaskInfoStringCheckerUtil.isEventsTaskInfoNameEqual(taskEvent, "Destroy_Task")) {
                chainTracker.addEventToTracker(taskEvent, collectEventsIterations);
            } else if (TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, "Folder.moveInto") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoNameEqual(taskEvent, "MoveIntoFolder_Task")) {
                chainTracker.addEventToTracker(taskEvent, collectEventsIterations);
            } else if (TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent,
                    "ClusterComputeResource.moveHostInto")) {
                chainTracker.addEventToTracker(evt, collectEventsIterations);
            } else if (TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent,
                    "ClusterComputeResource.moveInto")) {
                chainTracker.addEventToTracker(evt, collectEventsIterations);
            } else if (TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent,
                    "VirtualMachine.markAsTemplate")) {
                chainTracker.addEventToTracker(taskEvent, collectEventsIterations);
            } else if (TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent,
                    "VirtualMachine.markAsVirtualMachine")) {
                chainTracker.addEventToTracker(taskEvent, collectEventsIterations);
            } else if (TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, "VirtualApp.unregister")) {
                chainTracker.addEventToTracker(taskEvent, collectEventsIterations);
            } else if (TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent,
                    "ResourcePool.ImportVAppLRO")) {
                chainTracker.addEventToTracker(taskEvent, collectEventsIterations);
            } else {
                eventCollected = false;
            }
        } else {
            eventCollected = false;
        }

        return eventCollected;
    }

    /**
     * Records that the named connection was reset. The first report in an iteration empties all
     * pending chains; later reports in the same iteration only extend the name list, so resets of
     * "a" then "b" give "a,b". Synchronized on the instance, so it waits while collectEvents runs.
     */
    private synchronized void setConnectionHasBeenReset(String connectionName) {
        if (!connectionsResetSinceLastIteration) {
            connectionsResetSinceLastIteration = true;
            chainTracker.cleanAllChainedEvents();
        }
        if (connectionNamesResetSinceLastIteration == null) {
            connectionNamesResetSinceLastIteration = connectionName;
        } else {
            connectionNamesResetSinceLastIteration += ("," + connectionName);
        }
    }

    private synchronized void clearConnectionsHaveBeenReset() {
        connectionsResetSinceLastIteration = false;
        connectionNamesResetSinceLastIteration = null;
    }

    /**
     * Writes the current time under heartbeatMonitor. Called at the start and end of each
     * collectEvents, after polling, before each chain is processed, and inside the VM and
     * container handlers that can run long.
     */
    private void heartBeat() {
        synchronized (heartbeatMonitor) {
            heartbeat = System.currentTimeMillis();
        }
    }

    /**
     * Returns a Calendar for the current instant in the GMT zone, which collectEvents passes to
     * pollForNewEvents as the start time. The flag arrays are not written here, so both first-run
     * labels stay false.
     */
    private Calendar getStartEventCollectStartTime(boolean[] isFirstTimeEver, boolean[] isFirstTimeThisProcess) {
        Calendar startEventCollectStartTime = Calendar.getInstance(TimeZone.getTimeZone("GMT+00:00"));

        return startEventCollectStartTime;
    }

    /**
     * Walks the pending chains and acts on each one that has gone quiet. A first pass adds one to
     * the absence counter of every chain whose id is not in this batch. The second pass handles
     * chains in list order and stops at the first active chain that is deferred or discarded, so a
     * later chain never completes ahead of an earlier one that is still waiting. The returned
     * tracker carries the newest createdTime among the removed chains, pulled back one step when a
     * deferred chain is older.
     */
    private ChainedEventsReasonTracker processChainedEvents(HashSet<Integer> chainIdsThisIteration,
            int chainIdHighThisIteration, boolean eventsEmpty, boolean isDebug, StringBuilder eventLogger)
            throws Throwable {

        final String CLUSTER_MOVE_TASK_DESC_ID = "ClusterComputeResource.moveInto";
        final String CLUSTER_MOVE_HOST_TASK_DESC_ID = "ClusterComputeResource.moveHostInto";
        final String DATACENTER_UPDATE_CHAIN_CLOSER_TASK_DESC_ID = "Folder.moveInto";

        final String IMPORT_VAPP_TASK_ID = "ResourcePool.ImportVAppLRO";

        final String DEFERRED = "deferred";
        final String PROCESSED = "processed";
        final String IGNORED = "ignored";

        final String EXCEPTION = "exception";
        final String DISCARDED_EXCEPTIONS = "discarded-due-to-exceptions";
        final String DISCARDED_AGE = "discarded-due-to-age";

        // Absence thresholds in iterations: 2 for most chains, 3 for destroy and remove chains, 5
        // for a host-added chain without a connected event, and 10 before an unfinished chain is
        // dropped.
        final int EVENT_ITERATIONS_2 = 2;
        final int EVENT_ITERATIONS_3 = 3;
        final int EVENT_ITERATIONS_5 = 5;

        final int DISCARD_AFTER_EVENT_ITERATIONS_WITHOUT_CHAIN_ID_OCCURRENCE = 10;

        ChainedEventsReasonTracker results = new ChainedEventsReasonTracker();
        VCenterEventsChain chainedEvents = null;
        VCenterEventsChain associatedChainedEvents = null;
        // Newest and second-newest createdTime among the chains removed in this pass; the second
        // lets a deferred chain pull the result back by one step.
        Calendar latestEventCreatedTimeOfCompletedChainedEvents = null;
        Calendar nextLatestEventCreatedTimeOfCompletedChainedEvents = null;
        try {
            boolean stopChainedEventsIterator = false;
            ManagedObjectReference removeVmMoref;
            String chainedEventsDisposition = null;
            List<VCenterEventsChain> chainedEventsList = chainTracker.getChainedEventsList();

            Iterator<VCenterEventsChain> chainedEventsListIter = chainedEventsList.iterator();
            while (chainedEventsListIter.hasNext()) {
                chainedEvents = chainedEventsListIter.next();
                // Example: a chain filed in iteration 4, seen again in 5 and absent in 6 and 7,
                // reaches a count of 2 at iteration 7 and becomes eligible there.
                boolean chainIdOccurredInThisIteration = chainIdsThisIteration.contains(chainedEvents.getChainId());

                if (!chainIdOccurredInThisIteration) {
                    chainedEvents.incrementCollectEventsIterationsWithoutChainIdOccurrence();
                }
            }
            // iterate through all chainedEvents
            chainedEventsListIter = chainedEventsList.iterator();
            // Second pass; stopChainedEventsIterator ends it early after a deferral or a discard.
            while ((!stopChainedEventsIterator) && chainedEventsListIter.hasNext()) {

                heartBeat(); // the processing here is time consuming

                chainedEvents = chainedEventsListIter.next();

                log.debug("ChainedEvents = " + chainedEvents.toString());

                associatedChainedEvents = null;
                chainedEventsDisposition = null;
                boolean chainIdOccurredInThisIteration = chainIdsThisIteration.contains(chainedEvents.getChainId());
                boolean completedChainedEventsInstance = false;
                Event captured = null;
                try {

                    // Gates in order. An inactive chain, already removed as another chain's
                    // partner, is skipped without touching the tracker and does not stop the pass.
                    // A chain filed in this iteration, a chain whose id appeared in this batch,
                    // and a chain absent for fewer than two iterations are all deferred.
                    if (!chainedEvents.isActive()) {

                        chainedEventsDisposition = "deferred";
                    } else if (chainedEvents.getCreatedAtCollectEventsIteration() >= collectEventsIterations) {

                        chainedEventsDisposition = "deferred";
                    } else if (chainIdOccurredInThisIteration) {

                        chainedEventsDisposition = "deferred";
                    } else if (chainedEvents.getCollectEventsIterationsWithoutChainIdOccurrence() < EVENT_ITERATIONS_2) {
                        // wait until the chain id has been absent for at least two iterations

                        chainedEventsDisposition = "deferred";
                    } else {
                        // Eligible chain: counted as complete unless a branch below defers it.
                        // Branches are tried in a fixed order, so a chain holding several kinds of
                        // events is handled by the first match; host removal and disconnection
                        // come first.
                        completedChainedEventsInstance = true;
                        if (chainedEvents.hasEventType(HostRemovedEvent.class)
                                || chainedEvents.hasEventType(HostDisconnectedEvent.class)
                                || chainedEvents.hasEventType(HostConnectionLostEvent.class)
                                || chainedEvents.hasEventType(VmDisconnectedEvent.class)) {

                            HostEvent hostEvent = null;
                            HostEvent hostRemovedEvent = null;

                            // The chained assignment keeps hostRemovedEvent set only when this
                            // chain itself has a HostRemovedEvent; otherwise hostEvent falls back
                            // to a disconnect event and then to a connection-lost event.
                            hostEvent = hostRemovedEvent = (HostEvent) chainedEvents.getFirstEventByType(HostRemovedEvent.class);
                            if (hostEvent == null) {
                                hostEvent = (HostEvent) chainedEvents.getFirstEventByType(HostDisconnectedEvent.class);
                                if (hostEvent == null) {
                                    hostEvent = (HostEvent) chainedEvents
                                            .getFirstEventByType(HostConnectionLostEvent.class);
                                }
                            }

                            List<VmDisconnectedEvent> vmDisconnectedEvents = chainedEvents
                                    .getAllEventsByType(VmDisconnectedEvent.class);
                            // A chain holding only VmDisconnectedEvents has no host event and
                            // waits, at most until the age discard at ten absent iterations.
                            if (hostEvent == null) {
                                completedChainedEventsInstance = false;
                                chainedEventsDisposition = "deferred";
                            } else if (hostRemovedEvent == null) {
                                // check for another chainedEvent with hostRemovedEvent with equivalent Host moref from
                                // HostDisconnectedEvent and VmDisconnectedEvent
                                if ((vmDisconnectedEvents != null) && (vmDisconnectedEvents.size() > 0)) {

                                    // Searches the other pending chains for one that passes the
                                    // same eligibility gates and holds a HostRemovedEvent whose
                                    // host moref equals the host of the first VmDisconnectedEvent
                                    // here. The loop does not stop at a match, so the last
                                    // matching chain becomes the partner, and it is removed
                                    // together with this one.
                                    Iterator<VCenterEventsChain> anotherChainedEventsListIter = chainedEventsList
                                            .iterator();
                                    while (anotherChainedEventsListIter.hasNext()) {
                                        VCenterEventsChain chainedEventsCandidate = anotherChainedEventsListIter.next();
                                        if ((chainedEventsCandidate.getChainId() != chainedEvents.getChainId())
                                                && (chainedEventsCandidate.hasEventType(HostRemovedEvent.class))
                                                && (chainedEventsCandidate.getCreatedAtCollectEventsIteration() < collectEventsIterations)
                                                && (!chainIdsThisIteration.contains(chainedEventsCandidate.getChainId()))
                                                && (chainedEventsCandidate
                                                        .getCollectEventsIterationsWithoutChainIdOccurrence() >= EVENT_ITERATIONS_2)) {
                                            HostEvent hostRemovedEventCandidate = (HostEvent) chainedEventsCandidate
                                                    .getFirstEventByType(HostRemovedEvent.class);
                                            if (hostRemovedEventCandidate != null) {
                                                HostEventArgument destroyHostEventArg = hostRemovedEventCandidate
                                                        .getHost();
                                                ManagedObjectReference destroyHostMoref = (destroyHostEventArg != null)
                                                        ? destroyHostEventArg.getHost()
                                                        : (ManagedObjectReference) null;
                                                HostEventArgument vmDisconnectHostEventArg = vmDisconnectedEvents.get(0)
                                                        .getHost();
                                                ManagedObjectReference vmDisconnectHostMoref = (vmDisconnectHostEventArg != null)
                                                        ? vmDisconnectHostEventArg.getHost()
                                                        : (ManagedObjectReference) null;
                                                if (viJavaAccess.isEntityEqual(destroyHostMoref, vmDisconnectHostMoref)) {

                                                    hostRemovedEvent = hostRemovedEventCandidate;
                                                    associatedChainedEvents = chainedEventsCandidate;
                                                }
                                            }
                                        }
                                    }
                                }
                                // No removal event anywhere: the chain is completed as ignored and
                                // leaves the tracker without any action.
                                if (hostRemovedEvent == null) {
                                    // no complete set of events (host removed event not found)
                                    completedChainedEventsInstance = true;
                                    chainedEventsDisposition = "ignored";
                                }
                            }
                            // Host removal found, in this chain or a partner: the host container
                            // is destroyed, every VM named in this chain's VmDisconnectedEvents is
                            // removed with its clients retired, and both follow-up jobs are
                            // requested with the reason host-removed.
                            if (hostRemovedEvent != null) {
                                HostEventArgument destroyHostEventArg = hostRemovedEvent.getHost();
                                ManagedObjectReference destroyHostMoref = (destroyHostEventArg != null)
                                        ? destroyHostEventArg.getHost()
                                        : (ManagedObjectReference) null;

                                destroyContainerEntity(destroyHostMoref);

                                List<ManagedObjectReference> vmMorefs = new ArrayList<ManagedObjectReference>();
                                for (Event vmDisconnectedEvt : vmDisconnectedEvents) {
                                    VmEventArgument vmEvtArg = ((VmDisconnectedEvent) vmDisconnectedEvt).getVm();
                                    ManagedObjectReference vmMoref = (vmEvtArg != null) ? vmEvtArg.getVm()
                                            : (ManagedObjectReference) null;
                                    if (vmMoref != null) {
                                        vmMorefs.add(vmMoref);
                                    }
                                }
                                removeVirtualMachines(vmMorefs, true, hostRemovedEvent.getClass().getSimpleName(),
                                        "host=" + VDRUtils.toQuotedStringOrNull(destroyHostEventArg.getName()));

                                ChainedEventsReasonTracker.setRunSynchronizePathsReason("host-removed");
                                ChainedEventsReasonTracker.setRunContainerExistenceCheckReason("host-removed");
                            }
                            // Called for every chain in this branch, including the deferred and
                            // ignored cases.
                            updateEsxHostDb();
                        } else if (chainedEvents.hasEventType(HostAddedEvent.class)
                                || chainedEvents.hasEventType(HostConnectedEvent.class)) {
                            // A HostAddedEvent alone waits for five absent iterations; with a
                            // HostConnectedEvent in the chain it proceeds at the usual two. Only a
                            // HostAddedEvent triggers work, so a chain holding just a
                            // HostConnectedEvent is completed as ignored.
                            if (!chainedEvents.hasEventType(HostConnectedEvent.class)
                                    && (chainedEvents
                                            .getCollectEventsIterationsWithoutChainIdOccurrence() < EVENT_ITERATIONS_5)) {
                                completedChainedEventsInstance = false;
                                chainedEventsDisposition = "deferred";
                            } else {
                                HostEvent hostEvent = (HostEvent) chainedEvents.getFirstEventByType(HostAddedEvent.class);
                                if (hostEvent != null) {
                                    HostEventArgument addHostEventArg = hostEvent.getHost();
                                    ManagedObjectReference addHostMoref = (addHostEventArg != null) ? addHostEventArg.getHost()
                                            : (ManagedObjectReference) null;
                                    // If the host no longer resolves, the chain still completes as
                                    // processed with no action. Otherwise the host's parent
                                    // compute resource is passed as its new parent, which re-runs
                                    // virtualMachineMoved for the VMs below the host, and a path
                                    // sync is requested.
                                    HostSystem addHost = (HostSystem) viJavaAccess.getEntityFromMoref(addHostMoref);
                                    if (addHost != null) {
                                        ComputeResource hostCR = (ComputeResource) addHost.getParent();
                                        log.info("HostAddedEvent  source=(" + viJavaAccess.dumpEntity(addHost, false)
                                                + ")  new-parent=(" + viJavaAccess.dumpEntity(hostCR, false) + ")");
                                        containerEntityMoved(addHost, null, hostCR);
                                        ChainedEventsReasonTracker.setRunSynchronizePathsReason("host-added");
                                        updateEsxHostDb();
                                        // A case-insensitive name match with the host returned by
                                        // getLocalAveHostSystem makes viJavaAccess rebuild its VM
                                        // state through reinitializeAveVirtualMachine.
                                        if (addHost.getName()
                                                .equalsIgnoreCase(viJavaAccess.getLocalAveHostSystem().getName())) {
                                            viJavaAccess.reinitializeAveVirtualMachine();
                                        }
                                    }
                                } else {
                                    completedChainedEventsInstance = true;
                                    chainedEventsDisposition = "ignored";
                                }
                            }
                        } else if ((captured = chainedEvents.getTaskEventByTaskInfoDescriptionId(CLUSTER_MOVE_HOST_TASK_DESC_ID)) != null
                                || chainedEvents.getTaskEventByTaskInfoDescriptionId(CLUSTER_MOVE_TASK_DESC_ID) != null) {

                            if (captured == null) {
                                captured = chainedEvents
                                        .getTaskEventByTaskInfoDescriptionId(CLUSTER_MOVE_TASK_DESC_ID);
                            }
                            TaskInfo taskInfo = ((TaskEvent) captured).getInfo();
                            // The task's target cluster is passed as new parent with no moved
                            // entity, so containerEntityMoved refreshes the cluster, its
                            // host-and-cluster children and every VM below it.
                            ManagedObjectReference clusterTargetMoref = taskInfo.getEntity();
                            ManagedEntity clusterTargetEntity = viJavaAccess.getEntityFromMoref(clusterTargetMoref);
                            if (clusterTargetEntity != null) {
                                log.info("ClusterComputeResource.moveInto  cluster=("
                                        + viJavaAccess.dumpEntity(clusterTargetEntity, false) + ")");
                                containerEntityMoved(null, null, clusterTargetEntity);
                                ChainedEventsReasonTracker.setRunContainerExistenceCheckReason("cluster-move-into");
                            }
                        } else if ((captured = chainedEvents
                                .getTaskEventByTaskInfoDescriptionId("VirtualMachine.markAsTemplate")) != null) {
                            // Converting a VM to a template is handled as a removal of that VM
                            // with clients retired; the moref from the task is used as is, even if
                            // it no longer resolves.
                            TaskInfo taskInfo = ((TaskEvent) captured).getInfo();
                            ManagedObjectReference vmMoref = taskInfo.getEntity();
                            removeVirtualMachine(vmMoref, true,
                                    viJavaAccess.dumpMorefTypeAndId(vmMoref, true) + " converted-to-template");
                        } else if ((captured = chainedEvents
                                .getTaskEventByTaskInfoDescriptionId("VirtualMachine.markAsVirtualMachine")) != null) {
                            // The reverse conversion treats the VM as newly placed; if the moref
                            // no longer resolves, virtualMachineMoved gets null and returns.
                            TaskInfo taskInfo = ((TaskEvent) captured).getInfo();
                            ManagedObjectReference vmMoref = taskInfo.getEntity();
                            VirtualMachine vm = (VirtualMachine) viJavaAccess.getEntityFromMoref(vmMoref);
                            virtualMachineMoved(vm, viJavaAccess.dumpEntityTypeAndName(vm, true)
                                    + " converted-to-vm-from-template");
                        } else if ((captured = chainedEvents.getFirstEventByType(VmRelocatedEvent.class)) != null) {
                            // VmRelocatedEvent is checked before VmBeingRelocatedEvent, so a chain
                            // holding both is finished here, and the timeout branch below is
                            // reached only while the final event is still missing.
                            VmRelocatedEvent vmEvent = (VmRelocatedEvent) captured;
                            VmEventArgument vmEventArg = vmEvent.getVm();
                            VirtualMachine vm = (VirtualMachine) viJavaAccess
                                    .getEntityFromMoref((vmEventArg != null) ? vmEventArg.getVm()
                                            : (ManagedObjectReference) null);
                            if (vm != null) {
                                virtualMachineMoved(vm, viJavaAccess.dumpEntityTypeAndName(vm, true) + " relocated");
                            }

                            VmBeingRelocatedEvent vmBeingRelocatedEvent = chainedEvents
                                    .getFirstEventByType(VmBeingRelocatedEvent.class);
                            // The datastore names of both events are read. A missing datastore
                            // argument throws and sends the chain to the exception path, where it
                            // is discarded.
                            if (vmBeingRelocatedEvent != null) {
                                vmBeingRelocatedEvent.getDs().getName();
                                vmEvent.getDs().getName();
                            } else {
                                log.warn(
                                        "Failed to update VMDK backup jobs because VmRelocatedEvent did not have associated VMBeingRelocatedEvent in chain: ["
                                                + vmEvent.getChainId() + "]");
                            }
                        } else if ((captured = chainedEvents
                                .getFirstEventByType(VmBeingRelocatedEvent.class)) != null) {
                            // VmBeingRelocatedEvent occurred but no corresponding VmRelocatedEvent
                            // Ensure total wait time was less than VM_BEING_RELOCATED_EVENT_TIMEOUT_MILLIS.
                            Calendar createdTime = captured.getCreatedTime();
                            // Waits up to six hours of wall-clock time from the event's creation.
                            // While waiting, the absence counter is decremented to undo this
                            // iteration's increment, so the chain never reaches the ten-iteration
                            // age discard; because a deferral ends the pass, chains after it wait
                            // too. A chain created one hour ago is deferred; one created seven
                            // hours ago completes with a warning and no update.
                            if (Calendar.getInstance().getTimeInMillis() - createdTime
                                    .getTimeInMillis() < VM_BEING_RELOCATED_EVENT_TIMEOUT_MILLIS) {
                                log.info("VMBeingRelocatedEvent with chainId: [" + captured.getChainId()
                                        + "] found; waiting for matching VMRelocatedEvent.");
                                chainedEvents.decrementCollectEventsIterationsWithoutChainIdOccurrence();
                                completedChainedEventsInstance = false;
                                chainedEventsDisposition = "deferred";

                            } else {
                                log.warn(captured.getClass().getName()
                                        + " Timed out waiting for final event (VMRelocatedEvent) in chain ["
                                        + captured.getChainId() + "].  Not updating Backup Jobs.");

                                VmBeingRelocatedEvent beingRelocatedEvent = (VmBeingRelocatedEvent) captured;
                                VmEventArgument vmEventArg = beingRelocatedEvent.getVm();

                                // The VM is looked up, and the chain then completes as processed
                                // without further action.
                                VirtualMachine vm = (VirtualMachine) viJavaAccess
                                        .getEntityFromMoref((vmEventArg != null) ? vmEventArg.getVm()
                                                : (ManagedObjectReference) null);
                            }
                        } else if (((captured = chainedEvents.getFirstEventByType(VmMigratedEvent.class)) != null)
                                || ((captured = chainedEvents.getFirstEventByType(DrsVmMigratedEvent.class)) != null)) {
                            // The VM is placed again if it still resolves, both datastore names
                            // are read, and the ESX host record is refreshed. The cast is valid
                            // for both event types because DrsVmMigratedEvent extends
                            // VmMigratedEvent.
                            VmMigratedEvent vmMigratedEvent = (VmMigratedEvent) captured;
                            VmEventArgument vmEventArg = vmMigratedEvent.getVm();
                            VirtualMachine vm = (VirtualMachine) viJavaAccess
                                    .getEntityFromMoref((vmEventArg != null) ? vmEventArg.getVm()
                                            : (ManagedObjectReference) null);
                            if (vm != null) {
                                virtualMachineMoved(vm, viJavaAccess.dumpEntityTypeAndName(vm, true) + " relocated");
                            }

                            vmMigratedEvent.getSourceDatastore().getName();
                            vmMigratedEvent.getDs().getName();

                            updateEsxHostDb();
                        } else if ((captured = chainedEvents.getFirstEventByType(VmResourcePoolMovedEvent.class)) != null) {
                            // Every VmResourcePoolMovedEvent in the chain is handled, not just the
                            // first. The old and new pools are resolved only to build the reason
                            // text and may be null.
                            List<VmResourcePoolMovedEvent> movedEvents = chainedEvents
                                    .getAllEventsByType(VmResourcePoolMovedEvent.class);
                            for (VmResourcePoolMovedEvent vmEvent : movedEvents) {
                                VmEventArgument vmEventArg = vmEvent.getVm();
                                VirtualMachine vm = (VirtualMachine) viJavaAccess
                                        .getEntityFromMoref((vmEventArg != null) ? vmEventArg.getVm()
                                                : (ManagedObjectReference) null);
                                ResourcePool oldParentPool = null;
                                ResourcePool newParentPool = null;
                                ResourcePoolEventArgument oldParentPoolArg = vmEvent.getOldParent();
                                if (oldParentPoolArg != null) {
                                    oldParentPool = (ResourcePool) viJavaAccess
                                            .getEntityFromMoref(oldParentPoolArg.getResourcePool());
                                }
                                ResourcePoolEventArgument newParentPoolArg = vmEvent.getNewParent();
                                if (newParentPoolArg != null) {
                                    newParentPool = (ResourcePool) viJavaAccess
                                            .getEntityFromMoref(newParentPoolArg.getResourcePool());
                                }
                                if (vm != null) {
                                    virtualMachineMoved(vm, viJavaAccess.dumpEntityTypeAndName(vm, true) + " moved from "
                                            + viJavaAccess.dumpEntityTypeAndName(oldParentPool, true) + " to "
                                            + viJavaAccess.dumpEntityTypeAndName(newParentPool, true));
                                }
                            }
                        } else if ((captured = chainedEvents.getFirstEventByType(ResourcePoolMovedEvent.class)) != null) {
                            // The pool itself must still resolve. If it does, it is treated as
                            // moved from its old to its new parent, which re-runs
                            // virtualMachineMoved for its VMs, and a container check is requested.
                            ResourcePoolMovedEvent poolEvent = (ResourcePoolMovedEvent) captured;
                            ResourcePoolEventArgument sourceArg = poolEvent.getResourcePool();
                            if (sourceArg != null) {
                                ResourcePool sourcePool = (ResourcePool) viJavaAccess
                                        .getEntityFromMoref(sourceArg.getResourcePool());
                                if (sourcePool != null) {
                                    ResourcePool oldParentPool = null;
                                    ResourcePool newParentPool = null;
                                    ResourcePoolEventArgument oldParentPoolArg = poolEvent.getOldParent();
                                    if (oldParentPoolArg != null) {
                                        oldParentPool = (ResourcePool) viJavaAccess
                                                .getEntityFromMoref(oldParentPoolArg.getResourcePool());
                                    }
                                    ResourcePoolEventArgument newParentPoolArg = poolEvent.getNewParent();
                                    if (newParentPoolArg != null) {
                                        newParentPool = (ResourcePool) viJavaAccess
                                                .getEntityFromMoref(newParentPoolArg.getResourcePool());
                                    }
                                    log.info("ResourcePoolMovedEvent  source=(" + viJavaAccess.dumpEntity(sourcePool, false)
                                            + ")  old-parent=(" + viJavaAccess.dumpEntity(oldParentPool, false)
                                            + ")  new-parent=(" + viJavaAccess.dumpEntity(newParentPool, false) + ")");
                                    containerEntityMoved(sourcePool, oldParentPool, newParentPool);
                                    ChainedEventsReasonTracker.setRunContainerExistenceCheckReason("resourcepool-moved");
                                }
                            }
                        } else if ((captured = chainedEvents.getFirstEventByType(VmCreatedEvent.class)) != null) {
                            /*
                             * If the VM was created by an import task (Deploy From OVF), process the VM only when the
                             * task completes successfully. If such a task takes two hours or more, stop waiting for it
                             * to complete.
                             */

                            TaskEvent taskEvent = chainedEvents.getFirstEventByType(TaskEvent.class);
                            // Only the first TaskEvent of the chain is checked for the import
                            // description id. A Task object is built from the server connection
                            // and task moref to read the task's current state from the server.
                            if ((taskEvent != null)
                                    && TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, IMPORT_VAPP_TASK_ID)) {
                                Task task = new Task(viJavaAccess.getServerConnection(), taskEvent.getInfo().getTask());
                                TaskInfoState taskInfoState = task.getTaskInfo().getState();

                                switch (taskInfoState) {
                                case queued:
                                case running: {
                                    // While queued or running, the chain waits for up to two hours
                                    // after its latest event's local time, with the absence
                                    // counter held back as in the relocation case. At 30 minutes
                                    // it is deferred; after two hours it completes with a warning
                                    // and the VM is not processed.
                                    Calendar latestEventCreatedLocalTime = chainedEvents.getLatestEventCreatedLocalTime();
                                    Calendar currentTime = Calendar.getInstance();
                                    // defer while the task has been running for less than two hours
                                    if (currentTime.getTimeInMillis()
                                            - latestEventCreatedLocalTime.getTimeInMillis() < 7200000) {
                                        chainedEvents.decrementCollectEventsIterationsWithoutChainIdOccurrence();
                                        completedChainedEventsInstance = false;
                                        chainedEventsDisposition = "deferred";
                                    } else {
                                        log.warn("OVF Deployment Taking Excessive Time To Complete - Not Adding VM To Job");
                                    }
                                    break;
                                }
                                // A successful import processes the VM like any other creation;
                                // error and unknown states complete the chain with only a warning.
                                case success:
                                    VmCreatedEvent vmCreatedEvent = (VmCreatedEvent) captured;
                                    virtualMachineMoved(vmCreatedEvent);
                                    break;
                                case error:
                                    log.warn("OVF Deployment Failed - Not Adding VM To Job");
                                    break;
                                default:
                                    log.warn("Unknown / Unexpected TaskInfoState \"" + taskInfoState + "\"");
                                    break;
                                }
                            } else {
                                // A VM created without an import task in the chain is processed at
                                // once.
                                VmCreatedEvent vmCreatedEvent = (VmCreatedEvent) captured;
                                virtualMachineMoved(vmCreatedEvent);
                            }
                        } else if ((captured = chainedEvents.getFirstEventByType(VmClonedEvent.class)) != null) {
                            // A cloned VM is placed like a created one; an event without a VM
                            // argument completes the chain without action.
                            VmClonedEvent vmClonedEvt = (VmClonedEvent) captured;
                            VmEventArgument vmEvtArg = vmClonedEvt.getVm();
                            if (vmEvtArg != null) {
                                removeVmMoref = vmEvtArg.getVm();
                                VirtualMachine vm = (VirtualMachine) viJavaAccess.getEntityFromMoref(removeVmMoref);
                                virtualMachineMoved(vm, viJavaAccess.dumpEntityTypeAndName(vm, true) + " cloned");
                            }
                        } else if ((captured = chainedEvents.getFirstEventByType(VmDeployedEvent.class)) != null) {
                            VmDeployedEvent vmDeployedEvt = (VmDeployedEvent) captured;
                            VmEventArgument vmEvtArg = vmDeployedEvt.getVm();
                            if (vmEvtArg != null) {
                                removeVmMoref = vmEvtArg.getVm();
                                VirtualMachine vm = (VirtualMachine) viJavaAccess.getEntityFromMoref(removeVmMoref);
                                virtualMachineMoved(vm, viJavaAccess.dumpEntityTypeAndName(vm, true) + " deployed");
                            }
                        } else if (((captured = chainedEvents.getTaskEventByTaskInfoName("Destroy_Task")) != null)
                                || ((captured = chainedEvents
                                        .getTaskEventByTaskInfoDescriptionId("VirtualApp.unregister")) != null)) {
                            // Container destroy or vApp unregister needs three absent iterations,
                            // one more than the general gate. A non-VM target is destroyed as a
                            // container with a check requested; then every VM named by the chain's
                            // VmRemovedEvents is removed with clients retired.
                            if (chainedEvents
                                    .getCollectEventsIterationsWithoutChainIdOccurrence() >= EVENT_ITERATIONS_3) {
                                TaskInfo taskInfo = ((TaskEvent) captured).getInfo();
                                ManagedObjectReference destroyTargetMoref = taskInfo.getEntity();
                                // Destroy_Task on a VM skips destroyContainerEntity, which throws
                                // for VM targets; the VM itself is then handled only through the
                                // VmRemovedEvents.
                                if (!StringUtils.equals(destroyTargetMoref.getType(), "VirtualMachine")) {
                                    destroyContainerEntity(destroyTargetMoref);
                                    ChainedEventsReasonTracker.setRunContainerExistenceCheckReason("container-destroyed");
                                }
                                // determine vms (that were unregistered) from VmRemovedEvent(s)
                                List<VmRemovedEvent> vmRemovedEvents = chainedEvents
                                        .getAllEventsByType(VmRemovedEvent.class);
                                if (vmRemovedEvents != null) {
                                    List<ManagedObjectReference> removeVmMorefs = new ArrayList<ManagedObjectReference>();
                                    for (VmRemovedEvent vmRemovedEvt : vmRemovedEvents) {
                                        VmEventArgument vmEvtArg = vmRemovedEvt.getVm();
                                        removeVmMoref = (vmEvtArg != null) ? vmEvtArg.getVm()
                                                : (ManagedObjectReference) null;
                                        if (removeVmMoref != null) {
                                            removeVmMorefs.add(removeVmMoref);
                                        }
                                    }
                                    removeVirtualMachines(removeVmMorefs, true, "removed-with-container", null);
                                }
                            } else {

                                completedChainedEventsInstance = false;
                                chainedEventsDisposition = "deferred";
                            }
                        } else if ((captured = chainedEvents.getFirstEventByType(VmRemovedEvent.class)) != null) {
                            // A lone VmRemovedEvent also waits three absent iterations before the
                            // VM is removed with clients retired.
                            if (chainedEvents
                                    .getCollectEventsIterationsWithoutChainIdOccurrence() >= EVENT_ITERATIONS_3) {
                                VmRemovedEvent vmRemovedEvt = (VmRemovedEvent) captured;
                                VmEventArgument vmEvtArg = vmRemovedEvt.getVm();
                                if (vmEvtArg != null) {
                                    removeVmMoref = vmEvtArg.getVm();
                                    removeVirtualMachine(removeVmMoref, true,
                                            viJavaAccess.dumpMorefTypeAndId(removeVmMoref, true) + " destroyed");
                                }
                            } else {
                                completedChainedEventsInstance = false;
                                chainedEventsDisposition = "deferred";
                            }
                        } else if ((captured = chainedEvents.getFirstEventByType(VmRegisteredEvent.class)) != null) {

                            // A registered VM is placed like a created one; without a VM argument
                            // the chain completes without action.
                            VmRegisteredEvent vmRegisteredEvt = (VmRegisteredEvent) captured;
                            VmEventArgument vmEvtArg = vmRegisteredEvt.getVm();
                            if (vmEvtArg != null) {
                                removeVmMoref = vmEvtArg.getVm();
                                VirtualMachine vm = (VirtualMachine) viJavaAccess.getEntityFromMoref(removeVmMoref);
                                virtualMachineMoved(vm, viJavaAccess.dumpEntityTypeAndName(vm, true) + " registered");
                            }
                        } else if ((captured = chainedEvents.getFirstEventByType(ClusterDestroyedEvent.class)) != null) {
                            // A destroyed cluster is handled as a container destroy with a
                            // container check requested; a missing compute resource argument
                            // completes the chain without action.
                            ComputeResourceEventArgument crEventArg = ((ClusterDestroyedEvent) captured).getComputeResource();
                            ManagedObjectReference destroyTargetMoref = ((crEventArg != null)
                                    ? crEventArg.getComputeResource()
                                    : (ManagedObjectReference) null);
                            if (destroyTargetMoref != null) {
                                destroyContainerEntity(destroyTargetMoref);
                                ChainedEventsReasonTracker.setRunContainerExistenceCheckReason("cluster-destroyed");
                            }
                        } else if ((captured = chainedEvents.getTaskEventByTaskInfoName("Rename_Task")) != null) {
                            // A rename resolves the target and reads its previous name; for a
                            // previous name Prod the match string becomes /Prod. The chain then
                            // completes as processed.
                            TaskInfo taskInfo = ((TaskEvent) captured).getInfo();
                            ManagedObjectReference renameTargetMoref = taskInfo.getEntity();
                            viJavaAccess.getEntityFromMoref(renameTargetMoref);
                            String renameTargetPrevName = taskInfo.getEntityName();

                            String renameTargetPrevNameMatch = "/" + renameTargetPrevName;

                            StringBuilder renameLogger = new StringBuilder();
                            if (isDebug) {
                                log.debug(renameLogger.toString());
                            }
                        } else if ((captured = chainedEvents.getTaskEventByTaskInfoDescriptionId(DATACENTER_UPDATE_CHAIN_CLOSER_TASK_DESC_ID)) != null) {
                            // A Folder.moveInto task refreshes the task's target entity, its
                            // host-and-cluster children and the VMs below it through
                            // containerEntityMoved.
                            TaskInfo taskInfo = ((TaskEvent) captured).getInfo();
                            ManagedObjectReference movedIntoTargetMoref = taskInfo.getEntity();
                            ManagedEntity movedIntoTargetEntity = viJavaAccess.getEntityFromMoref(movedIntoTargetMoref);
                            if (movedIntoTargetEntity != null) {
                                containerEntityMoved(null, null, movedIntoTargetEntity);
                            }
                        } else {
                            // No branch matched. A chain that still holds events throws, which the
                            // catch below turns into a discard. An empty chain is deferred, unless
                            // its cleaned count is above 3, in which case it throws and is
                            // discarded the same way.
                            if (chainedEvents.getEventCount() != 0) {
                                String errMsg = "Unexpected ChainedEvents instance - " + chainedEvents.toString();

                                log.error(errMsg);
                                throw new IllegalArgumentException(
                                        "Unexpected ChainedEvents instance - " + chainedEvents.toString());
                            }
                            if (chainedEvents.getCleanChainedEventsCount() > 3) {
                                throw new IllegalStateException(
                                        "Exceeded maximum cleaned-count for ChainedEvents instance - "
                                                + chainedEvents.toString());
                            }
                            // defer the (empty) ChainedEvents instance to the next iteration
                            completedChainedEventsInstance = false;
                            chainedEventsDisposition = "deferred";
                        }
                    }
                } catch (Throwable ex) {
                    // Any failure in a chain's handling marks it as exception and raises its
                    // exception count; the finally block decides what happens next.
                    completedChainedEventsInstance = false;
                    chainedEventsDisposition = "exception";
                    log.warn("collectEvents ChainedEvents processing failed - " + chainedEvents.toString(), ex);
                    chainedEvents.incrementProcessingExceptionCount();
                } finally {
                    // Decides each active chain's fate. Completed chains are removed as processed
                    // unless already marked ignored. A chain that threw is removed and ends the
                    // pass; since the catch has already raised its count to at least 1, any
                    // exception discards it. A chain absent for ten or more iterations is removed
                    // as too old and ends the pass. Any other chain stays and ends the pass.
                    if (chainedEvents.isActive()) {
                        boolean removeChainedEventsInstance = false;
                        if (completedChainedEventsInstance) {
                            removeChainedEventsInstance = true;
                            if (chainedEventsDisposition == null) {
                                chainedEventsDisposition = "processed";
                            }
                        } else if (("exception".equals(chainedEventsDisposition))
                                && (chainedEvents.getProcessingExceptionCount() >= 1)) {
                            stopChainedEventsIterator = true;
                            removeChainedEventsInstance = true;
                            chainedEventsDisposition = "discarded-due-to-exceptions";
                        } else if (chainedEvents
                                .getCollectEventsIterationsWithoutChainIdOccurrence() >= DISCARD_AFTER_EVENT_ITERATIONS_WITHOUT_CHAIN_ID_OCCURRENCE) {
                            stopChainedEventsIterator = true;
                            removeChainedEventsInstance = true;
                            chainedEventsDisposition = "discarded-due-to-age";
                        } else {
                            // A chain staying behind pulls the result back one step when the
                            // newest completed time is not earlier than this chain's newest event.
                            // Chains completed with newest times 10:00 then 10:05 leave latest
                            // 10:05 and next 10:00; a deferred chain whose newest event is 10:03
                            // sets latest back to 10:00.
                            if ((chainedEvents.getLatestEventCreatedTime() != null)
                                    && (latestEventCreatedTimeOfCompletedChainedEvents != null)
                                    && (!latestEventCreatedTimeOfCompletedChainedEvents
                                            .before(chainedEvents.getLatestEventCreatedTime()))) {
                                latestEventCreatedTimeOfCompletedChainedEvents = nextLatestEventCreatedTimeOfCompletedChainedEvents;
                            }
                            stopChainedEventsIterator = true;
                            if (chainedEventsDisposition == null) {
                                chainedEventsDisposition = "deferred";
                            }
                        }

                        // Removes the chain and then its partner, if any. Each is marked inactive
                        // first, so a partner reached later in this pass is skipped by the first
                        // gate. Each removal also advances the newest and second-newest completed
                        // times when its newest event is later.
                        if (removeChainedEventsInstance) {
                            int removalIteration = 1;
                            while (removalIteration <= 2) {
                                VCenterEventsChain removeChainedEvents = ((removalIteration == 1) ? chainedEvents
                                        : associatedChainedEvents);
                                if (removeChainedEvents != null) {
                                    if ((removeChainedEvents.getLatestEventCreatedTime() != null)
                                            && ((latestEventCreatedTimeOfCompletedChainedEvents == null)
                                                    || removeChainedEvents.getLatestEventCreatedTime()
                                                            .after(latestEventCreatedTimeOfCompletedChainedEvents))) {
                                        nextLatestEventCreatedTimeOfCompletedChainedEvents = latestEventCreatedTimeOfCompletedChainedEvents;
                                        latestEventCreatedTimeOfCompletedChainedEvents = removeChainedEvents
                                                .getLatestEventCreatedTime();
                                    }
                                    removeChainedEvents.setInactive();
                                    chainTracker.removedChainedEvents(removeChainedEvents);
                                    if (isDebug) {
                                        try {
                                            List<Event> eventList = removeChainedEvents.getEventList();
                                            for (Event dumpEvt : eventList) {

                                            }
                                        } catch (Throwable ex) {
                                            log.warn("collectEvents failed while logging events", ex);
                                        }
                                    }
                                }
                                removalIteration++;
                            }
                        }
                        // Per-chain disposition summary, guarded by debug but written at info
                        // level.
                        if (isDebug) {
                            log.info("collectEvents ChainedEvents " + chainedEventsDisposition + " (current-iter="
                                    + collectEventsIterations + " events-empty=" + eventsEmpty
                                    + (!eventsEmpty ? " current-iter-high-chain-id=" + chainIdHighThisIteration : "")
                                    + ") - " + chainedEvents.toString()
                                    + ((associatedChainedEvents == null) ? ""
                                            : (" - " + associatedChainedEvents.toString())));
                        }
                    }
                }
            }
        } finally {
            // Runs even when the pass throws; the result keeps a null creation time when no chain
            // was removed.
            if (latestEventCreatedTimeOfCompletedChainedEvents != null) {

                results.setLastProcessedCreationTime(latestEventCreatedTimeOfCompletedChainedEvents.getTime());
            }
        }
        return results;
    }

    /**
     * Looks up the host running the VM at viJavaAccess.getLocalAveIpAddress() and logs its name,
     * or logs that none was found; a blank name counts as not found.
     */
    private void updateEsxHostDb() {

        String aveIP = viJavaAccess.getLocalAveIpAddress();
        log.debug("Getting host for VDP with IP: " + aveIP);
        HostSystem aveHostSytem = viJavaAccess.getAveHostSytem(aveIP);
        if (aveHostSytem != null && !StringUtils.isBlank(aveHostSytem.getName())) {
            log.info("Update ESX Host of VDP: " + aveHostSytem.getName());
        } else {
            log.info("Not able to find ESX Host of VDP");
        }
    }

    /**
     * Records the current hour so the hourly rule in collectEvents waits for the next hour change.
     * Any exception is logged with the reason, and the recorded hour then stays as before.
     */
    private void synchronizePaths(boolean isScheduledSync, String reason) {
        try {

            StringBuilder renameLogger = null;
            StringBuilder renameInstanceLogger = null;
            boolean isDebug = log.isDebugEnabled();

            synchronizePathsHourLastRun = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        } catch (Exception ex) {
            log.error("synchronizePaths error (" + reason + ")", ex);
        }
    }

    /**
     * Writes a debug summary with the deleted-entry count in singular or plural form, for example
     * 0 entries, then records the current hour for the hourly rule; reason-driven runs record it
     * too.
     */
    private void containerExistenceCheck(String reason) {
        try {
            StringBuilder containerExistenceLogger = new StringBuilder();
            StringBuilder containerExistenceInstanceLogger = new StringBuilder();
            boolean isDebug = log.isDebugEnabled();
            int deletedGroupContainerMembers = 0;

            if (isDebug) {
                containerExistenceLogger.append(deletedGroupContainerMembers)
                        .append(deletedGroupContainerMembers == 1 ? " entry" : " entries").append(" deleted)");
                log.debug(containerExistenceLogger.toString() + containerExistenceInstanceLogger.toString());
            }
            containerExistenceCheckHourLastRun = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        } catch (Exception ex) {
            log.error("containerExistenceCheck error (" + reason + ")", ex);
        }
    }

    /**
     * Null is a no-op, so callers can pass an unresolved moref. A VirtualMachine moref throws
     * IllegalArgumentException, which inside processChainedEvents discards the chain.
     */
    private void destroyContainerEntity(ManagedObjectReference entityMoref) {
        if (entityMoref == null) {
            return;
        }

        if (StringUtils.equals(entityMoref.getType(), "VirtualMachine")) {
            throw new IllegalArgumentException("destroyContainerEntity cannot accept a VirtualMachine argument");
        }
    }

    /**
     * Single-VM form of removeVirtualMachines with no extra log text; a null moref is passed
     * through in the list.
     */
    private void removeVirtualMachine(ManagedObjectReference removeVmMoref, boolean retireVmClients, String reason) {

        List<ManagedObjectReference> removeVmMorefs = new ArrayList<ManagedObjectReference>();
        removeVmMorefs.add(removeVmMoref);
        removeVirtualMachines(removeVmMorefs, retireVmClients, reason, null);
    }

    /**
     * Builds a debug description from the retire flag, the quoted reason, the VM count and
     * extraLogInfo, for example removeVMsFromGroupsAndRetireVms with the reason, vm-count=2 and a
     * host note. It is written only under debug logging, and a null reason or extraLogInfo is left
     * out.
     */
    private void removeVirtualMachines(List<ManagedObjectReference> removeVmMorefs, boolean retireVmClients,
            String reason, String extraLogInfo) {
        boolean isDebug = log.isDebugEnabled();
        StringBuilder buff = new StringBuilder();

        if (isDebug) {
            if (retireVmClients) {
                buff.append("removeVMsFromGroupsAndRetireVms");
            } else {
                buff.append("removeVMsFromGroups");
            }
            if (reason != null) {
                buff.append(" reason=").append(VDRUtils.toQuotedStringOrNull(reason));
            }
            buff.append(" vm-count=").append(removeVmMorefs.size());
            if (extraLogInfo != null) {
                buff.append(' ').append(extraLogInfo);
            }
        }

        if (isDebug) {

            log.debug(buff.toString());
        }
    }

    /**
     * Re-applies an entity's placement by passing its current parent as both old and new parent,
     * so containerEntityMoved re-runs virtualMachineMoved for every VM below the entity. Failures
     * are logged by entity name, with the stack trace at debug.
     */
    public void reconcileContainerEntity(ManagedEntity containerEntity) {
        try {
            containerEntityMoved(containerEntity, containerEntity.getParent(), containerEntity.getParent());
        } catch (Exception e) {
            log.error("Reconciling container memberships failed for: " + containerEntity.getName());
            log.debug(e);
        }
    }

    /**
     * Works out the scope of a container change. With no moved entity, the new parent is the scope
     * and its host-and-cluster children join the parent-update list; otherwise the moved entity
     * alone is. Descendants other than VMs, networks and datastores are gathered as needing a
     * display-path update, and each descendant VM goes to virtualMachineMoved. With both moved
     * entity and new parent null, nothing is looked up and no VM is touched.
     */
    private void containerEntityMoved(ManagedEntity movedContainerEntity, ManagedEntity oldParentContainerEntity,
            ManagedEntity newParentContainerEntity) throws Exception {
        heartBeat();
        List<ManagedEntity> containersThatNeedParentRefUpdate = new ArrayList<ManagedEntity>();
        List<ManagedEntity> containerDescendants = new ArrayList<ManagedEntity>();
        List<VirtualMachine> vmList = null;
        ManagedEntity descendantEntity = null;
        if (movedContainerEntity == null) {
            if (newParentContainerEntity != null) {

                containersThatNeedParentRefUpdate.add(newParentContainerEntity);

                containersThatNeedParentRefUpdate
                        .addAll(viJavaAccess.getHostAndClustersChildEntities(newParentContainerEntity));
                vmList = viJavaAccess.getDescendantVirtualMachines(newParentContainerEntity);

                containerDescendants = viJavaAccess.getDescendantEntities(newParentContainerEntity);
            }
        } else {
            containersThatNeedParentRefUpdate.add(movedContainerEntity);

            vmList = viJavaAccess.getDescendantVirtualMachines(movedContainerEntity);

            containerDescendants = viJavaAccess.getDescendantEntities(movedContainerEntity);
        }
        List<ManagedEntity> entitiesThatNeedDisplayPathUpdate = new ArrayList<ManagedEntity>();
        Iterator<ManagedEntity> containerDescendantsIter = containerDescendants.iterator();
        while (containerDescendantsIter.hasNext()) {
            descendantEntity = containerDescendantsIter.next();
            if ((!(descendantEntity instanceof VirtualMachine)) && (!(descendantEntity instanceof Network))
                    && (!(descendantEntity instanceof Datastore))) {
                entitiesThatNeedDisplayPathUpdate.add(descendantEntity);

            }
        }
        heartBeat();

        // The reason reads "<moved> moved from <old> to <new>", with (Unknown-Entity) for a
        // missing moved entity and the from or to part left out for a null parent.
        if ((vmList != null) && (vmList.size() > 0)) {
            StringBuilder reasonBuff = new StringBuilder();
            if (movedContainerEntity != null) {
                reasonBuff.append(viJavaAccess.dumpEntityTypeAndName(movedContainerEntity, true)).append(" moved");
            } else {
                reasonBuff.append("(Unknown-Entity) moved");
            }
            if (oldParentContainerEntity != null) {
                reasonBuff.append(" from ").append(viJavaAccess.dumpEntityTypeAndName(oldParentContainerEntity, true));
            }
            if (newParentContainerEntity != null) {
                reasonBuff.append(" to ").append(viJavaAccess.dumpEntityTypeAndName(newParentContainerEntity, true));
            }
            String reason = reasonBuff.toString();
            for (VirtualMachine vm : vmList) {
                virtualMachineMoved(vm, reason);
            }
        }
    }

    /**
     * Resolves the VM named by a creation event and passes it on with the reason "<vm> created";
     * an event without a VM argument is ignored.
     */
    private void virtualMachineMoved(VmCreatedEvent vmCreatedEvent) {
        VmEventArgument vmEvtArg = vmCreatedEvent.getVm();
        if (vmEvtArg != null) {
            ManagedObjectReference vmMoref = vmEvtArg.getVm();
            VirtualMachine vm = (VirtualMachine) viJavaAccess.getEntityFromMoref(vmMoref);
            virtualMachineMoved(vm, viJavaAccess.dumpEntityTypeAndName(vm, true) + " created");
        }
    }

    /**
     * Reads the VM's current host-and-cluster ancestors, its moref and its instance uuid; a
     * failing uuid lookup is logged at debug and the method goes on. Under debug logging it writes
     * the VM and each ancestor on its own indented line. A null VM returns at once, so callers can
     * pass the result of a lookup that found nothing.
     */
    private void virtualMachineMoved(VirtualMachine vm, String reason) {
        if (vm == null) {
            return;
        }
        heartBeat();

        // retrieve current vm attributes
        List<ManagedEntity> vmCurrentAncestors = viJavaAccess
                .getEntityHostAndClustersDisplayPathAncestorEntities(vm);

        vm.getMOR().getType();
        vm.getMOR().getVal();

        String vmInstanceUuid = null;
        try {
            vmInstanceUuid = viJavaAccess.getVmInstanceUuid(vm);
        } catch (Exception ex) {
            log.debug(ex);
        }

        if (log.isDebugEnabled()) {
            try {
                vm.getName();
            } catch (Exception ex) {
                log.debug(ex);
            }
            StringBuilder buff = new StringBuilder();
            for (ManagedEntity ancestorEntity : vmCurrentAncestors) {
                if (buff.length() > 0) {
                    buff.append('\n');
                }
                buff.append("    ").append(viJavaAccess.dumpEntity(ancestorEntity, false));
            }
            log.debug("virtualMachineMoved " + viJavaAccess.dumpEntity(vm, false) + "\n  ancestors:\n" + buff.toString());
        }
    }

    /**
     * Keeps well-known, frequent event types out of the uncommon-event log and has no effect on
     * which events are processed; a null event returns false. Task events count as common when
     * their name or description id matches the list below, which includes the backup, replication,
     * verification and restore task types from TaskEventHelper.
     */
    private boolean isIgnoredCommonEventType(Event evt) {
        boolean isIgnoredCommonEventType = false;
        if ((evt instanceof AlarmCreatedEvent) || (evt instanceof AlarmReconfiguredEvent)
                || (evt instanceof AlarmStatusChangedEvent) || (evt instanceof BadUsernameSessionEvent)
                || (evt instanceof CanceledHostOperationEvent) || (evt instanceof ClusterCreatedEvent)
                || (evt instanceof ClusterReconfiguredEvent) || (evt instanceof CustomFieldValueChangedEvent)
                || (evt instanceof DatacenterRenamedEvent) || (evt instanceof DatastoreDestroyedEvent)
                || (evt instanceof DatastoreFileDeletedEvent) || (evt instanceof DatastoreRemovedOnHostEvent)
                || (evt instanceof EnteredMaintenanceModeEvent) || (evt instanceof EnteringMaintenanceModeEvent)
                || (evt instanceof EventEx) || (evt instanceof ExitMaintenanceModeEvent)
                || (evt instanceof ExtendedEvent) || (evt instanceof HostDasDisabledEvent)
                || (evt instanceof ResourcePoolCreatedEvent) || (evt instanceof ResourcePoolDestroyedEvent)
                || (evt instanceof ServerStartedSessionEvent) || (evt instanceof UserLoginSessionEvent)
                || (evt instanceof UserLogoutSessionEvent) || (evt instanceof VmBeingClonedEvent)
                || (evt instanceof VmBeingCreatedEvent) || (evt instanceof VmBeingDeployedEvent)
                || (evt instanceof VmConnectedEvent) || (evt instanceof VmGuestRebootEvent)
                || (evt instanceof VmInstanceUuidAssignedEvent) || (evt instanceof VmInstanceUuidChangedEvent)
                || (evt instanceof VmMacAssignedEvent) || (evt instanceof VmMacChangedEvent)
                || (evt instanceof VmMacConflictEvent) || (evt instanceof VmMessageEvent)
                || (evt instanceof VmPoweredOffEvent) || (evt instanceof VmPoweredOnEvent)
                || (evt instanceof VmReconfiguredEvent) || (evt instanceof VmRemoteConsoleConnectedEvent)
                || (evt instanceof VmRemoteConsoleDisconnectedEvent) || (evt instanceof VmResettingEvent)
                || (evt instanceof VmStartingEvent) || (evt instanceof VmStoppingEvent)
                || (evt instanceof VmUuidAssignedEvent) || (evt instanceof VmUuidChangedEvent)) {
            isIgnoredCommonEventType = true;
        }

        if (evt instanceof TaskEvent) {
            TaskEvent taskEvent = (TaskEvent) evt;
            if (TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, "ResourcePool.moveInto") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoNameEqual(taskEvent, "MoveIntoResourcePool") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, "HostSystem.destroy") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, "VirtualApp.moveInto") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoNameEqual(taskEvent, "MoveIntoResourcePool") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, "VirtualMachine.reconfigure") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoNameEqual(taskEvent, "ReconfigVM_Task") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, "VirtualMachine.createSnapshot") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoNameEqual(taskEvent, "CreateSnapshot_Task") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, TaskEventHelper.EDIT_BACKUP_TASK_TYPE_ID) ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, TaskEventHelper.BACKUP_TASK_TYPE_ID) ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, TaskEventHelper.REPLICATION_SOURCE_TASK_TYPE_ID) ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, TaskEventHelper.REPLICATION_SOURCE_SPECIFIC_TASK_TYPE_ID) ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, TaskEventHelper.BACKUP_VERIFICATION_TASK_TYPE_ID) ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, TaskEventHelper.RESTORE_TASK_TYPE_ID) ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, "Folder.createVm") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoNameEqual(taskEvent, "CreateVM_Task") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, "vm.Snapshot.remove") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoNameEqual(taskEvent, "RemoveSnapshot_Task") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, "VirtualMachine.clone") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoNameEqual(taskEvent, "CloneVM_Task") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(taskEvent, "VirtualMachine.setCustomValue") ||
                    TaskInfoStringCheckerUtil.isEventsTaskInfoNameEqual(taskEvent, "setCustomValue")
                    ) {
                isIgnoredCommonEventType = true;
            }
        }

        return isIgnoredCommonEventType;
    }

}
