package com.evnono.clearvrparameters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Surface;

import com.evnono.clearvrcorewrapper.ContentItem;
import com.evnono.clearvrenums.ApplicationFocusAndPauseHandlingTypes;
import com.evnono.clearvrenums.ClearVRProxyTypes;
import com.evnono.clearvrenums.ContentProtectionRobustnessLevels;
import com.evnono.clearvrenums.DeviceTypes;
import com.evnono.clearvrenums.NRPColorSpaces;
import com.evnono.clearvrenums.NRPTextureBlitModes;
import com.evnono.clearvrenums.VRAPITypes;
import com.evnono.clearvrhelpers.Helpers;
import com.evnono.clearvrplayer.ClearVRPlayerExternalInterface;

/**
 * Player configuration. Final fields are fixed at construction; the public non-final fields can
 * still be changed afterwards.
 */
public class ClearVRPlayerParameters {
    /** See {@link NRPColorSpaces}. */
    public static final NRPColorSpaces DEFAULT_NRP_COLOR_SPACE = NRPColorSpaces.Gamma;
    /** The license data. */
    public final byte[] licenseFileData;

    /** How application focus loss and pause are handled. */
    public ApplicationFocusAndPauseHandlingTypes applicationFocusAndPauseHandlingType = ApplicationFocusAndPauseHandlingTypes.Recommended;

    /**
     * Timeout for preparing content for playout in milliseconds.
     * - Set to 0 for no timeout.
     */
    public int prepareContentForPlayoutTimeoutInMilliseconds = 0;

    /**
     * Refer to literature for background, advanced setting.
     */
    public boolean enableABR = false;

    /** The VR renderer attempts to set the initial render mode based on the content. You can manually
     * disable this feature. Note that most developers will keep this setting at the default value.
     */
    public boolean enableAutomaticRenderModeSwitching = true;

    /** The HTTP proxy parameters. */
    public final ClearVRProxyParameters httpProxyParameters = new ClearVRProxyParameters(ClearVRProxyTypes.Http);

    /** The HTTPS proxy parameters. */
    public final ClearVRProxyParameters httpsProxyParameters = new ClearVRProxyParameters(ClearVRProxyTypes.Https);

    /** Indicates what content protection robustness the underlying device supports. */
    public final ContentProtectionRobustnessLevels contentProtectionRobustnessLevel;

    /** Indicates what texture blit mode should be used (See {@link NRPTextureBlitModes}). Most apps won't need to worry about customizing this value. */
    public final NRPTextureBlitModes nrpTextureBlitMode;

    /** Indicates what NRP color space should be used (See {@link NRPColorSpaces}). Most apps won't need to worry about customizing this value. */
    public final NRPColorSpaces nrpColorSpace;

    /** Indicates what underlying VR API you will use (See {@link VRAPITypes}). This settings is read-only and cannot be changed at runtime. */
    public final VRAPITypes vrAPIType;

    /** OVR Overlay specific options (See {@link OVROverlayOptions}). This setting is read-only and cannot be changed at run-time. */
    public final OVROverlayOptions ovrOverlayOptions;

    /** The display dimensions. */
    public Point displayDimensions;
    /** A reference to a {@link Surface} object should you wish to override the default Surface used by the SDK. */
    public Surface overrideSurface;
    /** When enabled, video will play after it's been prepared. */
    public boolean autoPlay = true;
    /** When enabled, video will play back in a loop indefinitely. */
    public boolean loopContent = true;
    /** Verbosity level of the QuasaRioWrapper. */
    public int quasaRioVerbosityLevel = 0;
    /** Path to the log file to store QuasaRioWrapper logs. */
    public String quasaRioFileLog = "";
    /** The content item that will automatically be prepared. */
    public ContentItem autoPrepareContentItem;
    /** Refer to literature for background, advanced setting. */
    public int audioPlaybackEngineType = 1;
    /** Refer to literature for background, advanced setting. */
    public int audioDecoderType = 1;
    /* For internal usage only. */
    public final String deviceAppId;
    /** The deviceType is one of values defined by {@link DeviceTypes}. */
    public final DeviceTypes deviceType;
    /** Bit mask flags. */
    public long flags;
    /** The application context of the given Activity. */
    public final Context applicationContext;
    /** The Activity hosting the player. */
    public final Activity activity;
    /* For internal usage only. */
    public final ClearVRPlayerExternalInterface clearVRPlayerExternalInterface;
    /** If your application needs to override the default user-agent string, you may specify it here. If not, simply pass the empty string. */
    public final String overrideUserAgent;

