/*
 * Decides whether the vCenter user behind a ViJavaAccess connection holds every privilege in
 * RequiredVCenterPermission. The two-argument entry point takes one of two paths. One asks
 * vCenter, through HasPrivilegeOnEntity, about the current session on the root folder. The other
 * finds the user's permission on the VDP virtual machine, maps its role id to that role's
 * privileges through getRoleId and getPrivileges, and matches them in checkRoles. Each missing
 * privilege is logged and yields false; exceptions escaping either path are rethrown as
 * RuntimeException.
 */
package com.emc.nw.common.vi.util;

import com.emc.nw.common.vi.ViJavaAccess;
import com.vmware.vim25.AuthorizationRole;
import com.vmware.vim25.Permission;
import com.vmware.vim25.mo.AuthorizationManager;
import com.vmware.vim25.mo.VirtualMachine;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class for performing util methods pertaining to Roles/Permissions
 */
public class UserValidationUtil {
    private static final Log log = LogFactory.getLog(UserValidationUtil.class);

    /**
     * Get the role id for a user from the permissions of an entity
     * Throws RuntimeException if role id cannot be found
     * @param permissions array of Permission objects from AuthorizationManager.retrieveEntityPermissions()
     */
    public static int getRoleId(Permission[] permissions, String userName) throws RuntimeException {
        // The first permission whose principal matches, ignoring case, decides the role; later
        // matches are ignored.
        for (Permission permission : permissions) {
            if (userName.equalsIgnoreCase(permission.getPrincipal())) {
                return permission.getRoleId();
            }
        }
        // Reached when nothing matches, including an empty array.
        throw new RuntimeException("No roles found for user " + userName);
    }

    /**
     * Finds the matching role for a permission id from a collection of roles
     * Returns privileges for that role
     * @param roles AuthorizationRole array from getRoleList()
     */
    public static String[] getPrivileges(AuthorizationRole[] roles, int roleId) throws Exception {
        AuthorizationRole role = null;
        for (AuthorizationRole thisRole : roles) {
            if (thisRole.getRoleId() == roleId) {
                role = thisRole;
                break;
            }
        }
        // The role stays null when no role has the id, for example when the roles array is empty.
        if (null == role) {
            throw new Exception("Cannot find role for role id " + roleId);
        }
        // checkRoles treats a null result here as unauthorized.
        return role.getPrivilege();
    }

    /**
     * Performs check for the required privileges on the vCenter root folder.
     */
    private static boolean hasUserRequiredPrivilegesOnVCenterEnabled(ViJavaAccess viJavaAccess) { 
        AuthorizationManager authManager = viJavaAccess.getAuthorizationManager();   
        if (null == authManager) {
            throw new RuntimeException("Cannot retrieve AuthorizationManager from visdk");
        }

        // collect the names of all required privileges
        RequiredVCenterPermission[] requiredVCenterPermission = RequiredVCenterPermission.values();
        // Entry i holds the identifier of the i-th constant, so result index i below refers back
        // to privileges[i].
        String[] privileges = new String[requiredVCenterPermission.length];
        for(int i=0; i<requiredVCenterPermission.length; i++){
            privileges[i] = requiredVCenterPermission[i].toString();
        }

        boolean userIsValid = true;
        try{
            // The user is identified by the current session key rather than by a user name.
            String sessionId = viJavaAccess.getServerConnection().getServiceInstance().
                    getSessionManager().getCurrentSession().getKey();

            boolean[] priviligesOnVCenter = authManager.HasPrivilegeOnEntity(viJavaAccess.getRootFolder(),
                    sessionId, privileges);

            // The loop does not stop at the first false, so each missing privilege gets its own
            // warning.
            for (int i = 0; i < priviligesOnVCenter.length; i++){
                if (priviligesOnVCenter[i] == false){
                    userIsValid = false;
                    log.warn("User does not have permission [" + privileges[i] + "] on vCenter enabled.");
                }
            }
        }
        catch (Exception e){
            // Any failure in the session lookup or the query counts as unauthorized; only this
            // generic message is logged, not the cause.
            userIsValid = false;
            log.info("vCenter user does not have permission to run VDP.");
        }

        return userIsValid;
    }

