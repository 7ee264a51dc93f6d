package com.evnono.clearvrenums;

/**
 * Flags to override default projection types. The server should pick the right defaults and overriding these may not be a good idea.
 */
public enum ProjectionOverrideFlags {
    /**
     * (0x0000): Don't override anything.
     */
    None(0),
    /**
     * (0x10000): Default for equirectangular: 360 x 180 degrees, no stereo.
     */
    ErpMono(65536),
    /**
     * (0x20000): Equirectangular: 360 x 180 degrees, top-bottom stereo.
     */
    ErpStereoTB(131072),
    /**
     * (0x40000): Equirectangular: 180 x 180 degrees, no stereo.
     */
    Erp180Mono(262144),
    /**
     * (0x80000): Equirectangular: 180 x 180 degrees, left-right stereo.
     */
    Erp180StereoSBS(524288),
    /**
     * (0x100000): Rectilinear: Perspective projection, top-bottom stereo.
     */
    RectilinearStereoTB(1048576),
    /**
     * (0x200000): Fisheye: Equi-solid angle projection, 180 degree field-of-view, no stereo.
     */
    FishEyeEquiSolidMono(2097152),
    /**
     * (0x400000): Fisheye: Equi-solid angle projection, 180 degree field-of-view, left-right stereo.
     */
    FishEyeEquiSolidStereoSBS(4194304),
    /**
     * (0x800000): Fisheye: Equidistant projection, 180 degree field-of-view, no stereo.
     */
    FishEyeEquidistantMono(8388608),
    /**
     * (0x1000000):Fisheye: Equidistant projection, 180 degree field-of-view, left-right stereo.
     */
    FishEyeEquidistantStereoSBS(16777216);

    /**
     * Each value is one distinct bit, from 0x10000 (1 << 16) to 0x1000000 (1 << 24). A new flag
     * needs an unused bit, and values are long.
     */
    private long value;

    ProjectionOverrideFlags(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }
}
