/*
 * A TextureView that turns its SurfaceTexture lifecycle callbacks into queued actions and renders
 * through the native renderer plugin on a dedicated HandlerThread. create() starts a worker thread
 * that builds the RenderThread, then drains the action queue: Available loads the plugin and asks
 * the render thread to build an EGL surface, SizeChanged forwards dimensions, and Destroyed asks
 * the render thread to tear everything down. Rendering runs as a loop in which each Choreographer
 * frame callback posts MSG_VSYNC, and onVSync posts the next frame callback before drawing.
 * release() sets isEosReceived and queues the Destroyed action; teardown ends by queuing a poison
 * pill that stops the worker. nrpID (-1 meaning the plugin is not loaded), isEosReceived and
 * meshDescription are shared across threads; where both locks are taken, nrpLock is taken before
 * isEosReceivedLock.
 */
package com.evnono.clearvrview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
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
import com.evnono.clearvrdecoder.util.CancelableCountDownLatch;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.ClearVRViewActionTypes;
import com.evnono.clearvrnativerendererplugin.ClearVRNativeRendererPlugin;
import com.evnono.clearvrnativerendererplugin.ClearVRNativeRendererPluginInterface;
import com.evnono.clearvrnativerendererplugin.MeshDescription;
import com.evnono.clearvrnativerendererplugin.MeshDestroyed;
import com.evnono.clearvrnativerendererplugin.enums.MeshDescriptionTypes;
import com.evnono.clearvrparameters.ClearVRTextureViewParameters;
import com.evnono.clearvrplayer.ClearVREvent;
import com.evnono.clearvrplayer.ClearVREventTypes;
import com.evnono.utils.ThreadManager;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Receives mesh callbacks from the native renderer plugin and serves the view lifecycle calls
 * create(), release() and sendSensorData().
 */
@SuppressLint("ViewConstructor")
public class ClearVRTextureView extends TextureView implements ClearVRNativeRendererPluginInterface, ClearVRViewInternalInterface {

    static final String TAG = "ClearVRTextureView";

    protected static final boolean USE_NATIVE_GL_RENDER_TARGET = false;

    boolean isCreated = false; // set by create(), cleared when the action handler thread ends
    /**
     * Set by release() and reset by create(); while it is true, doFrame, onVSync and
     * onSurfaceAvailable return early and getClearVRPlayerSurface returns null.
     */
    boolean isEosReceived = false;
    private ClearVRTextureViewParameters clearVRTextureViewParameters = null;
    private ClearVRViewExternalInterface clearVRViewExternalInterface = null;
    private RenderThread renderThread = null;
    /**
     * One entry is added per create(); onSurfaceAvailable removes the oldest entry and answers it
     * with OK, or with a warning if the plugin was unloaded in the meantime.
     */
    private ArrayList<AsyncClearVRViewAction> cachedConstructorResponseInterfaces = new ArrayList<>();
    /**
     * One entry is added per release() made while the view is created; each onSurfaceReleased call
     * answers the oldest entry.
     */
    private ArrayList<AsyncClearVRViewAction> cachedDestroyResponseInterfaces = new ArrayList<>();
    /**
     * Filled by the SurfaceTextureListener, create(), release() and onSurfaceReleased, and drained
     * only by the worker thread; because it holds at most 100 entries, add() throws
     * IllegalStateException once it is full.
     */
    private ArrayBlockingQueue<ClearVRViewAction> surfaceTextureActions = new ArrayBlockingQueue<>(100);
    /**
     * handleSizeChanged also writes the latest resize dimensions into this action, so a reopened
     * view starts at the current size.
     */
    private ClearVRViewAction cachedSurfaceTextureAvailableAction = null; // we need to keep track of this handle because we need to reset our gl if the user wants to reopen the view
    /**
     * Written by the plugin's mesh callbacks and by release(); doFrame reads it under
     * isEosReceivedLock.
     */
    private MeshDescription meshDescription = null;
    /**
     * Returned by ClearVRNativeRendererPlugin.load() on the worker thread and reset to -1 after
     * unload(); getIsNRPInitialized() tests this value.
     */
    private int nrpID = -1;
    /**
     * Created by the worker before RenderThread.init(), which counts it down once the handler
     * exists.
     */
    private CountDownLatch renderThreadInitLatch = null;
    private final Object nrpLock = new Object();
    private final Object isEosReceivedLock = new Object();
    /**
     * Created by the worker just before MSG_SURFACE_RELEASE is sent and counted down at the end of
     * onSurfaceReleased, so the worker waits no longer than needed, up to its 100 ms cap.
     */
    CancelableCountDownLatch destroyLatch = null;

