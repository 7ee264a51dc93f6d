/*
 * Carries fish-eye camera settings in the plain form read from JSON and converts them into a
 * FishEyeSettings. The camera-and-lens type and the lens type are kept as integer codes and only
 * mapped through their enum lookups at conversion. Focal length, sensor pixel density and
 * reference size pass through unchanged.
 */
package com.evnono.clearvrhelpers;

import com.evnono.clearvrenums.FishEyeCameraAndLensTypes;
import com.evnono.clearvrenums.FishEyeLensTypes;
import com.evnono.clearvrparameters.FishEyeSettings;

public class FishEyeSettingsFromJSON {
    /**
     * Integer code, turned into an enum value by
     * FishEyeCameraAndLensTypes.getFishEyeCameraAndLensType in getAsFishEyeSettings.
     */
    private final int fishEyeCameraAndLens;
    private final int fishEyeLensType;
    private final float focalLength;
    private final float sensorPixelDensity;
    private final int referenceWidth;
    private final int referenceHeight;

    public FishEyeSettingsFromJSON(int fishEyeCameraAndLens, int fishEyeLensType, float focalLength, float sensorPixelDensity, int referenceWidth, int referenceHeight) {
        this.fishEyeCameraAndLens = fishEyeCameraAndLens;
        this.fishEyeLensType = fishEyeLensType;
        this.focalLength = focalLength;
        this.sensorPixelDensity = sensorPixelDensity;
        this.referenceWidth = referenceWidth;
        this.referenceHeight = referenceHeight;
    }

    /**
     * Builds a new FishEyeSettings on every call. Because all fields are final, repeated calls get
     * the same inputs.
     */
    public FishEyeSettings getAsFishEyeSettings(){
        return new FishEyeSettings(
                FishEyeCameraAndLensTypes.getFishEyeCameraAndLensType(this.fishEyeCameraAndLens),
                FishEyeLensTypes.getFishEyeLensType(this.fishEyeLensType),
                this.focalLength,
                this.sensorPixelDensity,
                this.referenceWidth,
                this.referenceHeight
        );
    }

    @Override
    public String toString(){
        // Prints the raw integer codes, not the enum values they map to, since %s on an int gives
        // its decimal form.
        return String.format("camera and lens: %s, lens type: %s, focal length: %f, sensor pixel density: %f, reference width: %d, reference height: %d",
            this.fishEyeCameraAndLens,
            this.fishEyeLensType,
            this.focalLength,
            this.sensorPixelDensity,
            this.referenceWidth,
            this.referenceHeight
        );
    }

}
