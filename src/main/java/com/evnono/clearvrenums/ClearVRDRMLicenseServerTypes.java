package com.evnono.clearvrenums;

/**
 * The supported DRM license server types.
 */
public enum ClearVRDRMLicenseServerTypes {
    Unknown("unknown"),


    /**
     * Token based Viaccess-Orca license server.
     */
    DRMLicenseServerViaccessOrcaTokenBased("viaccess-orca-token-based");

    private final String value;

    ClearVRDRMLicenseServerTypes(String value) {
        this.value = value;
    }

    /**
     * String.equals returns false for null, so a null argument never matches and the lookup below
     * falls back to Unknown.
     */
    public boolean compare(String value) {
        return this.value.equals(value);
    }

    /**
     * @return String representation of this enumeration
     */
    public String getValue() {
        return this.value;
    }

    /**
     * @param value String representation of a license server type
     * @return the matching license server type, or Unknown if there is none
     */
    public static ClearVRDRMLicenseServerTypes getClearVRDRMLicenseServerType(String value) {
        // Exact, case-sensitive match on the string form, e.g. "viaccess-orca-token-based".
        // "unknown" maps to Unknown through its own constant.
        for (ClearVRDRMLicenseServerTypes e : ClearVRDRMLicenseServerTypes.values()) {
            if (e.compare(value)) {
                return e;
            }
        }
        return Unknown;
    }
}
