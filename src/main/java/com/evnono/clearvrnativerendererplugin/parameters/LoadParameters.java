/*
 * Holds the native renderer's load settings, set once through the constructor and never changed
 * afterwards, since no setter exists. Four getters expose the bridge type, blit mode, render API
 * type and robustness level. The colour space, VR API, overlay, override-texture and
 * graphics-context values are only stored here.
 */
package com.evnono.clearvrnativerendererplugin.parameters;

/** Run-time specific configuration immutable parameters. */
@SuppressWarnings("FieldCanBeLocal")
public class LoadParameters {
    /** See {@link NRPBridgeTypes}. */
    private int nrpBridgeType;
    /** See {@link NRPTextureBlitModes}. */
    private int nrpTextureBlitMode;
    /** See {@link NRPColorSpaces}. */
    private int nrpColorSpace;
    /** See {@link VRAPITypes}. */
    private int vrAPIType;
    /** See {@link RenderAPITypes}. */
    private int renderAPIType;
    /** See {@link ContentProtectionRobustnessLevels}. */
    private int contentProtectionRobustnessLevel;

    /**
     * Overlay composition depth, kept exactly as the caller passed it.
     */
    private int ovrOverlayVideoCompositionDepth;
    private int[] ovrOverlayReservedLayerIndices;

    private boolean ovrOverlayNoDepthBufferTesting;

    private int overrideTextureID;
    private long graphicsContext;

    /**
     * Arguments are not in field order: overrideTextureID comes third and graphicsContext fifth,
     * so callers must match these positions exactly, because most arguments share the int type and
     * a swap still compiles.
     */
    public LoadParameters(
        int nrpBridgeType,
        int nrpTextureBlitMode,
        int overrideTextureID,
        int renderAPIType,
        long graphicsContext,
        int nrpColorSpace,
        int vrAPIType,
        int ovrOverlayVideoCompositionDepth,
        int[] ovrOverlayReservedLayerIndices,
        boolean ovrOverlayNoDepthBufferTesting,
        int contentProtectionRobustnessLevel
    ) {
        this.nrpBridgeType = nrpBridgeType;
        this.nrpTextureBlitMode = nrpTextureBlitMode;
        this.overrideTextureID = overrideTextureID;
        this.renderAPIType = renderAPIType;
        this.graphicsContext = graphicsContext;
        this.nrpColorSpace = nrpColorSpace;
        this.vrAPIType = vrAPIType;
        this.ovrOverlayVideoCompositionDepth = ovrOverlayVideoCompositionDepth;
        // Only the array reference is assigned, so later writes by the caller to that array are
        // visible through this object.
        this.ovrOverlayReservedLayerIndices = ovrOverlayReservedLayerIndices;
        this.ovrOverlayNoDepthBufferTesting = ovrOverlayNoDepthBufferTesting;
        this.contentProtectionRobustnessLevel = contentProtectionRobustnessLevel;
    }

    public int getNRPBridgeType() {
        return nrpBridgeType;
    }

    public int getNRPTextureBlitMode() {
        return nrpTextureBlitMode;
    }

    public int getRenderAPIType() {
        return renderAPIType;
    }

    public int getContentProtectionRobustnessLevel() {
        return contentProtectionRobustnessLevel;
    }
}
