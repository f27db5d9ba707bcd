package com.emc.nw.common.vi;

import com.vmware.vim25.UserSession;
import com.vmware.vim25.mo.ServiceInstance;
import com.vmware.vim25.mo.SessionManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Service
public class ViJavaServiceInstanceMonitorImpl implements ViJavaServiceInstanceMonitor
{
   private static final long  REFRESH_RATE = 120000;
   private static final Log   log          = LogFactory.getLog(ViJavaServiceInstanceMonitorImpl.class);

   private Set<ServiceInstance> serviceInstances;

   /**
    * Default Constructor
    */
   public ViJavaServiceInstanceMonitorImpl()
   {
      super();
   }

   /**
    * @see com.emc.nw.common.vi.ViJavaServiceInstanceMonitor#isCurrentUserSessionActive(com.vmware.vim25.mo.ServiceInstance)
    */
   @Override
   public boolean isCurrentUserSessionActive(ServiceInstance serviceInstance)
   {
      if (getServiceInstances().contains(serviceInstance))
      {
         return(true);
      }

      boolean isSessionActive = isServiceInstanceSessionActive(serviceInstance);
      if (isSessionActive)
      {
         monitorViJavaServiceInstance(serviceInstance);
      }
      
      return(isSessionActive);
   }
   
   /**
    * @see com.emc.nw.common.vi.ViJavaServiceInstanceMonitor#monitorViJavaServiceInstance(com.vmware.vim25.mo.ServiceInstance)
    */
   @Override
   public void monitorViJavaServiceInstance(ServiceInstance serviceInstance)
   {
      if (serviceInstance != null)
      {
         getServiceInstances().add(serviceInstance);

         if (log.isDebugEnabled())
         {
            log.debug("Monitor ViJava ServiceInstance: " + createServiceInstanceLogMessage(serviceInstance));
         }
      }
   }
   
   /**
    * @see com.emc.nw.common.vi.ViJavaServiceInstanceMonitor#abandonViJavaServiceInstance(com.vmware.vim25.mo.ServiceInstance)
    */
   @Override
   public void abandonViJavaServiceInstance(ServiceInstance serviceInstance)
   {
      if (serviceInstance != null)
      {
         getServiceInstances().remove(serviceInstance);

         if (log.isDebugEnabled())
         {
            log.debug("Abandon ViJava ServiceInstance: " + createServiceInstanceLogMessage(serviceInstance));
         }
      }
   }
   
   /**
    * Gets the set of valid vi java serviceInstances.
    * 
    * @return the set of valid vi java serviceInstances
    */
   private synchronized Set<ServiceInstance> getServiceInstances()
   {
      if (serviceInstances == null)
      {
         serviceInstances = Collections.synchronizedSet(new HashSet<ServiceInstance>());
      }
      
      return (serviceInstances);
   }
   
   /**
    * Checks for dormant ServiceInstances and Keeps Sessions alive
    */
   @Scheduled(fixedRate=REFRESH_RATE)
   private void keepAliveServiceInstances()
   {
      if (null != getServiceInstances())
      {
	      log.debug("Size of Service Instance Set : [" + getServiceInstances().size() + "]");
      }
      
      Set<ServiceInstance> snapshot;
      synchronized (getServiceInstances())
      {
         snapshot = new HashSet<ServiceInstance>(getServiceInstances());
      }

      for (Iterator<ServiceInstance> iterator = snapshot.iterator(); iterator.hasNext();)
      {
         ServiceInstance serviceInstance = iterator.next();
         if (!isServiceInstanceActive(serviceInstance))
         {
            log.warn("Current ViJava UserSession Is Inactive - Removing From ServiceInstance Monitoring Set");
            getServiceInstances().remove(serviceInstance);
         }
      }
   }

   /**
    * Creates UserSession Information For ServiceInstance For Use In Logging Messages
    *
    * @param serviceInstance ServiceInstance
    *
    * @return User Session Information
    */
   private String createServiceInstanceLogMessage(ServiceInstance serviceInstance)
   {
      String logMessage = null;

      if (serviceInstance != null)
      {
         UserSession userSession = serviceInstance.getSessionManager().getCurrentSession();
         if (userSession != null)
         {
            logMessage = String.format("UserSessionId=\"%1$s\"  LoginTime=\"%2$TD %3$TT\"  AccessTime=\"%4$TD %5$TT\"",
                  userSession.getKey(), userSession.getLoginTime().getTime(), userSession.getLoginTime().getTime(),
                  userSession.getLastActiveTime().getTime(), userSession.getLastActiveTime().getTime());
         }
      }

      return (logMessage);
   }

   /**
    * Returns true if the current user session for the specified ServiceInstance is active
    *
    * @param serviceInstance ServiceInstance
    *
    * @return TRUE if the current user session for the specified ServiceInstance is active or FALSE otherwise
    */
   public static boolean isServiceInstanceSessionActive(ServiceInstance serviceInstance)
   {
      boolean userSessionIsActive = false;
      try
      {
         if (serviceInstance != null)
         {
            SessionManager sessionManager = serviceInstance.getSessionManager();
            if (sessionManager != null)
            {
               UserSession currentUserSession = sessionManager.getCurrentSession();
               if (currentUserSession != null)
               {
                  userSessionIsActive = sessionManager.sessionIsActive(currentUserSession.getKey(),
                        currentUserSession.getUserName());
               }
            }
         }
      }
      catch (Exception exception)
      {
         log.error("Failed To Check UserSession State - Assuming Inactive", exception);
      }

      return (userSessionIsActive);
   }

   /**
    * Returns true if the current user session for the specified ServiceInstance is active
    * <p>
    * Queries ServiceInstance For Current Time As A Means To Check For User Activity
    *
    * @param serviceInstance ServiceInstance
    *
    * @return TRUE if the current user session for the specified ServiceInstance is active or FALSE otherwise
    */
   public static boolean isServiceInstanceActive(ServiceInstance serviceInstance)
   {
      boolean userIsActive = false;
      try
      {
         if (serviceInstance != null)
         {
            serviceInstance.currentTime(); // User Must Be Logged In To Make This Call
            userIsActive = true;
         }
      }
      catch (Exception exception)
      {
         log.error("Failed To Check UserSession State - Assuming Inactive", exception); // Assumes User Not Logged In
      }

      return (userIsActive);
   }
   
}
