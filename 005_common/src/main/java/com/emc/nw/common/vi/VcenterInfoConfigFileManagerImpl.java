/*
 * Locates an optional properties file that holds vCenter and Networker connection settings, and
 * maps its keys to and from the Vcenter and Networker model objects. Every read or write first
 * resolves the path through getAbsoluteFilePath. On Avamar appliances that means one fixed
 * location; otherwise it checks a default path, then vcenterinfo.cfg in the user's home directory.
 * Loads go through VDRUtils.readProperties. Saves read the whole file, change only their own keys
 * and rewrite it through writeProperties, so keys set by the other pair of methods survive. The
 * path is recomputed on each call, so a file created or removed between calls is picked up.
 */
package com.emc.nw.common.vi;

import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.common.util.VDRUtils;
import com.emc.nw.model.Networker;
import com.emc.nw.model.configuration.Vcenter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

/**
 * Spring bean with no instance state; each method resolves the file path anew instead of caching
 * it.
 */
@Component
public class VcenterInfoConfigFileManagerImpl implements VcenterInfoConfigFileManager
{
   private static final Log  log = LogFactory.getLog(VcenterInfoConfigFileManagerImpl.class);

   public VcenterInfoConfigFileManagerImpl()
   {
      super();
   }

   /**
    * @see com.emc.nw.common.vi.VcenterInfoConfigFileManager#getAbsoluteFilePath()
    */
   @Override
   public String getAbsoluteFilePath()
   {
      String filePath = null;

      // The appliance type decides which locations are searched; a null type fails the
      // case-insensitive match and falls to the Networker branch.
      String applianceType = ApplianceTypeProps.getApplianceType();
      if ("avamar".equalsIgnoreCase(applianceType))
      {
         // Check for optional Avamar vCenter Info Configuration Property File
         File file = new File("/usr/local/avamar/var/ebr/server_data/prefs/vcenter-sso-info.cfg");
         // isFile is false for a directory or a missing file, so only a regular file is accepted;
         // otherwise filePath stays null.
         if (file.isFile())
         {
            // Optional Avamar vCenter Info Configuration Property File Resides In Default Location
            filePath = file.getAbsolutePath();
         }
         else
         {
            // No vCenter Info Configuration File Found - Use Default Avamar Configuration
            log.warn("vCenter Info Configuration File Not Found");
         }
      }
      else
      {
         // Check for optional Networker vCenter Info Configuration Property File At The Default Path
         File file = new File("");
         if (file.isFile())
         {
            // Optional Networker vCenter Info Configuration Property File Resides At The Default Path
            filePath = file.getAbsolutePath();
         }
         else
         {
            // Check for optional Networker vCenter Info Configuration Property File In User Home
            // Directory
            file = new File(System.getProperty("user.home"), "vcenterinfo.cfg");
            // Checked only when the default path is not a regular file, so the default path wins
            // when both exist.
            if (file.isFile())
            {
               filePath = file.getAbsolutePath();
            }
            else
            {
               // No vCenter Info Configuration File Found - Use Default Networker Configuration
               log.warn("vCenter Info Configuration File Not Found");
            }
         }
      }
      // filePath is null here when no file was found, and every caller passes that null on to
      // reading or writing.
      log.debug("vCenter Info Configuration File Path = \"" + filePath + "\"");

      return (filePath);
   }

   /**
    * @see com.emc.nw.common.vi.VcenterInfoConfigFileManager#getProperties()
    */
   @Override
   public Properties getProperties()
   {
      // Returns whatever readProperties gives for the resolved path, which may be null;
      // isIgnoreVcerts treats a null result as not ignoring certificates.
      return (VDRUtils.readProperties(getAbsoluteFilePath()));
   }

