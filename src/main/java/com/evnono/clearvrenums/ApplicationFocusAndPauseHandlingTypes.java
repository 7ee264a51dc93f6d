package com.evnono.clearvrenums;

/**
 * How the player handles the application losing focus or being paused.
 */
public enum ApplicationFocusAndPauseHandlingTypes {
    /**
     * The recommended handling, the default.
     */
    Recommended
}
