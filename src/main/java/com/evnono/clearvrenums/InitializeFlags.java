package com.evnono.clearvrenums;

/**
 * Flags that can be passed at initialization to enable/disable certain features.
 */
public enum InitializeFlags {
    /**
     *(0x0) Default initialization.
     */
    None(0),
            /**
             * (0x00000001) Normally, the SDK pre-initializes the texture cache with one material for every unique texture needed for this MediaPlayer instance. Building these materials takes time and can cause stalls during startup. By setting this flag, the creation of these materials is skipped during initialization.
             */
    NoCachePrewarming(1);

    /**
     * Each non-zero value is a single bit, so flags can be combined by OR-ing their values. None
     * (0) leaves a combination unchanged.
     */
    private long value;
    InitializeFlags(long value) { this.value = value; }
    public long getValue() { return this.value; }
};
