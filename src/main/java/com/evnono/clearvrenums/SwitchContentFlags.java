package com.evnono.clearvrenums;

/**
 * Additional options to control the switch content operation. The flags are also read as
 * SeekFlags for the start position of the new content.
 */
public enum SwitchContentFlags {
    /**
     * (0x0) Nothing special to indicate.
     */
    None(0x0);

    private final long value;
    SwitchContentFlags(long value) {
        this.value = value;
    }
    public long getValue() {
        return this.value;
    }
}
