package com.evnono.clearvrenums;

import java.util.UUID;

/**
 * The supported DRM types by this component.
 */
public enum DRMTypes {
    Unknown(new UUID(0L,0L),""),
    /**
     * The UUID is given as its two 64-bit halves, most significant first, as the UUID(long, long)
     * constructor expects.
     */
    Widevine(new UUID(0xEDEF8BA979D64ACEL,0xA3C827DCD51D21EDL),"video/mp4");

    final UUID uuid;
    final String mimetype;

    DRMTypes(UUID uuid, String mimetype) {
        this.uuid = uuid;
        this.mimetype = mimetype;
    }

    /**
     * @return the UUID of this DRM scheme
     */
    public UUID getUUID() {
        return this.uuid;
    }

    /**
     * @return string representation of the UUID of this DRM scheme
     */
    public String getUUIDAsString() {
        return this.uuid.toString();
    }

    /**
     * @param str string representation of a UUID
     * @return true if str equals the UUID of this DRM scheme
     */
    public boolean isEqual(String str) {
        // UUID.toString() gives the lowercase, hyphenated form, so an uppercase or unhyphenated
        // string never matches and should be normalised first. A null str returns false.
        return this.getUUIDAsString().equals(str);
    }

    /**
     * @return the mimetype of this DRM scheme
     */
    public String getMimetype() {
        return this.mimetype;
    }

}
