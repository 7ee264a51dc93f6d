/*
 * Wraps Core.FishEyeLensType, taking each constant's code from the Core enum's getNumber so the
 * two stay numerically aligned; conversion to Core goes back through forNumber.
 */
package com.evnono.clearvrenums;

import android.support.annotation.Keep;

import com.evnono.clearvrcorewrapper.Core;

public enum FishEyeLensTypes {
    DefaultFisheyeLens(Core.FishEyeLensType.DEFAULT_FISHEYE_LENS_TYPE.getNumber()),
    Equisolid(Core.FishEyeLensType.EQUISOLID.getNumber()),
    Equidistant(Core.FishEyeLensType.EQUIDISTANT.getNumber());

    @Keep    public int getValue() {
        return this.value;
    }

    /**
     * Set from Core's number at class load, so getAsCoreFishEyeLensType returns the same Core
     * constant each one was built from.
     */
    private final int value;

    FishEyeLensTypes(int value) {
        this.value = value;
    }

    public Core.FishEyeLensType getAsCoreFishEyeLensType() { return Core.FishEyeLensType.forNumber(this.value); }

    @Keep
    static public FishEyeLensTypes getFishEyeLensType(int value) {
        for (FishEyeLensTypes type : FishEyeLensTypes.values()) {
            if (type.value == value) {
                return type;
            }
        }
        // An unrecognised code yields DefaultFisheyeLens instead of null.
        return DefaultFisheyeLens;
    }
}
