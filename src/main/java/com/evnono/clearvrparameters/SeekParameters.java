/*
 * Holds a seek target in milliseconds and long seek flags and converts them into core timing
 * parameters.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.SeekFlags;

/**
 * Parameters for a seek call;
 */
public class SeekParameters {

    public long newPositionInMilliseconds = 0;
    public long flags;

    public SeekParameters(long newPositionInMilliseconds, long seekFlags) {
        this.newPositionInMilliseconds = newPositionInMilliseconds;
        this.flags = seekFlags;
    }

    @Deprecated
    public SeekParameters(long newPositionInMilliseconds) {
        this(newPositionInMilliseconds, SeekFlags.None.getValue());
    }

    public Core.TimingParams.Builder getAsCoreTimingParams () {
        Core.TimingParams.Builder builder = Core.TimingParams.newBuilder();
        builder.setTarget(this.newPositionInMilliseconds);
        // Live edge is set whenever the LiveEdge bit is present, whatever other bits are set,
        // while the timing type is derived from the whole flag value.
        builder.setLiveEdge((this.flags & SeekFlags.LiveEdge.getValue()) != 0);
        builder.setTimingType(SeekFlags.getAsTimingType(this.flags));
        return builder;
    }
}
