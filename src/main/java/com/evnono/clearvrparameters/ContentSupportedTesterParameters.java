/*
 * Bundles what is needed to ask the core whether a set of content items can play on this device:
 * the items, device type, display dimensions, proxy settings and a user agent override. The
 * shorter constructors all chain into the full one, filling in a default proxy of each type, an
 * empty user agent override, or window dimensions taken from the activity.
 * getAsCoreCheckIsSupportedParams builds the core request from the items, device type and
 * dimensions, while getAsQuasaRioConfigParameters carries the proxies and user agent as a separate
 * config object.
 */
package com.evnono.clearvrparameters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;

import com.evnono.clearvrcorewrapper.QuasaRioConfigParameters;
import com.evnono.clearvrcorewrapper.ContentItem;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.ClearVRProxyTypes;
import com.evnono.clearvrenums.DeviceTypes;
import com.evnono.clearvrhelpers.Helpers;

public class ContentSupportedTesterParameters {

    public ContentSupportedTesterParameters (Activity activity, @NonNull ContentItem[] contentItems, DeviceTypes deviceType, Point windowDimensions) {
        // Fresh proxy parameters of the Http and Https types and an empty user agent override
        // serve as defaults.
        this(activity, contentItems, deviceType, windowDimensions, new ClearVRProxyParameters(ClearVRProxyTypes.Http), new ClearVRProxyParameters(ClearVRProxyTypes.Https), "");
    }

    public ContentSupportedTesterParameters (Activity activity, @NonNull ContentItem[] contentItems, DeviceTypes deviceType, Point windowDimensions, @NonNull ClearVRProxyParameters httpProxyParameters, @NonNull ClearVRProxyParameters httpsProxyParameters, String overrideUserAgent) {
        this.activity = activity;
        this.contentItems = contentItems;
        this.deviceType = deviceType;
        this.displayDimensions = windowDimensions;
        // activity must not be null, because its application context is read here.
        this.applicationContext = activity.getApplicationContext();
        // The field initializers run before this body, so both proxy fields already hold their own
        // objects and copyFrom always has a target.
        this.httpProxyParameters.copyFrom(httpProxyParameters);
        this.httpsProxyParameters.copyFrom(httpsProxyParameters);
        this.overrideUserAgent = overrideUserAgent;
    }
    public ContentSupportedTesterParameters (Activity activity, @NonNull ContentItem[] contentItems, DeviceTypes deviceType, short displayWidth, short displayHeight, @NonNull ClearVRProxyParameters httpProxyParameters, @NonNull ClearVRProxyParameters httpsProxyParameters, String overrideUserAgent) {
        // The shorts widen to int for Point, so 1920 and 1080 become a 1920x1080 Point.
        this(activity, contentItems, deviceType, new Point(displayWidth, displayHeight), httpProxyParameters, httpsProxyParameters, overrideUserAgent);
    }

    public ContentSupportedTesterParameters (Activity activity, @NonNull ContentItem[] contentItems, DeviceTypes deviceType) {
        this(activity, contentItems, deviceType, Helpers.getDefaultWindowDimensions(activity));
    }

    public Core.CheckIsSupportedParams.Builder getAsCoreCheckIsSupportedParams () {
        Core.CheckIsSupportedParams.Builder builder = Core.CheckIsSupportedParams.newBuilder();
        // Items are added in array order; a null array would throw here.
        for (ContentItem contentItem : this.contentItems) {
            builder.addContentItems(contentItem.getAsCoreContentItem());
        }
        builder.setDeviceType(this.deviceType.getAsCoreDeviceType());
        builder.setScreenWidth(this.displayDimensions.x);
        builder.setScreenHeight(this.displayDimensions.y);
        return builder;
    }

    @NonNull
    public QuasaRioConfigParameters getAsQuasaRioConfigParameters() {
        return new QuasaRioConfigParameters(this.httpProxyParameters, this.httpsProxyParameters, this.overrideUserAgent);
    }

    @SuppressLint("DefaultLocale")
    @Override
    @NonNull
    public String toString() {
        // Counts the items instead of listing them and prints 0 for a null item array.
        return String.format(
                "ContentItems: %d, screen dimensions: %dx%d, device type: %s, overide user agent: %s, http proxy: %s, https proxy: %s",
                this.contentItems == null ? 0 : this.contentItems.length,
                this.displayDimensions.x,
                this.displayDimensions.y,
                this.deviceType ,
                this.overrideUserAgent,
                this.httpProxyParameters,
                this.httpsProxyParameters
        );
    }

    public final ClearVRProxyParameters httpProxyParameters = new ClearVRProxyParameters(ClearVRProxyTypes.Http);
    public final ClearVRProxyParameters httpsProxyParameters = new ClearVRProxyParameters(ClearVRProxyTypes.Https);
    public final ContentItem[] contentItems;
    public final DeviceTypes deviceType;
    /**
     * Private, unlike the other fields; only the request builder and toString read it.
     */
    private final Point displayDimensions;
    /**
     * activity and applicationContext are not final and can be reassigned after construction.
     */
    public Activity activity;
    public Context applicationContext;
    public final String overrideUserAgent;
}
