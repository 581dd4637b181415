/*
 * Stand-in for the permission helper library's callback (com.hjq.permissions), which no
 * registry serves: what XXPermissions reports after asking Android.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions held; all is true when every one asked for is held. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions refused; never is true when Android will not ask again for any of them. */
    void onDenied(List<String> permissions, boolean never);
}
