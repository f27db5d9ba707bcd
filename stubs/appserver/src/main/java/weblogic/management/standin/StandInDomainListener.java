/*
 * Stand-in for the application server a management webapp is deployed to: starts the stand-in
 * domain when the webapp starts and stops it when the webapp stops. The domain's application
 * sources go under the webapp's temporary directory; its archives are seeded with the webapp's
 * diagnostics module template, /WEB-INF/wldf.xml, when the webapp has one.
 */
package weblogic.management.standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class StandInDomainListener implements ServletContextListener
{
    public void contextInitialized(ServletContextEvent event)
    {
        ServletContext context = event.getServletContext();
        try
        {
            File tempDir = (File)context.getAttribute(ServletContext.TEMPDIR);
            if (tempDir == null)
            {
                tempDir = new File(System.getProperty("java.io.tmpdir"));
            }
            String template = null;
            try (InputStream in = context.getResourceAsStream("/WEB-INF/wldf.xml"))
            {
                if (in != null)
                {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    template = new String(out.toByteArray(), StandardCharsets.UTF_8);
                }
            }
            StandInDomain.start(new File(tempDir, "standin-domain"), template);
        }
        catch (Exception e)
        {
            throw new IllegalStateException("Cannot start the stand-in domain", e);
        }
    }

    public void contextDestroyed(ServletContextEvent event)
    {
        StandInDomain.stop();
    }
}
