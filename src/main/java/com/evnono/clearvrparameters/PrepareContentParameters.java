/*
 * Holds the content item, its audio track and playback parameters, and a timeout in milliseconds
 * for preparing content; all three fields are public and mutable, with getters for the first two.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.ContentItem;

public class PrepareContentParameters {

    public ContentItem contentItem;
    public AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters;
    public int timeoutInMilliseconds;

    public PrepareContentParameters(ContentItem contentItem, AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters, int timeoutInMilliseconds) {
        this.audioTrackAndPlaybackParameters = audioTrackAndPlaybackParameters;
        this.contentItem = contentItem;
        this.timeoutInMilliseconds = timeoutInMilliseconds;
    }

    public ContentItem getContentItem() {
        return contentItem;
    }
    public AudioTrackAndPlaybackParameters getAudioTrackAndPlaybackParameters() {
        return audioTrackAndPlaybackParameters;
    }

    @Override
    public String toString() {
        // toString is called on the item and the audio parameters directly, so either being null
        // makes this throw NullPointerException.
        return String.format("Content item: %s\nAudioTrackAndPlaybackParameters: %s\ntimeoutInMilliseconds: %d",
                this.contentItem.toString(), this.audioTrackAndPlaybackParameters.toString(), this.timeoutInMilliseconds
        );
    }
}
