/*
 * Presents a TextureView's SurfaceTexture to the player as a Surface and paces texture updates to
 * display vsync. The TextureView listener turns texture callbacks into ClearVRViewAction entries
 * on a bounded queue. A worker thread started by create() drains that queue, builds the Surface
 * and answers the pending create() or release() through a Handler bound to the looper of the
 * thread that built the view. create() must come before setQuasaRioWrapper(), which starts a
 * frame-polling thread and the vsync loop on RenderThread. release() raises the end-of-stream flag
 * that stops both loops and queues a Destroyed that ends the worker.
 */
package com.evnono.clearvrview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Choreographer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.ViewportAndDisplayObjectPose;
import com.evnono.clearvrenums.ClearVRViewActionTypes;
import com.evnono.clearvrparameters.ClearVRTextureViewSimpleParameters;
import com.evnono.clearvrplayer.ClearVREvent;
import com.evnono.clearvrplayer.ClearVREventTypes;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

// This view is even more simple, but has no GLSurfaceView, and therefore also no OpenGles abilities.
@SuppressLint("ViewConstructor")
public class ClearVRTextureViewSimple extends TextureView implements ClearVRViewInternalInterface {
    private final static String TAG = "CVRTextureViewSimple";
    private ClearVRTextureViewSimpleParameters clearVRTextureViewSimpleParameters; // The most recent one cached
    /**
     * Pending create() replies, oldest first; each Available the worker handles completes at most
     * the oldest one.
     */
    private ArrayList<AsyncClearVRViewAction> cachedConstructorResponseInterfaces = new ArrayList<>();
    /**
     * Pending release() replies; each Destroyed the worker handles completes at most the oldest
     * one, whether that Destroyed came from the listener or from release().
     */
    private ArrayList<AsyncClearVRViewAction> cachedDestroyResponseInterfaces = new ArrayList<>();
    /**
     * Hands listener callbacks and release() requests to the worker thread. Capacity is 100 and
     * add() throws IllegalStateException when full, so callbacks arriving while no worker drains
     * (before create() or after the worker stopped) accumulate here.
     */
    private ArrayBlockingQueue<ClearVRViewAction> surfaceTextureActions = new ArrayBlockingQueue<>(100);
    /**
     * Set by the worker on the first Available it handles while empty, and cleared when a
     * Destroyed from the listener is handled. create() replays it and getRts() reads its texture.
     */
    private ClearVRViewAction cachedSurfaceTextureAvailableAction = null;
    /**
     * Set by setQuasaRioWrapper() and read by both the polling thread and RenderThread; onVSync()
     * skips updateTexture() while it is still null.
     */
    private QuasaRioWrapper quasaRioWrapper;
    /**
     * Replaced by the worker on every Available, after the previous one is released;
     * getClearVRPlayerSurface() returns it as is, so it is null until the first Available is
     * handled.
     */
    private Surface surface;
    private ClearVRViewExternalInterface clearVRViewExternalInterface;
    private boolean isCreated = false;
    /**
     * Volatile because create() and release() write it on the caller's thread while the polling
     * thread and RenderThread read it as their stop condition; release() also uses it so that a
     * second call returns at once.
     */
    private volatile boolean isEosReceived = false;
    private RenderThread renderThread;

    // The asyncClearVRTextureViewActionMessageHandler will either perform a callback to the
    // AsyncClearVRViewAction's response interface, or it will dispatch a ClearVREvent to the
    // view's external interface.
    @SuppressLint("HandlerLeak")
    Handler asyncClearVRTextureViewActionMessageHandler = new Handler() {
        // Runs on the looper of the thread that constructed the view, since Handler() binds to the
        // current thread's looper. A reply addressed to one caller of create() or release() goes
        // to that caller's interface; otherwise the event falls back to the external interface.
        public void handleMessage(Message msg) {
            AsyncClearVRViewAction act = (AsyncClearVRViewAction) msg.obj;
            if (act.clearVRViewResponseInterface != null) {
                act.clearVRViewResponseInterface.cbResponse(act.clearVREvent, ClearVRTextureViewSimple.this);
            } else if (clearVRViewExternalInterface != null) {
                clearVRViewExternalInterface.cbClearVREvent(act.clearVREvent, ClearVRTextureViewSimple.this);
            }
        }
    };

