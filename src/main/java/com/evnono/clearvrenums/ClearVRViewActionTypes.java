package com.evnono.clearvrenums;

/**
 * An enum that indicate what type of view associated with a ClearVR Core instance can send
 *
 */
public enum ClearVRViewActionTypes {
    /** An unknown abstract view action */
    Unknown,

    /** The view is now availble for use. The backend's capabilities for this view have now been determined */
    Available,

    /** The view size has changed to a new width and height, measured in physical pixels. */
    SizeChanged,

    /** The view was destroyed. */
    Destroyed,

    /** The view has been destroyed. This request can be safely queued behind all rendering operations. */
    PoisonPill

};
