/*
 * Enumerates content projection formats, each tied to a fixed integer code, and converts between
 * those codes, the enum members and Core.ProjectionType. getContentFormat maps a code back to a
 * member by scanning all members with compare, while getIsSupported decides which formats the SDK
 * accepts; Controller.switchContent and Internal.updateContentFormat both consult it.
 */
package com.evnono.clearvrplayer;

import android.util.Log;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Defines the projection format of the content.
 */
public enum ContentFormat {
    Unknown(0),

    Monoscopic180(1),
    MonoscopicERP180(2),
    Monoscopic360(7),
    MonoscopicERP360(8),

    Stereoscopic180(9),
    StereoscopicERP180SBS(10),
    Stereoscopic360(11),
    StereoscopicERP360TB(12),

    Planar(13),
    MonoscopicRectilinear(14),
    StereoscopicRectilinearTB(15),

    MonoscopicFishEye(16),
    StereoscopicFishEyeSBS(17);

    /**
     * Integer code of the member; the codes are not contiguous (3 to 6 are unassigned), so
     * ordinal() cannot stand in for it in any conversion.
     */
    final int value;

    ContentFormat(int value) {
        this.value = value;
    }

    public boolean compare(int value) {
        return this.value == value;
    }

    /**
     * Unknown counts as supported; Planar, MonoscopicRectilinear and StereoscopicRectilinearTB are
     * the only members that return false.
     */
    public boolean getIsSupported() {
        return this == Monoscopic180 ||
                this == Monoscopic360 ||
                this == Stereoscopic180 ||
                this == Stereoscopic360 ||
                this == ContentFormat.Unknown ||
                this == MonoscopicERP180 ||
                this == MonoscopicERP360 ||
                this == StereoscopicERP180SBS ||
                this == StereoscopicERP360TB ||
                this == MonoscopicFishEye ||
                this == StereoscopicFishEyeSBS;
    }

    /**
     * Returns the first member whose code equals value; a code with no member, such as 3, yields
     * Unknown rather than null or an exception.
     */
    public static ContentFormat getContentFormat(int value) {
        for (ContentFormat item : values()) {
            if (item.compare(value)) {
                return item;
            }
        }
        return Unknown;
    }

    public Core.ProjectionType getAsCoreProjectionType() {
        // Defaults to UNRECOGNIZED, so the cases that only break (Unknown, Monoscopic180,
        // Monoscopic360, Stereoscopic180, Stereoscopic360 and Planar) return it; the two
        // rectilinear members map to real projection types even though getIsSupported rejects
        // them.
        Core.ProjectionType out = Core.ProjectionType.UNRECOGNIZED;
        switch (this) {
            case Unknown:
                break;
            case Monoscopic180:
                break;
            case MonoscopicFishEye:
                out = Core.ProjectionType.FISHEYE_MONO;
                break;
            case StereoscopicFishEyeSBS:
                out = Core.ProjectionType.FISHEYE_STEREO_SIDE_BY_SIDE;
                break;
            case MonoscopicERP180:
                out = Core.ProjectionType.ERP180_MONO;
                break;
            case Monoscopic360:
                break;
            case MonoscopicERP360:
                out = Core.ProjectionType.ERP360_MONO;
                break;
            case Stereoscopic180:
                break;
            case StereoscopicERP180SBS:
                out = Core.ProjectionType.ERP180_STEREO_SIDE_BY_SIDE;
                break;
            case Stereoscopic360:
                break;
            case StereoscopicERP360TB:
                out = Core.ProjectionType.ERP360_STEREO_TOP_BOTTOM;
                break;
            case Planar:
                break;
            case MonoscopicRectilinear:
                out = Core.ProjectionType.RECTILINEAR_MONO;
                break;
            case StereoscopicRectilinearTB:
                out = Core.ProjectionType.RECTILINEAR_STEREO_TOP_BOTTOM;
                break;
            default:
                Log.w("ContentFormat", String.format("[ClearVR] Unable to convert content format %s into appropriate Core.ProjectionType. Not implemented. please report this issue to Evnono.", this));
                break;
        }
        return out;
    }

    public int getValue() {
        return this.value;
    }
}
