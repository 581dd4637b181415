package com.dallatia.network.dallatia.bean.remotesetting.system.user;

/**
 * Holds the type of one user's entry in the permission map that User/Get answers when asked for
 * permissions.
 */
public class UserPermission {

    /**
     * One user's permission set; the keys are those of UserPermissionInfo.
     */
    public static class UserInfo extends UserPermissionInfo {
    }
}
