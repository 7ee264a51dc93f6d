package com.evnono.clearvrcorewrapper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import quasario.Quasario;

/**
 * Test-only: begins behind the core's licence check. The stand-in's licence step lets the licence
 * pass; nothing else of the core changes.
 */
@Implements(value = Quasario.class, isInAndroidSdk = false)
public class ShadowLicensedQuasario {
    @Implementation
    protected static void loadLicense(byte[] license) {
    }
}
