package com.evnono.clearvrplayer;

import android.support.annotation.NonNull;
import android.util.Log;

import com.evnono.clearvrcorewrapper.AsyncRequestResponseInterface;
import com.evnono.clearvrcorewrapper.ClearVRAsyncRequestResponse;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrenums.ClearVRAsyncRequestTypes;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.SeekFlags;
import com.evnono.clearvrhelpers.Helpers;
import com.evnono.clearvrparameters.AudioTrackAndPlaybackParameters;
import com.evnono.clearvrparameters.SeekParameters;
import com.evnono.clearvrparameters.SwitchContentParameters;
import com.evnono.clearvrparameters.TimingReport;

// This class takes care of all user interaction with the ClearVR system
public class Controller implements ControllerInterface {
    private static final String TAG = "Controller";

    private ClearVRPlayer clearVRPlayer = null;

    /**
     * The wrapper is read from the player on every call. A call made while no wrapper exists is
     * dropped, and its request callback is never invoked.
     */
    Controller(ClearVRPlayer clearVRPlayer) {
        this.clearVRPlayer = clearVRPlayer;
    }

    /* API */

    /**
     * Starts the playout of the currently loaded content.
     */
    public void startPlayout(@NonNull ClearVRPlayerResponseInterface request, Object... userData) {
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            // The request is appended as the last userData element so the shared callback receives
            // it together with the caller's data.
            Object[] _userData = Helpers.appendObject(userData, request);
            this.clearVRPlayer.quasaRioWrapper.startPlayout(cbQuasaRioWrapperStartedPlayout, _userData);
        }
    }

    /**
     * Pauses the currently loaded content.
     */
    public void pause(@NonNull ClearVRPlayerResponseInterface request, Object... userData) {
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            Object[] _userData = Helpers.appendObject(userData, request);
            this.clearVRPlayer.quasaRioWrapper.pause(cbQuasaRioWrapperPaused, _userData);
        }
    }

    /**
     * Unpauses (ie starts playout) the currently loaded content.
     */
    public void unpause(@NonNull ClearVRPlayerResponseInterface request, Object... userData) {
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            Object[] _userData = Helpers.appendObject(userData, request);
            this.clearVRPlayer.quasaRioWrapper.unpause(cbQuasaRioWrapperUnpaused, _userData);
        }
    }

    /**
     * Not implemented; only logs a warning.
     */
    public void togglePause(@NonNull ClearVRPlayerResponseInterface request, Object... userData) {
        Log.w(TAG, "[ClearVR] togglePause() not implemented.");
    }

    /**
     * Stops the playout of the currently loaded content.
     */
    public void stop(@NonNull ClearVRPlayerResponseInterface request, Object... userData) {
        // Unlike the protected overload, this leaves any pending suspendResumeState in place.
        this.clearVRPlayer._stopAsync(false, request, userData);
    }

    /**
     * Stop variant that can skip the decoder reset and also ends any pending suspend/resume.
     */
    protected void stop(boolean disableDecoderReset, @NonNull ClearVRPlayerResponseInterface request, Object... userData) {
        // Set suspendResumeState to null again so we don't continue suspend/resume even though the user requested stop.
        this.clearVRPlayer.suspendResumeState = null;
        this.clearVRPlayer._stopAsync(disableDecoderReset, request, userData);
    }

    /**
     * Stops without a response callback.
     */
    protected void stop() {
        // Passes a null request and null userData, so no caller callback is attached.
        this.clearVRPlayer._stopAsync(false, null, null);
    }

    /**
     * Loops the playout of the currently loaded content.
     */
    public void setLoopContent(boolean doLoop) throws Exception {
        // This goes through mediaPlayer, not the wrapper check. The value is the string "true" or
        // "false", and any failure while setting it propagates to the caller.
        this.clearVRPlayer.mediaPlayer.setQuasaRioParameter("playback.loop_content", Boolean.toString(doLoop));
    }

    /**
     * Seeks to a specific time position in the current item.
     *
     * @param seekParameters wrapper object for all the parameters required to execute a seek
     */
    public void seek(SeekParameters seekParameters, @NonNull ClearVRPlayerResponseInterface request, Object... userData) {
        // Here userData is combined before the wrapper check. The combined array goes unused when
        // no wrapper exists.
        Object[] _userData = Helpers.appendObject(userData, request);
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            this.clearVRPlayer.quasaRioWrapper.seek(seekParameters, cbQuasaRioWrapperSeeked, _userData);
        }
    }

    /**
     * Returns 0 when no wrapper exists, which cannot be told apart from position zero.
     */
    public long getCurrentContentTimeInMilliseconds() {
        long out = 0;
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            out = this.clearVRPlayer.quasaRioWrapper.getCurrentContentTime();
        }
        return out;
    }

    public long getCurrentWallclockContentTimeInMilliseconds() {
        long out = 0;
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            out = this.clearVRPlayer.quasaRioWrapper.getCurrentWallclockContentTime();
        }
        return out;
    }

    /**
     * Requests a timing report from Core.
     */
    @NonNull
    public TimingReport getTimingReport(SeekFlags timingReportRequestFlags) {
        // Never returns null. Without a wrapper it returns a warning report with SeekFlags.None
        // and all three times set to 0.
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            return this.clearVRPlayer.quasaRioWrapper.getTimingReport(timingReportRequestFlags.getValue());
        } else {
            // Return a warning timing report
            return new TimingReport(new ClearVRMessage(ClearVRMessageTypes.Warning, ClearVRMessageCodes.GenericWarning, "Cannot call API, no player active.", false),
                    SeekFlags.None,
                    0L,
                    0L,
                    0L);

        }
    }

    /**
     * Switches to another ContentItem in the ClearVRPlayer.
     */
    public void switchContent(SwitchContentParameters switchContentParameters, @NonNull ClearVRPlayerResponseInterface request, Object... userData) {
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            Object[] _userData = Helpers.appendObject(userData, request);

            // Unsupported formats are rejected locally. When the debug test app is detected, they
            // are passed to the core wrapper anyway.
            if (!switchContentParameters.contentItem.overrideContentFormat.getIsSupported() &&
                    !this.clearVRPlayer.isDebugTestAppDetected) {
                // Notify the caller with an error message
                clearVRPlayer.triggerClearVREvent(new ClearVRAsyncRequestResponse(ClearVRAsyncRequestTypes.SwitchContent,
                                0,
                                new ClearVRMessage(ClearVRMessageTypes.Warning, ClearVRMessageCodes.RequestCancelled, String.format("This SDK does not support the ContentFormat: %s", switchContentParameters.contentItem.overrideContentFormat), false)),
                        _userData);
                // The item was never queued, so the core wrapper is not called.
                return;
            }
            // The content-switched callback removes index 0 on success and on failure alike, so
            // each add needs exactly one matching callback.
            this.clearVRPlayer.switchContentItemQueue.add(switchContentParameters.contentItem);

            // The flags pass through unchanged. A new parameters object is built from the same
            // content item and audio parameters.
            long flagsToUse = switchContentParameters.flags;

            SwitchContentParameters _switchContentParameters = new SwitchContentParameters(switchContentParameters.contentItem, switchContentParameters.audioTrackAndPlaybackParameters, flagsToUse);
            this.clearVRPlayer.quasaRioWrapper.switchContent(_switchContentParameters, cbQuasaRioWrapperContentSwitched, _userData);
        }
    }

    /**
     * Mutes/unmutes currently loaded content. Returns the result of the operation.
     */
    public boolean setMuteAudio(boolean state) {
        // Returns false when there is no player or wrapper, and also when muting or unmuting
        // fails.
        if(this.clearVRPlayer == null || this.clearVRPlayer.quasaRioWrapper == null){
            return false;
        }
        if (state) {
            return this.clearVRPlayer.quasaRioWrapper.muteAudio();
        } else {
            if (this.clearVRPlayer.quasaRioWrapper.unmuteAudio()) return true;
        }
        return false;
    }

    /**
     * Adjusts the audio gain of the audio stream.
     */
    public void setAudioGain(float audioGain) {
        if(this.clearVRPlayer == null || this.clearVRPlayer.quasaRioWrapper == null){
            return;
        }
        this.clearVRPlayer.quasaRioWrapper.setAudioGain(audioGain);
    }

    /**
     * Returns the current audio gain.
     */
    public float getAudioGain() {
        if(this.clearVRPlayer == null || this.clearVRPlayer.quasaRioWrapper == null){
            // With no wrapper this returns 0f, the same as a real gain of zero.
            return 0f;
        }
        return this.clearVRPlayer.quasaRioWrapper.getAudioGain();
    }

    /**
     * Returns whether audio is muted ie {@link Controller#setMuteAudio(boolean)} was called with `true`.
     */
    public boolean getIsAudioMuted() {
        if(this.clearVRPlayer == null || this.clearVRPlayer.quasaRioWrapper == null){
            return false;
        }
        return this.clearVRPlayer.quasaRioWrapper.getIsAudioMuted();
    }

    /**
     * Set a different audio track and playback parameters. See {@link AudioTrackAndPlaybackParameters}.
     */
    public void setAudioTrack(AudioTrackAndPlaybackParameters parameters, @NonNull ClearVRPlayerResponseInterface request, Object... userData) {
        if (this.clearVRPlayer.quasaRioWrapper != null) {
            Object[] _userData = Helpers.appendObject(userData, request);
            this.clearVRPlayer.quasaRioWrapper.setAudioTrack(parameters, cbQuasaRioWrapperAudioTrackSet, _userData);
        }
    }

    /**
     * Not implemented; logs a warning and returns 0.
     */
    public int getAudioTrack() {
        Log.w(TAG, "[ClearVR] getAudioTrack() not implemented.");
        return 0;
    }

    /* Allows Controller to reply to any changes QuasaRioWrapper may have procured */
    private AsyncRequestResponseInterface cbQuasaRioWrapperStartedPlayout = new AsyncRequestResponseInterface() {
        // Every callback below forwards the wrapper response and the combined userData to the
        // player's event dispatch.
        public void cbResponse(ClearVRAsyncRequestResponse asyncResponse, Object... userData) {
            clearVRPlayer.triggerClearVREvent(asyncResponse, userData);
        }
    };

    private AsyncRequestResponseInterface cbQuasaRioWrapperPaused = new AsyncRequestResponseInterface() {
        public void cbResponse(ClearVRAsyncRequestResponse asyncResponse, Object... userData) {
            clearVRPlayer.triggerClearVREvent(asyncResponse, userData);
        }
    };

    private AsyncRequestResponseInterface cbQuasaRioWrapperUnpaused = new AsyncRequestResponseInterface() {
        public void cbResponse(ClearVRAsyncRequestResponse asyncResponse, Object... userData) {
            clearVRPlayer.triggerClearVREvent(asyncResponse, userData);
        }
    };

    private AsyncRequestResponseInterface cbQuasaRioWrapperSeeked = new AsyncRequestResponseInterface() {
        public void cbResponse(ClearVRAsyncRequestResponse asyncResponse, Object... userData) {
            clearVRPlayer.triggerClearVREvent(asyncResponse, userData);
        }
    };

    /**
     * Assumes switch responses arrive in the order their requests were queued, since index 0 is
     * always taken as the matching item. remove(0) throws if the queue is empty.
     */
    private AsyncRequestResponseInterface cbQuasaRioWrapperContentSwitched = new AsyncRequestResponseInterface() {
        public void cbResponse(ClearVRAsyncRequestResponse asyncResponse, Object... userData) {
            // Only a successful switch replaces the player's current contentItem.
            if (asyncResponse.clearVRMessage.getIsSuccess()) {
                // Remove the ContentItem from queue and assign it to be our current contentItem
                clearVRPlayer.contentItem = clearVRPlayer.switchContentItemQueue.remove(0);
            } else {
                // Remove the failed item from our queue
                clearVRPlayer.switchContentItemQueue.remove(0);
            }
            clearVRPlayer.triggerClearVREvent(asyncResponse, userData);
        }
    };

    private AsyncRequestResponseInterface cbQuasaRioWrapperAudioTrackSet = new AsyncRequestResponseInterface() {
        public void cbResponse(ClearVRAsyncRequestResponse asyncResponse, Object... userData) {
            clearVRPlayer.triggerClearVREvent(asyncResponse, userData);
        }
    };
}