    /** Constructor for ClearVRPlayerParameters. */
    public ClearVRPlayerParameters(
            byte[] licenseFileData,
            ClearVRPlayerExternalInterface clearVRPlayerExternalInterface,
            final Activity activity,
            String deviceAppId,
            Point displayDimensions,
            DeviceTypes deviceType,
            long flags,
            ContentProtectionRobustnessLevels contentProtectionRobustnessLevel,
            NRPTextureBlitModes nrpTextureBlitMode,
            NRPColorSpaces nrpColorSpace,
            VRAPITypes vrAPIType,
            @Nullable OVROverlayOptions ovrOverlayOptions,
            @NonNull String overrideUserAgent
    ) {
        // activity must be non-null, as its application context is read at once. ovrOverlayOptions
        // may be null; overrideUserAgent must not be, pass "" for no override.
        this.licenseFileData = licenseFileData;
        this.clearVRPlayerExternalInterface = clearVRPlayerExternalInterface;
        this.applicationContext = activity.getApplicationContext();
        this.activity = activity;
        this.displayDimensions = displayDimensions;
        this.deviceAppId = deviceAppId;
        this.deviceType = deviceType;
        this.flags = flags;
        this.contentProtectionRobustnessLevel = contentProtectionRobustnessLevel;
        this.nrpTextureBlitMode = nrpTextureBlitMode;
        this.nrpColorSpace = nrpColorSpace;
        this.vrAPIType = vrAPIType;
        this.ovrOverlayOptions = ovrOverlayOptions;

        this.overrideUserAgent = overrideUserAgent;
    }

    /**
     * Kept only so old call sites compile; it always throws RuntimeException, pointing callers to
     * the Activity-based constructors.
     */
    @Deprecated
    public ClearVRPlayerParameters(
        byte[] licenseFileData,
        ClearVRPlayerExternalInterface clearVRPlayerExternalInterface,
        Context context,
        Point displayDimensions,
        DeviceTypes deviceType,
        long flags,
        ContentProtectionRobustnessLevels contentProtectionRobustnessLevel)
    {
        throw new RuntimeException("[ClearVR] Upgrade notice: this ClearVRPlayerParameters() constructor has been deprecated and can no longer be used. Please replace the third argument (was a `Context`) with a reference to your Activity instead.");
    }

    /**
     * Same as above: always throws, so no object is ever built through it.
     */
    @Deprecated
    public ClearVRPlayerParameters(
        byte[] licenseFileData,
        ClearVRPlayerExternalInterface clearVRPlayerExternalInterface,
        Context context,
        String deviceAppId,
        Point displayDimensions,
        DeviceTypes deviceType,
        long flags,
        ContentProtectionRobustnessLevels contentProtectionRobustnessLevel,
        NRPTextureBlitModes nrpTextureBlitMode,
        NRPColorSpaces nrpColorSpace,
        VRAPITypes vrAPIType,
        OVROverlayOptions ovrOverlayOptions)
    {
        throw new RuntimeException("[ClearVR] Upgrade notice: this ClearVRPlayerParameters() constructor has been deprecated and can no longer be used. Please replace the third argument (was a `Context`) with a reference to your Activity instead.");
    }

    /**
     * Display dimensions come from Helpers.getDefaultWindowDimensions(activity). Blit mode is
     * Default, color space Gamma, VR API Unknown, with no overlay options and an empty user agent.
     */
    public ClearVRPlayerParameters(
        byte[] licenseFileData,
        ClearVRPlayerExternalInterface clearVRPlayerExternalInterface,
        Activity activity,
        String deviceAppId,
        DeviceTypes deviceType,
        long flags,
        ContentProtectionRobustnessLevels contentProtectionRobustnessLevel)
    {
        this(licenseFileData, clearVRPlayerExternalInterface, activity, deviceAppId, Helpers.getDefaultWindowDimensions(activity), deviceType, flags, contentProtectionRobustnessLevel, NRPTextureBlitModes.Default, DEFAULT_NRP_COLOR_SPACE, VRAPITypes.Unknown, null, "");
    }

    /**
     * Shortest form: empty deviceAppId and Unprotected robustness, then the defaults of the
     * constructor above.
     */
    public ClearVRPlayerParameters(
        byte[] licenseFileData,
        ClearVRPlayerExternalInterface clearVRPlayerExternalInterface,
        Activity activity,
        DeviceTypes deviceType,
        long flags)
    {
        this(licenseFileData, clearVRPlayerExternalInterface, activity, "", deviceType, flags, ContentProtectionRobustnessLevels.Unprotected);
    }

    /* For internal usage only. */
    public void verify() throws InstantiationException {
        // displayDimensions is public and non-final, so it can be set to null after construction;
        // only this field and licenseFileData are checked.
        if(this.displayDimensions == null) {
            throw new InstantiationException("No display dimensions provided in ClearVRPlayerParameters.");
        }
        if(this.licenseFileData == null) {
            throw new InstantiationException("No license data provided in ClearVRPlayerParameters.");
        }
    }
}
