package com.evnono.clearvrplayer;

/**
 * How the content is rendered.
 */
public enum RenderModes {
    /**
     * The same picture for both eyes.
     */
    Monoscopic,

    /**
     * A picture per eye, for stereoscopic content on a VR device.
     */
    Stereoscopic,

    /**
     * As the content is: stereoscopic if both the content and the device are.
     */
    Native
}
