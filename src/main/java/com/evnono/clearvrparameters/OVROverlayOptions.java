package com.evnono.clearvrparameters;

/**
 * Options for the OVR overlay.
 */
public class OVROverlayOptions {

    /**
     * Composition depth of the video layer. Defaults to '0'.
     */
    public final int videoCompositionDepth;

    /**
     * Indices reserved for the video output. Defaults to 13 and 14.
     */
    public final int[] reservedIndices;

    /**
     * Whether depth buffer testing is disabled for the overlay. Defaults to false.
     */
    public final boolean noDepthBufferTesting;

    /**
     * Matches the documented defaults: depth 0, indices 13 and 14, and depth buffer testing left
     * on.
     */
    public OVROverlayOptions() {
        this(0, new int[] {13, 14}, false);
    }

    public OVROverlayOptions(int videoCompositionDepth, int[] reservedIndices, boolean noDepthBufferTesting) {
        this.videoCompositionDepth = videoCompositionDepth;
        // The array is stored as given, so later writes to it by the caller show through here.
        this.reservedIndices = reservedIndices;
        this.noDepthBufferTesting = noDepthBufferTesting;
    }
}
