/*
 * Stores license settings as public final fields and turns them into a Core.DRM message for
 * ContentItem. Certificate, key and CA chain are raw bytes, decoded as UTF-8 PEM text and set only
 * when not null. The URL, server type number, token and password are always passed to the builder.
 */
package com.evnono.clearvrcorewrapper;

import android.support.annotation.NonNull;

import com.evnono.clearvrenums.ClearVRDRMLicenseServerTypes;
import com.evnono.clearvrhelpers.Helpers;

import java.nio.charset.StandardCharsets;

/**
 * How to obtain the license of DRM protected content: the license server, its type and either a
 * token or PEM certificate, key and CA chain (with the key's password).
 */
public class DRMInfo {
    public final ClearVRDRMLicenseServerTypes clearVRDRMLicenseServerTypes;
    public final String url;
    public final String token;
    /**
     * The PEM files are kept as bytes and turned into text only when the core message is built.
     */
    public final byte[] certificate;
    public final byte[] key;
    public final byte[] caChain;
    public final String password;

    public DRMInfo(ClearVRDRMLicenseServerTypes clearVRDRMLicenseServerTypes, String url, String token, byte[] certificate, byte[] key, byte[] caChain, String password) {
        this.clearVRDRMLicenseServerTypes = clearVRDRMLicenseServerTypes;
        this.url = url;
        this.token = token;
        this.certificate = certificate;
        this.key = key;
        this.caChain = caChain;
        this.password = password;
    }

    /**
     * Package-private, so it is only called from this package, for example by
     * ContentItem.getAsCoreContentItem.
     */
    Core.DRM getAsCoreDRM() {
        // The server type goes to the core as its numeric getValue(), not as the enum.
        Core.DRM.Builder builder = Core.DRM.newBuilder()
                .setLicenseServerURL(url)
                .setLicenseServerType(clearVRDRMLicenseServerTypes.getValue())
                .setToken(token)
                .setPEMPassword(password);
        if (certificate != null) {
            builder.setCertificatePEM(new String(certificate, StandardCharsets.UTF_8));
        }
        if (key != null) {
            builder.setKeyPEM(new String(key, StandardCharsets.UTF_8));
        }
        if (caChain != null) {
            builder.setCAChainPEM(new String(caChain, StandardCharsets.UTF_8));
        }
        return builder.build();
    }

    @NonNull
    @Override
    public String toString() {
        // The token goes through a Helpers call, the PEM blobs show only their byte count or
        // "none", and the password is not printed.
        return String.format("License server type: %s, url: %s, token: %s, certificate: %s, key: %s, CA chain: %s",
                clearVRDRMLicenseServerTypes, url, Helpers.obfuscateString(token), certificate != null ? certificate.length + " bytes" : "none",
                key != null ? key.length + " bytes" : "none", caChain != null ? caChain.length + " bytes" : "none");
    }
}
