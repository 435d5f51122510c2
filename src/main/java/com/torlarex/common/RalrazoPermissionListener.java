/*
 * Callback that an Activity implements to hear when every requested permission is granted.
 */
package com.torlarex.common;

public interface RalrazoPermissionListener {

    void OnAllPermissionsGranted();
}
