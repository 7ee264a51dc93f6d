/*
 * Platform-neutral permission kinds whose ordinals PermissionManager sends to native code.
 */
package com.im360.core.type;

public enum DevicePermission
{
    Unknown,
    MediaFolderReadAccess
}
