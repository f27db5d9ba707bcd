/*
 * Stand-in for the domain's application runtime state bean: the current deployment state of each
 * application on each of its targets (server or cluster).
 */
package weblogic.management.standin;

import java.util.concurrent.ConcurrentHashMap;

public class AppRuntimeStates
{
    private final ConcurrentHashMap<String, String> states = new ConcurrentHashMap<String, String>();

    public void setState(String appName, String target, String state)
    {
        states.put(appName + "/" + target, state);
    }

    /**
     * "STATE_NEW" for an application that was never started on the target.
     */
    public String getCurrentState(String appName, String target)
    {
        String state = states.get(appName + "/" + target);
        return (state == null) ? "STATE_NEW" : state;
    }
}
