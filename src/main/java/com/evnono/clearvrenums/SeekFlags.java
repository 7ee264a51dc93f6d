package com.evnono.clearvrenums;

import com.evnono.clearvrcorewrapper.Core;

/**
 * Additional options to control the seek operation.
 */
public enum SeekFlags {
    /**
     * (0x0) Nothing special to indicate.
     */
    None(0x0),

    /**
     * (0x4) This will tell the SDK to perform the seek on the live edge. This can be used for live streams with
     * DVR functionality enabled. The caller must still pass a value for AbsoluteTime or RelativeTime as this is
     * currently ignored by the SDK.
     */
    LiveEdge(0x4),

    /**
     * (0x8) Indicates that the passed time lengths must be interpreted as wallclock times in milliseconds.
     */
    WallclockTime(0x8),

    /**
     * (0x10) Indicates that the passed time lengths must be interpreted as time lengths relative
     * to the current media playout position.
     */
    RelativeTime(0x10);

    long value;
    SeekFlags(long value) {
        this.value = value;
    }
    public long getValue() {
        return this.value;
    }

    private boolean compare(long value) {
        return this.value == value;
    }

    /**
     * This matches whole values only. A combined mask such as 0x14 (LiveEdge | RelativeTime)
     * equals no constant and becomes None.
     */
    static private SeekFlags getSeekFlag(long value) {
        for (SeekFlags flag : SeekFlags.values()) {
            if (flag.compare(value)) {
                return flag;
            }
        }
        return SeekFlags.None;
    }

    /**
     * The checks run in precedence order: RelativeTime, then WallclockTime, then LiveEdge.
     * Reordering them changes the result for a value carrying more than one of these bits.
     * LiveEdge and None both map to content time.
     */
    static public Core.TimingType getAsTimingType(SeekFlags seekFlags) {
        if ((seekFlags.getValue() & SeekFlags.RelativeTime.getValue()) != 0) {
            return Core.TimingType.TIMING_TYPE_RELATIVE_TIME;
        }

        if ((seekFlags.getValue() & SeekFlags.WallclockTime.getValue()) != 0) {
            return Core.TimingType.TIMING_TYPE_WALLCLOCK_TIME;
        }

        if ((seekFlags.getValue() & SeekFlags.LiveEdge.getValue()) != 0) {
            return Core.TimingType.TIMING_TYPE_CONTENT_TIME;
        }

        /* No flags set */
        if (seekFlags.getValue() == 0) {
            return Core.TimingType.TIMING_TYPE_CONTENT_TIME;
        }

        return Core.TimingType.UNRECOGNIZED;
    }

    /**
     * The RelativeTime and WallclockTime bits are checked on the raw mask first, in the same precedence
     * order, so 0x18 (WallclockTime | RelativeTime) maps to relative time. Other values go through exact lookup.
     */
    static public Core.TimingType getAsTimingType(long seekFlags) {
        if ((seekFlags & SeekFlags.RelativeTime.getValue()) != 0) {
            return Core.TimingType.TIMING_TYPE_RELATIVE_TIME;
        }
        if ((seekFlags & SeekFlags.WallclockTime.getValue()) != 0) {
            return Core.TimingType.TIMING_TYPE_WALLCLOCK_TIME;
        }
        return getAsTimingType(getSeekFlag(seekFlags));
    }

    /**
     * LiveEdge is never produced here, and any timing type outside the three cases yields None.
     * Passing null throws NullPointerException from the switch.
     */
    static public SeekFlags getTimingTypeAsSeekFlag(Core.TimingType timingType) {
        switch (timingType) {
            case TIMING_TYPE_WALLCLOCK_TIME:
                return WallclockTime;
            case TIMING_TYPE_RELATIVE_TIME:
                return RelativeTime;
            case TIMING_TYPE_CONTENT_TIME:
                return None;
        }
        return None;
    }
}
