/*
 * Short-lived activity, started by PermissionManager.requestPermission, that asks Android for the
 * one permission named in its intent extra, forwards each answer to
 * PermissionManager.permissionNotify, and then finishes.
 */
package com.im360.device;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.im360.R;
import com.im360.core.Config;

public class PermissionsActivity extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Log.d( Config.TAG, "PermissionsActivity.onCreate():1" );
        super.onCreate( savedInstanceState );
        Log.d( Config.TAG, "PermissionsActivity.onCreate():2" );
        setContentView( R.layout.activity_permissions );
        Log.d( Config.TAG, "PermissionsActivity.onCreate():3" );
        // The extra key must match the one PermissionManager puts into the intent.
        requestPermission( getIntent().getStringExtra( "permissionRequest" ) );
    }

    @Override
    public void onStart()
    {
        Log.d( Config.TAG, "PermissionsActivity.onStart():1" );
        super.onStart();
        Log.d( Config.TAG, "PermissionsActivity.onStart():2" );
    }

    public void requestPermission(String permissionNname)
    {
        Log.d( Config.TAG, "requesting permission: " + permissionNname + "..." );
        // Request code 0 is never read back; answers are matched by permission name instead.
        requestPermissions( new String[] { permissionNname }, 0 );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        Log.d( Config.TAG, "onRequestPermissionsResult" );

        // Permissions and grant results share each index; an empty array forwards nothing, but the
        // activity still finishes.
        for( int i=0; i<permissions.length; i++ )
        {
            Log.d( Config.TAG, "permission: " + permissions[ i ] + ", granted: " + grantResults[ i ] );
            PermissionManager.instance().permissionNotify( permissions[ i ], grantResults[ i ] );
        }


        finish();
    }

}
