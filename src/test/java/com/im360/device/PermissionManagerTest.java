/*
 * Runs PermissionManager on Robolectric activities. A request for media-folder read access starts
 * a PermissionsActivity, which asks Android for READ_EXTERNAL_STORAGE, reports the result to the
 * engine as a permissionNotify call and finishes. After that the permission is held. The Unknown
 * permission is neither held nor requested.
 */
package com.im360.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.im360.core.App;
import com.im360.core.type.DevicePermission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import xrengine.XrEngine;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest
{
	@Test
	public void requestAsksAndroidAndTellsTheEngine() throws Exception
	{
		Activity main = Robolectric.buildActivity(Activity.class).setup().get();
		// The manager starts its helper activity from the main activity that App holds, so that
		// activity is set before any request.
		App.instance().setMainActivity(main);
		PermissionManager permissions = PermissionManager.instance();
		assertFalse(permissions.hasPermission(DevicePermission.MediaFolderReadAccess));
		// true means a request was started; the permission is not held yet.
		assertTrue(permissions.requestPermission(DevicePermission.MediaFolderReadAccess));

		// The helper is built from the intent the main activity started, so it gets whatever that
		// intent carries.
		ActivityController<PermissionsActivity> helper = Robolectric.buildActivity(PermissionsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		// The package manager resolves the helper's theme to the transparent style.
		assertEquals(com.im360.R.style.Theme_Transparent, helper.get().getPackageManager().getActivityInfo(helper.get().getComponentName(), 0).getThemeResource());
		ShadowActivity.PermissionsRequest request = shadowOf(helper.get()).getLastRequestedPermission();
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
		// The grant is applied to the application before the result arrives, so hasPermission at
		// the end sees it.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
		// Drains earlier engine calls so that the check below sees only the calls made by the
		// result.
		XrEngine.takeCalls();
		// A result of PERMISSION_GRANTED shows up as grantResult=0, and the request code reported
		// to the engine is the DevicePermission ordinal.
		helper.get().onRequestPermissionsResult(request.requestCode, new String[] { new String(request.requestedPermissions[0]) },
				new int[] { PackageManager.PERMISSION_GRANTED });
		assertEquals(List.of("permissionNotify requestCode=" + DevicePermission.MediaFolderReadAccess.ordinal() + " grantResult=0"), XrEngine.takeCalls());
		assertTrue(helper.get().isFinishing());
		assertTrue(permissions.hasPermission(DevicePermission.MediaFolderReadAccess));
	}

	@Test
	public void unmappedPermissionsAreNeitherHeldNorRequested()
	{
		App.instance().setMainActivity(Robolectric.buildActivity(Activity.class).setup().get());
		assertFalse(PermissionManager.instance().hasPermission(DevicePermission.Unknown));
		// Unknown gets false from both calls.
		assertFalse(PermissionManager.instance().requestPermission(DevicePermission.Unknown));
	}
}
