package com.evnono.clearvrenums;

/**
 * The Content Protection Robustness Levels for widevine
 */
public enum ContentProtectionRobustnessLevels {
    /**
     * Unknown default robustness level
     */
    Unprotected(0),

    /**
     * Robustness level for  Widevine SW Secure Crypto
     */
    SWSecureCrypto(1),

    /**
     * Robustness level for  Widevine SW Secure Decode
     */
    SWSecureDecode(2),

    /**
     * Robustness level for  Widevine HW Secure Crypto
     */
    HWSecureCrypto(3),

    /**
     * Robustness level for  Widevine HW Secure Decode
     */
    HWSecureDecode(4),

    /**
     * Robustness level for  Widevine HW Secure All
     */
    HWSecureAll(5);

    final int value;

    ContentProtectionRobustnessLevels(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public boolean compare(int value) {
        return (this.value == value);
    }

    /**
     * Unlisted values fall back to Unprotected, so an unrecognised level is treated as no
     * protection.
     */
    public static ContentProtectionRobustnessLevels getContentProtectionRobustnessLevel(int value) {
        for (ContentProtectionRobustnessLevels contentProtectionRobustnessLevel : ContentProtectionRobustnessLevels.values()) {
            if (contentProtectionRobustnessLevel.compare(value)) {
                return contentProtectionRobustnessLevel;
            }

        }
        return Unprotected;
    }

    /**
     * Unprotected and HWSecureCrypto satisfy neither this nor getIsWidevineL1, so both checks can
     * be false at once.
     */
    public boolean getIsWidevineL3() {
        return ((this == SWSecureCrypto) || (this == SWSecureDecode));
    }

    /**
     * Only the two highest levels count here; HWSecureCrypto (3) does not.
     */
    public boolean getIsWidevineL1() {
        return ((this == HWSecureDecode) || (this == HWSecureAll));
    }

}
