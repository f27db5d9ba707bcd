/*
 * Stand-in for a server's diagnostics control runtime: creates and destroys the controls of
 * diagnostics system modules deployed to the server. A new control starts disabled.
 */
package weblogic.management.standin;

import weblogic.management.runtime.ServerRuntimeMBean;
import weblogic.management.runtime.WLDFControlRuntimeMBean;
import weblogic.management.runtime.WLDFSystemResourceControlRuntimeMBean;

public class WldfControl
{
    private final ServerRuntimeMBean server;
    private final HarvestedDataArchive archive;
    private WLDFControlRuntimeMBean controlRuntime;

    public WldfControl(ServerRuntimeMBean server, HarvestedDataArchive archive)
    {
        this.server = server;
        this.archive = archive;
    }

    void setControlRuntime(WLDFControlRuntimeMBean controlRuntime)
    {
        this.controlRuntime = controlRuntime;
    }

    public WLDFSystemResourceControlRuntimeMBean createSystemResourceControl(String name, String descriptor)
    {
        synchronized (this)
        {
            if (controlRuntime.lookupSystemResourceControl(name) != null)
            {
                throw new IllegalArgumentException("Module " + name + " is already deployed to " + server.getName());
            }
            WldfModule module;
            try
            {
                module = new WldfModule(server, archive, descriptor);
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException("Bad module descriptor for " + name + ": " + e.getMessage(), e);
            }
            WLDFSystemResourceControlRuntimeMBean control =
                StandInBean.create(WLDFSystemResourceControlRuntimeMBean.class, controlRuntime, name);
            StandInBean.of(control).setOperations(module);
            StandInBean.of(controlRuntime).add("SystemResourceControls", control);
            return control;
        }
    }

    public void destroySystemResourceControl(WLDFSystemResourceControlRuntimeMBean control)
    {
        synchronized (this)
        {
            control.setEnabled(false);
            StandInBean.of(controlRuntime).remove("SystemResourceControls", control);
        }
    }
}