   /**
    * @see com.emc.nw.common.vi.VcenterInfoConfigFileManager#writeProperties(java.util.Properties)
    */
   @Override
   public void writeProperties(Properties properties)
   {
      // A null argument is ignored without any log message.
      if (properties != null)
      {
         FileOutputStream fileOutputStream = null;

         String vCenterInfoConfigurationFilePath = getAbsoluteFilePath();
         try
         {
            // FileOutputStream truncates the existing file, so the whole property set is
            // rewritten; a null path makes this constructor throw NullPointerException, which the
            // catch below logs.
            fileOutputStream = new FileOutputStream(vCenterInfoConfigurationFilePath);
            // With a null comment, store writes only its timestamp header before the key=value
            // lines.
            properties.store(fileOutputStream, null);
         }
         catch (Exception exception)
         {
            log.error("Failed To Write Properties To File " + '"'
                  + vCenterInfoConfigurationFilePath + '"', exception);
         }
         finally
         {
            // The stream is still null when opening failed, so there is nothing to close.
            if (fileOutputStream != null)
            {
               try
               {
                  fileOutputStream.close();
               }
               catch (Exception exception)
               {
                  log.error("Failed To Close FileOutputStream For File " + '"'
                        + vCenterInfoConfigurationFilePath + '"', exception);
               }
            }
         }
      }
   }

   /**
    * @see com.emc.nw.common.vi.VcenterInfoConfigFileManager#getVcenterConfigurationInfo()
    */
   @Override
   public Vcenter getVcenterConfigurationInfo()
   {
      Vcenter vCenter = new Vcenter();

      String vCenterInfoConfigurationFilePath = getAbsoluteFilePath();
      // Read directly rather than through getProperties, so the path in the error message is the
      // one actually read.
      Properties properties = VDRUtils.readProperties(vCenterInfoConfigurationFilePath);
      // When loading fails, the new Vcenter is still returned with no values set from the file,
      // rather than null.
      if (properties != null)
      {
         vCenter.getUsername().setValue(
               properties.getProperty("vcenter-username",
                     ""));
         vCenter.getPassword().setValue(
               properties.getProperty("vcenter-password",
                     ""));
         vCenter.getHostname().setValue(
               properties.getProperty("vcenter-hostname",
                     ""));
         vCenter.getHttpPort()
               .setValue(
                     properties.getProperty("vcenter-http-port",
                           "80"));
         // The HTTPS port is stored under vcenter-port; a file with vcenter-port=9443 and no
         // vcenter-http-port yields HTTPS 9443 and HTTP 80.
         vCenter.getHttpsPort().setValue(
               properties.getProperty("vcenter-port",
                     "443"));
         vCenter.getSsoHost().setValue(
               properties.getProperty("vcenter-sso-hostname",
                     ""));
         vCenter.getSsoPort().setValue(
               properties.getProperty("vcenter-sso-port",
                     "7444"));
      }
      else
      {
         log.error("Failed To Load vCenter Configuration From File " + '"'
               + vCenterInfoConfigurationFilePath + '"');
      }

      return (vCenter);
   }

