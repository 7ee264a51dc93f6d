/*
 * Identifies the calling bridge by integer code: 1 to 3 for Unity builds, the 100s for native
 * Android, and 200 for native iOS.
 */
package com.evnono.clearvrenums;

public enum NRPBridgeTypes {
    Unknown(0),
    UnityAndroid(1),
    UnityIOs(2),
    UnityPC(3),
    NativeAndroid(100),
    NativeAndroidGearVRf(101),
    NativeIOs(200);

    /**
     * No lookup from int exists here; only getValue exposes it.
     */
    final int value;

    NRPBridgeTypes(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