    /**
     * Check to ensure all the required vCenter role permissions
     * Returns true if user has the required permissions
     */
    private static boolean checkRoles(String[] privileges) {
        log.info("Verifying vSphere authorization privileges.");
        // Returning here prevents the loops below from dereferencing null.
        if (privileges == null){
            log.error("No vSphere authorization privileges returned.");
            return false;
        }

        // The guard skips the loop entirely when debug logging is off.
        if(log.isDebugEnabled()) {
            log.debug("User has the following privileges: ");
            for (String priv : privileges) {
                log.debug(priv);
            }
        }

        boolean authorized = true;
        // Each required identifier is scanned against the whole list, so an empty list leaves
        // every one missing and returns false.
        for (RequiredVCenterPermission val : RequiredVCenterPermission.values()) {
            boolean exists = false;
            String permission = val.toString();
            for (String priv : privileges) {
                if (permission.equals(priv)) {
                    exists = true;
                    break;
                }	
                else {
                    // This resets on each non-matching entry; only whether the loop breaks decides
                    // the final value.
                    exists = false;
                }
            }
            if (exists == false) {
                log.warn("Required vCenter permission [" + permission + "] not found.");
                // The method does not return early, so all missing privileges are logged.
                authorized = false;
            }
            log.debug("Required permission '" + permission + "' found: " + exists);
        }

        return authorized;
    }
    
    /**
     * Validate User on VCenter and fail if it is unauthorized on VCenter root OR the VDP
     */
    public static boolean isVCenterUserValidVDPUser(ViJavaAccess viJavaAccess) {
        // Defaults to the check against the VDP virtual machine.
        return isVCenterUserValidVDPUser(viJavaAccess, false);
    }

    /**
     * Validate User on VCenter and fail if it is unauthorized on VCenter root OR the VDP
     */
    public static boolean isVCenterUserValidVDPUser(ViJavaAccess viJavaAccess, boolean checkUserPermissionsOnVCenter) {
        // Stays false when viJavaAccess is null; in that case nothing is thrown.
        boolean userIsValid = false;
        if (viJavaAccess != null){
            try {
                if ( checkUserPermissionsOnVCenter ){
                    userIsValid = hasUserRequiredPrivilegesOnVCenterEnabled(viJavaAccess);
                 }
                else {
                    VirtualMachine avamarVirtualMachine = viJavaAccess.getAveVirtualMachine();
                    if (null == avamarVirtualMachine) {
                        log.error("Failed to retrieve VDP VirtualMachine object from visdk.");
                        throw new RuntimeException("Cannot locate VDP in vCenter to check user permissions.");
                    }
                        
               
                    AuthorizationManager authManager = viJavaAccess.getAuthorizationManager();   
                    if (null == authManager) {
                        throw new RuntimeException("Cannot retrieve AuthorizationManager from visdk");
                    }
                    // Passing true also includes inherited permissions, so a role granted on a
                    // parent entity counts.
                    Permission[] permissions = authManager.retrieveEntityPermissions(avamarVirtualMachine,true);
                    // The connection's user name is matched ignoring case, and only the first
                    // matching permission's role is checked.
                    int roleId = getRoleId(permissions, viJavaAccess.getServerConnection().getUsername());

                    AuthorizationRole[] roles = authManager.getRoleList();
                    // getPrivileges throws when the role id is absent; that exception is caught
                    // below.
                    userIsValid = checkRoles(getPrivileges(roles, roleId));
                }

                if (userIsValid == false) {
                    log.info("vCenter user does not have sufficient privileges to run VDP.");
                }
                else {
                    log.info("vCenter user has sufficient privileges to run VDP.");
                }
            }
            catch (Exception e) {
                // This also catches the RuntimeExceptions thrown above; callers receive only the
                // message text, not the original exception type.
                log.error("Cannot determine user privileges: " + e.getMessage());
                throw new RuntimeException(e.getMessage());
            }
        }
        else {
            log.error("Cannot connect to vCenter using provided info");
        }

        return userIsValid;
    }
}
