/*
 * Holds the description of one mesh: texture ID, vertex and index counts, frame size, tiling and
 * overlap, bounds, mesh type, eye layout, lens values and two timestamps. The constructor takes
 * every field and stores it as given, and toString shows a subset. Five fields are public, and the
 * rest are package-private, so only code in this package can read them.
 */
package com.evnono.clearvrnativerendererplugin;

public class MeshDescription {

    /**
     * Public and not final, like meshDescriptionType, signature, sensorDensity and rts, so callers
     * can both read and change these.
     */
    public int counter;
    public int meshDescriptionType;
    long textureID;
    int vertexCount;
    int indexCount;
    int frameWidth;
    int frameHeight;
    public int signature;
    int tileRows;
    int tileColumns;
    int overlapX;
    int overlapY;
    float boundX;
    float boundY;
    float boundZ;
    int meshType;
    boolean hasRightEye;
    public float sensorDensity;
    float focalLength;
    public long rts;
    long applicationTextureBoundRts;

    /**
     * Parameters match the 21 fields one to one in declaration order, with no checks. The warning
     * suppression means no Java caller is needed for this constructor to stay without warnings.
     */
    @SuppressWarnings("unused")
    public MeshDescription(int counter,
                           int meshDescriptionType,
                           long textureID,
                           int vertexCount,
                           int indexCount,
                           int frameWidth,
                           int frameHeight,
                           int signature,
                           int tileRows,
                           int tileColumns,
                           int overlapX,
                           int overlapY,
                           float boundX,
                           float boundY,
                           float boundZ,
                           int meshType,
                           boolean hasRightEye,
                           float sensorDensity,
                           float focalLength,
                           long rts,
                           long applicationTextureBoundRts
    ) {
        this.counter = counter;
        this.meshDescriptionType = meshDescriptionType;
        this.textureID = textureID;
        this.vertexCount = vertexCount;
        this.indexCount = indexCount;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.signature = signature;
        this.tileRows = tileRows;
        this.tileColumns = tileColumns;
        this.overlapX = overlapX;
        this.overlapY = overlapY;
        this.boundX = boundX;
        this.boundY = boundY;
        this.boundZ = boundZ;
        this.meshType = meshType;
        this.hasRightEye = hasRightEye;
        this.sensorDensity = sensorDensity;
        this.focalLength = focalLength;
        this.rts = rts;
        this.applicationTextureBoundRts = applicationTextureBoundRts;
    }

    @Override
    public String toString() {
        // Prints eight of the 21 fields, with width and height joined. For example, a 1920 by 1080
        // frame shows as "frame dimensions: 1920x1080".
        return String.format("Counter: %d, MeshDescriptionType: %d, textureID: %d, frame dimensions: %dx%d, rts: %d, applicationTextureBoudnRts: %d, sensor density: %f",
                this.counter,this.meshDescriptionType,this.textureID,this.frameWidth,this.frameHeight,this.rts,this.applicationTextureBoundRts,this.sensorDensity);
    }
}
