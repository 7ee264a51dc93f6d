/*
 * Bundles a parsed video frame with its header bytes, a byte array form of the frame and a content
 * id. The shared poisonPill instance, with null fields and id -1, serves as a sentinel.
 */
package com.evnono.clearvrcorewrapper;

public class VideoFrameAndData {
    public final byte[] header;
    public final ByteMessageParser.VideoFrame videoFrame;

    public final byte[] tmRendererFrameAsByteArray;

    public final int contentID;
    public static VideoFrameAndData poisonPill =
            new VideoFrameAndData(null, null, null, -1);

    VideoFrameAndData( byte[] header, ByteMessageParser.VideoFrame videoFrame,
                       byte[] tmRendererFrameAsByteArray, int contentID) {
        this.header = header;
        this.videoFrame = videoFrame;
        this.tmRendererFrameAsByteArray = tmRendererFrameAsByteArray;
        this.contentID = contentID;
    }

    /**
     * Compares references only, so any instance with a null header and a null frame counts as the
     * pill, whatever its contentID.
     */
    public boolean getIsPoisonPill() {
        return this.header == poisonPill.header &&
                this.videoFrame == poisonPill.videoFrame;
    }

    /**
     * Only the frame is duplicated. Both byte arrays are shared, and videoFrame must be non-null.
     */
    VideoFrameAndData copy() {
        return new VideoFrameAndData(header, videoFrame.copy(),  tmRendererFrameAsByteArray, this.contentID);
    }

    @Override
    public String toString() {
        return String.format("ContentID: %d, header: %d bytes, ",
                this.contentID,
                this.header != null ? this.header.length : 0);
    }
}
