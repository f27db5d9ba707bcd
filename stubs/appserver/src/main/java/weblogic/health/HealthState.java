/*
 * Stand-in for the health state value of the application server's management API: a state code
 * and its name. The codes rise with severity, so the larger code is the worse state.
 */
package weblogic.health;

public class HealthState
{
    public static final int HEALTH_OK = 0;
    public static final int HEALTH_WARN = 1;
    public static final int HEALTH_OVERLOADED = 2;
    public static final int HEALTH_CRITICAL = 3;
    public static final int HEALTH_FAILED = 4;

    private static final String[] NAMES = {
        "HEALTH_OK", "HEALTH_WARN", "HEALTH_OVERLOADED", "HEALTH_CRITICAL", "HEALTH_FAILED"
    };

    private final int state;

    public HealthState(int state)
    {
        this.state = state;
    }

    public int getState()
    {
        return state;
    }

    /**
     * Name of a state code; an unknown code gives "UNKNOWN".
     */
    public static String mapToString(int state)
    {
        return (state >= 0 && state < NAMES.length) ? NAMES[state] : "UNKNOWN";
    }

    public String toString()
    {
        return mapToString(state);
    }
}