    public ClearVRTextureViewSimple(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Each callback only enqueues, so the worker thread, not the UI thread, creates the
        // Surface and answers pending calls. Listener actions always carry the texture, which lets
        // the worker tell a listener Destroyed from the texture-less one queued by release().
        this.setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                surfaceTextureActions.add(new ClearVRViewAction(surface, width, height, ClearVRViewActionTypes.Available));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                surfaceTextureActions.add(new ClearVRViewAction(surface, width, height, ClearVRViewActionTypes.SizeChanged));
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                surfaceTextureActions.add(new ClearVRViewAction(surface, 0, 0, ClearVRViewActionTypes.Destroyed));
                // Returning true lets the TextureView release the SurfaceTexture.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public ClearVRTextureViewSimple(Context context) {
        this(context, null, 0, 0);
    }

    public ClearVRTextureViewSimple(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public ClearVRTextureViewSimple(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    @Override
    public long getRts() {
        // Returns 0 until a worker has handled an Available. After that it reads the cached
        // texture until a Destroyed from the listener clears it.
        if (cachedSurfaceTextureAvailableAction != null) {
            // getTimestamp() gives the time of the image last latched by updateTexImage(), in
            // nanoseconds.
            SurfaceTexture surfaceTexture = (SurfaceTexture) cachedSurfaceTextureAvailableAction.surfaceTexture;
            return surfaceTexture.getTimestamp();
        } else {
            return 0;
        }

    }

    /**
     * Starts one worker per create(). It blocks on take() and handles actions in queue order. It
     * ends on interrupt or on a poison pill, and after any Destroyed, which queues the pill behind
     * whatever is already waiting.
     */
    private void startAsyncSurfaceTextureActionsHandlerThreadAsync() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                while (true) {
                    ClearVRViewAction poppedClearVRViewAction;
                    try {
                        poppedClearVRViewAction = surfaceTextureActions.take();
                    } catch (InterruptedException e) {
                        return;
                    }
                    // The check compares types, so any action typed PoisonPill ends the loop here.
                    if (poppedClearVRViewAction.getIsPoisonPill()) {
                        return;
                    } else {
                        switch (poppedClearVRViewAction.clearVRViewActionType) {
                            case Unknown:
                                Log.e(TAG, "[ClearVR] Unknown ClearVRViewAction scheduled. Please report this bug.");
                                break;
                            case Available: {
                                // Only the first Available seen while the cache is empty is kept;
                                // create() replays this same object, so a replay leaves the cache
                                // unchanged.
                                if (cachedSurfaceTextureAvailableAction == null) {
                                    cachedSurfaceTextureAvailableAction = poppedClearVRViewAction;
                                }
                                // A replayed Available wraps the same texture again, so the
                                // earlier Surface is released first rather than left alive
                                // alongside the new one.
                                if (surface != null) {
                                    surface.release();
                                }
                                surface = new Surface((SurfaceTexture) poppedClearVRViewAction.surfaceTexture);
                                // Completes the oldest pending create() with a generic OK event;
                                // with none pending, the new Surface is simply swapped in.
                                if (cachedConstructorResponseInterfaces.size() > 0) {
                                    AsyncClearVRViewAction act = cachedConstructorResponseInterfaces.remove(0);
                                    ClearVREvent clearVREvent = ClearVREvent.getGenericOKEvent(ClearVREventTypes.GenericMessage);
                                    act.updateAndSend(clearVREvent);
                                }
                                break;
                            }
                            // Needs no work: the Surface wraps the SurfaceTexture itself, not a
                            // fixed size.
                            case SizeChanged:
                                break;
                            case Destroyed: {
                                // Only a listener Destroyed, which carries the texture, drops the
                                // cache; the one from release() carries null, so the texture stays
                                // cached and the next create() can replay it without waiting for a
                                // new Available.
                                if (poppedClearVRViewAction.surfaceTexture != null) {
                                    cachedSurfaceTextureAvailableAction = null;
                                }
                                if (cachedDestroyResponseInterfaces.size() > 0) {
                                    AsyncClearVRViewAction act = cachedDestroyResponseInterfaces.remove(0);
                                    ClearVREvent clearVREvent = ClearVREvent.getGenericOKEvent(ClearVREventTypes.GenericMessage);
                                    act.updateAndSend(clearVREvent);
                                }
                                // Queue up a poison pill. This will kill this very thread from the while() loop. By doing this we ensure that the processing of the final
                                // callback is handled first.
                                surfaceTextureActions.add(ClearVRViewAction.surfaceTextureActionPoisonPill);
                                break;
                            }
                            case PoisonPill: {
                                // Normally this action is not received. In order to kill the running thread we have a poison pill workflow.
                                return;
                            }
                        }
                    }
                }
            }
        });
        thread.start();
    }

    // Keeps pulling renderer frame data from the core until end of stream.
    private void pollRendererFrameDataThread() {
        // Calls getRendererFrameAsByteArray() back to back while it returns data and sleeps 50 ms
        // after each null. An interrupt is only printed, so isEosReceived alone stops the loop;
        // each setQuasaRioWrapper() call starts another such thread.
        Thread pollRendererFrameDataThread = new Thread(new Runnable() {
            byte[] temp;
            public void run() {
                while (!isEosReceived) {
                    temp = quasaRioWrapper.getRendererFrameAsByteArray();
                    if (temp == null) {
                        try {
                            Thread.sleep(50); // avoid busy looping
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        pollRendererFrameDataThread.start();
    }

    @Override
    public Surface getClearVRPlayerSurface() {
        return surface;
    }

    // Inputs of this function must never be null!
    public void create(@NonNull Object viewParameters, @NonNull ClearVRViewExternalInterface clearVRViewExternalInterface, @NonNull ClearVRViewResponseInterface clearVRViewResponseInterface, Object... args) {
        // A wrong parameter type fails the cast with ClassCastException, rethrown as
        // RuntimeException before any field is changed.
        try {
            this.clearVRTextureViewSimpleParameters = (ClearVRTextureViewSimpleParameters) viewParameters;
        } catch (Exception e) {
            throw new RuntimeException(String.format("[ClearVR] Unable to parse ClearVRView parameters. Make sure it is a ClearVRTextureViewParameters object!. Error: %s", e));
        }
        this.clearVRViewExternalInterface = clearVRViewExternalInterface;
        // Clearing the flag lets the polling thread and RenderThread run again after an earlier
        // release().
        isEosReceived = false;
        isCreated = true;
        // A listener Destroyed still at the head means the old texture is gone. Dropping it keeps
        // the new worker from ending on it, and clearing the cache makes the worker wait for a
        // fresh Available instead of replaying a dead texture.
        if (surfaceTextureActions.size() > 0 && surfaceTextureActions.peek().clearVRViewActionType == ClearVRViewActionTypes.Destroyed && surfaceTextureActions.peek().surfaceTexture != null){
            surfaceTextureActions.poll(); // ignore the previous destroyed action
            cachedSurfaceTextureAvailableAction = null;
        }
        // Queued before the worker starts, so the first Available it handles, replayed or from the
        // listener, answers this call.
        cachedConstructorResponseInterfaces.add(new AsyncClearVRViewAction(null, asyncClearVRTextureViewActionMessageHandler, clearVRViewResponseInterface, args));
        // When the texture outlived an earlier release(), replaying its Available rebuilds the
        // Surface and answers create(); otherwise the listener's own Available does this.
        if (cachedSurfaceTextureAvailableAction != null) {
            surfaceTextureActions.add(cachedSurfaceTextureAvailableAction);
        }
        startAsyncSurfaceTextureActionsHandlerThreadAsync();
        // setQuasaRioWrapper() dereferences renderThread, so it must run after create() and
        // before release() clears it.
        renderThread = new RenderThread("CVR-RenderThread");
        renderThread.start();
    }

    @Override
    public void setQuasaRioWrapper(QuasaRioWrapper quasaRioWrapper) {
        this.quasaRioWrapper = quasaRioWrapper;
        pollRendererFrameDataThread();
        // Choreographer.getInstance() needs a Looper on the calling thread. The first frame
        // callback fires there, and onVSync() then keeps the loop going on RenderThread.
        Choreographer.getInstance().postFrameCallback(renderThread.frameCallback);
    }

    /**
     * Delivers the event through clearVREventHandler to the external interface on the view's
     * construction looper; with no external interface set, the event is dropped.
     */
    private void sendClearVREvent(ClearVREvent clearVREvent) {
        Message msg = Message.obtain();
        msg.obj = clearVREvent;
        clearVREventHandler.sendMessage(msg);
    }

    private void sendGenericMessage(String message) {
        String retVal = message;
        // Wraps the text as a generic OK message and routes it like any other event.
        ClearVREvent clearVREvent = new ClearVREvent(ClearVREventTypes.GenericMessage, ClearVRMessage.getGenericOKMessage(retVal));
        sendClearVREvent(clearVREvent);
    }

    public void updateCameraVerticalFieldOfView(float verticalFieldOfViewDeg) {
        // Ignored in the texture view
    }

    /**
     * Only warns; rendering stays monoscopic either way.
     */
    public void enableOrDisableStereoscopicRendering(boolean enableStereoscopicRendering) {
        if (enableStereoscopicRendering) {
            Log.w(TAG, "[ClearVR] ClearVRTextureView only supports monoscopic rendering.");
        }
    }

    public View getView() {
        return this;
    }

    /**
     * Bound to the constructing thread's looper. Unlike
     * asyncClearVRTextureViewActionMessageHandler, it carries bare ClearVREvents and targets only
     * the external interface.
     */
    @SuppressLint("HandlerLeak")
    private Handler clearVREventHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (clearVRViewExternalInterface != null) {
                clearVRViewExternalInterface.cbClearVREvent((ClearVREvent) msg.obj, ClearVRTextureViewSimple.this);
            }
        }
    };

    /**
     * Releases this view. The cbResponse() callback will be called when the call has completed.
     *
     * @param args Optional argument which will be sent over to the cbResponse callback. In this
     *             way the app can recognize each call.
     */
    public void release(@NonNull ClearVRViewResponseInterface clearVRViewResponseInterface, Object... args) {
        // Second and later calls return without invoking their response interface; only create()
        // resets the flag.
        if (isEosReceived) {
            return;
        }
        // Raising the flag first stops the polling loop and makes the next onVSync() return
        // without reposting, which ends the vsync loop.
        isEosReceived = true;
        if (isCreated) {
            // The reply waits until the worker handles the texture-less Destroyed queued next,
            // which also ends the worker while leaving the texture cached for a later create().
            cachedDestroyResponseInterfaces.add(new AsyncClearVRViewAction(null, asyncClearVRTextureViewActionMessageHandler, clearVRViewResponseInterface, args));
            surfaceTextureActions.add(new ClearVRViewAction(null, -1, -1, ClearVRViewActionTypes.Destroyed));
        } else {
            // With no worker to answer, the reply runs synchronously on the caller's thread, with
            // args attached to the event.
            clearVRViewResponseInterface.cbResponse(ClearVREvent.getGenericOKEvent(ClearVREventTypes.GenericMessage, args), this);
        }
        if (renderThread != null) {
            // quitSafely() still runs messages already due, such as a pending MSG_VSYNC, before
            // the looper stops; onVSync() then returns on the flag.
            renderThread.quitSafely();
            renderThread = null;
        }
        isCreated = false;
    }

    public void sendSensorData(ViewportAndDisplayObjectPose viewportAndDisplayObjectPose) {
        // Ignored in this view
    }


    // Updates the texture on every vsync until end of stream.
    class RenderThread extends HandlerThread {
        private static final String TAG = "RenderThread";
        private static final int MSG_VSYNC = 0;
        Handler handler;

        RenderThread(String drawThreadName) {
            super(drawThreadName);
        }

        @Override
        public synchronized void start() {
            super.start();
            // HandlerThread.getLooper() blocks until the looper is ready, so the handler exists
            // when start() returns; doFrame() depends on it, so the frame callback must not be
            // posted before create().
            handler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == MSG_VSYNC) {
                        onVSync();
                    }
                }
            };
        }

        /**
         * Runs on RenderThread, so Choreographer.getInstance() here returns this thread's own
         * Choreographer and later frames are timed from RenderThread; the texture is updated once
         * per vsync.
         */
        private void onVSync() {
            if (isEosReceived) {
                return;
            }
            Choreographer.getInstance().postFrameCallback(frameCallback);
            if (quasaRioWrapper != null) {
                quasaRioWrapper.updateTexture();
            }
        }

        private Choreographer.FrameCallback frameCallback = new ChoreographerCallback();

        private class ChoreographerCallback implements Choreographer.FrameCallback {
            @Override
            public void doFrame(long frameTimeNanos) {
                // Turns each vsync into an MSG_VSYNC on RenderThread's handler, so updateTexture()
                // runs on RenderThread even when the first callback fires on another thread.
                Message msg = Message.obtain();
                msg.what = MSG_VSYNC;
                handler.sendMessage(msg);
            }
        }
    }

}
