/*
 * Implements the player API by delegating to the ClearVRPlayer given to the constructor and to its
 * quasaRioWrapper, reading and writing that player's state, render mode, content item and view
 * directly. Each asynchronous request (parse media info, prepare content, set stereo mode, prewarm
 * cache) combines the caller's arguments with the caller's response callback and hands the wrapper
 * one of four private callbacks. All four forward the wrapper's response and that argument array
 * to clearVRPlayer.triggerClearVREvent. Parameter getters and setters pass wrapper failures to
 * QuasaRioException's rethrow helper, and the state queries are plain comparisons on
 * clearVRPlayer.state.
 */
package com.evnono.clearvrplayer;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.Log;

import com.evnono.clearvrcorewrapper.AsyncRequestResponseInterface;
import com.evnono.clearvrcorewrapper.ClearVRAsyncRequestResponse;
import com.evnono.clearvrcorewrapper.QuasaRioException;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrenums.ClearVRAsyncRequestTypes;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrhelpers.Helpers;
import com.evnono.clearvrparameters.ClearVRPlayerParameters;
import com.evnono.clearvrparameters.ParseMediaInfoParameters;
import com.evnono.clearvrparameters.PrepareContentParameters;
import com.evnono.clearvrparameters.PrewarmCacheParameters;

/**
 * Implementation of the MediaPlayerInterface.
 *
 */

public class MediaPlayer implements MediaPlayerInterface  {

    // ***************************************************************************************************
    // *** Private constants.
    // ***************************************************************************************************
    private static final String TAG = "MediaPlayer";

    // ***************************************************************************************************
    // *** Private members.
    // ***************************************************************************************************
    private ClearVRPlayer clearVRPlayer;
    /**
     * Read once in the constructor, so a later reassignment of the player's own field is not
     * reflected here; only the reference is kept.
     */
    private ClearVRPlayerParameters clearVRPlayerParameters;

    // ***************************************************************************************************
    // *** Callbacks
    // ***************************************************************************************************


    private AsyncRequestResponseInterface cbQuasaRioWrapperMediaInfoParsed = new AsyncRequestResponseInterface() {
        @Override
        public void cbResponse(ClearVRAsyncRequestResponse response, Object... arguments) {
            // The arguments are whatever the wrapper hands back; parseMediaInfo gives it the
            // caller's arguments combined with cbClearVRPlayerResponse by Helpers.appendObject.
            clearVRPlayer.triggerClearVREvent(response, arguments);
        }
    };

    /**
     * Besides the wrapper, prepareContentForPlayout calls this directly to report an unsupported
     * content format without contacting the wrapper.
     */
    private AsyncRequestResponseInterface cbQuasaRioWrapperPrepareContent = new AsyncRequestResponseInterface() {
        @Override
        public void cbResponse(ClearVRAsyncRequestResponse response, Object... arguments) {
            clearVRPlayer.triggerClearVREvent(response, arguments);
        }
    };

    /**
     * Receives the wrapper's answer to setStereoMode; it does not touch renderMode or the view
     * itself.
     */
    private AsyncRequestResponseInterface cbQuasaRioWrapperStereoModeSet = new AsyncRequestResponseInterface() {
        @Override
        public void cbResponse(ClearVRAsyncRequestResponse response, Object... arguments) {
            clearVRPlayer.triggerClearVREvent(response, arguments);
        }
    };

    private AsyncRequestResponseInterface cbQuasaRioWrapperCachePrewarmed = new AsyncRequestResponseInterface() {
        @Override
        public void cbResponse(ClearVRAsyncRequestResponse response, Object... arguments) {
            clearVRPlayer.triggerClearVREvent(response, arguments);
        }
    };

    // ***************************************************************************************************
    // *** Constructor / initialization
    // ***************************************************************************************************

    MediaPlayer(ClearVRPlayer clearVRPlayer) {
        this.clearVRPlayer = clearVRPlayer;
        // Requires a non-null clearVRPlayer whose clearVRPlayerParameters is already assigned,
        // because the value is copied only here.
        this.clearVRPlayerParameters = this.clearVRPlayer.clearVRPlayerParameters;
    }
    // ***************************************************************************************************
    // *** Interface methods
    // ***************************************************************************************************

