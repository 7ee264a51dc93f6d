/*
 * Carries out player-internal work on the shared ClearVRPlayer, whose fields it reads and writes
 * directly: refreshing the content format from core parameters and choosing a render mode,
 * forwarding pose data to the view and core wrapper, judging whether pausing is allowed, and
 * passing the camera field of view to the view. updateContentFormat also schedules a
 * ContentFormatChanged event that reports whether the new format is supported.
 */
package com.evnono.clearvrplayer;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.ViewportAndDisplayObjectPose;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrhelpers.Helpers;
import com.evnono.clearvrparameters.ClearVRPlayerParameters;

// This class is meant to house all "internal" methods/etc that should not be exposed through the API
public class Internal implements InternalInterface {
    private static final String TAG = "Internal";

    private ClearVRPlayer clearVRPlayer = null;
    /**
     * Taken from the player once in the constructor; if the player later assigns a different
     * parameters object, this field still refers to the old one.
     */
    private ClearVRPlayerParameters clearVRPlayerParameters;

    Internal(ClearVRPlayer clearVRPlayer) {
        this.clearVRPlayer = clearVRPlayer;
        this.clearVRPlayerParameters = this.clearVRPlayer.clearVRPlayerParameters;
    }

    public void destroy() {
        // Nothing to do here currently
    }

    public void cleanUpAfterStopped() {
        // Nothing to do here currently
    }

    public void updateContentFormat() {

        String mediaProjectionType = null;
        try {
            // A failed read is fatal and is rethrown unchecked, so the content format is left
            // unchanged.
            mediaProjectionType = this.clearVRPlayer.mediaPlayer.getQuasaRioParameter("media.projection_type");
        } catch (Exception e) {
            throw new RuntimeException(String.format("[ClearVR] Unable to determine projection type. Error: %s", e));
        }

        boolean isStereoscopicModeActive = false;
        try {
            // Any exception while reading or comparing this parameter leaves stereoscopic mode
            // treated as inactive.
            isStereoscopicModeActive = this.clearVRPlayer.mediaPlayer.getQuasaRioParameter("playback.stereoscopic_mode_active").equals("true");
        } catch (Exception e) {
            // Treat as not active
        }

        // Must be read before contentFormat is overwritten below, because
        // getIsContentFormatStereoscopic inspects clearVRPlayer.contentFormat; the second call
        // then describes the new format.
        boolean isOldContentFormatStereoscopic = this.clearVRPlayer.mediaInfo.getIsContentFormatStereoscopic();
        ContentFormat oldContentFormat = this.clearVRPlayer.contentFormat;
        this.clearVRPlayer.contentFormat = Helpers.convertMediaProjectionTypeToContentFormat(mediaProjectionType);
        boolean isNewContentFormatStereoscopic = (this.clearVRPlayer.mediaInfo.getIsContentFormatStereoscopic() && isStereoscopicModeActive);

        // Nothing happens, not even an event, when the format is unchanged or automatic switching
        // is off. Render mode changes only when stereoscopy flips: going from MonoscopicERP360 to
        // StereoscopicERP360TB with stereoscopic mode inactive gives false for the new side, so
        // the mode stays but the event is still sent.
        if (this.clearVRPlayer.contentFormat != oldContentFormat && clearVRPlayerParameters.enableAutomaticRenderModeSwitching) {
            // Only if the contentFormat has changed it makes sense to set the RenderMode
            if (oldContentFormat == ContentFormat.Unknown) {
                // This is the initial content format
                if (isNewContentFormatStereoscopic) {
                    // For the first known format, stereoscopic rendering needs stereoscopic
                    // content with stereoscopic mode active and a VR device; otherwise monoscopic
                    // is set.
                    if (this.clearVRPlayer.getIsVRDevicePresent()) {
                        // There is a VR device available. Enable stereoscopic rendering
                        this.clearVRPlayer.mediaPlayer.setRenderMode(RenderModes.Stereoscopic);
                    } else {
                        // There is no VR device available. Use monoscopic rendering
                        this.clearVRPlayer.mediaPlayer.setRenderMode(RenderModes.Monoscopic);
                    }
                } else {
                    // Monoscopic content
                    this.clearVRPlayer.mediaPlayer.setRenderMode(RenderModes.Monoscopic);
                }
            } else if (isOldContentFormatStereoscopic && !isNewContentFormatStereoscopic) {
                // Switched from stereoscopic to monoscopic
                this.clearVRPlayer.mediaPlayer.setRenderMode(RenderModes.Monoscopic);
            } else if (!isOldContentFormatStereoscopic && isNewContentFormatStereoscopic) {
                // Switched from monoscopic to stereoscopic
                this.clearVRPlayer.mediaPlayer.setRenderMode(RenderModes.Stereoscopic);
            }

            // Finally, return an event to the application layer. If the contentFormat is supported by this SDK, return an OK, if not return a failure.
            if (this.clearVRPlayer.contentFormat.getIsSupported()) {
                // An unsupported format such as Planar produces a FatalError ContentFormatChanged
                // event instead of this OK one.
                this.clearVRPlayer.scheduleClearVREvent(ClearVREvent.getGenericOKEvent(ClearVREventTypes.ContentFormatChanged));
            } else {
                // The contentFormat cannot be supported.
                this.clearVRPlayer.scheduleClearVREvent(new ClearVREvent(ClearVREventTypes.ContentFormatChanged, new ClearVRMessage(ClearVRMessageTypes.FatalError, ClearVRMessageCodes.GenericFatalError, String.format("This SDK does not support content format %s. Unable to continue.", this.clearVRPlayer.contentFormat), false)));
            }
        }
    }

    public void sendSensorInfo(ViewportAndDisplayObjectPose sensorData) {
        // Poses are dropped after end of stream or when either the view or the core wrapper is
        // missing; the view receives each pose before the core wrapper.
        if (!this.clearVRPlayer.isEosReceived) {
            if (this.clearVRPlayer.clearVRView != null && this.clearVRPlayer.quasaRioWrapper != null) {
                this.clearVRPlayer.clearVRView.sendSensorData(sensorData);
                this.clearVRPlayer.quasaRioWrapper.sendSensorData(sensorData);
            }
        }
    }

    public boolean getIsPauseAllowed() {
        // Pausing is allowed only while the player is busy, past the setup states below, not
        // already pausing or paused and not finished.
        if (!this.clearVRPlayer.mediaPlayer.getIsPlayerBusy()) {
            return false;
        }

        if (this.clearVRPlayer.state == ClearVREventTypes.StateChangedInitialized) {
            return false;
        }
        if (this.clearVRPlayer.state == ClearVREventTypes.StateChangedCorePrepared) {
            return false;
        }
        if (this.clearVRPlayer.state == ClearVREventTypes.StateChangedPreparingContentForPlayout) {
            return false;
        }
        if (this.clearVRPlayer.state == ClearVREventTypes.StateChangedContentPreparedForPlayout) {
            return false;
        }

        if (this.clearVRPlayer.mediaPlayer.getIsInPausingOrPausedState()) {
            return false;
        }

        if (this.clearVRPlayer.mediaPlayer.getIsInFinishedState()) {
            return false;
        }

        return true;
    }

    public void updateCameraVerticalFieldOfView(float verticalFovInDegrees) {
        // Without a player view the field of view is ignored.
        if(this.clearVRPlayer != null) {
            if (this.clearVRPlayer.clearVRView != null) {
                this.clearVRPlayer.clearVRView.updateCameraVerticalFieldOfView(verticalFovInDegrees);
            }
        }
    }

}
