package com.evnono.clearvrplayer;

import android.graphics.Color;
import android.support.annotation.NonNull;

import com.evnono.clearvrparameters.ClearVRPlayerParameters;
import com.evnono.clearvrparameters.ParseMediaInfoParameters;
import com.evnono.clearvrparameters.PrepareContentParameters;
import com.evnono.clearvrparameters.PrewarmCacheParameters;

/**
 * Describes the ClearVR API.
 *
 */

public interface MediaPlayerInterface
{

    /**
     * Controls ClearVR Core.
     * @param key parameter to get, must be one of ClearVR Core parameters
     * @return Parameter value as a String
     */
    String getQuasaRioParameter(String key) throws Exception;

    /**
     * Controls ClearVR Core.
     * @param key parameter to get, must be one of ClearVR Core parameters
     * @return Parameter value as a String
     */
    String getQuasaRioArrayParameter(String key, int index) throws Exception;

    /**
     * Controls ClearVR Core.
     *
     * @param key parameter to set
     * @param value parameter value
     * @return <code>true</code> when the request was successfully queued, <code>false</code> when parameter was illegal or could not be queued successfully.
     */
    boolean setQuasaRioParameter(String key, String value) throws Exception;


    /**
     * Parses a content item. After content item is parsed, its contents can be enumerated.
     *
     * @param parseMediaInfoParameters Parameter object containing properties relevant to this function call.
     * @param cbClearVRPlayerResponse callback after parsing finished
     * @param arguments Additional arguments you want to pass. This data can be queried from the ClearVREvent class.
     *
     * @see ParseMediaInfoParameters
     * @see ClearVRPlayer
     */
    void parseMediaInfo(ParseMediaInfoParameters parseMediaInfoParameters, @NonNull ClearVRPlayerResponseInterface cbClearVRPlayerResponse, Object... arguments);


    /**
     * Prepares a content item for playout.
     *
     * @param prepareContentParameters Parameter object containing properties relevant to this function call.
     * @param cbClearVRPlayerResponse callback after prepare finished
     * @param arguments Additional arguments you want to pass. This data can be queried from the ClearVREvent class.
     *
     * @see PrepareContentParameters
     */
    void prepareContentForPlayout(PrepareContentParameters prepareContentParameters, @NonNull ClearVRPlayerResponseInterface cbClearVRPlayerResponse, Object... arguments);

    /**
     * Sets the current render mode
     * @param renderMode Render mode to write too
     */
    void setRenderMode(RenderModes renderMode);

    /**
     * @return Returns the current render mode
     */
    RenderModes getRenderMode();

    /**
     * Recenters such that the current viewing position becomes "center front"
     */
    void recenter();

    /**
     * Returns the Parameters object that contains the initialization parameters associated with this ClearVRPlayer intance.
     * @return The ClearVRPlayerParameters of this instance.
     * @see MediaPlayer
     * @see ClearVRPlayerParameters
     */
    ClearVRPlayerParameters getClearVRPlayerParameters();

    /**
     * DO NOT USE!!
     */
    boolean setMainColor(Color color);


    /**
     * Sets the stereo mode of the currently loaded content beween stereo or mono.
     * @param haveStereo When true, stereoscopic mode is requested. Mono otherwise.
     * @param cbClearVRPlayerResponse Response handler function.
     * @param arguments Optional additional data provided with the response event.
     */
    void setStereoMode(boolean haveStereo, @NonNull ClearVRPlayerResponseInterface cbClearVRPlayerResponse, Object... arguments);

    /**
     * Prewarms the core cache for the given parameters. The result arrives through
     * cbClearVRPlayerResponse, together with arguments. In MediaPlayer no response arrives at all
     * when there is no core wrapper.
     */
    void prewarmCache(PrewarmCacheParameters prewarmCacheParameters, @NonNull ClearVRPlayerResponseInterface cbClearVRPlayerResponse, Object... arguments);


    /**
     * @return false when MediaInfo for the current content item has not yet been parsed, true otherwise.
     */
    boolean getIsMediaInfoParsed();

    /**
     * Initialized means any state except Uninitialized, Initializing, Stopping or Stopped.
     */
    boolean getIsInitialized();
    boolean getIsInPlayingState();
    boolean getIsInPausedState();
    boolean getIsInFinishedState();
    boolean getIsInStoppedState();
    /**
     * Busy means initialized and not in PreparingCore.
     */
    boolean getIsPlayerBusy();
    /**
     * True in Pausing as well as Paused.
     */
    boolean getIsInPausingOrPausedState();

    /**
     * True only in Pausing, Paused, Playing, Buffering or Seeking.
     */
    boolean getCanPerformanceMetricsBeQueried();
    void enableOrDisableViewportTracking(boolean enableViewportTracking);
    void hideOrUnhide(boolean showSplashOverlay);
    /**
     * Empty string when no core wrapper exists.
     */
    String getDeviceAppId();
    /**
     * Sets the core parameter advanced.user_agent. Exceptions from the core surface here.
     */
    void updateOverrideUserAgent(@NonNull String overrideUserAgent) throws Exception;


}
