package com.evnono.clearvrenums;

/**
 * The event type of the content: video on demand or live.
 */
public enum EventTypes {
    Unknown,
    Vod,
    Live
}
