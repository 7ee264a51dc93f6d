/*
 * Immutable description of a fish-eye camera: its camera-and-lens combination, lens type, focal
 * length, sensor pixel density and a reference width and height. getAsCoreFishEyeSettings maps
 * these values onto a core builder, converting the two enums through their own converters, and
 * copy returns a new instance with the same field values.
 */
package com.evnono.clearvrparameters;

import android.support.annotation.NonNull;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.FishEyeCameraAndLensTypes;
import com.evnono.clearvrenums.FishEyeLensTypes;

public class FishEyeSettings {

    public final FishEyeCameraAndLensTypes fishEyeCameraAndLensType;
    public final FishEyeLensTypes fishEyeLensType;
    public final float focalLength;
    public final float sensorPixelDensity;
    public final int referenceWidth;
    public final int referenceHeight;

    public FishEyeSettings (
            FishEyeCameraAndLensTypes fishEyeCameraAndLensType,
            FishEyeLensTypes fishEyeLensType,
            float focalLength,
            float sensorPixelDensity,
            int referenceWidth,
            int referenceHeight
    ) {
        this.fishEyeCameraAndLensType = fishEyeCameraAndLensType;
        this.fishEyeLensType = fishEyeLensType;
        this.focalLength = focalLength;
        this.sensorPixelDensity = sensorPixelDensity;
        this.referenceWidth = referenceWidth;
        this.referenceHeight = referenceHeight;
    }

    public Core.FishEyeSettings.Builder getAsCoreFishEyeSettings() {
        Core.FishEyeSettings.Builder builder = Core.FishEyeSettings.newBuilder();
        // Both enum fields must be non-null here, since each is dereferenced to convert it to its
        // core form.
        builder.setCameraAndLens(this.fishEyeCameraAndLensType.getAsCoreFishEyeCameraAndLens());
        builder.setLensType(this.fishEyeLensType.getAsCoreFishEyeLensType());
        builder.setFocalLength(this.focalLength);
        builder.setSensorPixelDensity(this.sensorPixelDensity);
        builder.setReferenceHeight(this.referenceHeight);
        builder.setReferenceWidth(this.referenceWidth);
        return builder;
    }

    /**
     * The new instance shares the enum references; every field is final, so the copy and the
     * original cannot drift apart.
     */
    public FishEyeSettings copy() {
        return new FishEyeSettings(this.fishEyeCameraAndLensType, this.fishEyeLensType, this.focalLength, this.sensorPixelDensity, this.referenceWidth, this.referenceHeight);
    }

    @Override
    @NonNull
    public String toString() {
        // %f prints six decimals, so a focal length of 1.5 shows as 1.500000; with no Locale
        // argument the decimal separator follows the default locale.
        return String.format(
                "camera and lens: %s, lens type: %s, focal length: %f, sensor pixel density: %f, reference width: %d, reference height: %d",
                this.fishEyeCameraAndLensType,
                this.fishEyeLensType,
                this.focalLength,
                this.sensorPixelDensity,
                this.referenceWidth,
                this.referenceHeight
        );
    }
}
