/*
 * Holds a content item, an event type and a paused flag together, all set by the package-private
 * constructor; contentItem and wasInPausedState are readable within the package, the event type
 * only inside this class.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ContentItem;
import com.evnono.clearvrenums.EventTypes;

/**
 * This class holds the player's information across a suspend/resume cycle.
 *
 */
class SuspendResumeState
{
    ContentItem contentItem;
    private EventTypes eventType;
    boolean wasInPausedState;

    SuspendResumeState(ContentItem contentItem, EventTypes eventType, boolean wasInPausedState){
        this.contentItem = contentItem;
        this.eventType = eventType;
        this.wasInPausedState = wasInPausedState;
    }
}