   /**
    * @see com.emc.nw.common.vi.VcenterInfoConfigFileManager#writeVcenterConfigurationInfo(com.emc.nw.model.configuration.Vcenter)
    */
   @Override
   public void writeVcenterConfigurationInfo(Vcenter vcenter)
   {
      if (vcenter != null)
      {
         String vCenterInfoConfigurationFilePath = getAbsoluteFilePath();
         // Existing keys are loaded first, so the rewrite keeps entries this method does not set,
         // such as the networker-* keys and vcenter-ignore-cert.
         Properties properties = VDRUtils.readProperties(vCenterInfoConfigurationFilePath);
         if (properties != null)
         {
            try
            {
               // Properties.setProperty throws on a null value, so if any getter returns null the
               // catch below logs it and writeProperties is never reached, leaving the file
               // unchanged.
               properties.setProperty("vcenter-username", vcenter.getUsername()
                     .getValue());
               properties.setProperty("vcenter-password", vcenter.getPassword()
                     .getValue());
               properties.setProperty("vcenter-hostname", vcenter.getHostname()
                     .getValue());
               properties.setProperty("vcenter-http-port", vcenter.getHttpPort()
                     .getValue());
               properties.setProperty("vcenter-port", vcenter.getHttpsPort()
                     .getValue());
               properties.setProperty("vcenter-sso-hostname", vcenter.getSsoHost()
                     .getValue());
               properties.setProperty("vcenter-sso-port", vcenter.getSsoPort()
                     .getValue());

               // Failures while opening, storing or closing are logged inside writeProperties and
               // do not reach this catch.
               writeProperties(properties);
            }
            catch (Exception exception)
            {
               log.error("Failed To Write vCenter Configuration To File " + '"'
                     + vCenterInfoConfigurationFilePath + '"', exception);
            }
         }
         else
         {
            log.error("Failed To Load vCenter Configuration From File " + '"'
                  + vCenterInfoConfigurationFilePath + '"');
         }
      }
   }

   /**
    * @see com.emc.nw.common.vi.VcenterInfoConfigFileManager#getNetworkerConfigurationInfo()
    */
   @Override
   public Networker getNetworkerConfigurationInfo()
   {
      Networker networker = new Networker();

      String vCenterInfoConfigurationFilePath = getAbsoluteFilePath();
      Properties properties = VDRUtils.readProperties(vCenterInfoConfigurationFilePath);
      if (properties != null)
      {
         // Unlike the vCenter credentials, the username and password fall back to fixed non-empty
         // values when their keys are absent.
         networker.getUsername().setValue(
               properties.getProperty("networker-username",
                     "VMUser"));
         networker.getPassword().setValue(
               properties.getProperty("networker-password",
                     "changeme"));
         networker.getHostname().setValue(
               properties.getProperty("networker-hostname",
                     ""));
         networker
               .getPort()
               .setValue(
                     properties.getProperty("networker-port",
                           "8080"));
         // The vproxy keys are read here but are not among the keys the matching write method
         // sets; they persist across a save only because the file is loaded before it is
         // rewritten.
         networker.getVproxyhost().setValue(
               properties.getProperty("vproxyhost",
                     ""));
         networker.getVProxyUser().setValue(
               properties.getProperty("vproxyuser",
                     ""));
         networker.getvProxyPW().setValue(
               properties.getProperty("vproxypw",
                     ""));
      }
      else
      {
         log.error("Failed To Load Networker Configuration From File " + '"'
               + vCenterInfoConfigurationFilePath + '"');
      }

      return (networker);
   }

   /**
    * @see com.emc.nw.common.vi.VcenterInfoConfigFileManager#writeNetworkerConfigurationInfo(com.emc.nw.model.Networker)
    */
   @Override
   public void writeNetworkerConfigurationInfo(Networker networker)
   {
      if (networker != null)
      {
         String vCenterInfoConfigurationFilePath = getAbsoluteFilePath();
         Properties properties = VDRUtils.readProperties(vCenterInfoConfigurationFilePath);
         if (properties != null)
         {
            try
            {
               // Only these four networker-* keys are replaced; the vproxy keys and all vcenter-*
               // keys keep their loaded values.
               properties.setProperty("networker-username", networker
                     .getUsername().getValue());
               properties.setProperty("networker-hostname", networker
                     .getHostname().getValue());
               properties.setProperty("networker-port", networker.getPort()
                     .getValue());
               properties.setProperty("networker-password", networker
                     .getPassword().getValue());

               writeProperties(properties);
            }
            catch (Exception exception)
            {
               log.error("Failed To Write Networker Configuration To File " + '"'
                     + vCenterInfoConfigurationFilePath + '"', exception);
            }
         }
         else
         {
            log.error("Failed To Load Networker Configuration From File " + '"'
                  + vCenterInfoConfigurationFilePath + '"');
         }
      }
   }
}
