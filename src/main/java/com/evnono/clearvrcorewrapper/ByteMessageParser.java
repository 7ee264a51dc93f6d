/*
 * Decodes binary messages from the native core into Java objects for tiled video frames, audio
 * samples and renderer frames. MediaContainer is the entry point: it reads one little-endian
 * header buffer strictly in sequence, first the frame timestamps, then the audio sample count, the
 * content type and the content id, then one record per audio sample, then the records for each
 * decoder stream. AudioSample and DecoderStream keep slices of the wrapped payload arrays, not
 * copies, so they share bytes with the caller's arrays. The content type is remembered in a static
 * field shared by every parse. RendererFrame separately parses its own header and positions its
 * buffer at per-eye tile records, which TileShuffleInfo reads.
 */
package com.evnono.clearvrcorewrapper;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.evnono.clearvrenums.ClearVRContentTypes;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

public class ByteMessageParser {
    /**
     * Shared by every MediaContainer; a container whose flags select the non-static path reuses
     * whatever value the last static parse stored here, or Unknown if there was none.
     */
    private static ClearVRContentTypes staticClearVRContentType = ClearVRContentTypes.Unknown; // Used to keep track of static content type (if set)
    private static String staticContentID = "";

    // Toolset to convert bytes to hexadecimal
    final private static char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    /**
     * Each byte becomes two uppercase hex digits, high nibble first, so {0x0A, 0xFF} gives "0AFF"
     * and an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so both nibble indexes
            // stay within 0..15.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * One tile record is 12 bytes: index (1), fallback flag (1), four shorts (8) and 2 padding
     * bytes. This size matches the 12-byte stride used for the right-eye offset in RendererFrame.
     */
    public static class TileShuffleInfo
    {
        public byte rasterScanIndex;
        public boolean isFallback;
        public short sourceOffsetX;
        public short sourceOffsetY;
        public short sourceWidth;
        public short sourceHeight;

        public TileShuffleInfo(ByteBuffer b) {
            rasterScanIndex = b.get();
            // Only the value 1 counts as true; any other byte, including 2, reads as false.
            isFallback = b.get() == 1;
            sourceOffsetX = b.getShort();
            sourceOffsetY = b.getShort();
            sourceWidth = b.getShort();
            sourceHeight = b.getShort();
            // The padding must be consumed so the next record starts at the correct position in
            // the shared buffer.
            b.getShort(); // add 2 bytes padding
        }

        /**
         * Same parsing as the constructor, but fills an existing TileShuffleInfo object instead of allocating a new one.
         */
        public static TileShuffleInfo reUseTileShuffleStruct(ByteBuffer b, TileShuffleInfo reUse) {
            reUse.rasterScanIndex = b.get();
            reUse.isFallback = b.get() == 1;
            reUse.sourceOffsetX = b.getShort();
            reUse.sourceOffsetY = b.getShort();
            reUse.sourceWidth = b.getShort();
            reUse.sourceHeight = b.getShort();
            b.getShort(); // add 2 bytes padding
            return reUse;
        }

    }

    /** Class representing a RendererFrame struct
     *
     */

    public static class RendererFrame {
        public long hashFirstPart;
        public long hashSecondPart;
        public long contentTimestamp;
        public long renderTimestamp;
        public short tileWidth;
        public short tileHeight;
        public short totalDecodedWidth;
        public short totalDecodedHeight;
        public short overlapX;
        public short overlapY;
        public byte numberOfTileColumnsPerEye;
        public byte numberOfTileRowsPerEye;
        public boolean hasLeftEye;
        public boolean hasRightEye;
        public int signature;

        public ByteBuffer rendererFrameByteBuffer;

        /**
         * The header fields are read little-endian in a fixed order. The buffer is kept so that
         * the per-eye positioning methods can move to the tile records afterwards.
         */
        public RendererFrame(byte[] rawRendererFrame) {
            // Parse the header of the renderer frame.
            rendererFrameByteBuffer = ByteBuffer.wrap(rawRendererFrame).order(ByteOrder.LITTLE_ENDIAN);
            this.hashFirstPart = rendererFrameByteBuffer.getLong();
            this.hashSecondPart = rendererFrameByteBuffer.getLong();
            this.contentTimestamp = rendererFrameByteBuffer.getLong();
            this.renderTimestamp = rendererFrameByteBuffer.getLong();
            this.tileWidth = rendererFrameByteBuffer.getShort();
            this.tileHeight = rendererFrameByteBuffer.getShort();
            this.totalDecodedWidth = rendererFrameByteBuffer.getShort();
            this.totalDecodedHeight = rendererFrameByteBuffer.getShort();
            this.overlapX = rendererFrameByteBuffer.getShort();
            this.overlapY = rendererFrameByteBuffer.getShort();
            this.numberOfTileColumnsPerEye = rendererFrameByteBuffer.get();
            this.numberOfTileRowsPerEye = rendererFrameByteBuffer.get();
            this.hasLeftEye = (rendererFrameByteBuffer.get() == 1);
            this.hasRightEye = (rendererFrameByteBuffer.get() == 1);
            // A single byte is read and sign-extended into the int, so the stored signature ranges
            // from -128 to 127.
            this.signature = rendererFrameByteBuffer.get();
            rendererFrameByteBuffer.get(); // pad byte
            rendererFrameByteBuffer.getShort(); // 2 bytes of padding
        }

