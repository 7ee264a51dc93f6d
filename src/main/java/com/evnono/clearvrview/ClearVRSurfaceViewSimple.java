package com.evnono.clearvrview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Choreographer;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.ReleasedTextureInfo;
import com.evnono.clearvrcorewrapper.ViewportAndDisplayObjectPose;
import com.evnono.clearvrenums.ClearVRViewActionTypes;
import com.evnono.clearvrparameters.ClearVRTextureViewSimpleParameters;
import com.evnono.clearvrparameters.ClearVRViewParametersBase;
import com.evnono.clearvrplayer.ClearVREvent;
import com.evnono.clearvrplayer.ClearVREventTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Surface lifecycle callbacks are queued and handled in order on a worker thread. Textures are
 * advanced once per vsync on RenderThread.
 */
@SuppressLint("ViewConstructor")
public class ClearVRSurfaceViewSimple extends SurfaceView implements ClearVRViewInternalInterface {

    private static final String TAG = "CVRTextureViewSimple";
    /**
     * FIFO: each handled Available answers the oldest pending create() response.
     */
    private ArrayList<AsyncClearVRViewAction> cachedConstructorResponseInterfaces = new ArrayList<>();
    /**
     * FIFO: each handled Destroyed answers the oldest pending release() response.
     */
    private ArrayList<AsyncClearVRViewAction> cachedDestroyResponseInterfaces = new ArrayList<>();
    /**
     * Bounded at 100; add() throws IllegalStateException when full, including from the
     * SurfaceHolder callbacks.
     */
    private ArrayBlockingQueue<ClearVRViewAction> surfaceHolderActions = new ArrayBlockingQueue<>(100);

    private QuasaRioWrapper quasaRioWrapper;
    private ClearVRViewExternalInterface clearVRViewExternalInterface;
    private ClearVRTextureViewSimpleParameters clearVRTextureViewSimpleParameters;

    /**
     * Only the first Available is kept, so a create() issued after the surface already exists can
     * replay it.
     */
    private ClearVRViewAction cachedSurfaceTextureAvailableAction = null;
    private Choreographer choreographer;

    private boolean isCreated = false;
    private volatile boolean isEosReceived = false;
    private ReleasedTextureInfo lastReleasedTextureInfo = null;

    private volatile RenderThread renderThread;

    private Surface surface;

    @SuppressLint("HandlerLeak")
    Handler asyncClearVRTextureViewActionMessageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AsyncClearVRViewAction asyncClearVRViewAction = (AsyncClearVRViewAction) msg.obj;
            // If there is a responseInterface specified for this event then call this
            if (asyncClearVRViewAction.clearVRViewResponseInterface != null) {
                // A response interface takes precedence; the external interface then does not see
                // this event.
                asyncClearVRViewAction.clearVRViewResponseInterface.cbResponse(asyncClearVRViewAction.clearVREvent, ClearVRSurfaceViewSimple.this);
                return;
            }

