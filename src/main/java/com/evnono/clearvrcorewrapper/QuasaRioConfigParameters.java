/*
 * Immutable holder for separate HTTP and HTTPS proxy settings and a user-agent override; its
 * fields are package-private and are set once by the only constructor.
 */
package com.evnono.clearvrcorewrapper;

import android.support.annotation.NonNull;

import com.evnono.clearvrparameters.ClearVRProxyParameters;

// this class is used to store the proxy and user agent config parameters
public final class QuasaRioConfigParameters {
    @NonNull
    final ClearVRProxyParameters httpProxyParameters;
    @NonNull
    final ClearVRProxyParameters httpsProxyParameters;
    @NonNull
    final String overrideUserAgent;

    public QuasaRioConfigParameters(
            @NonNull ClearVRProxyParameters httpProxyParameters,
            @NonNull ClearVRProxyParameters httpsProxyParameters,
            @NonNull String overrideUserAgent){
        this.httpProxyParameters = httpProxyParameters;
        this.httpsProxyParameters = httpsProxyParameters;
        this.overrideUserAgent = overrideUserAgent;
    }
}