    @Override
    public String getQuasaRioParameter(String key) throws Exception {
        try{
            return this.clearVRPlayer.quasaRioWrapper.getParameter(key);
        }catch(Exception ex){
            // Any failure from the wrapper goes to the helper to be rethrown as a
            // QuasaRioException. The empty string is returned only if that helper returns
            // normally.
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(ex);
        }
        return "";

    }
    @Override
    public String getQuasaRioArrayParameter(String key, int index) throws Exception {
        try{
            // Same failure handling as getQuasaRioParameter; key and index go to the wrapper
            // unchanged.
            return this.clearVRPlayer.quasaRioWrapper.getArrayParameter(key, index);
        }catch(Exception ex){
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(ex);
        }
        return "";
    }
    @Override
    public boolean setQuasaRioParameter(String key, String value) throws Exception {
        try{
            // The wrapper's boolean is returned as is; false is reached only if the rethrow helper
            // returns normally.
            return this.clearVRPlayer.quasaRioWrapper.setParameter(key,value);
        }catch(Exception ex){
            QuasaRioException.convertExceptionToQuasaRioExceptionAndThrowAgain(ex);
        }
        return false;
    }

    @Override
    public void parseMediaInfo(ParseMediaInfoParameters parseMediaInfoParameters, @NonNull ClearVRPlayerResponseInterface cbClearVRPlayerResponse, Object... arguments) {
        // With no wrapper the request is dropped silently and cbClearVRPlayerResponse is never
        // called.
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            Object[] argumentReplacement = Helpers.appendObject(arguments, cbClearVRPlayerResponse);
            this.clearVRPlayer.quasaRioWrapper.parseMediaInfo(parseMediaInfoParameters.contentItem, this.cbQuasaRioWrapperMediaInfoParsed, argumentReplacement);
        }   
    }

    @Override
    public void prepareContentForPlayout(PrepareContentParameters prepareContentParameters, @NonNull ClearVRPlayerResponseInterface cbClearVRPlayerResponse, Object... arguments) {
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            // setState receives the response callback and returns false to stop the request; in
            // that case no parameter is set, contentItem is untouched and the wrapper is not
            // called.
            if(!this.clearVRPlayer.setState(ClearVREventTypes.StateChangedPreparingContentForPlayout, cbClearVRPlayerResponse)){
                return;
            }

            // A failure here only logs a warning; preparation continues with whatever coordinate
            // system the core already had.
            try{
                // Set coordinate system based on headset detection.
                if(this.clearVRPlayer.getIsVRDevicePresent()){
                    // Goes through setQuasaRioParameter, so a wrapper exception arrives here in
                    // the form the rethrow helper throws and is caught below.
                    clearVRPlayer.mediaPlayer.setQuasaRioParameter("config.input_coordinate_system", "mYZmX");
                }else{
                    clearVRPlayer.mediaPlayer.setQuasaRioParameter("config.input_coordinate_system", "mZmXY");
                }
            }catch(Exception ex){
                Log.w(TAG, "[ClearVR] Unable to set input_coordinate_system. Undefined behaviour expected.");
            }

            // Built before the format check so that the unsupported-format response also carries
            // the caller's callback.
            Object[] argumentReplacement = Helpers.appendObject(arguments, cbClearVRPlayerResponse);

            // Check whether the content format is supported by this SDK build.
            if (!prepareContentParameters.contentItem.overrideContentFormat.getIsSupported() && !clearVRPlayer.isDebugTestAppDetected) {
                // The check is skipped when isDebugTestAppDetected is true. Otherwise the response
                // is delivered synchronously as a FatalError with RequestCancelled, while the
                // state already set above stays PreparingContentForPlayout and
                // clearVRPlayer.contentItem keeps its old value.
                this.cbQuasaRioWrapperPrepareContent.cbResponse(new ClearVRAsyncRequestResponse(ClearVRAsyncRequestTypes.PrepareContentForPlayout,0,new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.RequestCancelled,String.format("This SDK does not support the ContentFormat: %s", prepareContentParameters.contentItem.overrideContentFormat),false)),argumentReplacement);
                return;
            }

            // Stored only after the format check passes and before the wrapper call, so the
            // player's content item changes even if the wrapper later reports a failure.
            clearVRPlayer.contentItem = prepareContentParameters.contentItem;

            this.clearVRPlayer.quasaRioWrapper.prepareContentForPlayout(prepareContentParameters, this.cbQuasaRioWrapperPrepareContent, argumentReplacement);
        }
    }


    /**
     * The stereoscopic flag is true only for stereoscopic content on a device with a headset when
     * Stereoscopic or Native is requested. For example, Native on stereoscopic content without a
     * headset resolves to Monoscopic with an OK event, while Stereoscopic in that case also
     * resolves to Monoscopic but carries a SetRenderModeFailed warning.
     */
    @Override
    public void setRenderMode(RenderModes renderMode) {

        ClearVREventTypes eventType = ClearVREventTypes.RenderModeChanged;
        // Starts as an OK event; only the two Stereoscopic requests that cannot be honoured
        // replace its message with a warning, and the event is scheduled in every case.
        ClearVREvent clearVREvent = ClearVREvent.getGenericOKEvent(eventType);
        // Stays false for any mode not matched below, including null.
        boolean isStereoscopicMode = false;

        // Decide on whether to allow rendering in stereoscopic mode.
        if(this.clearVRPlayer.mediaInfo.getIsContentFormatStereoscopic()){
            // Stereoscopic content.
            if(this.clearVRPlayer.getIsVRDevicePresent()){
                if(renderMode == RenderModes.Monoscopic){
                    isStereoscopicMode = false;
                }else if(renderMode == RenderModes.Stereoscopic || renderMode == RenderModes.Native){
                    isStereoscopicMode = true;
                }
            }else{
                if(renderMode == RenderModes.Monoscopic){
                    isStereoscopicMode = false;
                }else if(renderMode == RenderModes.Stereoscopic){
                    clearVREvent.clearVRMessage.update(ClearVRMessageTypes.Warning, ClearVRMessageCodes.SetRenderModeFailed, "Cannot switch to stereoscopic rendering, no headset detected.", false);
                    isStereoscopicMode = false;
                }else if(renderMode == RenderModes.Native){
                    isStereoscopicMode = false;
                }
            }
        }else{
            // Monoscopic content.
            if(renderMode == RenderModes.Monoscopic){
                isStereoscopicMode = false;
            }else if(renderMode == RenderModes.Stereoscopic){
                clearVREvent.clearVRMessage.update(ClearVRMessageTypes.Warning, ClearVRMessageCodes.SetRenderModeFailed, "Cannot switch to stereoscopic rendering, content is monoscopic.", false);
                isStereoscopicMode = false;
            }else if(renderMode == RenderModes.Native){
                isStereoscopicMode = false;
            }
        }
        // Now stereoscopic mode has been determined. Either we're in stereoscopic or monoscopic mode.
        this.clearVRPlayer.clearVRView.enableOrDisableStereoscopicRendering(isStereoscopicMode);

        // The stored mode is only ever Stereoscopic or Monoscopic, never Native, so getRenderMode
        // reports the resolved mode rather than the one requested.
        if(isStereoscopicMode){
            this.clearVRPlayer.renderMode = RenderModes.Stereoscopic;
        }else{
            this.clearVRPlayer.renderMode = RenderModes.Monoscopic;
        }

        this.clearVRPlayer.isRenderingInStereoscopicMode = isStereoscopicMode;
        this.clearVRPlayer.scheduleClearVREvent(clearVREvent);
    }

    @Override
    public RenderModes getRenderMode() {
        return this.clearVRPlayer.renderMode;
    }

    @Override
    public void recenter() {
        Log.w(TAG, "[ClearVR] recenter() not implemented.");
    }

    @Override
    public ClearVRPlayerParameters getClearVRPlayerParameters() {
        return this.clearVRPlayerParameters;
    }

    @Override
    public boolean setMainColor(Color mainColor){
        Log.w(TAG, "[ClearVR] setMainColor() not implemented.");
        return false;
    }

    @Override
    public void setStereoMode(boolean haveStereo, @NonNull ClearVRPlayerResponseInterface cbClearVRPlayerResponse, Object... arguments) {
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            Object[] argumentReplacement = Helpers.appendObject(arguments, cbClearVRPlayerResponse);
            // Same pattern as parseMediaInfo; the wrapper's answer reaches the caller through
            // cbQuasaRioWrapperStereoModeSet.
            this.clearVRPlayer.quasaRioWrapper.setStereoscopicMode(haveStereo, this.cbQuasaRioWrapperStereoModeSet, argumentReplacement);
        }
    }

    @Override
    public void prewarmCache(PrewarmCacheParameters prewarmCacheParameters, @NonNull ClearVRPlayerResponseInterface cbClearVRPlayerResponse, Object... arguments) {
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            Object[] argumentReplacement = Helpers.appendObject(arguments, cbClearVRPlayerResponse);
            // Same pattern as parseMediaInfo; without a wrapper nothing happens and the callback
            // is not called.
            this.clearVRPlayer.quasaRioWrapper.prewarmCache(prewarmCacheParameters, this.cbQuasaRioWrapperCachePrewarmed, argumentReplacement);
        }
    }

    @Override
    public boolean getIsMediaInfoParsed() {
        // The wrapper is checked first so getAudioTrack is never called on null; the result also
        // requires an initialized state and an audio track value other than -3.
        return this.clearVRPlayer.quasaRioWrapper != null && this.getIsInitialized() && this.clearVRPlayer.quasaRioWrapper.getAudioTrack() != -3;
    }

    @Override
    public boolean getIsInitialized(){
        // Every state except Uninitialized, Initializing, Stopping and Stopped counts as
        // initialized; for example Paused, Finished and PreparingCore all return true.
        return (this.clearVRPlayer.state != ClearVREventTypes.StateChangedUninitialized && this.clearVRPlayer.state != ClearVREventTypes.StateChangedInitializing && this.clearVRPlayer.state != ClearVREventTypes.StateChangedStopping && this.clearVRPlayer.state != ClearVREventTypes.StateChangedStopped);
    }

    @Override
    public boolean getIsInPlayingState() {
        return (this.clearVRPlayer.state == ClearVREventTypes.StateChangedPlaying);
    }

    @Override
    public boolean getIsInPausedState() {
        return (this.clearVRPlayer.state == ClearVREventTypes.StateChangedPaused);
    }

    @Override
    public boolean getIsInFinishedState() {
        return (this.clearVRPlayer.state == ClearVREventTypes.StateChangedFinished);
    }

    @Override
    public boolean getIsInStoppedState() {
        return (this.clearVRPlayer.state == ClearVREventTypes.StateChangedStopped);
    }


    @Override
    public boolean getIsPlayerBusy() {
        // Busy whenever initialized, except while the core is being prepared.
        return (this.getIsInitialized() && this.clearVRPlayer.state != ClearVREventTypes.StateChangedPreparingCore);
    }

    @Override
    public boolean getIsInPausingOrPausedState() {
        return (this.clearVRPlayer.state == ClearVREventTypes.StateChangedPausing || this.getIsInPausedState());
    }

    @Override
    public boolean getCanPerformanceMetricsBeQueried() {
        // True in Pausing, Paused, Playing, Buffering and Seeking;
        // Performance.getSimpleStatisticsAsPrettyString uses this to decide whether to read any
        // statistics.
        return (this.getIsInPausingOrPausedState() || this.getIsInPlayingState() || this.clearVRPlayer.state == ClearVREventTypes.StateChangedBuffering || this.clearVRPlayer.state == ClearVREventTypes.StateChangedSeeking);
    }

    @Override
    public void enableOrDisableViewportTracking(boolean enableViewportTracking){
        Log.w(TAG, "[ClearVR] enableOrDisableViewportTracking() not implemented.");
    }
    @Override
    public void hideOrUnhide(boolean showSplashOverlay){
        Log.w(TAG, "[ClearVR] hideOrUnhide() not implemented.");

    }
    @Override
    public String getDeviceAppId(){
        // Returns an empty string rather than throwing when there is no wrapper.
        if(this.clearVRPlayer.quasaRioWrapper != null){
            return this.clearVRPlayer.quasaRioWrapper.getDeviceAppId();
        }else{
            return "";
        }
    }

    @Override
    public void updateOverrideUserAgent(@NonNull String overrideUserAgent) throws Exception {
        // The boolean result of setQuasaRioParameter is discarded; exceptions from it propagate to
        // the caller.
        this.setQuasaRioParameter("advanced.user_agent", overrideUserAgent);
    }
}