            // If not, send this to the main message handler callback if available
            if (ClearVRSurfaceViewSimple.this.clearVRViewExternalInterface != null) {
                ClearVRSurfaceViewSimple.this.clearVRViewExternalInterface.cbClearVREvent(asyncClearVRViewAction.clearVREvent, ClearVRSurfaceViewSimple.this);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler clearVREventHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (ClearVRSurfaceViewSimple.this.clearVRViewExternalInterface != null) {
                ClearVRSurfaceViewSimple.this.clearVRViewExternalInterface.cbClearVREvent((ClearVREvent) msg.obj, ClearVRSurfaceViewSimple.this);
            }
        }
    };

    public ClearVRSurfaceViewSimple(Context context) {
        this(context, null, 0, 0);
    }

    public ClearVRSurfaceViewSimple(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public ClearVRSurfaceViewSimple(Context context, AttributeSet attrs, int defaultAttrs) {
        this(context, attrs, defaultAttrs, 0);
    }

    public ClearVRSurfaceViewSimple(Context context, AttributeSet attrs, int defaultAttrs, int defaultAttrsRes) {
        super(context, attrs);

        // Register a SurfaceHolder callback to be able to react on relevant changes of the surface
        this.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // Callbacks only enqueue; all handling happens on the worker thread.
                surfaceHolderActions.add(new ClearVRViewAction(surfaceHolder, ClearVRViewActionTypes.Available));
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                // i1 and i2 are the new width and height; the format argument is dropped.
                surfaceHolderActions.add(new ClearVRViewAction(surfaceHolder, i1, i2, ClearVRViewActionTypes.SizeChanged));
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // A size of 0 x 0 marks a system-driven destroy; release() enqueues -1 x -1. Both
                // take the same branch.
                surfaceHolderActions.add(new ClearVRViewAction(surfaceHolder, 0, 0, ClearVRViewActionTypes.Destroyed));
            }
        });
    }

    /**
     * A new worker is started on every create(). It ends on a Destroyed, a PoisonPill or an
     * interrupt.
     */
    private void startAsyncSurfaceTextureActionsHandlerThreadAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
            /*
            Handle the various ClearVRSurfaceActions that are relevant for changes in the surface that we use.
            ClearVRSurfaceActions are handled in order as they are served in by the BlockingQueue
             */
                while (true) {
                    ClearVRViewAction surfaceTextureTaskAction;
                    try {
                        surfaceTextureTaskAction = surfaceHolderActions.take();
                    } catch (InterruptedException e) {
                        // Not clear what to do here so we just quit the thread
                        return;
                    }

                    if (surfaceTextureTaskAction.getIsPoisonPill()) {
                        // We always quit the loop when a PoisonPill is emitted
                        return;
                    }

                    switch (surfaceTextureTaskAction.clearVRViewActionType) {
                        case Available: {
                            if (cachedSurfaceTextureAvailableAction == null) {
                                cachedSurfaceTextureAvailableAction = surfaceTextureTaskAction;
                            }
                            // Available actions carry the SurfaceHolder of this view, either from
                            // surfaceCreated or from the cached replay.
                            surface = ((SurfaceHolder) surfaceTextureTaskAction.surfaceTexture).getSurface();

                            // An Available with no pending create() only updates the surface and
                            // sends nothing.
                            if (cachedConstructorResponseInterfaces.size() > 0) {
                                cachedConstructorResponseInterfaces.remove(0).updateAndSend(ClearVREvent.getGenericOKEvent(ClearVREventTypes.GenericMessage));
                            }
                            break;
                        }
                        case SizeChanged: {
                            break;
                        }
                        case Destroyed: {
                            if(renderThread != null) {
                                // quitSafely lets messages already queued on RenderThread run
                                // before its looper stops.
                                renderThread.quitSafely();
                                renderThread = null;
                            }

                            if (cachedDestroyResponseInterfaces.size() > 0) {
                                cachedDestroyResponseInterfaces.remove(0).updateAndSend(ClearVREvent.getGenericOKEvent(ClearVREventTypes.GenericMessage));
                            }
                            // Directly add a PoisonPill so that this thread stops after the destruction has been handled
                            surfaceHolderActions.add(ClearVRViewAction.surfaceTextureActionPoisonPill);
                            break;
                        }
                        case PoisonPill: {
                            return;
                        }
                        default:
                            Log.e(TAG, String.format("[ClearVR] Unknown ClearVRViewAction scheduled. Type: %s. Please report this bug.", surfaceTextureTaskAction.clearVRViewActionType));
                            break;
                    }
                }
            }
        }).start();
    }

    /*
    Return the last RTS as reported by ClearVR Player
     */
    @Override
    public long getRts() {
        // Returns 0 before the first texture update and after create() or release() reset it.
        if (this.lastReleasedTextureInfo == null) {
            return 0;
        }
        return this.lastReleasedTextureInfo.getRts();
    }


    /**
     * Loops until release() sets isEosReceived. It waits 50 ms only when no frame data is
     * returned; otherwise it polls again immediately.
     */
    private void pollRendererFrameDataThread() {
        new Thread(new Runnable() {
            byte[] temp;

            @Override
            public void run() {
                while (!isEosReceived) {
                    temp = quasaRioWrapper.getRendererFrameAsByteArray();
                    if(temp == null) { // Apparently we need to wait a bit
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }


    @Override
    public void sendSensorData(ViewportAndDisplayObjectPose viewportAndDisplayObjectPose) {
        // This method is not applicable on this implementation of ClearVRViewInternalInterface
    }

    @Override
    public Surface getClearVRPlayerSurface() {
        return surface;
    }

    @Override
    public void create(@NonNull Object clearVRViewParameters, @NonNull ClearVRViewExternalInterface clearVRViewExternalInterface, @NonNull ClearVRViewResponseInterface clearVRViewResponseInterface, Object... optionalArguments) {

        // Reset so getRts reports 0 until this session releases its first texture.
        this.lastReleasedTextureInfo = null;

        try {
            // Instantiate a proper Object that contains the correct parameters for parsing
            clearVRTextureViewSimpleParameters = (ClearVRTextureViewSimpleParameters) clearVRViewParameters;
        } catch (Exception ignored) {
            // Reached when the parameters are not a ClearVRTextureViewSimpleParameters. Only
            // applicationContext is carried over; any other type ends in a RuntimeException.
            try {
                // As a back-up, convert to a base ClearVRViewParameters object and continue using that (a little less parameters than we may need)
                clearVRTextureViewSimpleParameters = new ClearVRTextureViewSimpleParameters((((ClearVRViewParametersBase) clearVRViewParameters).applicationContext));
                Log.w(TAG, "[ClearVR] Using ClearVRViewParametersBase parameters for ClearVRTextureViewSimple object. It is recommended to use a ClearVRTextureViewSimpleParameters object instead!");
            } catch (Exception ignore) {
                // Give up at this point
                throw new RuntimeException("[ClearVR] Unable to parse ClearVRView parameters. Make sure it is a ClearVRTextureViewParameters object!");
            }
        }

        this.clearVRViewExternalInterface = clearVRViewExternalInterface;
        this.isEosReceived = false;
        this.isCreated = true;

        // Clean up any unhandled delete actions. This may happen if the host app calls create() before the surfaceDestroyed callback has been called.
        if (surfaceHolderActions.size() > 0) {
            // Every queued Destroyed is removed, not only the head. A stale one would otherwise
            // quit the new RenderThread and stop the worker started below.
            Iterator<ClearVRViewAction> iterator = surfaceHolderActions.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().clearVRViewActionType == ClearVRViewActionTypes.Destroyed) {
                    iterator.remove();
                }
            }
        }

        // Schedule the response interface to be called asynchronously upon success
        this.cachedConstructorResponseInterfaces.add(new AsyncClearVRViewAction(null, asyncClearVRTextureViewActionMessageHandler, clearVRViewResponseInterface, optionalArguments));

        // Check if we already have a cached ClearVRSurfaceAction for an available surface that we can replay upon create()
        if (cachedSurfaceTextureAvailableAction != null) {
            // Replays the earlier surface so this create() is answered even when surfaceCreated
            // will not fire again.
            surfaceHolderActions.add(cachedSurfaceTextureAvailableAction);
        }

        // Now that the interfaces are set, start the thread that handles async SurfaceView actions
        startAsyncSurfaceTextureActionsHandlerThreadAsync();

        // getInstance is per thread and needs a Looper on the calling thread, so create() must run
        // on a looper thread; frame callbacks run there.
        this.choreographer = Choreographer.getInstance();

        // start() returns with RenderThread's handler already built, so doFrame can post to it at
        // once.
        this.renderThread = new RenderThread("CVR-RenderThread");
        this.renderThread.start();

    }

    @Override
    public void setQuasaRioWrapper(QuasaRioWrapper quasaRioWrapper) {
        this.quasaRioWrapper = quasaRioWrapper;

        // Each call starts another polling thread.
        this.pollRendererFrameDataThread();

        // The vsync chain starts only here, so no textures are updated until a wrapper is set
        // after create().
        if(this.renderThread != null) {
            this.choreographer.postFrameCallback(this.renderThread.frameCallback);
        }
        else {
            Log.w(TAG, "Unable to attach renderThread to Choreographer!");
        }
    }

    private void sendClearVREvent(ClearVREvent clearVREvent) {
        Message message = Message.obtain();
        message.obj = clearVREvent;
        clearVREventHandler.sendMessage(message);
    }

    private void sendGenericMessage(String message) {
        this.sendClearVREvent(new ClearVREvent(ClearVREventTypes.GenericMessage, ClearVRMessage.getGenericOKMessage(message)));
    }

    @Override
    public void release(@NonNull ClearVRViewResponseInterface clearVRViewResponseInterface, Object... optionalArguments) {
        // The frame callback is removed before isEosReceived is set, so no new vsync work is
        // scheduled during teardown.
        this.lastReleasedTextureInfo = null;
        if(this.renderThread != null) {
            this.renderThread.stopChoreographer();
        }
        // A repeated release() is answered synchronously on the caller's thread, not through the
        // handler.
        if (this.isEosReceived) {
            // This ClearVRSurfaceView instance has been released already, inform the host app of this anyway.
            clearVRViewResponseInterface.cbResponse(ClearVREvent.getGenericOKEvent(ClearVREventTypes.GenericMessage, optionalArguments), this);
            return;
        }
        this.isEosReceived = true;

        // Only start a deconstruction job with Poison Pill if create() was called (isCreated = true) and no surface destruction has been handled since
        if (this.isCreated && this.renderThread != null) {
            // Destroy parent rendering entity -> surface and schedule ok response for asynchronous execution
            this.cachedDestroyResponseInterfaces.add(new AsyncClearVRViewAction(null, asyncClearVRTextureViewActionMessageHandler, clearVRViewResponseInterface, optionalArguments));
            // The worker answers the response cached above and then stops RenderThread.
            surfaceHolderActions.add(new ClearVRViewAction(null, -1, -1, ClearVRViewActionTypes.Destroyed));
        } else {
            // This instance was never created or its surface was already destroyed -> we can just pretend we released it and pass it on to the host app
            clearVRViewResponseInterface.cbResponse(ClearVREvent.getGenericOKEvent(ClearVREventTypes.GenericMessage, optionalArguments), this);
        }

        // Mark this instance as no longer created
        this.isCreated = false;
    }

    @Override
    public void enableOrDisableStereoscopicRendering(boolean enabled) {
        if (enabled) {
            // ClearVRTextureView only supports monoscopic rendering. In case a request for enabling stereoscopic rendering comes in, output a warning.
            Log.w(TAG, "[ClearVR] ClearVRTextureView only supports monoscopic rendering.");
        }
    }

    @Override
    public void updateCameraVerticalFieldOfView(float verticalFieldOfView) {
        ;
    }

    /**
     * Returns a reference to this instance. It provides the glue between SurfaceView (Android View) and ClearVRView to allow rendering of video on a View
     *
     * @return A reference to this instance.
     */
    @Override
    public View getView() {
        return this;
    }

    class RenderThread extends HandlerThread {
        private static final String TAG = "RenderThread";
        private static final int MSG_VSYNC = 0;
        private final Choreographer.FrameCallback frameCallback = new ChoreographerCallback();
        Handler handler;

        RenderThread(String name) {
            super(name);
        }

        public synchronized void start() {
            super.start();
            // getLooper() blocks until the looper is prepared, so handler is non-null when start()
            // returns.
            this.handler = new Handler(this.getLooper()) {
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // Matches MSG_VSYNC.
                        case 0:
                            RenderThread.this.onVSync();
                            break;
                        default:
                    }
                }
            };
        }

        /**
         * Clears the view's shared choreographer as well, so frames are not scheduled again until
         * create() runs.
         */
        void stopChoreographer() {
            if(choreographer != null) {
                choreographer.removeFrameCallback(frameCallback);
            }
            choreographer = null;
        }

        private void onVSync() {
            if(isEosReceived) { // Destruction at hand?
                return;
            }
            // Frame callbacks fire once, so each vsync re-posts itself to keep the chain going.
            Choreographer currentChoreographer = choreographer;
            if (currentChoreographer == null) { // Cleared by stopChoreographer()
                return;
            }
            currentChoreographer.postFrameCallback(frameCallback);

            if(quasaRioWrapper != null) {
                ReleasedTextureInfo newReleasedTextureInfo = quasaRioWrapper.updateTexture();
                // Null means no new texture was released; the previous RTS is kept.
                if (newReleasedTextureInfo != null) {
                    lastReleasedTextureInfo = newReleasedTextureInfo;
                }
            }
        }

        private class ChoreographerCallback implements Choreographer.FrameCallback {
            @Override
            public void doFrame(long frameTimeNanos) {
                if(isEosReceived) { // Destruction at hand?
                    return;
                }

                // doFrame runs on the choreographer's thread; updateTexture is handed off to
                // RenderThread.
                Message msg = Message.obtain();
                msg.what = MSG_VSYNC;
                RenderThread.this.handler.sendMessage(msg);
            }
        }


    }
}
