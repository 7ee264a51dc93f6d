/*
 * Defines the contract for a video playback engine. Subclasses supply playback control, seeking,
 * readiness, surface binding, video size and rotation, and volume. The base class keeps the
 * context and the values copied in by loadMedia in protected fields that subclasses can read.
 * destroy clears only the URL.
 */
package com.im360.video.engine;

import android.content.Context;
import android.util.Log;
import android.view.Surface;

import com.im360.audio.SpatialAudioListener;

public abstract class BasePlayerEngine
{
	/**
	 * Bundles the parameters for one load. Every field is public and may be left null, and
	 * loadMedia copies them unchanged.
	 */
	public static class LoaderData
	{
		public String url;
		public Listener listener;
		public SpatialAudioListener spatialAudioListener;
		public String drmLicenseUrl;

		public LoaderData() {}
		public LoaderData(String url) { this.url = url; }
	}

	public interface Listener
	{
		void onMediaEnded();
		void onMediaError(int what, String extra);
		void onStalled();
		void onStallRecovered();
		void onBufferingUpdate(int percent);
	}

	protected String _url;
	protected Listener _listener;
	protected SpatialAudioListener _spatialAudioListener;
    protected Context _context;
    protected String _drmLicenseUrl;

    public BasePlayerEngine(Context context)
	{
        // A null context is only reported through Log.wtf, not thrown, so construction continues
        // and _context is stored as null.
        if(context == null)
            Log.wtf("xrsdk", new NullPointerException("BasePlayerEngine: context is null!"));

        this._context = context;
	}

	/**
	 * loaderData must be non-null or the first field read throws NullPointerException. Each call
	 * overwrites all four fields, so a null in the new LoaderData replaces an earlier value.
	 */
	public void loadMedia(LoaderData loaderData)
	{
		_url = loaderData.url;
		_listener = loaderData.listener;
		_spatialAudioListener = loaderData.spatialAudioListener;
        _drmLicenseUrl = loaderData.drmLicenseUrl;
		Log.d("xrsdk", String.format("\nurl: %s\nlistener: %s\nspatialAudioListener: %s\ndrmLicenseUrl: %s", _url, _listener, _spatialAudioListener, _drmLicenseUrl));
	}

	abstract public float getDuration();
	abstract public float getTime();
	abstract public void setTime(float time);
	abstract public boolean isReady();
	abstract public boolean isPlaying();

	abstract public void play();
	abstract public void pause();

	abstract public void setSurface(Surface surface);
	abstract public void update();
	abstract public int getVideoWidth();
	abstract public int getVideoHeight();
    abstract public int getVideoRotationMeta();

	abstract public float getVolume();
	abstract public void setVolume(final float volume);

	/**
	 * Only _url is reset here. The listener, spatial audio listener, DRM URL and context keep
	 * their references.
	 */
	public void destroy()
	{
		Log.d("lim360", "BasePlayerEngine.destroy()");
		_url = null;
	}
}
