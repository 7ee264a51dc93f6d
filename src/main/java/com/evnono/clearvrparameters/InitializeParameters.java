/*
 * Gathers the inputs for initializing the player: license file bytes, the output Surface, screen
 * size, device type, flags, a content protection robustness level, and HTTP and HTTPS proxy
 * settings with a user agent override. The constructor stores most values directly and passes the
 * proxy parameters through copyFrom into the instance's own proxy objects.
 * getAsQuasaRioConfigParameters then hands those proxies and the user agent onward as one config
 * object.
 */
package com.evnono.clearvrparameters;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.Surface;

import com.evnono.clearvrcorewrapper.QuasaRioConfigParameters;
import com.evnono.clearvrenums.ClearVRProxyTypes;
import com.evnono.clearvrenums.ContentProtectionRobustnessLevels;
import com.evnono.clearvrenums.DeviceTypes;

public class InitializeParameters {

    public final byte[] licenseFileData;
    public final Surface surface;
    public final short screenWidth;
    public final short screenHeight;
    public final DeviceTypes deviceType;
    /**
     * Unlike the other settings, flags is not final and can be changed after construction.
     */
    public long flags;
    public final ContentProtectionRobustnessLevels contentProtectionRobustnessLevel;

    public InitializeParameters (
            byte[] licenseFileData,
            Surface surface,
            short screenWidth,
            short screenHeight,
            DeviceTypes deviceType,
            long flags,
            ContentProtectionRobustnessLevels contentProtectionRobustnessLevelsl,
            ClearVRProxyParameters httpProxyParameters,
            ClearVRProxyParameters httpsProxyParameters,
            String overrideUserAgent
    ) {
        this.licenseFileData = licenseFileData;
        this.surface = surface;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.deviceType = deviceType;
        this.flags = flags;
        this.contentProtectionRobustnessLevel = contentProtectionRobustnessLevelsl;
        // The field initializers have created both proxy objects before this body runs, so
        // copyFrom always has a target.
        this.httpProxyParameters.copyFrom(httpProxyParameters);
        this.httpsProxyParameters.copyFrom(httpsProxyParameters);
        this.overrideUserAgent = overrideUserAgent;
    }

    public QuasaRioConfigParameters getAsQuasaRioConfigParameters() {
        return new QuasaRioConfigParameters(this.httpProxyParameters, this.httpsProxyParameters, this.overrideUserAgent);
    }

    @SuppressLint("DefaultLocale")
    @Override
    @NonNull
    public String toString() {
        // Reports only whether a surface is set and the license length, not its bytes;
        // licenseFileData must be non-null or the length lookup throws, and the robustness level
        // is not printed.
        return String.format(
                "Surface set: %b, screen dims: %dx%d, deviceType: %s. License file length: %d, overrideUserAgent: %s, flags: %d, http proxy params: %s, https proxy params: %s",
                this.surface != null,
                this.screenWidth,
                this.screenHeight,
                this.deviceType,
                this.licenseFileData.length,
                this.overrideUserAgent,
                this.flags,
                this.httpProxyParameters,
                this.httpsProxyParameters
        );
    }

    public final ClearVRProxyParameters httpProxyParameters = new ClearVRProxyParameters(ClearVRProxyTypes.Http);
    public final ClearVRProxyParameters httpsProxyParameters = new ClearVRProxyParameters(ClearVRProxyTypes.Https);
    public final String overrideUserAgent;
}
