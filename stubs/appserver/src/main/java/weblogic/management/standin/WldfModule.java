/*
 * Stand-in for a diagnostics system module deployed to one server and its control runtime: reads
 * the module descriptor (its name, the harvester's sample period in milliseconds and the harvested
 * types with their attributes) and, while enabled, samples those attributes of the server's
 * runtime beans into the server's harvested data archive every period.
 */
package weblogic.management.standin;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import weblogic.management.WebLogicMBean;
import weblogic.management.runtime.ServerRuntimeMBean;

public class WldfModule
{
    private static final Log log = LogFactory.getLog(WldfModule.class);

    private static final ScheduledExecutorService HARVESTER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in harvester");
        t.setDaemon(true);
        return t;
    });

    private final ServerRuntimeMBean server;
    private final HarvestedDataArchive archive;
    private final String moduleName;
    private final long samplePeriod;
    /** harvested type (interface name) to its attribute names */
    private final Map<String, List<String>> harvestedTypes = new LinkedHashMap<String, List<String>>();
    private ScheduledFuture<?> sampling;

    public WldfModule(ServerRuntimeMBean server, HarvestedDataArchive archive, String descriptor) throws Exception
    {
        this.server = server;
        this.archive = archive;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(descriptor)));
        Element root = doc.getDocumentElement();
        this.moduleName = text(root, "name");
        this.samplePeriod = Long.parseLong(text(root, "sample-period"));
        // The descriptor's enabled flags and harvested-instance elements are not read, so every
        // bean of a listed type is sampled, where WLDF can switch types off or limit them to the
        // listed instances.
        NodeList types = root.getElementsByTagName("harvested-type");
        for (int i = 0; i < types.getLength(); i++)
        {
            Element type = (Element)types.item(i);
            List<String> attributes = new ArrayList<String>();
            // A harvested type with no harvested-attribute elements gets an empty list and samples
            // nothing, whereas WLDF harvests all attributes of such a type.
            NodeList attrs = type.getElementsByTagName("harvested-attribute");
            for (int j = 0; j < attrs.getLength(); j++)
            {
                attributes.add(attrs.item(j).getTextContent().trim());
            }
            harvestedTypes.put(text(type, "name"), attributes);
        }
    }

    public String getModuleName()
    {
        return moduleName;
    }

    public long getSamplePeriod()
    {
        return samplePeriod;
    }

    public synchronized boolean isEnabled()
    {
        return sampling != null;
    }

    /**
     * Enabling starts sampling, the first sample one period from now; disabling stops it.
     */
    public synchronized void setEnabled(boolean enabled)
    {
        if (enabled && sampling == null)
        {
            sampling = HARVESTER.scheduleAtFixedRate(() -> sample(System.currentTimeMillis()),
                samplePeriod, samplePeriod, TimeUnit.MILLISECONDS);
        }
        else if (!enabled && sampling != null)
        {
            sampling.cancel(false);
            sampling = null;
        }
    }

    /**
     * Stores, stamped with timestamp, the harvested attributes of every runtime bean of the server
     * whose interface is a harvested type.
     */
    public void sample(long timestamp)
    {
        try
        {
            sample(server, timestamp);
        }
        catch (RuntimeException e)
        {
            log.warn("Sampling of " + server.getName() + " failed", e);
        }
    }

    private void sample(WebLogicMBean bean, long timestamp)
    {
        StandInBean handler = StandInBean.of(bean);
        for (Map.Entry<String, List<String>> harvested : harvestedTypes.entrySet())
        {
            if (!isOfType(handler.getType(), harvested.getKey()))
            {
                continue;
            }
            for (String attribute : harvested.getValue())
            {
                Object value = read(bean, attribute);
                archive.add(timestamp, harvested.getKey(), StandInDomain.objectName(bean), attribute, value, moduleName);
            }
        }
        for (WebLogicMBean child : handler.getChildren())
        {
            sample(child, timestamp);
        }
    }

    private static boolean isOfType(Class<?> type, String typeName)
    {
        try
        {
            return Class.forName(typeName, false, WldfModule.class.getClassLoader()).isAssignableFrom(type);
        }
        catch (ClassNotFoundException e)
        {
            return false;
        }
    }

    private static Object read(Object bean, String attribute)
    {
        try
        {
            return bean.getClass().getMethod("get" + attribute).invoke(bean);
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Cannot read " + attribute + " of " + bean, e);
        }
    }

    private static String text(Element parent, String tag)
    {
        NodeList nodes = parent.getElementsByTagName(tag);
        if (nodes.getLength() == 0)
        {
            throw new IllegalArgumentException("Module descriptor has no " + tag);
        }
        return nodes.item(0).getTextContent().trim();
    }
}
