/*
 * Keeps two thread-safe counters for one stream of a fixed type, one for frames rendered and one
 * for frames dropped. Any thread may increment them while another reads them, because each counter
 * is an AtomicLong.
 */
package com.evnono.clearvrdecoder.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the rendered and dropped frames of a video or audio stream.
 */
public class Stream {
    public enum StreamTypes {
        VIDEO,
        AUDIO
    }

    public final StreamTypes streamType;
    /**
     * Both counters start at zero and only grow. A getter returns one reading, which may already
     * be behind an increment made at that moment on another thread.
     */
    private final AtomicLong numberOfRenderedFrames = new AtomicLong();
    private final AtomicLong numberOfDroppedFrames = new AtomicLong();

    public Stream(StreamTypes streamType) {
        this.streamType = streamType;
    }

    public void incrementRenderedFrames() {
        numberOfRenderedFrames.incrementAndGet();
    }

    public void incrementDroppedFrames() {
        numberOfDroppedFrames.incrementAndGet();
    }

    public long getNumberOfRenderedFrames() {
        return numberOfRenderedFrames.get();
    }

    public long getNumberOfDroppedFrames() {
        return numberOfDroppedFrames.get();
    }
}
