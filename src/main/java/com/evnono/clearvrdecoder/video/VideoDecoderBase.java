/*
 * Shared base for the video decoders: it holds the decoder configuration, the timing model, the
 * queue of incoming frame data and the performance trackers that concrete decoders fill in. The
 * constructor fixes the framerate-dependent values through updateFramerate and enqueues the first
 * frame data. Once start is called, a single-thread timer copies tracker means, deviations, hit
 * ratios and queue averages into the optional statistics object every 500 ms until stop shuts the
 * timer down. stop also hands the DRM session back through the configuration. DecodedFrame and
 * EncodedFrame carry per-frame timestamps and flags, and both order by render time.
 */
package com.evnono.clearvrdecoder.video;

import android.app.Activity;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Surface;

import com.evnono.clearvrcorewrapper.QuasaRioWrapperStatistics;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.ReleasedTextureInfo;
import com.evnono.clearvrcorewrapper.VideoFrameAndData;
import com.evnono.clearvrdecoder.util.DRMManager;
import com.evnono.clearvrdecoder.util.DRMSession;
import com.evnono.clearvrdecoder.util.DecoderBufferObject;
import com.evnono.clearvrdecoder.util.DecoderCapability;
import com.evnono.clearvrdecoder.util.HitMissedTracker;
import com.evnono.clearvrdecoder.util.IntervalTracker;
import com.evnono.clearvrdecoder.util.MediaCodecCapabilities;
import com.evnono.clearvrdecoder.util.ProcessInterface;
import com.evnono.clearvrdecoder.util.ProcessInternalInterface;
import com.evnono.clearvrdecoder.util.Stream;
import com.evnono.clearvrdecoder.util.TimeModel;
import com.evnono.clearvrenums.ClearVRContentTypes;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;

