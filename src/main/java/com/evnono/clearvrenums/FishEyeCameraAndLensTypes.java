/*
 * Names the fisheye camera-and-lens presets by integer code and converts in both directions: from
 * int through getFishEyeCameraAndLensType, and to Core through forNumber on the same code.
 */
package com.evnono.clearvrenums;

import android.support.annotation.Keep;

import com.evnono.clearvrcorewrapper.Core;

public enum FishEyeCameraAndLensTypes {
    CustomCameraAndLens(0),
    BlackmagicURSAMiniCanon815(1),
    ZCamK1ProIzugarMkx22mft(2);

    private final int value;

    FishEyeCameraAndLensTypes(int value) {
        this.value = value;
    }

    @Keep    public int getValue() {
        return this.value;
    }

    public Core.FishEyeCameraAndLens getAsCoreFishEyeCameraAndLens() { return Core.FishEyeCameraAndLens.forNumber(this.value); }

    @Keep
    static public FishEyeCameraAndLensTypes getFishEyeCameraAndLensType(int value) {
        for (FishEyeCameraAndLensTypes type : FishEyeCameraAndLensTypes.values()) {
            if (type.value == value) {
                return type;
            }
        }
        // An unmatched code such as 7 yields CustomCameraAndLens, the same constant as code 0.
        return CustomCameraAndLens;
    }
}
