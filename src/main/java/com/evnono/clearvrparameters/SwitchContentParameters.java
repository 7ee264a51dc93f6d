/*
 * Describes a switch to another content item: the item, its audio track and playback parameters,
 * and switch flags. A null audio argument is replaced by
 * AudioTrackAndPlaybackParameters.getDefault, and the shorter constructors pass None flags.
 * getAsCoreSwitchContentParams builds the core request, reusing SeekParameters to turn the item's
 * start position and these flags into timing parameters, then adds the live edge distance and the
 * viewport pose.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.ContentItem;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.SwitchContentFlags;

public class SwitchContentParameters {

    public final ContentItem contentItem;
    /**
     * Not final, so it can be replaced after construction, even with null, which bypasses the
     * default set by the constructor.
     */
    public AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters = null;
    public final long flags;

    public SwitchContentParameters(ContentItem contentItem, AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters, long flags) {
        this.contentItem = contentItem;
        this.audioTrackAndPlaybackParameters = audioTrackAndPlaybackParameters;
        if (this.audioTrackAndPlaybackParameters == null) {
            this.audioTrackAndPlaybackParameters = AudioTrackAndPlaybackParameters.getDefault();
        }
        this.flags = flags;
    }

    public SwitchContentParameters(ContentItem contentItem)  {
        this(contentItem, null, SwitchContentFlags.None.getValue());
    }
    public SwitchContentParameters(ContentItem contentItem, AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters)  {
        this(contentItem, audioTrackAndPlaybackParameters, SwitchContentFlags.None.getValue());
    }

    /**
     * The new instance reuses the same content item and audio parameter objects rather than
     * duplicating them.
     */
    public SwitchContentParameters copy() {
        return new SwitchContentParameters(this.contentItem, this.audioTrackAndPlaybackParameters, this.flags);
    }

    public Core.SwitchContentParams.Builder getAsCoreSwitchContentParams () {
        Core.SwitchContentParams.Builder builder = Core.SwitchContentParams.newBuilder();
        // contentItem must be non-null; it supplies the core item, start position, live edge
        // distance and pose.
        builder.setContentItem(this.contentItem.getAsCoreContentItem());
        // Create timing params from the seek parameters:
        Core.TimingParams.Builder timingParams = (new SeekParameters(this.contentItem.getStartPositionInMilliseconds(), this.flags)).getAsCoreTimingParams();
        // The approximateDistanceFromLiveEdgeInMilliseconds is also needed for the start position of the content:
        timingParams.setApproxDistanceFromLiveEdge (this.contentItem.approximateDistanceFromLiveEdgeInMilliseconds);
        builder.setStartPositionParams(timingParams);
        // Also add the viewport and display object pose:
        builder.setViewportAndDisplayObjectPose(this.contentItem.getViewportAndDisplayObjectPose().getAsCoreViewportAndDisplayObjectPose());
        return builder;
    }
}
