/*
 * Plays one media URL through an ExoPlayer that lives on a thread of its own, behind the
 * BasePlayerEngine API. loadMedia starts that thread. playerThread then builds a video renderer
 * that passes each render position to the spatial audio processor, and an audio renderer whose
 * sink runs the same processor. It picks a media source from the URL, prepares the player,
 * publishes a command Handler and loops until destroy quits the Looper, after which it tears
 * everything down. Caller-side methods post Command messages under _playerHandlerSyncLock. Player
 * callbacks write the fields the getters read and queue Events that update() drains into
 * _listener.
 */
package com.im360.video.engine;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.im360.audio.ISpatialAudioProcessor;
import com.im360.audio.ambisonic.AmbisonicAudioProcessor;
import com.im360.util.FileUtil;
import com.im360.util.MediaUtil;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * One object receives player, media-source, video-renderer and bandwidth callbacks, all delivered
 * on the player thread's Looper. Most of them only log.
 */
public class ExoPlayer2Engine extends BasePlayerEngine
        implements Player.Listener, MediaSourceEventListener,
        VideoRendererEventListener, BandwidthMeter.EventListener {

    private static final String LOG_TAG = "xrsdk";

    /**
     * Built and released on the player thread, so it is null before that thread has built it and
     * after teardown.
     */
    private ExoPlayer _player;
    /**
     * Non-null only from the end of player setup until teardown, and read or written only under
     * _playerHandlerSyncLock. While it is null, caller commands are dropped.
     */
    private Handler _playerThreadHandler;
    /**
     * The player thread's Looper. Quitting it makes Looper.loop return, which starts teardown.
     */
    private Looper _looper;
    /**
     * Makes publishing, using and clearing the command Handler, and the destroy check, mutually
     * exclusive.
     */
    private Object _playerHandlerSyncLock = new Object();
    /**
     * Set by destroy and cleared by loadMedia. The player thread checks it after publishing its
     * Handler, so a destroy that arrived before the Looper existed still ends the thread.
     */
    private volatile boolean _destroyed;
    /**
     * Last buffering state seen, so stall and recovery events are queued only when the state
     * flips.
     */
    private boolean _buffering;
    /**
     * Read from local file metadata at startup, then replaced by the renderer's unapplied rotation
     * in degrees.
     */
    private int _videoRotationMeta;
    /**
     * Set from onVideoSizeChanged. A width above zero is what isReady reports.
     */
    private int _videoWidth;
    private int _videoHeight;
    /**
     * _duration and _time are in seconds and change only when an UpdateStats command runs. _volume
     * survives teardown and is applied to each new player.
     */
    private float _duration, _time, _volume = 1.0f;
    /**
     * Mirrors the last onIsPlayingChanged value. It is written on the player thread and read by
     * callers without a lock.
     */
    private boolean _isPlaying;
    /**
     * Last surface passed to setSurface, applied when the command Handler is created.
     */
    private Surface _surface;

    /**
     * Sits in the audio sink's processor chain and is driven by the video renderer with each
     * render position.
     */
    private ISpatialAudioProcessor _spatialAudioProcessor;
    private Renderer _audioRenderer;
    private MediaCodecVideoRenderer _videoRenderer;
    private DefaultDrmSessionManager _drmSessionManager;
    private HttpMediaDrmCallback _drmCallback;

    /**
     * Both statics are shared by every engine instance. The user agent is built by the first
     * constructor, and the bandwidth meter by the first player thread, so its estimates carry over
     * between players.
     */
    private static String _userAgent;
    private static DefaultBandwidthMeter _bandwidthMeter;

    /**
     * Payload of each message posted to the player thread. floatVal carries the volume and objVal
     * the Surface; a Seek carries its position in Message.arg1 instead.
     */
    static class Command {
        public CommandType commandType;
        public float floatVal;
        public Object objVal;

        public Command(CommandType type) {
            commandType = type;
        }
    }

    /**
     * Filled by player callbacks on the player thread and emptied by update() on the caller's
     * thread, always under _eventSyncLock.
     */
    Queue<Event> _events = new LinkedList<Event>();
    Object _eventSyncLock = new Object();
    private Runnable _playerRunnable;

    /**
     * intVal is passed to onMediaError as the code; errors queued by this class leave it at 0.
     */
    static class Event {
        public Event(EventType type) {
            eventType = type;
        }

        public EventType eventType;
        public String strVal;
        public int intVal;
    }

    enum CommandType {
        Play,
        Pause,
        Seek,
        Volume,
        UpdateStats,
        UpdateSurface,
    }

    /**
     * Each type maps to one _listener callback in update().
     */
    enum EventType {
        MediaEnded,
        MediaStalled,
        MediaRecovered,
        MediaError,
    }

    /**
     * Builds the shared user agent once: the library's agent string for this package, followed by
     * the SDK name and version.
     */
    public ExoPlayer2Engine(Context context) {
        super(context);

        if(_userAgent == null) {
            String pkg = context.getPackageName();
            _userAgent = String.format("%s %s/%s",
                    Util.getUserAgent(_context, pkg),
                    "com.iconicengine.xrsdk",
                    "4.0.0");

            Log.d(LOG_TAG, "ExoPlayer2Engine._userAgent = " + _userAgent);
        }
    }

    /**
     * Runs when the player thread starts and again after teardown, so getters return zeros while
     * no player exists. The volume is kept for the next player.
     */
    private void clearState() {
        _videoWidth = 0;
        _videoHeight = 0;
        _videoRotationMeta = 0;
        _buffering = false;
        _isPlaying = false;
        _time = 0;
        _duration = 0;
    }

    private void updateSurface(Surface surface) {
        // message type 1: set the video renderer's output surface
        _player.createMessage(_videoRenderer)
                .setType(1)
                .setPayload(surface)
                .send();
    }

    // messages to/from player thread

    private void playerThread() {
        // Body of the player thread. Without a context it returns before any Looper or Handler
        // exists, so every later command is dropped.
        if(_context == null) {
            Log.wtf(LOG_TAG, new NullPointerException("_context is null!"));
            return;
        }

        Log.d(LOG_TAG, String.format("[%d] creating exoplayer", Thread.currentThread().getId()));
        // Resets the getters so nothing from a previous player shows while this one starts.
        clearState();
        // prepare must come before myLooper and the Handler. This Looper also becomes the player's
        // application Looper, so listener callbacks run on this thread.
        Looper.prepare();
        _looper = Looper.myLooper();

        // Passed to the renderer, the media source and the bandwidth meter, so their events also
        // arrive on this thread.
        Handler handler = new Handler(_looper);

        // Uses the default codec selector, no joining time and decoder fallback enabled, and
        // reports video events to this object on the handler above.
        _videoRenderer = new MediaCodecVideoRenderer(
                _context, MediaCodecSelector.DEFAULT, 0,true,
                handler, this, -1) {

            @Override
            public boolean isReady() {
                return super.isReady();
            }

            // The playback loop calls render repeatedly. Passing positionUs, in microseconds, to
            // the spatial processor first keeps the audio processing on the same clock as the
            // frame about to be rendered.
            @Override
            public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
                if(_spatialAudioProcessor != null) {
                    _spatialAudioProcessor.onFrame(positionUs);
                }
                super.render(positionUs, elapsedRealtimeUs);
            }
        };

        // A new ambisonic processor for each player, released with it at teardown.
        _spatialAudioProcessor = new AmbisonicAudioProcessor();
        _spatialAudioProcessor.setSpatialAudioListener(_spatialAudioListener);

        // The processor is the sink's only audio processor, so all decoded PCM passes through it.
        // Float output is off.
        DefaultAudioSink sink = new DefaultAudioSink(AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES, new AudioProcessor[]{ (AudioProcessor) _spatialAudioProcessor }, false);
        // Speed 1 and pitch 1, meaning normal-rate playback.
        sink.setPlaybackParameters(new PlaybackParameters(1, 1));
        // Default codec selector with decoder fallback. No event handler or listener is given, so
        // audio renderer events are not reported.
        _audioRenderer = new MediaCodecAudioRenderer(_context, MediaCodecSelector.DEFAULT, true,null, null, sink);

        Log.w(LOG_TAG, "Audio Renderer: " + _audioRenderer.getClass().getCanonicalName());

        if(_spatialAudioProcessor != null) {
            Log.w(LOG_TAG, "Selected Audio Engine: " + _spatialAudioProcessor.getClass().getCanonicalName());
            _spatialAudioProcessor.setSpatialAudioListener(_spatialAudioListener);
        } else {
            Log.w(LOG_TAG, "Selected Audio Engine is NULL!");
        }

        // Built once and reused by later players and instances, so its bitrate history is kept.
        if(_bandwidthMeter == null) {
            _bandwidthMeter = new DefaultBandwidthMeter.Builder(_context).build();
        }

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(_context);

        DefaultLoadControl.Builder defaultLoadControlBuilder = new DefaultLoadControl.Builder();
        // Playback starts once 500 ms are buffered and resumes after a stall once 1000 ms are
        // buffered. Loading runs until 10 s are buffered and restarts when the buffer drops below
        // 1 s.
        defaultLoadControlBuilder.setBufferDurationsMs(
                1000,
                10000,
                500,
                1000
                );
        DefaultLoadControl defaultLoadControl = defaultLoadControlBuilder.build();

        // Ignores the listeners and outputs it is given and returns the two renderers built above.
        // The player therefore has no text or metadata renderer.
        RenderersFactory renderersFactory = new RenderersFactory() {
            @Override
            public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener, AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput, MetadataOutput metadataRendererOutput) {
                return new Renderer[] { _videoRenderer, _audioRenderer };
            }
        };

        // Giving the builder this thread's Looper ties the player's callbacks and method calls to
        // this thread.
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(_context, renderersFactory);
        builder.setLooper(_looper);
        builder.setBandwidthMeter(_bandwidthMeter);
        builder.setLoadControl(defaultLoadControl);
        builder.setTrackSelector(trackSelector);

        _player = builder.build();

        _player.addListener(this);


        Uri uri;
        MediaSource source;
        DefaultHttpDataSource.Factory httpDataSourceFactory;
        DefaultDataSourceFactory dataSourceFactory;
        boolean isLocalFile = FileUtil.getProtocol(_url).equals(FileUtil.PROTOCOL_FILE);
        // Network media start with rotation 0 until the renderer reports a size.
        _videoRotationMeta = isLocalFile ? MediaUtil.getLocalMediaRotation(_url) : 0;
        uri = Uri.parse(_url);

        if(isLocalFile) {
            dataSourceFactory = new DefaultDataSourceFactory(_context);
            source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        } else {
            // Network loads report transfers to the shared meter, which feeds its bandwidth
            // estimate, and send the shared user agent.
            httpDataSourceFactory = new DefaultHttpDataSource.Factory();
            httpDataSourceFactory.setTransferListener(_bandwidthMeter);
            httpDataSourceFactory.setUserAgent(_userAgent);

            // The type is guessed from the URI, e.g. a ".mpd" path gives DASH and ".m3u8" gives
            // HLS. Every other result, a plain ".mp4" URL for example, is played progressively.
            int type = Util.inferContentType(uri);
            switch (type) {
                case C.TYPE_DASH:
                    Log.d(LOG_TAG, "inferred Dash type.");
                    source = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(httpDataSourceFactory), httpDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
                    break;
                case C.TYPE_HLS:
                    Log.d(LOG_TAG, "inferred HLS type.");
                    source = new HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
                    break;
                case C.TYPE_OTHER:
                default:
                    Log.d(LOG_TAG, "inferred default type.");
                    source = new ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
                    break;
            }
        }

        // Load events for this source are delivered on this thread through the handler.
        source.addEventListener(handler, this);

        // listen for bandwidth changes
        if(_bandwidthMeter != null) {
            // Added for each player and removed at teardown. Because the meter is shared, an
            // engine that stayed registered would keep receiving samples.
            _bandwidthMeter.addEventListener(handler, this);
        }

        // prepare starts loading. Playback waits for a Play command to set playWhenReady.
        _player.setMediaSource(source);
        _player.prepare();

        // NOTE: do not access _playerThreadHandler outside of _playerHandlerSyncLock!!!
        synchronized (_playerHandlerSyncLock) {
            // Runs commands one at a time in posting order on this thread, so every caller-driven
            // use of _player happens here.
            _playerThreadHandler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message inputMessage) {
                    // Every message posted in this class carries a Command in obj.
                    Command command = (Command)inputMessage.obj;
                    if (command.commandType == CommandType.UpdateStats) {
                        // Converts milliseconds to seconds, e.g. 90500 ms gives 90.5. The player
                        // returns C.TIME_UNSET while the duration is unknown, which is reported
                        // as 0.
                        long durationMs = _player.getDuration();
                        _duration = durationMs == C.TIME_UNSET ? 0 : durationMs / 1000.0f;
                        // Milliseconds to seconds, e.g. a position of 1250 ms becomes 1.25.
                        _time = _player.getCurrentPosition() / 1000.0f;
                    } else if (command.commandType == CommandType.Play) {
                        // The spatial processor is resumed before the player is asked to play.
                        if(_spatialAudioProcessor != null) {
                            _spatialAudioProcessor.resume();
                        }
                        if (_player != null) {
                            Log.d(LOG_TAG, String.format("[%d] play(), current state: %d", Thread.currentThread().getId(), _player.getPlaybackState()));

                            // In READY, play() starts playback now. In any other state
                            // setPlayWhenReady(true) records the request, and playback starts once
                            // the player is ready.
                            if (_player.getPlaybackState() == Player.STATE_READY) {
                                _player.play();
                            } else {
                                _player.setPlayWhenReady(true);
                            }
                        }
                    } else if (command.commandType == CommandType.Pause) {
                        // The spatial processor is paused as well as the player.
                        if(_spatialAudioProcessor != null) {
                            _spatialAudioProcessor.pause();
                        }
                        if (_player != null) {
                            Log.d(LOG_TAG, "pause(), current state: " + _player.getPlaybackState());

                            // Same split as Play: pause() when READY, otherwise the request is
                            // recorded with setPlayWhenReady(false).
                            if (_player.getPlaybackState() == Player.STATE_READY) {
                                _player.pause();
                            } else {
                                _player.setPlayWhenReady(false);
                            }
                        }
                    } else if (command.commandType == CommandType.Volume) {
                        // message type 2: set the audio renderer's volume
                        _player.createMessage(_audioRenderer)
                                .setType(2)
                                .setPayload(command.floatVal)
                                .send();
                    } else if (command.commandType == CommandType.Seek) {
                        // arg1 holds the target position in milliseconds, as computed by setTime.
                        _player.seekTo(inputMessage.arg1);
                    } else if (command.commandType == CommandType.UpdateSurface) {
                        updateSurface((Surface)command.objVal);
                    }
                }
            };
            // Applies any surface and volume given before this point, under the lock, so that a
            // setSurface or setVolume that found no handler is not lost. Later ones post commands.
            updateSurface(_surface);
            _player.createMessage(_audioRenderer).setType(2).setPayload(_volume).send();
            // destroy sets _destroyed under this same lock. If it ran before this point, quitting
            // here makes Looper.loop return at once so teardown still happens.
            if(_destroyed) {
                Looper.myLooper().quit();
            }
        }

        Log.d(LOG_TAG, "starting looper.loop()");
        // Blocks, handling commands and player callbacks, until the Looper is quit.
        Looper.loop();

        // NOTE: do not access _playerThreadHandler outside of _playerHandlerSyncLock!!!
        synchronized (_playerHandlerSyncLock) {
            // Teardown holds the lock, so once the Handler is cleared caller methods stop posting.
            // Messages left in the queue are never handled.
            Log.d(LOG_TAG, "destroying player.");
            _playerThreadHandler = null;

            if(_bandwidthMeter != null) {
                _bandwidthMeter.removeEventListener(this);
            }

            // The listener is removed before release so no callback reaches this engine from a
            // released player.
            _player.removeListener(this);

            _player.release();
            _player = null;
            _videoRenderer = null;
            _audioRenderer = null;
            _drmSessionManager = null;
            _drmCallback = null;

            _spatialAudioProcessor = null;

            _playerRunnable = null;

            // Getters read zero again, while _volume is kept for the next loadMedia.
            clearState();
        }

        Log.d(LOG_TAG, "player destroyed.");
    }

    @Override
    public void destroy() {
        // Marks the engine destroyed and quits the player thread's Looper without waiting for
        // teardown. Setting the flag and quitting under the handler lock means either this call
        // finds the Looper and quits it, or the player thread later sees the flag.
        super.destroy();

        synchronized (_playerHandlerSyncLock) {
            _destroyed = true;
            if(_looper != null) {
                _looper.quit();
                _looper = null;
            }
        }

        // Events not yet delivered are discarded so update() will not report them.
        synchronized (_eventSyncLock) {
            _events.clear();
        }
    }

    @Override
    public void loadMedia(LoaderData loaderData) {
        // _url is read after the base call.
        super.loadMedia(loaderData);

        Log.d(LOG_TAG, String.format("[%d] loadMedia: %s", Thread.currentThread().getId(), _url));

        // A null or empty URL starts no thread, so the engine stays without a player.
        if(_url == null || _url.isEmpty()) {
            return;
        }

        if(_url.indexOf(":") < 0) {
            _url = "file://" + _url;
        }

        // Cleared so a thread started after an earlier destroy does not quit as soon as it starts.
        _destroyed = false;
        _playerRunnable = new Runnable() {
            @Override
            public void run() {
                playerThread();
            }
        };

        (new Thread(_playerRunnable)).start();
    }

    /**
     * Posts Play if the command Handler exists. Unlike volume and surface, the request is not
     * stored, so a call before the player thread is ready has no effect.
     */
    @Override
    public void play() {
        // NOTE: do not access _playerThreadHandler outside of _playerHandlerSyncLock!!!
        synchronized (_playerHandlerSyncLock) {
            if (_playerThreadHandler == null) {
                return;
            }

            Message msg = new Message();
            msg.obj = new Command(CommandType.Play);
            _playerThreadHandler.sendMessage(msg);
        }
    }

    @Override
    public void pause() {
        // NOTE: do not access _playerThreadHandler outside of _playerHandlerSyncLock!!!
        synchronized (_playerHandlerSyncLock) {
            if (_playerThreadHandler == null) {
                return;
            }

            Message msg = new Message();
            msg.obj = new Command(CommandType.Pause);
            _playerThreadHandler.sendMessage(msg);
        }
    }

    /**
     * True once the renderer has reported a frame width above zero, and false again after
     * teardown.
     */
    @Override
    public boolean isReady() {
        return _videoWidth > 0;
    }

    @Override
    public boolean isPlaying() {
        return _isPlaying;
    }

    @Override
    public float getVolume() {
        return _volume;
    }

    @Override
    public void setVolume(float volume) {
        // Stored first so a volume set before the player exists is applied when it starts. The
        // value is not range-checked.
        _volume = volume;

        // NOTE: do not access _playerThreadHandler outside of _playerHandlerSyncLock!!!
        synchronized (_playerHandlerSyncLock) {
            if (_playerThreadHandler == null) {
                return;
            }
            Message msg = new Message();
            Command command = new Command(CommandType.Volume);
            command.floatVal = volume;
            msg.obj = command;
            _playerThreadHandler.sendMessage(msg);
        }
    }

    /**
     * Returns the position from the last UpdateStats run, so it trails the update() call that
     * requested it.
     */
    @Override
    public float getTime() {
        return _time;
    }

    /**
     * Seconds become whole milliseconds, e.g. 12.3456 s gives 12345 ms, the cast dropping the
     * fraction. The int holds up to about 596 hours.
     */
    @Override
    public void setTime(float time) {
        // NOTE: do not access _playerThreadHandler outside of _playerHandlerSyncLock!!!
        synchronized (_playerHandlerSyncLock) {
            if (_playerThreadHandler == null) {
                return;
            }

            Message msg = new Message();
            msg.obj = new Command(CommandType.Seek);
            msg.arg1 = (int)(time * 1000);
            _playerThreadHandler.sendMessage(msg);
        }
    }

    @Override
    public float getDuration() {
        return _duration;
    }

    @Override
    public int getVideoWidth() {
        return _videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return _videoHeight;
    }

    @Override
    public int getVideoRotationMeta() {
        return _videoRotationMeta;
    }

    @Override
    public void setSurface(Surface surface) {
        // Kept so the surface is applied when the player thread publishes its Handler.
        _surface = surface;

        // NOTE: do not access _playerThreadHandler outside of _playerHandlerSyncLock!!!
        synchronized (_playerHandlerSyncLock) {
            if (_playerThreadHandler == null) {
                return;
            }

            Message msg = new Message();
            Command command = new Command(CommandType.UpdateSurface);
            msg.obj = command;
            command.objVal = surface;
            _playerThreadHandler.sendMessage(msg);
        }
    }

    /**
     * Meant to be called repeatedly. It asks for a stats refresh, then delivers queued events in
     * order on the calling thread. Events are queued only while _listener was non-null at callback
     * time.
     */
    @Override
    public void update() {
        synchronized (_playerHandlerSyncLock) {
            if (_playerThreadHandler == null) {
                return;
            }

            Message msg = new Message();
            msg.obj = new Command(CommandType.UpdateStats);
            _playerThreadHandler.sendMessage(msg);
        }

        synchronized (_eventSyncLock) {
            // Listener callbacks run while _eventSyncLock is held, so player callbacks that queue
            // events wait until the listener returns.
            while (_events.size() > 0) {
                Event msg = _events.remove();
                if (msg.eventType == EventType.MediaStalled) {
                    _listener.onStalled();
                } else if (msg.eventType == EventType.MediaRecovered) {
                    _listener.onStallRecovered();
                } else if (msg.eventType == EventType.MediaEnded) {
                    _listener.onMediaEnded();
                } else if (msg.eventType == EventType.MediaError) {
                    _listener.onMediaError(msg.intVal, msg.strVal);
                }
            }
        }
    }

    // ExoPlayer2Engine private methods

    private String debugString(@Nullable MediaLoadData mediaLoadData) {
        return debugString(mediaLoadData, "");
    }

    /**
     * Builds a log fragment such as "start: 0, end: 4000" followed by the track format. A null
     * argument gives an empty string.
     */
    private String debugString(@Nullable MediaLoadData mediaLoadData, String prefix) {
        if(mediaLoadData == null) {
            return "";
        }
        return prefix + "start: " + mediaLoadData.mediaStartTimeMs + ", end: " + mediaLoadData.mediaEndTimeMs
                + debugString(mediaLoadData.trackFormat, prefix);
    }

    private String debugString(@Nullable Format format) {
        return debugString(format, "");
    }

    private String debugString(@Nullable Format format, String prefix) {
        if(format == null) {
            return "";
        }
        // Width, height, bitrate, codecs and frame rate of a track format, used only for logging.
        return prefix + format.width + "x" + format.height + ", bitrate: " + format.bitrate + ", codecs: '" + format.codecs + ", fps: " + format.frameRate;
    }

    private String debugTimeToFirstByteString() {
        if(_bandwidthMeter == null) {
            return "null";
        } else if (_bandwidthMeter.getTimeToFirstByteEstimateUs() == Long.MIN_VALUE + 1) {
            return "?";
        } else {
            return String.format("%f", _bandwidthMeter.getTimeToFirstByteEstimateUs() * 0.001);
        }
    }

    // implement Player.Listener

    @Override
    public void onCues(List<Cue> cues) {
        // From here through onEvents the listener callbacks only log, except
        // onPlaybackStateChanged, onIsPlayingChanged and onPlayerError.
        Log.d(LOG_TAG, String.format("[%d] onCues", Thread.currentThread().getId()));
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Log.d(LOG_TAG, String.format("[%d] onMetadata", Thread.currentThread().getId()));
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Player.TimelineChangeReason int reason) {
        Log.d(LOG_TAG, String.format("[%d] onTimelineChanged", Thread.currentThread().getId()));
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, @Player.MediaItemTransitionReason int reason) {
        Log.d(LOG_TAG, String.format("[%d] onMediaItemTransition", Thread.currentThread().getId()));
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.d(LOG_TAG, String.format("[%d] onTracksChanged", Thread.currentThread().getId()));
    }

    @Override
    public void onStaticMetadataChanged(List<Metadata> metadataList) {
        Log.d(LOG_TAG, String.format("[%d] onStaticMetadataChanged", Thread.currentThread().getId()));
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Log.d(LOG_TAG, String.format("[%d] onMediaMetadataChanged", Thread.currentThread().getId()));
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Log.d(LOG_TAG, String.format("[%d] onIsLoadingChanged", Thread.currentThread().getId()));
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Log.d(LOG_TAG, String.format("[%d] onAvailableCommandsChanged", Thread.currentThread().getId()));
    }

    /**
     * Turns state changes into events. READY to BUFFERING queues MediaStalled, and BUFFERING to
     * READY queues MediaRecovered. The first BUFFERING after start also queues MediaStalled,
     * because _buffering starts false. ENDED queues MediaEnded, and if the player was buffering,
     * MediaRecovered after it.
     */
    @Override
    public void onPlaybackStateChanged(@Player.State int playbackState) {
        Log.d(LOG_TAG, String.format("[%d] onPlaybackStateChanged | playbackState: %d, timeToFirstByte: %s",
                Thread.currentThread().getId(), playbackState, debugTimeToFirstByteString()));
        // With no listener nothing is queued and _buffering is not updated.
        if(_listener == null) {
            return;
        }

        if(playbackState == Player.STATE_ENDED) {
            synchronized (_eventSyncLock) {
                _events.add(new Event(EventType.MediaEnded));
            }
        }
        boolean buffering = playbackState == Player.STATE_BUFFERING;
        if (_buffering == buffering) {
            return;
        }
        _buffering = buffering;
        if (_buffering) {
            synchronized (_eventSyncLock) {
                _events.add(new Event(EventType.MediaStalled));
            }
        } else {
            synchronized (_eventSyncLock) {
                _events.add(new Event(EventType.MediaRecovered));
            }
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, @Player.PlayWhenReadyChangeReason int reason) {
        Log.d(LOG_TAG, String.format("[%d] onPlayWhenReadyChanged", Thread.currentThread().getId()));
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Log.d(LOG_TAG, String.format("[%d] onPlaybackSuppressionReasonChanged", Thread.currentThread().getId()));
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Log.d(LOG_TAG, String.format("[%d] onIsPlayingChanged: %b", Thread.currentThread().getId(), isPlaying));

        // getter isPlaying returns this value until the next change or teardown.
        _isPlaying = isPlaying;
    }

    @Override
    public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {
        Log.d(LOG_TAG, String.format("[%d] onRepeatModeChanged", Thread.currentThread().getId()));
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Log.d(LOG_TAG, String.format("[%d] onShuffleModeEnabledChanged", Thread.currentThread().getId()));
    }

    /**
     * Builds a message from the error type, e.g. a source IOException reading "timeout" gives
     * "Media Playback Exception [source] timeout". Other types leave only the prefix.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        String errorMessage = "Media Playback Exception [";

        switch(error.type) {
            case ExoPlaybackException.TYPE_SOURCE:
                errorMessage += "source] " + error.getSourceException().getMessage();
                break;
            case ExoPlaybackException.TYPE_RENDERER:
                errorMessage += "renderer] " + error.getRendererException().getMessage();
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                errorMessage += "runtime] " + error.getUnexpectedException().getMessage();
                break;
        }

        Log.d(LOG_TAG, String.format("[%d] onPlayerError: %s", Thread.currentThread().getId(), errorMessage));
        if(_listener == null) {
            return;
        }

        // Queued for delivery by update() with code 0.
        synchronized (_eventSyncLock) {
            Event msg = new Event(EventType.MediaError);
            msg.strVal = errorMessage;
            _events.add(msg);
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, @Player.DiscontinuityReason int reason) {
        Log.d(LOG_TAG, String.format("[%d] onPositionDiscontinuity", Thread.currentThread().getId()));
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d(LOG_TAG, String.format("[%d] onPlaybackParametersChanged", Thread.currentThread().getId()));
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Log.d(LOG_TAG, String.format("[%d] onEvents", Thread.currentThread().getId()));
    }

    // Player.Listener audio and device callbacks

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        // The audio and device callbacks only log.
        Log.d(LOG_TAG, String.format("[%d] onAudioSessionIdChanged: %df", Thread.currentThread().getId(), audioSessionId));
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Log.d(LOG_TAG, String.format("[%d] onAudioAttributesChanged", Thread.currentThread().getId()));
    }

    @Override
    public void onVolumeChanged(float volume) {
        Log.d(LOG_TAG, String.format("[%d] onVolumeChanged: %f", Thread.currentThread().getId(), volume));
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Log.d(LOG_TAG, String.format("[%d] onVolumeChanged: %b", Thread.currentThread().getId(), skipSilenceEnabled));
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Log.d(LOG_TAG, String.format("[%d] onDeviceInfoChanged", Thread.currentThread().getId()));
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Log.d(LOG_TAG, String.format("[%d] onDeviceVolumeChanged, volume: %d, muted: %b", Thread.currentThread().getId(), volume, muted));
    }

    // Player.Listener video callbacks

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Log.d(LOG_TAG, String.format("[%d] onSurfaceSizeChanged: %d x %d", Thread.currentThread().getId(), width, height));
    }

    @Override
    public void onRenderedFirstFrame() {
        // Logs the time-to-first-byte estimate when the first frame is shown.
        Log.d(LOG_TAG, String.format("[%d] onRenderedFirstFrame: timeToFirstByte: %s",
                Thread.currentThread().getId(), debugTimeToFirstByteString()));
    }

    // implement MediaSourceEventListener

    @Override
    public void onLoadStarted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // The media-source callbacks only log. This one includes the loaded URI.
        Log.d(LOG_TAG, "onLoadStarted: " + loadEventInfo.uri.toString() + debugString(mediaLoadData, ", "));
    }

    @Override
    public void onLoadCompleted(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Log.d(LOG_TAG, "onLoadCompleted: " + debugString(mediaLoadData));
    }

    @Override
    public void onLoadCanceled(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Log.d(LOG_TAG, "onLoadCanceled: " + debugString(mediaLoadData));
    }

    @Override
    public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Log.d(LOG_TAG, "onLoadError: " + debugString(mediaLoadData) + "canceled? (" + wasCanceled + "), " + error.toString());
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Log.d(LOG_TAG, "onUpstreamDiscarded: " + debugString(mediaLoadData));
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Log.d(LOG_TAG, "onDownstreamFormatChanged: " + debugString(mediaLoadData));
    }

    // implement VideoRendererEventListener

    @Override
    public void onVideoEnabled(DecoderCounters counters) {
        // The video renderer callbacks only log, except onVideoSizeChanged.
        Log.d(LOG_TAG, "onVideoEnabled");
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        Log.d(LOG_TAG, "onVideoDecoderInitialized");
    }

    @Override
    public void onVideoInputFormatChanged(Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
        Log.d(LOG_TAG, String.format("[%d] onVideoInputFormatChanged", Thread.currentThread().getId()));
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
        Log.d(LOG_TAG, "onDroppedFrames");
    }

    @Override
    public void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount) {
        Log.d(LOG_TAG, "onVideoFrameProcessingOffset: " + totalProcessingOffsetUs + ", count: " + frameCount);
    }

    @Override
    public void onRenderedFirstFrame(Object output, long renderTimeMs) {
        Log.d(LOG_TAG, String.format("[%d] onRenderedFirstFrame", Thread.currentThread().getId()));
    }

    @Override
    public void onVideoDecoderReleased(String decoderName) {
        Log.d(LOG_TAG, String.format("[%d] onVideoDecoderReleased", Thread.currentThread().getId()));
    }

    /**
     * Runs on the player thread through the renderer's event handler. The pixel aspect ratio is
     * logged but not stored.
     */
    @Override
    public void onVideoSizeChanged(VideoSize newSize) {
        Log.d(LOG_TAG, String.format("[%d] onVideoSizeChanged: %d x %d, pixelRatio: %f, rotation: %d",
                Thread.currentThread().getId(), newSize.width, newSize.height, newSize.pixelWidthHeightRatio, newSize.unappliedRotationDegrees));

        _videoWidth = newSize.width;
        _videoHeight = newSize.height;
        // Overrides the rotation read from file metadata at startup.
        _videoRotationMeta = newSize.unappliedRotationDegrees;
    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {
        Log.d(LOG_TAG, "onVideoDisabled");
    }

    @Override
    public void onVideoCodecError(Exception videoCodecError) {
        Log.d(LOG_TAG, String.format("[%d] onVideoCodecError", Thread.currentThread().getId()));
    }

    // implement BandwidthMeter.EventListener

    @Override
    public void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        // Bandwidth samples are only logged. The estimate comes from the shared meter.
        Log.d(LOG_TAG, String.format("[%d] onBandwidthSample: elapsedMs: %d, bytesTransferred: %d, bitrateEstimate: %d",
                Thread.currentThread().getId(), elapsedMs, bytesTransferred, bitrateEstimate));
    }
}