import java.util.EnumSet;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class
    VideoDecoderBase
    implements ProcessInternalInterface,VideoDecoderInternalInterface{

    protected final Activity activity; // reference to the activity
    /**
     * Every generic message sent through sendGenericMessage, and getProcessType, report this
     * process type.
     */
    static final  ProcessInterface.ProcessTypes PROCESS_TYPE=ProcessInterface.ProcessTypes.TM_PROCESS_VIDEO_DECODER;
    protected final DRMManager drmManager; // reference to the DRMManager
    public final VideoDecoderConfiguration configuration;
    /**
     * Derived from the framerate in updateFramerate, which the constructor calls, so it is set
     * before any subclass code runs.
     */
    public float frameTimeInMicroseconds;

    final static long vsyncTimeInNanoseconds = 16683332L; // vsync interval of ~16.68 milliseconds

    Surface surface;
    VideoDecoderInterface videoDecoderInterface;

    /**
     * Holds the dropped and rendered frame counters that updateStats publishes.
     */
    Stream stream=new Stream(Stream.StreamTypes.VIDEO);
    @Nullable
    final QuasaRioWrapperStatistics quasaRioWrapperStatistics;

    /**
     * Only read through the getters below; this class never writes them.
     */
    int decoderInQueueOverflowCount,decoderOutQueueOverflowCount;
    int decoderOverflowNumMeasurements;

    /**
     * Event identifiers for reporting decoder failures; the 819X entry has a %d placeholder and
     * must go through String.format before use.
     */
    protected static final String
        TM_SDK_EVENT_ID_BOGUS_QUIRK="tm_android_video_bogus_quirk",
        TM_SDK_EVENT_ID_UNABLE_TO_ADD_DROPPED_FRAME_TO_QUEUE="tm_android_video_unable_add_dropped_frame_to_queue",
        TM_SDK_EVENT_ID_GENERIC_DRM_FAILURE="tm_android_video_generic_drm_failure",
        TM_SDK_EVENT_ID_CANNOT_CONFIGURE_SECURE_VIDEO_DECODER="tm_android_video_cannot_configure_secure_video_decoder",
        TM_SDK_EVENT_ID_CANNOT_CONFIGURE_VIDEO_DECODER="tm_android_video_cannot_configure_video_decoder",
        TM_SDK_EVENT_ID_CONFIGURE_VIDEO_DECODER_THREW_WARNING="tm_android_video_configure_video_decoder_slow_configure",
        TM_SDK_EVENT_ID_CANNOT_CREATE_VIDEO_DECODER="tm_android_video_cannot_create_video_decoder",
        TM_SDK_EVENT_ID_CANNOT_START_VIDEO_DECODER="tm_android_video_cannot_start_video_decoder",
        TM_SDK_EVENT_ID_UNKNOWN_VIDEO_DECODER_ERROR="tm_android_video_unknown_video_decoder_error",
        TM_SDK_EVENT_ID_UNABLE_TO_QUEUE_INPUT_BUFFER_FOR_HEADERS="tm_android_unable_to_queue_input_buffer_for_headers",
        TM_SDK_EVENT_ID_FRAME_WITHOUT_METADATA_DROPPED="tm_android_video_orphaned_frame_dropped",
        TM_SDK_EVENT_ID_UNABLE_TO_QUEUE_INPUT_BUFFER="tm_android_video_unable_to_queue_input_buffer",
        TM_SDK_EVENT_ID_UNABLE_TO_QUEUE_SECURE_INPUT_BUFFER="tm_android_video_unable_to_queue_secure_input_buffer",
        TM_SDK_EVENT_ID_UNABLE_TO_DEQUEUE_OUTPUT_BUFFER="tm_android_video_unable_to_dequeue_output_buffer",
        TM_SDK_EVENT_ID_UNABLE_TO_DEQUEUE_INPUT_BUFFER="tm_android_video_unable_to_dequeue_input_buffer",
        TM_SDK_EVENT_ID_UNABLE_TO_ADD_ENCODED_FRAME_METADATA_TO_QUEUE="tm_android_video_unable_to_add_encoded_frame_metadata_to_queue",
        TM_SDK_EVENT_ID_UNABLE_TO_GET_INPUT_BUFFER="tm_android_video_unable_to_get_input_buffer",
        TM_SDK_EVENT_ID_819X_BOGUS_FRAME="tm_android_video_%d_bogus_frame",
        TM_SDK_EVENT_ID_UNABLE_TO_WRITE_DATA_INTO_DECODER_BUFFER="tm_android_video_unable_to_write_data_into_decoder_buffer",
        TM_SDK_EVENT_ID_UNABLE_TO_DECODE_VIDEO_FRAME_ASYNC="tm_android_video_unable_to_decode_video_frame_in_async_mode",
        TM_SDK_EVENT_ID_UNABLE_TO_RELEASE_OUTPUT_BUFFER="tm_android_video_unable_to_release_output_buffer",
        TM_SDK_EVENT_ID_TIMEOUT_OCCURED_WHILE_WAITING_FOR_INPUT_BUFFER="tm_android_video_timeout_occured_while_waiting_for_decoder_input_buffer";


    /**
     * The order of assignments matters: updateFramerate writes into configuration and calls
     * timeModel, so both must be set first.
     */
    VideoDecoderBase(
            Activity activity,
            Surface surface,
            TimeModel timeModel,
            VideoDecoderInterface videoDecoderInterface,
            @Nullable QuasaRioWrapperStatistics quasaRioWrapperStatistics,
            DRMManager drmManager,
            VideoDecoderConfiguration configuration,
            VideoFrameAndData videoFrameAndData){
        this.activity=activity;
        this.surface =surface;
        this.timeModel=timeModel;
        this.videoDecoderInterface =videoDecoderInterface;
        this.drmManager=drmManager;
        this.configuration=configuration;
        this.quasaRioWrapperStatistics=quasaRioWrapperStatistics;

        updateFramerate(this.configuration.framerate);

        // Field initializers run before this body, so videoFrameAndDataQueue already exists here
        // and the initial frame data is offered to it.
        pushVideoFrameAndData(videoFrameAndData);

    }

    public Stream getStream(){return this.stream;}

    /**
     * Clears only the inter-frame render interval history; the decoder, end-to-end and application
     * trackers keep their samples.
     */
    public void resetRenderFramerate(){
        if(frameReleasePerformanceTracker.interFrameRenderLatencyTracker != null){
            frameReleasePerformanceTracker.interFrameRenderLatencyTracker.reset();
        }
    }
    public int getDecoderOverflowNumMeasurements(){return this.decoderOverflowNumMeasurements;}
    public int getDecoderInQueueOverflowCount(){return this.decoderInQueueOverflowCount;}
    public int getDecoderOutQueueOverflowCount(){return this.decoderOutQueueOverflowCount;}


    public boolean getIsCbVideoDecoderPrimingCompletedTriggered(){
        return isCbVideoDecoderPrimingCompletedTriggered;
    }
    /**
     * Starts at -1 but is overwritten by the updateFramerate call in the constructor.
     */
    public float minimumRequiredDecoderOutputBufferSizeForSmoothPlayback=-1;
    /* We require the number of decoded frames in the decoder output queue to be at least this value
       in order to be prepared for playback.
     */
    protected static final String TM_SDK_EVENT_ID_PRIMING_FAILED = "tm_android_video_priming_failed";

    @Deprecated
    protected static final String TM_SDK_EVENT_ID_PRIMING_TIMED_OUT = "tm_android_video_priming_timed_out_after_%02d_frames"; //requires string formatting with # output frames


    /** updates the configured framerate, #frameTimeInMicroseconds and the pipeline latency of the timeModel,
     * which is different on 60 vs 30 fps content.
     */
    public void updateFramerate(float frameRate){
        // Also changes the shared configuration object, so its toString and later
        // wasReleaseExpected calls see the new rate.
        this.configuration.framerate = frameRate;

        // The 53 fps threshold splits 60 fps from 30 fps content, e.g. 60 fps gives 1.5 frames and
        // 30 fps gives 0.9.
        this.minimumRequiredDecoderOutputBufferSizeForSmoothPlayback = this.configuration.framerate > 53 ? 1.5f : 0.9f;

        long pipelineLatencyInMicroseconds = this.configuration.framerate > 53 ? 50000 : 45000 ;//50ms for 60 fps, 45ms for 30 fps
        if (this.configuration.framerate > 29) {
            float buffer_latency = this.configuration.framerate;
        }

        // Frame duration in microseconds, e.g. 60 fps gives about 16666.7 and 30 fps about
        // 33333.3.
        this.frameTimeInMicroseconds = 1.0f/this.configuration.framerate*1000000.0f;
        this.timeModel.setPipelineLatencyInMicroseconds(pipelineLatencyInMicroseconds);
    }
    /**
     * Unlike getDecoderInputQueueSize, this does not check the queue for null.
     */
    public int getVideoFrameAndDataQueueSize(){return this.videoFrameAndDataQueue.size();}

    /**
     * Wraps the text as an informational generic message and passes it to the callback interface.
     */
    void sendGenericMessage(String desc) {
        videoDecoderInterface.cbProcessGenericMessage(PROCESS_TYPE,new ClearVRMessage(ClearVRMessageTypes.Info, ClearVRMessageCodes.GenericInfo,desc,true));
    }
    /**
     * Output-side frame record pairing a decoder buffer with the timing data copied from its
     * EncodedFrame, plus a ReleasedTextureInfo built once at construction.
     */
    public static class DecodedFrame implements Comparable<DecodedFrame> {
        final int bitstreamWidth, bitstreamHeight; // taken from the encoded frame
        /**
         * Shared sentinel; it has no buffer, render timestamp -999 and the PoisonPill flag, which
         * are the three values getIsPoisonPill checks together.
         */
        static DecodedFrame poisonPill=new DecodedFrame(null,-999,-999, 0,-1, 0, 0,null,FrameFlags.PoisonPill);
        DecodedFrame(DecoderBufferObject renderedFrame,EncodedFrame encodedFrame,long frameDecodingLatency,MediaFormat format){
            // Copies render time, content time, arrival time, dimensions and flag from the encoded
            // frame's metadata.
            this(renderedFrame,encodedFrame.renderTime,encodedFrame.contentTime,frameDecodingLatency,encodedFrame.receivedFromCoreTime,encodedFrame.bitstreamWidth,encodedFrame.bitstreamHeight,format,encodedFrame.frameFlag);
        }
        DecodedFrame(DecoderBufferObject renderedFrame, long renderTimestamp_in, long contentTimestamp_in,long frameDecodingLatency_in,long receivedFromCoreTime, int bitstreamWidth, int bitstreamHeight,MediaFormat format,FrameFlags frameFlag){
            this.decoderBufferObject =renderedFrame;
            this.renderTimestamp=renderTimestamp_in;
            this.contentTimestamp=contentTimestamp_in;
            this.frameDecodingLatency=frameDecodingLatency_in;

            this.bitstreamWidth=bitstreamWidth;
            this.bitstreamHeight=bitstreamHeight;
            this.receivedFromCoreTime=receivedFromCoreTime;
            // Construction time, used by getCumulativeLatencyInNanoseconds to add the time the
            // frame has waited since it was decoded.
            this.wallclockTime =System.nanoTime();

            /* Prepare a ReleasedTextureInfo object describing this frame */
            this.releasedTextureInfo =new ReleasedTextureInfo(
                    this.renderTimestamp,
                    this.bitstreamWidth,
                    this.bitstreamHeight,
                    format
            );
            this.frameFlag=frameFlag;
        }
        /**
         * All three conditions must hold, so a real frame whose timestamp happens to be -999 is
         * still not treated as the sentinel.
         */
        private boolean getIsPoisonPill(){return this.decoderBufferObject==null && this.renderTimestamp==-999 && this.frameFlag == FrameFlags.PoisonPill;}
        final long renderTimestamp,contentTimestamp,frameDecodingLatency;
        final long wallclockTime;
        DecoderBufferObject decoderBufferObject;
        ReleasedTextureInfo releasedTextureInfo;
        final long receivedFromCoreTime;
        FrameFlags frameFlag;
        /**
         * Decoding latency plus time since construction, e.g. 5 ms decoding latency and 3 ms
         * elapsed gives 8 ms in nanoseconds.
         */
        long getCumulativeLatencyInNanoseconds(){
            long time=System.nanoTime();
            return this.frameDecodingLatency + (time-this.wallclockTime);
        }
        /**
         * Orders frames by ascending render timestamp; equal timestamps compare as 0.
         */
        @Override public int compareTo(DecodedFrame f2){
            if(this.renderTimestamp>f2.renderTimestamp){return 1;}
            if(this.renderTimestamp<f2.renderTimestamp){return -1;}
            return 0;
        }
    }
    /* Stores the metadata of an incoming encoded frame */
    static class EncodedFrame implements Comparable<EncodedFrame> {
        final int bitstreamWidth,bitstreamHeight;
        long contentTime,renderTime,receivedFromCoreTime,wallclockTime;
        EncodedFrame(long contentTime,long renderTime, long receivedFromCoreTime, int bitstreamWidth, int bitstreamHeight,FrameFlags frameFlag){
            // Records when the metadata entered this pipeline, separately from
            // receivedFromCoreTime.
            this.wallclockTime=System.nanoTime();
            this.contentTime =contentTime;
            this.renderTime=renderTime;

            this.receivedFromCoreTime=receivedFromCoreTime;
            this.bitstreamWidth =bitstreamWidth;
            this.bitstreamHeight=bitstreamHeight;
            this.frameFlag=frameFlag;

        }
        /**
         * Same ordering rule as DecodedFrame, by ascending render time.
         */
        @Override public int compareTo(EncodedFrame f2){
            if(this.renderTime >f2.renderTime){return 1;}
            if(this.renderTime <f2.renderTime){return -1;}
            return 0;
        }
        FrameFlags frameFlag;
    }
    /**
     * offer does not block; with the 200-slot queue full it returns false and the data is
     * discarded, and a null queue is ignored.
     */
    public void pushVideoFrameAndData(VideoFrameAndData videoFrameAndData){
        if(videoFrameAndDataQueue!=null){
            videoFrameAndDataQueue.offer(videoFrameAndData); // the frame is dropped if the queue is full
        }
    }


    /**
     * Implementations return an array of which updateStats reads index 0 as the sample count,
     * index 1 as the summed input queue size and index 4 as the summed output queue size.
     */
    public abstract int[]getDecoderInputAndOutputQueueStatus();
    ArrayBlockingQueue<VideoFrameAndData> videoFrameAndDataQueue = new ArrayBlockingQueue<VideoFrameAndData>(200);
    /**
     * Bounded to 100 entries.
     */
    ArrayBlockingQueue<byte[]> tmRendererFramesAsByteArrayInternalQueue=new ArrayBlockingQueue<>(100);
    boolean isCbVideoDecoderPrimingCompletedTriggered=false;
    MediaCrypto mediaCrypto=null;

    /**
     * One worker thread, so updateStats runs never overlap each other.
     */
    private ScheduledThreadPoolExecutor updateQuasaRioWrapperStatisticsTimer=new ScheduledThreadPoolExecutor(1);

    /**
     * Groups the sliding-window trackers for frame release timing; the constructor arguments set
     * each window length in samples.
     */
    public class FrameReleasePerformanceTracker {
        long lastExactRunningTime=0,lastClosestVsyncRunningTime =0;
        /**
         * Vsync and frame-release hits are tracked over the same 230-sample window.
         */
        HitMissedTracker vsyncHitMissedTracker =new HitMissedTracker(230);
        HitMissedTracker frameReleaseHitMissedTracker =new HitMissedTracker(230);
        boolean wasFrameReleasedInLastCycle=false;
        public IntervalTracker interFrameRenderLatencyTracker =new IntervalTracker(150);


        public IntervalTracker interFrameDecoderLatencyTracker =new IntervalTracker(60); //create a 60 frame buffer for calculating latency times
        public IntervalTracker endToEndLatencyTracker =new IntervalTracker(150);
        IntervalTracker applicationRenderLatencyTracker=new IntervalTracker(150);
        /**
         * Scales the release hit ratio by 100 for reporting as a percentage.
         */
        public float getFrameReleaseQuality(){return 100.0f * frameReleaseHitMissedTracker.getHitRatio();}
        public float getVsyncQuality(){return 100.0f * vsyncHitMissedTracker.getHitRatio();}
    }
    public FrameReleasePerformanceTracker frameReleasePerformanceTracker=new FrameReleasePerformanceTracker();
    TimeModel timeModel;

    /**
     * At 29 to 31 fps a release is expected only when no frame was released in the previous cycle;
     * above 59 and below 61 fps only when one was; any other rate, or a direction other than +1 or
     * -1, gives false.
     */
    boolean wasReleaseExpected(int whichWay) {
        if((this.configuration.framerate>=29) && (this.configuration.framerate <=31)) {
            // At 30 fps frames arrive about every other vsync interval, so a release is expected
            // after a cycle without one.
            return !this.frameReleasePerformanceTracker.wasFrameReleasedInLastCycle && (whichWay==+1 || whichWay==-1);
        } else if(this.configuration.framerate>59 && this.configuration.framerate<61){
            return frameReleasePerformanceTracker.wasFrameReleasedInLastCycle && (whichWay==+1 || whichWay==-1);
        } else {
            return false;
        }
    }

    /**
     * Without a statistics object no timer is scheduled and the executor is left idle.
     */
    @Override
    public void start(){
        /* Create and execute the timer that will periodically update stats */
        if(quasaRioWrapperStatistics !=null){
            // First run is immediate, then every 500 ms at a fixed rate.
            updateQuasaRioWrapperStatisticsTimer.scheduleAtFixedRate(new Runnable() {
                public void run() {
                       updateStats();
                    }
                }, 0, 500, TimeUnit.MILLISECONDS);

        }
    }
    /** Updates the internal QuasaRioWrapperStatistics object.
     * Called every 500 ms by the statistics timer once started.
     */
    public void updateStats(){

        // Also guards direct calls made without a statistics object.
        if(this.quasaRioWrapperStatistics ==null) return;

        float mean = this.frameReleasePerformanceTracker.interFrameDecoderLatencyTracker.getMeanInMilliseconds();
        // The standard deviation is computed around the mean just taken, so the mean must be
        // fetched first.
        float stdev = this.frameReleasePerformanceTracker.interFrameDecoderLatencyTracker.getStandardDeviationInMilliseconds(mean);
        this.quasaRioWrapperStatistics.videoStatistics.interFrameDecoderLatencyMean = mean;
        this.quasaRioWrapperStatistics.videoStatistics.interFrameDecoderLatencyStandardDeviation = stdev;

        mean = this.frameReleasePerformanceTracker.interFrameRenderLatencyTracker.getMeanInMilliseconds();
        stdev = this.frameReleasePerformanceTracker.interFrameRenderLatencyTracker.getStandardDeviationInMilliseconds(mean);
        this.quasaRioWrapperStatistics.videoStatistics.interFrameRenderLatencyMean = mean;
        this.quasaRioWrapperStatistics.videoStatistics.interFrameRenderLatencyStandardDeviation = stdev;

        // The returned array is modified in place below.
        int[] queueData = this.getDecoderInputAndOutputQueueStatus();
        // With zero samples the divisor becomes 1, so each average equals the raw sum at index 1
        // or 4.
        if (queueData[0] == 0) {
            queueData[0] = 1; // avoid division by zero
        }
        // Example: a count of 10 with an input sum of 25 gives an average input queue size of 2.5.
        this.quasaRioWrapperStatistics.videoStatistics.averageDecoderInputQueueSize = (float) queueData[1] / (float) queueData[0];
        this.quasaRioWrapperStatistics.videoStatistics.averageDecoderOutputQueueSize = (float) queueData[4] / (float) queueData[0];

        mean = this.frameReleasePerformanceTracker.endToEndLatencyTracker.getMeanInMilliseconds();
        stdev = this.frameReleasePerformanceTracker.endToEndLatencyTracker.getStandardDeviationInMilliseconds(mean);
        this.quasaRioWrapperStatistics.videoStatistics.endToEndFrameLatencyMean = mean;
        this.quasaRioWrapperStatistics.videoStatistics.endToEndFrameLatencyStandardDeviation = stdev;

        // Both quality values are percentages taken from the hit-miss trackers.
        this.quasaRioWrapperStatistics.videoStatistics.frameReleaseQuality = this.frameReleasePerformanceTracker.getFrameReleaseQuality();
        this.quasaRioWrapperStatistics.videoStatistics.vsyncQuality = this.frameReleasePerformanceTracker.getVsyncQuality();

        // Counts come from the stream, which concrete decoders update as frames are dropped or
        // rendered.
        this.quasaRioWrapperStatistics.videoStatistics.framesDropped = this.stream.getNumberOfDroppedFrames();
        this.quasaRioWrapperStatistics.videoStatistics.framesRendered = this.stream.getNumberOfRenderedFrames();


        //add extra stats
        mean=this.frameReleasePerformanceTracker.applicationRenderLatencyTracker.getMeanInMilliseconds();
        stdev=this.frameReleasePerformanceTracker.applicationRenderLatencyTracker.getStandardDeviationInMilliseconds(mean);
        this.quasaRioWrapperStatistics.videoStatistics.interFrameApplicationLatencyMean=mean;
        this.quasaRioWrapperStatistics.videoStatistics.interFrameApplicationLatencyStandardDeviation=stdev;
        this.quasaRioWrapperStatistics.videoStatistics.framesRendered = this.stream.getNumberOfRenderedFrames();


    }

    /**
     * After shutdown the field is nulled, so a second stop skips the shutdown call.
     */
    @Override
    public void stop(){
        if(this.updateQuasaRioWrapperStatisticsTimer !=null) this.updateQuasaRioWrapperStatisticsTimer.shutdown();
        this.updateQuasaRioWrapperStatisticsTimer =null;

        // Passing null unlocks the current session, if any, and leaves the configuration without
        // one.
        this.configuration.updateDRMSession(null); // manage session releases

    }
    /**
     * Returns 0 when the queue is absent instead of failing.
     */
    @Override public int getDecoderInputQueueSize(){
        if(this.videoFrameAndDataQueue!=null){
            return this.videoFrameAndDataQueue.size();
        }
        return 0;
    }
    @Override public ProcessInterface.ProcessTypes getProcessType(){
        return PROCESS_TYPE;
    }


    public static final long RTS_OFFSET_NON_PRIMING_FRAMES_IN_USEC = 1000000 * 1000L; // 1000 seconds
    /**
     * Flag carried from EncodedFrame into DecodedFrame; PoisonPill marks the sentinel frame.
     */
    public enum FrameFlags{
        None,
        PoisonPill,
        PrimingFrame,
        OrphanedFrame // used for a frame without metadata
    }

    /**
     * Settings for one decoder instance; framerate can change after construction through
     * updateFramerate, the other values stay as given except the capability and DRM session
     * fields.
     */
    public static class VideoDecoderConfiguration {
        final ClearVRContentTypes clearVRContentType;
        final int contentID;
        DecoderCapability decoderCapability; // the decoder capability that is currently in use
        float framerate; //fps

        DRMSession drmSession=null;
        final boolean isDecoderTestRun;

        public VideoDecoderConfiguration(@NonNull DecoderCapability decoderCapability,ClearVRContentTypes clearVRContentType,int contentID, @Nullable DRMSession drmSession, boolean isDecoderTestRun, float framerate){
            this.decoderCapability =decoderCapability;
            this.clearVRContentType =clearVRContentType;
            this.contentID=contentID;
            // The session field is still null at this point, so this only locks the given session.
            updateDRMSession(drmSession);
            this.isDecoderTestRun=isDecoderTestRun;
            // Set last, but only updateFramerate in the decoder derives timing values from it.
            this.framerate =framerate;
        }
        /**
         * Returns the capability's flag set as is, so the capability must not be null.
         */
        public EnumSet<MediaCodecCapabilities.DecoderFlags> getRequiredDecoderFlags(){return this.decoderCapability.flags;} //various flags uses to detect the 'quirks' of the decoders.

        /**
         * Keeps at most one session locked per configuration: the old one is unlocked before the
         * new one is locked, and null just releases the old one.
         */
        public void updateDRMSession(@Nullable DRMSession drmSession){
            if(this.drmSession!=null){
                // Unlock the previous drmSession before replacing it
                this.drmSession.unlock();
            }
            this.drmSession =drmSession;

            if(this.drmSession!=null){
                this.drmSession.lock(); // Lock the new drmSession
            }

        }
        /**
         * A missing DRM session prints as "not set" and a missing capability as "unspecified".
         */
        @Override public String toString(){
            return String.format("Content type: %s\nContent id: %s\nDRMSession: %s\nDecoder cap: %s",
                    this.clearVRContentType,
                    this.contentID,
                    this.drmSession !=null?this.drmSession.toString():"not set",
                    this.decoderCapability !=null?this.decoderCapability.toString():"unspecified");
        }

    }


}