    /**
     * Every listener callback only enqueues an action, so the UI thread never touches EGL or the
     * plugin; the actions wait in the queue until a worker started by create() takes them.
     */
    public ClearVRTextureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // Queued even before create(); the first worker sees this action once it starts.
                surfaceTextureActions.add(new ClearVRViewAction(surfaceTexture, width, height, ClearVRViewActionTypes.Available));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                surfaceTextureActions.add(new ClearVRViewAction(surfaceTexture, width, height, ClearVRViewActionTypes.SizeChanged));
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning false stops TextureView from releasing the SurfaceTexture when this
                // method returns, so it stays alive until the queued Destroyed action has been
                // handled.
                surfaceTextureActions.add(new ClearVRViewAction(surfaceTexture, 0, 0, ClearVRViewActionTypes.Destroyed));
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });
    }

    public ClearVRTextureView(Context context) {
        this(context, null);
    }

    public ClearVRTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearVRTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    //region Render thread
    class RenderThread extends HandlerThread implements Choreographer.FrameCallback, Handler.Callback {
        private static final String TAG = "RenderThread";

        /**
         * Message codes handled by handleMessage on this HandlerThread's looper; every EGL and
         * plugin render call in this class is made from these handlers.
         */
        static final int MSG_SURFACE_AVAILABLE = 1;
        private static final int MSG_VSYNC = 2;
        private static final int MSG_SURFACE_RELEASE = 3;
        static final int MSG_SURFACE_DIMENSIONS_CHANGED = 5;
        private final int MSG_CREATE_CHOREOGRAPHER = 6;
        /**
         * Bound to this thread's looper in init(); it stays null until init() has run.
         */
        Handler handler;
        /**
         * Obtained on this thread through MSG_CREATE_CHOREOGRAPHER, because
         * Choreographer.getInstance() returns the instance of the calling thread's looper; set
         * back to null on surface release.
         */
        private Choreographer choreographer;
        private Surface renderSurface;
        EGLRenderTarget eglRenderTarget;
        /**
         * Starts at -1, so the first mesh description is pushed unless its counter is also -1.
         */
        private long _meshDescriptionStructLastCounter = -1;

        /**
         * Process.myTid() here is the id of the thread running the constructor, which is the
         * worker thread, because this HandlerThread has not started yet.
         */
        RenderThread(String threadName){
            super(threadName);
            ThreadManager.setThreadAffinityToBigCores(android.os.Process.myTid());
            eglRenderTarget = new EGLRenderTarget();
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            boolean callCBMeshChanged = false;
            synchronized (isEosReceivedLock){
                if(isEosReceived){
                    return;
                }
                if(meshDescription != null
                        && meshDescription.counter != _meshDescriptionStructLastCounter){
                    _meshDescriptionStructLastCounter = meshDescription.counter;
                    ClearVRNativeRendererPlugin.updateApplicationMeshState(
                            meshDescription.signature,
                            meshDescription.rts);
                    if(meshDescription.meshDescriptionType == MeshDescriptionTypes.Changed.getValue()){
                        callCBMeshChanged = true;
                    }
                }
            }
            // The external callback runs after isEosReceivedLock has been released, so listener
            // code never runs while that lock is held.
            if(callCBMeshChanged){
                clearVRViewExternalInterface.cbMeshChanged();
            }
            Message m = Message.obtain();
            m.what = MSG_VSYNC;
            handler.sendMessage(m);
        }

        @Override
        public void start(){
            super.start();
        }

        /**
         * Must run after start(), because getLooper() waits for the thread's looper. If
         * eglRenderTarget.init() throws, neither the handler nor the latch countdown happens, and
         * the caller quits the thread.
         */
        void init() throws ClearVREGLException {
            eglRenderTarget.init();
            handler = new Handler(getLooper(), this);
            handler.sendEmptyMessage(MSG_CREATE_CHOREOGRAPHER);
            renderThreadInitLatch.countDown();
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SURFACE_AVAILABLE:
                    onSurfaceAvailable((ClearVRViewAction) msg.obj);
                    break;
                case MSG_VSYNC:
                    onVSync();
                    break;
                case MSG_SURFACE_RELEASE:
                    onSurfaceReleased((ClearVRViewAction) msg.obj);
                    // After teardown the frame callback is removed, so the vsync loop stops
                    // instead of drawing to a released target.
                    destroyChoreographerInstance();
                    break;
                case MSG_SURFACE_DIMENSIONS_CHANGED:
                    onSurfaceDimensionsChanged((ClearVRViewAction) msg.obj);
                    break;
                case MSG_CREATE_CHOREOGRAPHER:
                    createChoreographerInstance();
                    break;
            }
            return true;
        }

        /**
         * Choreographer must be instantiated on the correct message thread.
         */
        synchronized private void createChoreographerInstance(){
            choreographer = Choreographer.getInstance();
        }

        /**
         * Destroys a Choreographer object.
         * If previously registered FrameCallbacks are still registered, they will just stop being dispatched.
         * They will not be dispatched to the next choreographer instance.
         */
        synchronized private void destroyChoreographerInstance(){
            // Severs the link between FrameCallbacks and the Choreo object.
            // Callbacks will stop being dispatched, rather than being dispatched to a new Choreo instance.
            if(choreographer!=null){
                choreographer.removeFrameCallback(this);
            }
            // Allow GC to make the decision whether this Choreo object should be destroyed:
            choreographer=null;
        }

        /**
         * Builds the EGL surface for the SurfaceTexture, initializes the plugin, applies the
         * initial dimensions and answers the oldest create() response. If release() has already
         * been called, or EGL setup fails, it returns before answering, and that response stays in
         * the list.
         */
        synchronized private void onSurfaceAvailable(ClearVRViewAction clearVRViewAction){

            synchronized (nrpLock){
            synchronized (isEosReceivedLock){
                if(isEosReceived){
                    return;
                }
                try {
                    eglRenderTarget.createRenderSurface((android.graphics.SurfaceTexture)clearVRViewAction.surfaceTexture);
                } catch (ClearVREGLException e) {
                    handleClearVREGLException(e);
                    return;
                }
                // nrpLock is already held by the enclosing block; Java monitors are reentrant, so
                // this does not block.
                synchronized (nrpLock){
                    ClearVRNativeRendererPlugin.initialize();
                }

                // Uses the same path as a resize, so the camera parameters are applied from the
                // first frame.
                onSurfaceDimensionsChanged(clearVRViewAction);
                GLES20.glClearColor(0, 0, 0, 1);
                // Proceed with the constructor response:
                if(cachedConstructorResponseInterfaces.size()>0){
                    AsyncClearVRViewAction asyncClearVRViewAction = cachedConstructorResponseInterfaces.remove(0);
                    // The worker sets nrpID before it sends MSG_SURFACE_AVAILABLE, so -1 here
                    // means the plugin was unloaded between the two steps.
                    if(getIsNRPInitialized()){
                        asyncClearVRViewAction.updateAndSend(ClearVREvent.getGenericOKEvent(ClearVREventTypes.GenericMessage));
                    } else {
                        asyncClearVRViewAction.updateAndSend(
                                ClearVREvent.getGenericWarningEvent(ClearVREventTypes.GenericMessage,
                                        "Player initialization canceled while constructing view."));
                    }
                }
            }
            }

        }

        /**
         * Does nothing until the plugin is loaded; it makes the context current and passes the
         * surface size plus the vertical field of view, zNear and zFar from
         * clearVRTextureViewParameters. For example, 1080x1920 with a 60 degree field of view is
         * sent as those five values.
         */
        synchronized private void onSurfaceDimensionsChanged(ClearVRViewAction clearVRViewAction){
            synchronized (nrpLock){
                if(getIsNRPInitialized()){
                    // We need to make the surface render target current before calling updateSurfaceDimensions.
                    if(eglRenderTarget!=null){ // If the surfaceRenderTarget is NULL, this is intended behavior
                        try {
                            eglRenderTarget.makeCurrent();
                        } catch (ClearVREGLException e) {
                            handleClearVREGLException(e);
                            return;
                        }
                    }
                    ClearVRNativeRendererPlugin.updateSurfaceDimensions(
                            clearVRViewAction.width,
                            clearVRViewAction.height,
                            clearVRTextureViewParameters.cameraParameters.verticalFieldOfViewInDegree,
                            clearVRTextureViewParameters.cameraParameters.zNear,
                            clearVRTextureViewParameters.cameraParameters.zFar);
                }
            }
        }

        /**
         * Posts the next frame callback before drawing, so the loop keeps going even when this
         * frame is skipped because the context is invalid or EGL throws.
         */
        synchronized private void onVSync() {
            synchronized (isEosReceivedLock){
                if(isEosReceived){
                    return;
                }
                if(choreographer!=null) {
                    choreographer.postFrameCallback(this);
                }
            }

            if(eglRenderTarget !=null){
                if(!eglRenderTarget.hasValidContext()){
                    return;
                }
                try {
                    eglRenderTarget.makeCurrent();
                    ClearVRNativeRendererPlugin.update();
                    eglRenderTarget.swapBuffers();
                } catch (ClearVREGLException e) {
                    handleClearVREGLException(e);
                    return;
                }
            }
            else{
                // Reached once eglRenderTarget has been set to null in onSurfaceReleased; update()
                // is then called without making any EGL context current.
                ClearVRNativeRendererPlugin.update();
            }

        }

        /**
         * Has two paths. If the plugin was never loaded, it only ends the worker and answers the
         * waiters. Otherwise it destroys the renderer, releases EGL, ends the worker, answers the
         * waiters and unloads the plugin, all under nrpLock.
         */
        synchronized private void onSurfaceReleased(ClearVRViewAction clearVRViewAction) {
            synchronized (nrpLock){
                if(!getIsNRPInitialized()){
                    // The poison pill is added at the tail, so the worker first handles any
                    // actions queued before it, then exits.
                    surfaceTextureActions.add(ClearVRViewAction.surfaceTextureActionPoisonPill);
                    if(cachedDestroyResponseInterfaces.size()>0){
                        AsyncClearVRViewAction asyncClearVRViewAction = cachedDestroyResponseInterfaces.remove(0);
                        asyncClearVRViewAction.updateAndSend(ClearVREvent.getGenericOKEvent(ClearVREventTypes.GenericMessage));
                    }
                    if(destroyLatch!=null){
                        destroyLatch.countDown();
                    }
                    return;
                }
                /*
                    First destroy the renderer
                 */
                ClearVRNativeRendererPlugin.destroy();
                synchronized (isEosReceivedLock){
                    if(!isEosReceived){
                        Log.wtf(TAG,"[ClearVR] ClearVRTextureView might leak."); // This scenario should never happen, we should enforce that the release() call is done before the Surface texture is destroyed.
                    }
                    /*
                        Now that the renderer has cleaned up its business,
                        we may tear down the EGLSurface and context.
                    */

                    if(eglRenderTarget!=null) {
                        try {
                            eglRenderTarget.release(clearVRTextureViewParameters.clearViewColorBeforeRelease);
                        } catch (ClearVREGLException e) {
                            // Errors while releasing the render target are ignored.
                        }
                        eglRenderTarget =null;
                    }
                    surfaceTextureActions.add(ClearVRViewAction.surfaceTextureActionPoisonPill);
                    if(cachedDestroyResponseInterfaces.size()>0){
                        AsyncClearVRViewAction asyncClearVRViewAction = cachedDestroyResponseInterfaces.remove(0);
                        asyncClearVRViewAction.updateAndSend(ClearVREvent.getGenericOKEvent(ClearVREventTypes.GenericMessage));
                    }
                    // Once nrpID is back at -1, getClearVRPlayerSurface returns null and resize
                    // requests are ignored.
                    ClearVRNativeRendererPlugin.unload(nrpID);
                    nrpID = -1;
                    if(destroyLatch!=null){
                        destroyLatch.countDown();
                    }
                }
            }
        }
    }
    //endregion

    @SuppressLint("HandlerLeak")
    Handler asyncClearVRTextureViewActionMessageHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            AsyncClearVRViewAction asyncClearVRViewAction = (AsyncClearVRViewAction) msg.obj;
            if(asyncClearVRViewAction.clearVRViewResponseInterface!=null){
                asyncClearVRViewAction.clearVRViewResponseInterface.cbResponse(asyncClearVRViewAction.clearVREvent, ClearVRTextureView.this);
            }
            else{
                sendClearVREvent(asyncClearVRViewAction.clearVREvent);
            }
        }
    };

    //region Interface implementations
    @SuppressLint("HandlerLeak")
    private Handler clearVREventHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(clearVRViewExternalInterface!=null){
                clearVRViewExternalInterface.cbClearVREvent((ClearVREvent) msg.obj, ClearVRTextureView.this);
            }
        }
    };

    //region ClearVRViewInterface
    @Override
    public synchronized Surface getClearVRPlayerSurface() {
        synchronized (nrpLock){
            synchronized (isEosReceivedLock){
                // Here we check the 2 lifecycle callbacks:
                //  - isEosReceived becomes true when release() is called
                //  - getIsNRPInitialized() becomes true after onSurfaceAvailable has been called
                //    but before onSurfaceReleased has completed
                if(isEosReceived || !getIsNRPInitialized()){
                    return null;
                }
                return ClearVRNativeRendererPlugin.getSurfaceObject();
            }
        }
    }

    @Override
    public synchronized void enableOrDisableStereoscopicRendering(boolean enableOrDisable) {
        if(enableOrDisable){
            Log.w(TAG,"[ClearVR] ClearVRTextureView only supports monoscopic rendering.");
        }
    }

    private boolean getIsNRPInitialized(){
        return nrpID != -1;
    }

    @Override
    public synchronized void create(@NonNull Object clearVRViewParameters, @NonNull ClearVRViewExternalInterface externalViewInterface, @NonNull ClearVRViewResponseInterface clearVRViewResponseInterface, Object... callbackUserData) {
        // Check if object is of the right type:
        try {
            this.clearVRTextureViewParameters = (ClearVRTextureViewParameters) clearVRViewParameters;
        } catch (Exception e) {
            throw new RuntimeException(String.format("[ClearVR] Unable to parse ClearVRView parameters. Make sure it is a ClearVRTextureViewParameters object! Error: %s", e));
        }

        // Check if the current combination of bridge type, render API and texture blit mode is supported. If not, throw an exception.
        if (!ClearVRNativeRendererPlugin.getIsTextureBlitModeSupported(this.clearVRTextureViewParameters.loadParameters.getNRPBridgeType(),
                this.clearVRTextureViewParameters.loadParameters.getRenderAPIType(),
                this.clearVRTextureViewParameters.loadParameters.getNRPTextureBlitMode(),
                this.clearVRTextureViewParameters.loadParameters.getContentProtectionRobustnessLevel())) {
            throw new RuntimeException(String.format("The current combination of bridge type %d, render API: %d, texture blit mode: %d and content protection robustness level %d is not supported.", this.clearVRTextureViewParameters.loadParameters.getNRPBridgeType(),
                    this.clearVRTextureViewParameters.loadParameters.getRenderAPIType(),
                    this.clearVRTextureViewParameters.loadParameters.getNRPTextureBlitMode(),
                    this.clearVRTextureViewParameters.loadParameters.getContentProtectionRobustnessLevel()));
        }

        synchronized (isEosReceivedLock) {
            isEosReceived = false;
            this.isCreated = true;
            this.clearVRViewExternalInterface = externalViewInterface;
            // A Destroyed action at the head was left by an earlier teardown; dropping it keeps
            // the new worker from tearing down at once. Only the head entry is checked.
            if(surfaceTextureActions.size()>0
            && surfaceTextureActions.peek().clearVRViewActionType == ClearVRViewActionTypes.Destroyed){
                surfaceTextureActions.poll();
            }
            cachedConstructorResponseInterfaces.add(new AsyncClearVRViewAction(
                    null,
                    asyncClearVRTextureViewActionMessageHandler,
                    clearVRViewResponseInterface,
                    callbackUserData
            ));
            // In some scenario's, the case might occur that the user just cleared the view and wants to re-open it again
            // without getting onSurfaceTextureAvailable() callback. The user is expected to have a reference to this object to the ClearVRView object, so we
            // keep this reference and will send the SurfaceAvailable event again. Do note that this might have the consequence that e.g. multiple
            // SurfaceChanged events might be received.
            if(cachedSurfaceTextureAvailableAction!=null){
                surfaceTextureActions.add(cachedSurfaceTextureAvailableAction);
            }


            startAsyncSurfaceTextureActionsHandlerThreadAsync();
        }
    }

    @Override
    public synchronized void release(@NonNull ClearVRViewResponseInterface clearVRViewResponseInterface, Object... callbackUserData) {
        synchronized (isEosReceivedLock) {
            if (isEosReceived) {
                return;
            }
            isEosReceived = true;
            this.meshDescription = null;
            if (this.isCreated) {
                cachedDestroyResponseInterfaces.add(new AsyncClearVRViewAction(
                        null,
                        asyncClearVRTextureViewActionMessageHandler,
                        clearVRViewResponseInterface,
                        callbackUserData
                ));
                // The surface and the -1 sizes are never read, because onSurfaceReleased does not
                // use the action's fields.
                surfaceTextureActions.add(new ClearVRViewAction(null, -1, -1, ClearVRViewActionTypes.Destroyed));
            }
            else{
                clearVRViewResponseInterface.cbResponse(ClearVREvent.getGenericOKEvent(ClearVREventTypes.GenericMessage, callbackUserData), ClearVRTextureView.this);
            }
        }
    }

    @Override
    public void sendSensorData(ViewportAndDisplayObjectPose vad) {
        ClearVRNativeRendererPlugin.updateOrientation((float) vad.viewportPose.orientation.w, (float) vad.viewportPose.orientation.x, (float) vad.viewportPose.orientation.y, (float) vad.viewportPose.orientation.z);
    }

    @Override
    public synchronized void setQuasaRioWrapper(QuasaRioWrapper quasaRioWrapper) {
        synchronized (nrpLock){
            if(!getIsNRPInitialized()){
                return;
            }
            ClearVRNativeRendererPlugin.setQuasaRioWrapper(quasaRioWrapper);
            if(renderThread != null && renderThread.choreographer != null){
                renderThread.choreographer.postFrameCallback(renderThread);
            }
        }
    }


    //endregion
    private void sendClearVREvent(ClearVREvent clearVREvent){
        Message m = Message.obtain();
        m.obj = clearVREvent;
        clearVREventHandler.sendMessage(m);
    }

    private void sendGenericMessage(String message){
        sendClearVREvent(new ClearVREvent(ClearVREventTypes.GenericMessage,
                ClearVRMessage.getGenericOKMessage(message)));
    }

    @Override
    public void cbMeshCreated(MeshDescription meshDescription) {
        this.meshDescription = meshDescription;
    }

    @Override
    public void cbMeshDestroyed(MeshDestroyed meshDestroyed) {
        this.meshDescription = null;
    }

    //region ClearVRViewInternalInterface
    @Override
    public long getRts(){
        MeshDescription meshDescription = this.meshDescription;
        if(meshDescription != null){
            return meshDescription.rts;
        }
        return 0;
    }
    @Override
    public void updateCameraVerticalFieldOfView(float cameraVerticalFieldOfViewInDegree) {
        this.clearVRTextureViewParameters.cameraParameters.verticalFieldOfViewInDegree = cameraVerticalFieldOfViewInDegree;
        ClearVRViewAction cachedSurfaceTextureAvailableAction = this.cachedSurfaceTextureAvailableAction;
        if(cachedSurfaceTextureAvailableAction!=null){
            handleSizeChanged(cachedSurfaceTextureAvailableAction);
        }
    }

    @Override
    public View getView() {
        return this;
    }
    //endregion

    //endregion
    private void startAsyncSurfaceTextureActionsHandlerThreadAsync(){
        // One worker per create(): it starts and initializes the RenderThread, turns queued
        // actions into render-thread messages until a poison pill or an interrupt arrives, then
        // shuts the RenderThread down.
        new Thread(new Runnable() {
            @Override
            public void run() {
                renderThreadInitLatch = new CountDownLatch(1);
                renderThread = new RenderThread("CVR-RenderThread");
                renderThread.start();
                try {
                    renderThread.init();
                } catch (ClearVREGLException e) {
                    // On an EGL init failure the error is reported and the render thread quits,
                    // while the queued actions remain for a later create().
                    handleClearVREGLException(e);
                    isCreated = false;
                    renderThread.quitSafely();
                    renderThread = null;
                    return;
                }
                // timeDiff is in nanoseconds, so the wait is capped at 2,000,000 ns (2 ms), which
                // allows at most one 10 ms sleep. On this path init() has already counted the
                // latch down, so the first check fails.
                long startTime = System.nanoTime();
                long timeDiff = 0;
                while(renderThreadInitLatch.getCount()!=0
                && timeDiff < 2000000
                && (renderThread==null || renderThread.handler ==null)){
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException ignored) {}
                    timeDiff = System.nanoTime() - startTime;
                }
                while(true) {
                    ClearVRViewAction sta;
                    try {
                        // Blocks until an action arrives; an interrupt leaves the loop and runs
                        // the same shutdown as the poison pill.
                        sta = surfaceTextureActions.take();
                    } catch (InterruptedException e) {
                        break;
                    }
                    if (sta.getIsPoisonPill()) {
                        break;
                    }
                    Message m = Message.obtain();
                    switch (sta.clearVRViewActionType) {
                        case Unknown:
                            Log.e(TAG,"[ClearVR] Unknown ClearVRViewAction scheduled. Please report this bug.");
                            break;
                        case Available:
                            // Only the first Available action is cached; later ones are forwarded
                            // but do not replace it.
                            if(cachedSurfaceTextureAvailableAction ==null){
                                cachedSurfaceTextureAvailableAction = sta; // keep a reference so we can call Available multiple times without the surface changing
                            }
                            synchronized (nrpLock){
                                // The plugin is loaded under nrpLock before the message is sent,
                                // so onSurfaceAvailable sees a valid nrpID and the mesh callbacks
                                // reach this view.
                                nrpID = ClearVRNativeRendererPlugin.load(clearVRTextureViewParameters.loadParameters);
                                ClearVRNativeRendererPlugin.setClearVRNativeRendererPluginInterface(ClearVRTextureView.this);
                            }
                            m.what = RenderThread.MSG_SURFACE_AVAILABLE;
                            m.obj = sta;
                            try{
                                renderThread.handler.sendMessage(m);
                            }
                            catch (Exception e){
                                if(!isEosReceived){ // This should only happen if the view is in the progress of destroying, so this error can be ignored
                                    sendClearVREvent(new ClearVREvent(ClearVREventTypes.GenericMessage,
                                            new ClearVRMessage(ClearVRMessageTypes.FatalError,
                                                    ClearVRMessageCodes.GenericFatalError,
                                                    "Unable to initialize ClearVR render view. Please retry.",
                                                    false)));
                                }
                            }
                            break;
                        case SizeChanged:
                            handleSizeChanged(sta);
                            break;
                        // Waits up to 100 ms for onSurfaceReleased to count the latch down, then
                        // sleeps another 25 ms; the poison pill queued during teardown ends the
                        // loop on a later take().
                        case Destroyed:
                            if(renderThread!=null) {
                                destroyLatch = new CancelableCountDownLatch(1);
                                m.what = RenderThread.MSG_SURFACE_RELEASE;
                                m.obj = sta;
                                renderThread.handler.sendMessage(m);
                                try {
                                    destroyLatch.await(100, TimeUnit.MILLISECONDS);
                                    Thread.sleep(25);
                                } catch (InterruptedException ignored) { }
                                destroyLatch = null;
                            }
                            break;
                        // Returning here skips the shutdown code after the loop.
                        case PoisonPill:
                            // Should never receive this here, it's intended behavior
                            return;
                    }
                }
                // Clearing isCreated makes a later release() answer at once; quitSafely() lets
                // messages already due on the render thread run first.
                isCreated = false;
                renderThread.quitSafely();
                renderThread = null;
            }
        }).start();
    }
    /**
     * Turns an EGL failure into a FatalError ClearVR event sent to the external interface.
     */
    private void handleClearVREGLException(ClearVREGLException e){
        sendClearVREvent(new ClearVREvent(ClearVREventTypes.GenericMessage,
                e.getClearVRMessage(ClearVRMessageTypes.FatalError)));
    }
    /**
     * Called from the worker and from updateCameraVerticalFieldOfView. It stores the new size in
     * the cached Available action (1080x1920 followed by a 1920x1080 resize leaves 1920x1080
     * cached) and forwards the resize only while the plugin is loaded and a render thread exists.
     */
    private void handleSizeChanged(ClearVRViewAction sta){
        if(this.cachedSurfaceTextureAvailableAction != null){
            // There might be cases where, while reopening a view, a RESIZE occurs before a Available event.
            this.cachedSurfaceTextureAvailableAction.width = sta.width;
            this.cachedSurfaceTextureAvailableAction.height = sta.height;
        }
        synchronized (nrpLock) {
            if(getIsNRPInitialized()){
                if (renderThread!= null) {
                    Message m = Message.obtain();
                    m.what = RenderThread.MSG_SURFACE_DIMENSIONS_CHANGED;
                    m.obj = sta;
                    renderThread.handler.sendMessage(m);
                }
            }
        }
    }
}
