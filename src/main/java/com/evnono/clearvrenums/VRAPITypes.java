/*
 * Lists the VR runtime API codes, with 0 meaning unknown, converted one way through getValue.
 */
package com.evnono.clearvrenums;

public enum VRAPITypes {
    Unknown(0),
    OculusVR(1),
    OpenVR(2);

    final int value;

    VRAPITypes(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
