/*
 * Lists the texture blit mode codes, with 0 meaning unknown. There is no reverse lookup, so
 * callers can only turn a constant into its int.
 */
package com.evnono.clearvrenums;

public enum NRPTextureBlitModes {
    Unknown(0),
    Default(1),
    UVShufflingZeroCopy(2),
    UVShufflingCopy(3),
    OVROverlayCopy(4),
    OVROverlayZeroCopy(5);

    final int value;

    NRPTextureBlitModes(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