        /**
         * Frames match only when both 64-bit halves are equal; a null argument gives false.
         */
        public boolean hasEqualHashes(RendererFrame rf) {
            // Checks whether two renderer frames have the same hash.
            return (rf != null) && this.hashFirstPart == rf.hashFirstPart && this.hashSecondPart == rf.hashSecondPart;
        }

        /**
         * Moves the buffer position to the start of the left eye data, directly after the header.
         */
        public boolean setRendererFrameByteBufferPointerAtLeftEyeData() {

            // The position is a fixed 58, whatever the header contains, and the method always
            // returns true.
            int indexOfLeftEyeData = 58; // start index of where the left eye data starts in the buffer

            ((Buffer) rendererFrameByteBuffer).position(indexOfLeftEyeData);
            return true;
        }

        public boolean setRendererFrameByteBufferPointerAtRightEyeData() {

            int indexOfRightEyeData = 58; // start index of where right eye data starts
            // The right eye starts after all left-eye tiles at 12 bytes each; for example, 2 rows
            // and 3 columns give 58 + 2*12*3 = 130.
            indexOfRightEyeData += this.numberOfTileRowsPerEye*12* this.numberOfTileColumnsPerEye;

            ((Buffer) rendererFrameByteBuffer).position(indexOfRightEyeData);
            return true;
        }
    }


    public static class AudioSample {
        public long contentTimestamp;
        public long renderTimestamp;
        public byte numChannels;
        public int sampleRate;
        public ByteBuffer sample;
        /**
         * Built from two nulls, so its timestamps are both -1; that pair is what marks the end of
         * a stream.
         */
        public static AudioSample poisonPill = new AudioSample(null , null);

        /**
         * A null sample is also treated as a poison pill, as is any sample whose two timestamps
         * are both -1.
         */
        public static boolean getIsPoisonPill(AudioSample as) {
            if(as == null){
                return true;
            }
            return (as.renderTimestamp == poisonPill.renderTimestamp) && (as.contentTimestamp == poisonPill.contentTimestamp);
        }

        /**
         * When both buffers are null, the instance only gets -1 timestamps and no sample.
         * Otherwise it reads a 32-byte record from the header: two longs, the channel count, 3
         * padding bytes, the rate, and then the offset and length of the data.
         */
        public AudioSample(ByteBuffer b, ByteBuffer audioData) {
            if (b == null && audioData == null) {
                this.contentTimestamp = -1;
                this.renderTimestamp = -1;
                return;
            }
            this.contentTimestamp = b.getLong();
            this.renderTimestamp = b.getLong();
            this.numChannels = b.get();

            b.get(); // padding bytes;
            b.get();
            b.get();

            this.sampleRate = b.getInt();

            int dataOffset = b.getInt();
            int sampleDataLength = b.getInt();

            // Position and limit are set before slicing so that the slice covers exactly
            // [dataOffset, dataOffset + length). For example, offset 100 and length 50 give a
            // 50-byte view of bytes 100..149. The limit is then restored to capacity so the next
            // sample can reach any offset, and the position stays at dataOffset.
            if (dataOffset != audioData.position()) {
                ((Buffer) audioData).position(dataOffset);
            }
            ((Buffer) audioData).limit(dataOffset + sampleDataLength);
            this.sample = audioData.slice();
            ((Buffer) audioData).limit(audioData.capacity());
        }

        @SuppressLint("DefaultLocale")
        @NonNull
        @Override
        public String toString() {
            // This reads the slice's position, limit and capacity, so it needs a sample that has a
            // data slice.
            return String.format(
                    "RTS: %d, CTS: %d, Ch: %d, SR: %d, data (P/L/C): %d/%d/%d",
                    this.renderTimestamp,
                    this.contentTimestamp,
                    this.numChannels,
                    this.sampleRate,
                    this.sample.position(),
                    this.sample.limit(),
                    this.sample.capacity());
        }
    }

