/*
 * Checks and requests Android runtime permissions for the platform-neutral DevicePermission kinds
 * and reports the answers to native code. hasPermission asks the main Activity stored in App;
 * requestPermission starts PermissionsActivity with the Android permission name as an extra, and
 * that activity's result callback calls permissionNotify, which sends the DevicePermission ordinal
 * and grant result to the native object behind the singleton's shared handle. Only
 * MediaFolderReadAccess maps to an Android permission; any other kind is refused with false.
 */
package com.im360.device;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.im360.core.App;
import com.im360.core.Config;
import com.im360.core.type.DevicePermission;
import com.im360.event.EventDispatcher;

public class PermissionManager extends EventDispatcher
{

    /*
     *
     * Public Members
     *
     */
    public static synchronized PermissionManager instance()
    {
        if ( _instance == null )
        {
            _instance = new PermissionManager();
        }
        return _instance;
    }

    public boolean hasPermission(DevicePermission permission)
    {
        Log.d( Config.TAG, "checking for permission: " + permission + "..." );
        String permissionName = permissionToOSPermission( permission );
        if ( permissionName == null )
        {
            return false;
        }

        Log.d( Config.TAG, "checking for permission: " + permissionName );
        // Needs App's main Activity to be set first; checkSelfPermission on an Activity is
        // available from API 23.
        int result = App.instance().getMainActivity().checkSelfPermission( permissionName );
        return (result == PackageManager.PERMISSION_GRANTED);

    }

    public boolean requestPermission(DevicePermission permission)
    {
        Log.d( Config.TAG, "requesting permission: " + permission + "..." );
        String permissionName = permissionToOSPermission( permission );
        if ( permissionName == null )
        {
            return false;
        }

        Intent intent = new Intent( App.instance().getMainActivity(), PermissionsActivity.class );
        // These flags keep the short-lived request activity out of the back stack and skip its
        // transition animation.
        intent.addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY );
        intent.addFlags( Intent.FLAG_FROM_BACKGROUND );
        intent.addFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION );
        intent.putExtra( "permissionRequest", permissionName );
        App.instance().getMainActivity().startActivity( intent );

        // True only means the request activity was launched; the user's answer arrives later
        // through permissionNotify.
        return true;
    }

    /**
     * Passes an answer from PermissionsActivity to native code; the request code is the
     * DevicePermission's ordinal.
     */
    void permissionNotify(String permissionName, int grantResult)
    {
        // An unrecognized name maps to Unknown, so native code receives ordinal 0 for it, while
        // MediaFolderReadAccess sends 1.
        jniPermissionNotify( _handle, osPermissionToPermission( permissionName ).ordinal(), grantResult );
    }

    /*
     *
     * Private jni methods
     *
     */
    protected void jniInit()
    {
        jniInit( _handle );
    }

    private static native long jniGetHandle();

    private native void jniInit(long handle);

    private native void jniPermissionNotify(long handle, int requestCode, int grantResult);

    private PermissionManager()
    {
        // Wraps the native manager's shared handle without ownership, so release() never destroys
        // it.
        super( jniGetHandle(), false );
    }

    /*
     *
     *  Private member functions
     *
     */
    private String permissionToOSPermission(DevicePermission permission)
    {
        if ( permission == DevicePermission.MediaFolderReadAccess )
        {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }

        return null;
    }

    private DevicePermission osPermissionToPermission(String permissionName)
    {
        if ( Manifest.permission.READ_EXTERNAL_STORAGE.equals( permissionName ) )
        {
            return DevicePermission.MediaFolderReadAccess;
        }
        return DevicePermission.Unknown;
    }
    /*
     *
     *  Private Members
     *
     */
    private static PermissionManager _instance;
}
