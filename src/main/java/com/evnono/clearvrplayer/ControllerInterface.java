/*
 * Declares the playback-control API that Controller implements: asynchronous requests taking a
 * ClearVRPlayerResponseInterface and optional userData, plus synchronous audio and timing getters
 * and setters. In Controller, startPlayout, pause, unpause, seek, switchContent and setAudioTrack
 * append the request to userData and report through triggerClearVREvent, and do nothing at all
 * when the player has no core wrapper.
 */
package com.evnono.clearvrplayer;

import android.support.annotation.NonNull;

import com.evnono.clearvrenums.SeekFlags;
import com.evnono.clearvrparameters.AudioTrackAndPlaybackParameters;
import com.evnono.clearvrparameters.SeekParameters;
import com.evnono.clearvrparameters.SwitchContentParameters;
import com.evnono.clearvrparameters.TimingReport;

public interface ControllerInterface {
    void startPlayout(@NonNull ClearVRPlayerResponseInterface request, Object... userData);

    void pause(@NonNull ClearVRPlayerResponseInterface request, Object... userData);

    void unpause(@NonNull ClearVRPlayerResponseInterface request, Object... userData);

    void togglePause(@NonNull ClearVRPlayerResponseInterface request, Object... userData);

    void stop(@NonNull ClearVRPlayerResponseInterface request, Object... userData);

    void setLoopContent(boolean doLoop) throws Exception;

    void seek(SeekParameters seekParameters, @NonNull ClearVRPlayerResponseInterface request, Object... userData);

    long getCurrentContentTimeInMilliseconds();

    long getCurrentWallclockContentTimeInMilliseconds();

    /**
     * Controller never returns null here; without a core wrapper it returns a report carrying a
     * warning message and zero times.
     */
    @NonNull TimingReport getTimingReport(SeekFlags timingReportRequestFlags);

    void switchContent(SwitchContentParameters switchContentParameters, @NonNull ClearVRPlayerResponseInterface request, Object... userData);

    boolean setMuteAudio(boolean state);

    void setAudioGain(float audioGain);

    float getAudioGain();

    boolean getIsAudioMuted();

    void setAudioTrack(AudioTrackAndPlaybackParameters parameters, @NonNull ClearVRPlayerResponseInterface request, Object... userData);

    int getAudioTrack();

}
