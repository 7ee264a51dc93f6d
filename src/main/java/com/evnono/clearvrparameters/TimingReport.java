/*
 * Converts a core timing report into an immutable object holding a status message, the timing type
 * as a seek flag, the current position and the seek bounds in milliseconds. The static converter
 * picks a generic OK message when the core error code is zero, and otherwise a Warning message
 * carrying the mapped error code and the core's error text. Callers then read the values through
 * getters, with getIsSuccess deferring to the message.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.QuasaRioErrorCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.SeekFlags;

/**
 * A timing report with the current position and the seek bounds.
 */
public class TimingReport {

    private final ClearVRMessage clearVRMessage;
    private final SeekFlags flag;
    private final long currentPositionInMilliseconds;
    private final long lowerSeekBoundInMilliseconds;
    private final long upperSeekBoundInMilliseconds;

    public TimingReport (
            ClearVRMessage clearVRMessage,
            SeekFlags flag,
            long currentPositionInMilliseconds,
            long lowerSeekBoundInMilliseconds,
            long upperSeekBoundInMilliseconds
    ) {
        this.clearVRMessage = clearVRMessage;
        this.flag = flag;
        this.currentPositionInMilliseconds = currentPositionInMilliseconds;
        this.lowerSeekBoundInMilliseconds = lowerSeekBoundInMilliseconds;
        this.upperSeekBoundInMilliseconds = upperSeekBoundInMilliseconds;
    }

    public static TimingReport convertCoreTimingReportIntoTimingReport (Core.TimingReport timingReport) {
        ClearVRMessage clearVRMessage = ClearVRMessage.getGenericOKMessage();
        // Any non-zero code becomes a Warning; a core code of 5, for example, is mapped through
        // getQuasaRioErrorCode(5).
        if (timingReport.getErrorCode() != 0) {
            clearVRMessage = new ClearVRMessage(
                    ClearVRMessageTypes.Warning,
                    QuasaRioErrorCodes.getQuasaRioErrorCode(timingReport.getErrorCode()),
                    timingReport.getErrorMessage(),
                    false
                    );
        }
        return new TimingReport(
                clearVRMessage,
                SeekFlags.getTimingTypeAsSeekFlag(timingReport.getTimingType()),
                timingReport.getCurrentPosition(),
                timingReport.getSeekLowerBound(),
                timingReport.getSeekUpperBound()
        );
    }

    public ClearVRMessage getClearVRMessage() { return this.clearVRMessage; }
    public SeekFlags getFlag () { return this.flag; }
    public long getCurrentPositionInMilliseconds () { return this.currentPositionInMilliseconds; }
    public long getLowerSeekBoundInMilliseconds () { return this.lowerSeekBoundInMilliseconds; }
    public long getUpperSeekBoundInMilliseconds () { return this.upperSeekBoundInMilliseconds; }
    public boolean getIsSuccess() { return this.clearVRMessage.getIsSuccess(); }
    /**
     * Positive while the position is below the upper bound, so an upper bound of 60000 and a
     * position of 45000 give 15000 ms; negative if the position lies beyond the bound.
     */
    public long getDistanceFromUpperBoundInMilliseconds () { return this.upperSeekBoundInMilliseconds - this.currentPositionInMilliseconds; }

    @Override
    public String toString() {
        return String.format("Flag: %s, position: %d, bounds: [%d, %d], message: %s",
                this.flag,
                this.currentPositionInMilliseconds,
                this.lowerSeekBoundInMilliseconds,
                this.upperSeekBoundInMilliseconds,
                this.clearVRMessage
        );
    }
}