    public static class DecoderStream {
        private final String TAG = "BMP-DecoderStream";
        public short width;
        public short height;
        public byte numberOfTileColumns;
        public byte numberOfTileRows;
        public short protectionId;
        public final int numSamples;
        public byte[] keyID;
        public byte[] initializationVector;
        public int[] bytesOfClearData;
        public int[] bytesOfProtectedData;
        public ByteBuffer videoData;

        /**
         * Constructor used when parsing a MediaContainer.
         *
         * @param b                  ByteBuffer containing the normal header
         * @param mediaContainerData ByteBuffer containing the mediaContainer data set
         */
        public DecoderStream(ByteBuffer b, ByteBuffer mediaContainerData) {
            // The 16 header bytes are read in order: width, height, columns, rows, protection id,
            // sample count, and one unused int.
            this.width = b.getShort();
            this.height = b.getShort();
            this.numberOfTileColumns = b.get();
            this.numberOfTileRows = b.get();
            this.protectionId = b.getShort();
            this.numSamples = b.getInt();

            b.getInt(); // This value needs to be drained from the buffer, but it is not used

            // A non-zero protection id means the stream is protected. The 16-byte key id and the
            // 16-byte IV follow the header, and per-sample clear and protected byte counts are
            // allocated.
            if (this.protectionId != 0) {
                this.bytesOfClearData = new int[this.numSamples];
                this.bytesOfProtectedData = new int[this.numSamples];
                this.keyID = new byte[16];
                this.initializationVector = new byte[16];
                b.get(this.keyID);
                b.get(this.initializationVector);
            }

            int videoSampleLength = 0;

            // Each sample record is 8 bytes, or 16 when protected. Only the lengths are kept, and
            // they are summed; for example, lengths 1000 and 500 give 1500.
            for (int i = 0; i < this.numSamples; i++) {
                b.getInt(); // offset of the sample, unused

                int lengthOfSample = b.getInt();
                videoSampleLength += lengthOfSample;

                if (this.protectionId != 0) {
                    this.bytesOfClearData[i] = b.getInt();
                    this.bytesOfProtectedData[i] = b.getInt();
                }
            }

            // signaling that we are deliberately reusing the buffer (mediaContainerData) multiple times
            ((Buffer) mediaContainerData).position(0);
            ((Buffer) mediaContainerData).limit(videoSampleLength);
            // The slice always starts at byte 0 of mediaContainerData and spans the summed length,
            // so every decoder stream of a frame views the same start of the payload. Limit throws
            // IllegalArgumentException if the sum exceeds the capacity.
            this.videoData = mediaContainerData.slice();
        }

        /**
         * Constructor generally only used to create an empty MediaContainer and changing the mediaContainerData afterwards
         */
        public DecoderStream(short width, short height, byte numColumns, byte numRows, short protectionId, int numSamples, byte[] keyID, byte[] IV, ByteBuffer mediaContainerData) {
            // The clear and protected byte arrays stay null on this path.
            this.width = width;
            this.height = height;
            this.numberOfTileColumns = numColumns;
            this.numberOfTileRows = numRows;
            this.protectionId = protectionId;
            this.numSamples = numSamples;

            this.keyID = keyID;
            this.initializationVector = IV;
            this.videoData = mediaContainerData;

            //Limit for this new ByteBuffer needs to become it's capacity,
            //because it can be re-used multiple times, but it can have a different capacity.
            //If you don't do this, the ByteBuffer will automatically have the limit of the former sample frame,
            //And the values of samples after the first one will be wrong.
            ((Buffer) this.videoData).position(0);
            ((Buffer) this.videoData).limit(mediaContainerData.capacity());
            // The slice spans the whole buffer from position 0 to its capacity, so its limit does
            // not depend on any earlier sample.
            this.videoData = mediaContainerData.slice();
        }

        @Override
        public String toString() {
            return (String.format("MediaContainer: dims: %dx%d (c/r: %d/%d), numSamples: %d, IV (Base64): %s, KID: (Base64): %s, clearData: %s, protectedData: %s. VideoData length: %d bytes",
                            this.width, this.height, this.numberOfTileColumns, this.numberOfTileRows, this.numSamples,
                            this.initializationVector == null ? "null" : Base64.encodeToString(this.initializationVector, Base64.DEFAULT),
                            this.keyID == null ? "null" : Base64.encodeToString(this.keyID, Base64.DEFAULT),
                            Arrays.toString(this.bytesOfClearData),
                            Arrays.toString(this.bytesOfProtectedData),
                            this.videoData.limit()
                    )
            );
        }
    }

    public static class VideoFrame {
        public long contentTimestamp;
        public long renderTimestamp;
        public boolean isStereo;
        public byte numDecoderStreams;
        public ArrayList<DecoderStream> decoderStreams;
        public ClearVRContentTypes clearVRContentType;
        public long createTime;
        public byte flags;
        /**
         * Used by copy, which overwrites every field afterwards.
         */
        VideoFrame() {
            this.createTime = System.nanoTime();
        }

