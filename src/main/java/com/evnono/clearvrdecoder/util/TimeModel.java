package com.evnono.clearvrdecoder.util;

import android.support.annotation.Nullable;

import com.evnono.clearvrcorewrapper.QuasaRioWrapperStatistics;

public class TimeModel {

    private static final String TAG = "TimeModel";

    private long baseTime;  // Base time (playing time 0) in nanoseconds
    private long pipelineLatencyInMicroseconds;  // Latency value in microseconds (presentation time lags behind)

    @Nullable
    private final QuasaRioWrapperStatistics quasaRioWrapperStatistics;

    public TimeModel() {
        this(null);
    }

    public TimeModel(@Nullable QuasaRioWrapperStatistics quasaRioWrapperStatistics) {
        // -1 marks both values as not set yet. Until updateBaseTime runs, running time is computed
        // against -1 and is meaningless.
        baseTime = -1;
        pipelineLatencyInMicroseconds = -1;
        this.quasaRioWrapperStatistics = quasaRioWrapperStatistics;
    }

    public long getPipelineLatencyInMicroseconds() {
        return pipelineLatencyInMicroseconds;
    }

    /**
     *  Returns the current clockTime in nanoseconds
     */
    private long getCurrentClockTime() {
        // nanoTime is monotonic but has an arbitrary origin, so it is only used through
        // differences with baseTime.
        return System.nanoTime();
    }

    /**
     *  Sets base time (playback moment 0) to the current clock time
     */
    public void updateBaseTime() {
        baseTime = getCurrentClockTime();
    }

    /**
     *  Returns the running time of the player in nanoseconds
     */
    public long getRunningTimeInNanoseconds() {
        return getCurrentClockTime() - baseTime;
    }

    /**
     * Set the latency on the pipeline as seen by the application / rendering pipeline.
     * This value adds on top of the actual presentation timestamp found in the media data.
     * The value 0 is valid, but please set to -1 when there is no latency value yet.
     *
     * @param pipelineLatencyInMicroseconds Latency in microseconds
     */
    public void setPipelineLatencyInMicroseconds(long pipelineLatencyInMicroseconds) {
        this.pipelineLatencyInMicroseconds = pipelineLatencyInMicroseconds;
        if(this.quasaRioWrapperStatistics != null)
            this.quasaRioWrapperStatistics.pipelineLatencyInNanoseconds = pipelineLatencyInMicroseconds * 1000L;
    }

    /**
     *  Returns if there's enough time to handle a frame
     * @param frameNumber Frame number
     * @param presentationTimeInMicroseconds Presentation time in microseconds
     * @param stream Stream to which the presentation time belongs
     * @return Whether there's enough time to handle the frame at this moment in time (<0 means no time left, >=0 means time left)
     */
    public long getIsFrameReleaseRequired(long frameNumber, long presentationTimeInMicroseconds, Stream stream) {
        // Passing -1 makes the running time get read fresh from the clock.
        return getIsFrameReleaseRequired(frameNumber, presentationTimeInMicroseconds, stream, -1);
    }

    /**
     *  Returns if there's enough time to handle a frame
     * @param frameNumber Frame number
     * @param presentationTimeInMicroseconds Presentation time in microseconds
     * @param stream Stream to which the presentation time belongs
     * @param synchronizedRunningTime Synchronized (old) value of the running time into nanoseconds, in case multiple frames are processed at a given time (-1 for getting updated time automatically)
     * @return Whether there's enough time to handle the frame at this moment in time (<0 means no time left, >=0 means time left)
     */
    public long getIsFrameReleaseRequired(long frameNumber, long presentationTimeInMicroseconds, Stream stream, long synchronizedRunningTime) {
        // Pass the same earlier running time for several frames so they are all measured against
        // one instant. Only -1 triggers a fresh clock read.
        long runningTimeInNanoseconds = synchronizedRunningTime == -1 ? getRunningTimeInNanoseconds() : synchronizedRunningTime;

        // Apply the latency to the presentation time and convert microseconds to nanoseconds
        long presentNowPresentationTimeInNanoseconds = (pipelineLatencyInMicroseconds != -1 ? (presentationTimeInMicroseconds + pipelineLatencyInMicroseconds) : presentationTimeInMicroseconds) * 1000L;

        // Continuing the example, a running time of 1000000000 ns leaves 50000000 ns, which is
        // positive, so there is time left.
        long isPresentationRequiredInNanoSeconds = presentNowPresentationTimeInNanoseconds - runningTimeInNanoseconds;

        switch (stream.streamType) {
            case VIDEO:
                return isPresentationRequiredInNanoSeconds;
            case AUDIO:
                return isPresentationRequiredInNanoSeconds;
            // Any stream type other than video or audio reports -1, meaning no time left.
            default:
                return -1;
        }
    }

}
