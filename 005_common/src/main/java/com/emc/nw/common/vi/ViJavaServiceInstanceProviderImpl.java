package com.emc.nw.common.vi;

import com.emc.nw.common.util.IPAddressUtility;
import com.vmware.vim25.mo.ServiceInstance;
import com.vmware.vim25.mo.SessionManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ViJavaServiceInstanceProviderImpl provides a shared valid ViJava
 * ServiceInstance.
 * 
 */
@Component
public class ViJavaServiceInstanceProviderImpl implements
        ViJavaServiceInstanceProvider
{
   private static final Log         log = LogFactory.getLog(ViJavaServiceInstanceProviderImpl.class);

   protected ServiceInstance        standardServiceInstance;

   protected ServiceInstance        extensionServiceInstance;

   @Autowired
   private ViJavaServiceInstanceMonitor     viJavaServiceInstanceMonitor;

   @Autowired
   private VcenterInfoConfigFileManager vcenterInfoConfigFileManager;

   public ViJavaServiceInstanceProviderImpl()
   {
      super();
   }

   @Override
   public synchronized ServiceInstance getViJavaServiceInstance()
   {
      if (!viJavaServiceInstanceMonitor.isCurrentUserSessionActive(standardServiceInstance))
      {
        standardServiceInstance = createViJavaServiceInstance(false);
        viJavaServiceInstanceMonitor.monitorViJavaServiceInstance(standardServiceInstance);
      }
      
      return(standardServiceInstance);
   }

   @Override
   public synchronized ServiceInstance getExtensionViJavaServiceInstance()
   {
      if (!viJavaServiceInstanceMonitor.isCurrentUserSessionActive(extensionServiceInstance))
      {
         extensionServiceInstance = createViJavaServiceInstance(true);
         viJavaServiceInstanceMonitor.monitorViJavaServiceInstance(extensionServiceInstance);
      }
      
      return(extensionServiceInstance);
   }

   @Override
   public ServiceInstance createViJavaServiceInstance(boolean extensionLogin)
   {
      return (createViJavaServiceInstance(null, null, null, null, null, extensionLogin));
   }

   @Override
   public ServiceInstance createViJavaServiceInstance(String hostname, String httpPort,
         String httpsPort, String username, String password, boolean extensionLogin)
   {
      ServiceInstance serviceInstance = null;
      
      try
      {
         String visdkHostname;
         int visdkHttpPort;
         String visdkHttpsPortString;
         String visdkUsername;
         String visdkUserpswd;

         if (!StringUtils.isBlank(hostname) && !StringUtils.isBlank(httpPort) && !StringUtils.isBlank(httpsPort)
               && !StringUtils.isBlank(username) && !StringUtils.isBlank(password))
         {
            visdkHostname = hostname;
            visdkHttpPort = Integer.parseInt(httpPort);
            String visdkHttpsPort = httpsPort;
            visdkHttpsPortString = ":" + visdkHttpsPort;
            visdkUsername = username;
            visdkUserpswd = password;
         }
         else
         {
            String vCenterClientHostname = vcenterInfoConfigFileManager.getVcenterConfigurationInfo().getHostname().getValue();
            String vCenterClientPort = vcenterInfoConfigFileManager.getVcenterConfigurationInfo().getHttpPort().getValue();
            String vCenterClientUsername = vcenterInfoConfigFileManager.getVcenterConfigurationInfo().getUsername().getValue();
            String vCenterClientPassword = vcenterInfoConfigFileManager.getVcenterConfigurationInfo().getPassword().getValue();

            visdkHostname = StringUtils.isBlank(hostname) ? vCenterClientHostname : hostname;
            visdkHttpPort = StringUtils.isBlank(httpPort)
                  ? getVcenterHttpPort()
                  : Integer.parseInt(httpPort);

            String visdkHttpsPort = StringUtils.isBlank(httpsPort) ? vCenterClientPort : httpsPort;
            visdkHttpsPortString = StringUtils.isBlank(visdkHttpsPort) ? "" : ":" + visdkHttpsPort;
            visdkUsername = StringUtils.isBlank(username) ? vCenterClientUsername : username;
            visdkUserpswd = StringUtils.isBlank(password) ? vCenterClientPassword : password;
         }

         String formattedHost = IPAddressUtility.formatHostnameForURL(visdkHostname);
         URL visdkUrl = new URL("https://" + formattedHost + visdkHttpsPortString + "/sdk");
         
         boolean visdkIgnoreCerts = isIgnoreVcerts();

         log.info("URL: " + visdkUrl + " user name: " + visdkUsername + " port: " + visdkHttpPort);
         
         serviceInstance = createViJavaServiceInstance(visdkUrl, visdkUsername, visdkUserpswd, visdkIgnoreCerts, null, visdkHttpPort);
      }
      catch (Exception exception)
      {
         log.error("Failed To Create ViJava ServiceInstance", exception);
      }

      return (serviceInstance);
   }

   @Override
   public synchronized void waitForViJavaServiceInstance()
   {
      log.info("Attempting To Acquire Valid ViJava ServiceInstance");

      while (this.getViJavaServiceInstance() == null)
      {
         try
         {
            log.info("Retry ViJava ServiceInstance Acquisition In 5 Seconds...");
            Thread.sleep(5000L);
         }
         catch (InterruptedException e)
         {
            log.warn("Interrupted While Waiting For ViJava ServiceInstance", e);
            Thread.currentThread().interrupt();
            return;
         }
      }

      log.info("Successfully Acquired Valid ViJava ServiceInstance");
   }

   @Override
   public synchronized void resetViJavaServiceInstances()
   {
      disconnectViJavaServiceInstance(standardServiceInstance);
      disconnectViJavaServiceInstance(extensionServiceInstance);

      standardServiceInstance = null;
      extensionServiceInstance = null;
   }

   @Override
   public void disconnectViJavaServiceInstance(ServiceInstance serviceInstance)
   {
      if (serviceInstance != null)
      {
         try
         {
            viJavaServiceInstanceMonitor.abandonViJavaServiceInstance(serviceInstance);
         }
         catch (Exception exception)
         {
            log.error("Failed To Abandon ViJava ServiceInstance", exception);
         }

         try
         {
            SessionManager sessionManager = serviceInstance.getSessionManager();
            if (sessionManager != null)
            {
               sessionManager.logout();
            }
         }
         catch (Exception exception)
         {
            log.error("Failed To Logout ViJava ServiceInstance", exception);
         }
      }
   }

   /**
    * Creates a vi java serviceInstance using the specified the arguments.
    * <p>
    * @param visdkUrl URL of vCenter Server
    * @param visdkUsername  vCenter Server user name for vi-sdk authentication
    * @param visdkUserpswd  vCenter Server password for vi-sdk authentication
    * @param visdkIgnoreCerts indicator - ignore SSL certificate errors
    * @param sslSocketFactory socket factory for SSL socket communications
    * @param visdkHttpPort use to override the default HTTP port
    * 
    * @return Vi Java Service Instance Created From The Specified Arguments
   * @throws MalformedURLException
   * @throws RemoteException
    */
   protected ServiceInstance createViJavaServiceInstance(URL visdkUrl, String visdkUsername, String visdkUserpswd,
         boolean visdkIgnoreCerts, SSLSocketFactory sslSocketFactory, int visdkHttpPort) throws RemoteException, MalformedURLException
   {
      ServiceInstance serviceInstance = null;

      if (log.isDebugEnabled())
      {
         StringBuilder stringBuilder = new StringBuilder();
         stringBuilder.append("Attempting To Create ViJava ServiceInstance:")
               .append("  URL=\"").append(visdkUrl).append('"')
               .append(", UserName=\"").append(visdkUsername).append('"')
               .append(", IgnoreCerts=").append(visdkIgnoreCerts)
               .append(", SSLSocketFactory=").append(sslSocketFactory != null ? "true" : "false")
               .append(", HttpPort=").append(visdkHttpPort).append('"');

         log.debug(stringBuilder.toString());
      }

      serviceInstance = new ServiceInstance(visdkUrl, visdkUsername, visdkUserpswd, visdkIgnoreCerts);

      return (serviceInstance);
   }

   /**
    * Gets the vCenter Server http port stored in the vCenter Config.
    *
    * @return the vCenter Server http port stored in the vCenter Config
    */
   private int getVcenterHttpPort()
   {
      int httpPort = 0;
      
      try
      {
         httpPort = Integer.parseInt(vcenterInfoConfigFileManager.getVcenterConfigurationInfo().getHttpPort().getValue());
      }
      catch (Exception exception)
      {
         // Unable to determine vCenter Server HTTP protocol port value - Using default as a fail safe
         log.error("Failed To Determine Configured vCenter HTTP Port Value - Using Default", exception);
         httpPort = Integer.parseInt("80");
      }

      return(httpPort);
   }

   /**
    * Determines if it's OK to ignore SSL certificate errors using the login information stored in the vCenter Config file.  If the config file can not
    * be read, or does not set the property to true or false, then certificate errors are not ignored.
    *
    * @return true if it's OK to ignore SSL certificate errors
    */
   private boolean isIgnoreVcerts()
   {
      try
      {
         // Lookup vCenter ignore cert property via Java properties file
         Properties properties = vcenterInfoConfigFileManager.getProperties();
         if (properties == null)
         {
            // Java File Error, Default to checking certs
            return(false);
         }

         String ignoreVcenterProperty =
               properties.getProperty("vcenter-ignore-cert",
                  "false");

         if (ignoreVcenterProperty == null
               || !("true".equalsIgnoreCase(ignoreVcenterProperty) || "false".equalsIgnoreCase(ignoreVcenterProperty)))
         {
            return(false);
         }
         
         log.info("vcenter-ignore-cert ? " + ignoreVcenterProperty);
         return Boolean.valueOf(ignoreVcenterProperty);
      }
      catch (Exception exception)
      {
         log.error("unable to lookup vCenter ignore cert property.");
         if (log.isDebugEnabled())
         {
            log.error(exception);
         }
      }

      // If the config file can't be read, check certs.
      return(false);
   }
}