        VideoFrame(long contentTimestamp, long renderTimestamp, boolean isStereo, byte numDecoderStreams, ArrayList<DecoderStream> decoderStreams, ClearVRContentTypes clearVRContentType, byte flags) {
            this.createTime = System.nanoTime();
            this.contentTimestamp = contentTimestamp;
            this.renderTimestamp = renderTimestamp;
            this.isStereo = isStereo;
            this.numDecoderStreams = numDecoderStreams;
            this.decoderStreams = decoderStreams;
            this.clearVRContentType = clearVRContentType;
            this.flags = flags;
        }

        /**
         * Reads only the first 18 header bytes. decoderStreams stays null until
         * parseDecoderStreams is called with the same buffer, after the audio records.
         */
        VideoFrame(ByteBuffer b, byte flags) {
            this.createTime = System.nanoTime();
            this.flags = flags;
            this.contentTimestamp = b.getLong();
            this.renderTimestamp = b.getLong();
            this.isStereo = b.get() != 0;
            this.numDecoderStreams = b.get();
        }

        /**
         * Creates a new list on each call. The decoder stream records are read one after another
         * from the header buffer's current position.
         */
        void parseDecoderStreams(ByteBuffer headerBuffer, ByteBuffer mediaContainerData, ClearVRContentTypes clearVRContentType) {
            this.clearVRContentType = clearVRContentType;
            this.decoderStreams = new ArrayList<>();
            for (int i = 0; i < this.numDecoderStreams; i++) {
                this.decoderStreams.add(new DecoderStream(headerBuffer, mediaContainerData));
            }
        }

        /**
         * The copy is shallow: it shares the same decoderStreams list and keeps the original
         * createTime, so the frame's age carries over.
         */
        public VideoFrame copy() {
            VideoFrame vf = new VideoFrame();
            vf.renderTimestamp = this.renderTimestamp;
            vf.clearVRContentType = this.clearVRContentType;
            vf.contentTimestamp = this.contentTimestamp;
            vf.createTime = this.createTime;
            vf.decoderStreams = this.decoderStreams;
            vf.isStereo = this.isStereo;
            vf.numDecoderStreams = this.numDecoderStreams;
            vf.flags = this.flags;
            return vf;
        }
    }

    public static class MediaContainer {
        final VideoFrame videoFrame;
        final ArrayList<AudioSample> audioSamples;
        final ClearVRContentTypes clearVRContentType;
        final int contentID;

        MediaContainer(byte[] header, byte[] mediaContainer, byte[] audioData, byte flags) {
            // The header is little-endian and the payloads big-endian. One buffer, b, is passed
            // through every parser below, so their call order decides which bytes each one reads.
            ByteBuffer b = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            ByteBuffer mediaContainerData = ByteBuffer.wrap(mediaContainer).order(ByteOrder.BIG_ENDIAN);
            ByteBuffer audioDataBuffer = null;
            if (audioData != null) {
                audioDataBuffer = ByteBuffer.wrap(audioData).order(ByteOrder.BIG_ENDIAN);
            }
            // Consumes the timestamps, the stereo flag and the stream count first.
            this.videoFrame = new VideoFrame(b, flags);

            // A signed byte; any value of 0 or less means no audio records are read.
            int numAudioSamples = b.get();

            // The content type is read from the header unless bit 0x10 is clear and bit 0x01 is
            // set. For example, flags 0x01 skip the byte and keep the previous type, while 0x00
            // and 0x11 both read it.
            boolean staticContentType = !(((flags & 0x10) == 0) && ((flags & 0x01) != 0));

            if (staticContentType) {
                // This writes the shared static field, so later non-static containers inherit this
                // type.
                staticClearVRContentType = ClearVRContentTypes.getClearVRContentTypeFromQuasaRioValue(b.get());
            } else {
                b.get(); // drain ByteBuffer without having to use the value of the ClearVRContentType
            }

            this.clearVRContentType = staticClearVRContentType;
            this.contentID = b.getInt();
            this.audioSamples = new ArrayList<>();

            // An exception is thrown when audio records are present but no audio payload was
            // passed in.
            if (numAudioSamples > 0 && audioDataBuffer == null) {
                throw new RuntimeException("Illegal onFrameFinished data received! No audio data but numAudioSamples > 0");
            }
            for (int i = 0; i < numAudioSamples; i++) {
                this.audioSamples.add(new AudioSample(b, audioDataBuffer));
            }

            // Must run last: the decoder stream records follow the audio records in the header.
            this.videoFrame.parseDecoderStreams(b, mediaContainerData, this.clearVRContentType);
        }
    }
}
