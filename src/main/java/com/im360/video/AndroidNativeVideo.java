/*
 * Wraps a native video object, identified by a handle, around a pluggable Java playback engine.
 * The engine decodes into a Surface built on a SurfaceTexture, which is bound to a GL texture id
 * that native code supplies. The frame callback only counts frames, and update(), polled by the
 * caller, consumes them with updateTexImage and passes each texture transform to native code. The
 * same poll fires the one-time loaded event, applies a deferred seek, infers play-state changes,
 * and reports duration and time. Engine listener callbacks forward errors, buffering and stall or
 * end events to native code as enum ordinals.
 */
package com.im360.video;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.opengl.Matrix;
import android.util.Log;
import android.view.Surface;

import com.im360.audio.SpatialAudioProvider;
import com.im360.core.I3dObject;
import com.im360.video.engine.BasePlayerEngine;
import com.im360.video.engine.EngineProvider;

import org.json.JSONObject;
import org.json.JSONTokener;

@TargetApi(14)
public class AndroidNativeVideo extends I3dObject implements BasePlayerEngine.Listener, SurfaceTexture.OnFrameAvailableListener
{
	// native methods
	private native void		jniInit(long nativeHandle);
	/**
	 * Native entry points take the handle stored by the base class; the callbacks below are only
	 * invoked while that handle is non-zero.
	 */
	private native void		jniDestroy(long nativeHandle);

	/**
	 * Returns the GL texture id that native code created; update() treats a value of zero or less
	 * as not ready and waits before building the SurfaceTexture.
	 */
	private native int		jniGetTextureGLHandle(long nativeHandle);
	
	/**
	 * Notifications pushed to native code; states and errors travel as PlayState and ErrorCode
	 * ordinals, so reordering those enums changes what native code receives.
	 */
	private native void 	jniOnMediaLoaded(long nativeHandle, String source);
	private native void 	jniOnMediaError(long nativeHandle, int errorCode, String errorMessage);
	private native void 	jniOnMediaPlayStateChange(long nativeHandle, int playState);
	private native void 	jniOnMediaDurationChange(long nativeHandle, float duration);
	private native void 	jniOnMediaFormatChange(long nativeHandle, int format);
	
	private native void		jniOnMediaMetaData(long nativeHandle, String key, String value);
	private native void		jniOnMediaLoadedTimesChange(long nativeHandle, float loadedFromTime, float loadedToTime);
	private native void		jniOnMediaTimeChange(long nativeHandle, float newTime);
	
	private native void 	jniOnMediaFrame(long nativeHandle);
	/**
	 * Sends the 4x4 column-major matrix from SurfaceTexture.getTransformMatrix after each consumed
	 * frame.
	 */
	private native void		jniSetTextureTransform(long nativeHandle, float[] transform);
	
	
	/**
	 * Has no initializer; the constructor's call to release() sets it to PAUSED before update()
	 * ever compares it.
	 */
	private PlayState		_state;
	
	private Surface 			_surface 			= null;
	private SurfaceTexture 		_surfaceTexture 	= null;
	
	private String				_url 				= null;
	private boolean				_isActive 			= true;
	
	/**
	 * Reused in place for every frame; getTransformMatrix hands out this same array, so callers
	 * see it overwritten on the next update().
	 */
	private float []	_textureMatrix 				= new float[16];

	/**
	 * Incremented by onFrameAvailable, which may run on another thread, hence volatile; update()
	 * chases it with _updateTexImageCompare. Neither counter is reset by release().
	 */
	private volatile int	_updateTexImageCounter 		= 0;
	/**
	 * Number of frames already latched by update(); equal to the counter when no frame is pending.
	 */
	private int			_updateTexImageCompare 		= 0;
	
	
	private BasePlayerEngine _engine 				= null;
	private Activity		_activity 				= null;
	
	private boolean			_doLoadVideo 			= false;
	private boolean			_loopEnabled 			= false;
	private boolean			_hasErrors 				= false;
	
	private float			_time 					= 0f;
	private float			_seekOnLoadTime			= 0f;
	private float			_duration 				= 0f;
	
	private boolean			_firedLoaded 			= false;
	private boolean			_setSpatialAudioListener= false;
	
	private SpatialAudioProvider _spatialAudioProvider;
	
	
	/**
	 * Engine error code that marks a failed load; onMediaError tears the player down only for this
	 * code.
	 */
	public static final int ERROR_FAILED_LOAD_MEDIA = -777;

	
	
	//-------------------------------------------------------------------------------------------------
	public  interface 	OnTextureChangeListener
	{
		public void onTextureChange();
	}
	
	
	//-------------------------------------------------------------------------------------------------
	public AndroidNativeVideo (long nativeHandle, SpatialAudioProvider spatialAudioProvider)
	{
		super(nativeHandle);
		
		Log.d("xrsdk", "AndroidNativeVideo::AndroidNativeVideo(), nativeHandle: " + nativeHandle + ", on thread: " + Thread.currentThread().getId() );
		
		// Resets state to its defaults; with no engine or surface yet, this mainly sets _state to
		// PAUSED and the matrix to identity.
		this.release();
		this._spatialAudioProvider		= spatialAudioProvider;
		Log.d("xrsdk", "spatial audio provider, handle: " + spatialAudioProvider.getNativeHandle() );
	}
	
	
	@Override 
	protected void finalize() throws Throwable
	{
		Log.d("xrsdk", "AndroidNativeVideo::finalize ~AndroidNativeVideo(), nativeHandle: " + this._handle + ", on thread: " + Thread.currentThread().getId() );
		super.finalize();
	}
	
	
	//-------------------------------------------------------------------------------------------------
	@Override
	public void release()
	{
		Log.d("xrsdk", "AndroidNativeVideo::release" );
		
		// Destroys the engine first, so releaseSurface() below skips the setSurface(null) call.
		if ( this._engine != null )
		{
			this._engine.destroy();
			this._engine = null;
		}
		
		this.releaseSurface();
		Matrix.setIdentityM(this._textureMatrix, 0);
		
		this._time 	= 0.0f;
		this._duration	= 0.0f;
		this._state 	= PlayState.PAUSED;
		this._firedLoaded 	= false;
		this._hasErrors		= false;
		
		// Neither _seekOnLoadTime nor the frame counters are cleared here, so a seek requested
		// before loadVideo survives into the next load.
		this._setSpatialAudioListener	= false;
	}
	
	
	//-------------------------------------------------------------------------------------------------
	public void setActivity(Object $activity) 
	{
		Log.d("xrsdk", "AndroidNativeVideo::setActivity: " + $activity);
		
		// Null clears the activity; a non-Activity object is rejected and leaves the previous
		// activity in place. The activity is read only when loadVideo creates an engine, so it
		// must be set before loading.
		if ($activity == null)
		{
			this._activity = null;
			return;
		}
		
		if ( !($activity instanceof Activity) )
		{
			Log.e("xrsdk", "setActivity object is not of type Activity.");
			return;
		}
		
		this._activity = (Activity)$activity;
	}
	
	
	//-------------------------------------------------------------------------------------------------
	public boolean loadVideo(String $url, String $optionsJson) 
	{
		// Tears down any previous engine and surface even when the new URL then proves invalid.
		this.release();
		
		Log.d("xrsdk", String.format("[%d] AndroidNativeVideo::loadVideo: %s", Thread.currentThread().getId(), $url));
		
		// The only case that returns false; success below means an engine was requested, not that
		// media loaded.
		if ($url == null || $url.isEmpty() == true)
			return false;
		
		this._url 			= $url;
		String engineClass	= null;
		String drmLicenseUrl= null;
		
		if ($optionsJson != null)
		{
			try
			{
				// A JSON value that is not an object throws ClassCastException here; it is caught
				// below and the default engine is used.
				JSONObject json = (JSONObject) new JSONTokener($optionsJson).nextValue();
				engineClass		= json.optString("videoEngineClass", null);
				drmLicenseUrl	= json.optString("drmLicenseUrl", null);
				
				if (engineClass != null)
					this._engine = EngineProvider.instance().createEngineFromClassName(engineClass, this._activity);
			}
			catch(Exception e)
			{
				Log.e("xrsdk", e.toString());
			}
		}
		
		// Reached when options are absent, name no engine class, fail to parse, or the named class
		// could not be created.
		if (this._engine == null)
			this._engine = EngineProvider.instance().createDefaultEngineInstance(this._activity);
		
		if (this._engine != null)
		{
			BasePlayerEngine.LoaderData loaderData 	= new BasePlayerEngine.LoaderData(this._url);
			loaderData.listener 					= this;
			loaderData.drmLicenseUrl 				= drmLicenseUrl;
			
			if (this._spatialAudioProvider != null)
			{
				loaderData.spatialAudioListener 		= this._spatialAudioProvider.getSpatialAudioListener();
			}
			
			// No surface is attached at this point; update() creates and attaches it once native
			// code reports a texture id.
			this._engine.loadMedia(loaderData);
			
			// Records whether an engine was available; true means no engine could be created.
			this._doLoadVideo = false;
		}
		else
			this._doLoadVideo = true;
		
		return true;
	}
	
	
	//-------------------------------------------------------------------------------------------------
	public BasePlayerEngine getEngine()
	{
		return this._engine;
	}
	
	
	//-------------------------------------------------------------------------------------------------
	boolean isLoaded()
	{
		// True as soon as an engine exists, well before the media is ready or the loaded event
		// fires.
		return (this._engine != null);
	}
	
	//-------------------------------------------------------------------------------------------------
	String getUrl()
	{
		return this._url;
	}
	
	//-------------------------------------------------------------------------------------------------
	public int getVideoWidth()
	{
		if (this._engine == null || this._engine.isReady() == false)
			return 0;
		
		return this._engine.getVideoWidth();
	}
	
	//-------------------------------------------------------------------------------------------------
	public int getVideoHeight()
	{
		if (this._engine == null || this._engine.isReady() == false)
			return 0;
		
		return this._engine.getVideoHeight();
	}
	
	//-------------------------------------------------------------------------------------------------
	public int getVideoRotationMeta()
	{
		if ( this._engine == null)
			return 0;
		
		return this._engine.getVideoRotationMeta();
	}
	
	//-------------------------------------------------------------------------------------------------
	public void setVolume(float value) 
	{
		if (this._engine != null)
			this._engine.setVolume(value);
	}
	
	//-------------------------------------------------------------------------------------------------
	public float getVolume() 
	{
		if (this._engine != null)
			return this._engine.getVolume();
		return 0f;
	}
	
	//-------------------------------------------------------------------------------------------------
	public float getDuration() 
	{
		return _duration;
	}
	
	//-------------------------------------------------------------------------------------------------
	public float getTime() 
	{
		return this._time;
	}
	
	//-------------------------------------------------------------------------------------------------
	public void setTime(float value) 
	{
		// Negative times clamp to zero, e.g. setTime(-5) seeks to 0 when ready; if it is deferred
		// instead, update() skips the seek because it only applies values above zero.
		if (value < 0f) 
			value = 0f;
		
		if (this._engine != null && this._engine.isReady() == true)
		{
			this._engine.setTime(value);
		}
		
		else
		{
			// remembered until the media is ready
			this._seekOnLoadTime = value;
			
			// The stored value overwrites any earlier pending seek; only the last request before
			// the media is ready is applied.
			Log.d("xrsdk", "AndroidNativeVideo::_seekOnLoadTime: " + this._seekOnLoadTime);
		}
	}
	
	//-------------------------------------------------------------------------------------------------
	public void play() 
	{
		this.setPaused(false);
	}
	
	//-------------------------------------------------------------------------------------------------
	public boolean getPaused() 
	{
		if (this._engine != null && this._engine.isReady() == true)
		{
			// Reports paused as the inverse of the engine's playing flag; before readiness this
			// method returns false.
			return !this._engine.isPlaying();
		}
		
		return false;
	}
	
	//-------------------------------------------------------------------------------------------------
	public void setPaused(boolean paused) 
	{
		Log.d("xrsdk", "AndroidNativeVideo::setPaused: " + paused);
		
		// Requests made before the engine is ready are dropped, not queued as seeks are.
		if (this._engine != null && this._engine.isReady() == true)
		{
			try {
				if (paused) 
					this._engine.pause();
				else 
					this._engine.play();
			} 
			
			catch (Exception e)
			{
				Log.e("xrsdk", "exception in AndroidNativeVideo::setPaused() : " + e.toString());
			}
		}
	}
	
	
	//-------------------------------------------------------------------------------------------------
	public void stepForward() 
	{
	}
	
	
	//-------------------------------------------------------------------------------------------------
	void setLoopEnabled(boolean enable)
	{
		Log.d("xrsdk", "setting video loop enabled: " + enable );
		
		this._loopEnabled = enable;
	}

	
	boolean getLoopEnabled()
	{
		return _loopEnabled;
	}

	
	long getFramesDecoded()
	{
		// Counts frames latched by update() since construction, not frames the decoder produced
		// but were never consumed.
		return this._updateTexImageCompare;
	}

	
	
	//-------------------------------------------------------------------------------------------------
	public void suspend()
	{
		Log.d("xrsdk", "AndroidNativeVideo::suspend" );
		
		this.setActive(false);
	}
	
	
	//-------------------------------------------------------------------------------------------------
	public void resume()
	{
		Log.d("xrsdk", "AndroidNativeVideo::resume" );
		
		this.setActive(true);
	}

	
	//-------------------------------------------------------------------------------------------------
	public void setActive(boolean $active)
	{
		Log.d("xrsdk", "AndroidNativeVideo::setActive: " + $active );
		
		// Pauses or resumes playback first, then drops or recreates the output surface.
		this.setPaused(!$active);
		
		if ($active)
			this.restoreSurface();
		else
			this.releaseSurface();
	}

	
	//-------------------------------------------------------------------------------------------------
	public float[] getTransformMatrix()
	{
		return _textureMatrix;
	}
	
	//-------------------------------------------------------------------------------------------------
	public void 	update()
	{
		// Does nothing until an engine exists and the native handle is set.
		if (this._engine == null || this._handle == 0)
			return;
		
		this._engine.update();
		
		try 
		{
			// Lazily builds the surface once native code has a texture id; this also rebuilds it
			// after suspend/resume or the exception path below.
			if (this._surfaceTexture == null && this.jniGetTextureGLHandle( this._handle ) > 0 )
			{
				Log.d("xrsdk", "AndroidNative::update _surfaceTexture null..  restoreSurface()");
				
				this.restoreSurface();
			}

			// consume every frame signalled since the last update
			if (this._surfaceTexture != null && this._updateTexImageCompare != this._updateTexImageCounter)
			{
				// Calls updateTexImage once per signalled frame, which must happen on the thread
				// owning the GL context; e.g. counter 7 and compare 5 gives two latches, leaving
				// the matrix of the newest frame.
				while (this._updateTexImageCompare != this._updateTexImageCounter)
				{
					this._surfaceTexture.updateTexImage();
					this._surfaceTexture.getTransformMatrix(this._textureMatrix);
					this.jniSetTextureTransform( this._handle, this._textureMatrix);
					
					this._updateTexImageCompare++;
				}
			}
			
			// A width above zero is taken as the sign that metadata has arrived, so loaded fires
			// only once dimensions are known.
			if (this._engine.isReady() && this.getVideoWidth() > 0)
			{
				if (!this._firedLoaded)
				{
					Log.d("xrsdk", "LOAD SIZE: " + this.getVideoWidth() + " x " + this.getVideoHeight());
					
					this.jniOnMediaLoaded(this._handle, this._url);
					
					this._firedLoaded = true;
					
					// seek if on load seek time was set
					if (this._seekOnLoadTime > 0f)
					{
						Log.d("xrsdk", "seeking after load to time: " + this._seekOnLoadTime);
						
						// The engine is ready now, so this seeks immediately rather than storing
						// the value again.
						this.setTime(_seekOnLoadTime);
						this._seekOnLoadTime	= 0f;
					}
				}
				
				boolean playing	= this._engine.isPlaying();
				
				// The engine exposes only a playing flag, so state changes are inferred by
				// comparing it with _state; any non-PLAYING state such as STALLED or ENDED becomes
				// PLAYING once it runs.
				if (this._state != PlayState.PLAYING && playing)
				{
					this.onMediaPlayStateChanged(PlayState.PLAYING);
				}
				if (this._state == PlayState.PLAYING && !playing)
				{
					this.onMediaPlayStateChanged(PlayState.PAUSED);
				}

				if (playing)
				{
					// duration
					if (this._duration == 0f)
					{
						// Duration is sampled only while playing and until a positive value
						// arrives; after that it is fixed until release() sets it back to zero.
						float d = this._engine.getDuration();
						if (d > 0.0f && this._duration != d)
						{
							this._duration = d;
							
							if (this._handle != 0)
								this.jniOnMediaDurationChange(this._handle, d);
						}
					}
					

					// time
					float t = this._engine.getTime();
					
					// Time is reported only when it differs from the last value, so a paused
					// player sends no time events.
					if (this._time != t) 
					{
						if (this._handle != 0)
							this.jniOnMediaTimeChange( this._handle, t);
						this._time = t;
					}
				}
			}
		} 
		
		catch (Exception e) 
		{
			Log.e("xrsdk", "exception in AndroidNative::update() : " + e.toString() );
			
			// Recovers by rebuilding the SurfaceTexture and Surface and reattaching them to the
			// engine.
			this.releaseSurface();
			this.restoreSurface();
		}
	}
	
	//-------------------------------------------------------------------------------------------------
	private void restoreSurface()
	{
		Log.d("xrsdk", "AndroidNative::restoreSurface, _surfaceTexture: " + this._surfaceTexture );
		
		// Creation needs a native handle, and an existing texture is kept, so repeated calls do
		// not leak surfaces.
		if (this._surfaceTexture != null || this._handle == 0)
			return;
		
		this._surfaceTexture 			= new SurfaceTexture(this.jniGetTextureGLHandle( this._handle ));
		this._surfaceTexture.setOnFrameAvailableListener(this);
		
		this._surface 					= new Surface(_surfaceTexture);
		
		// An invalid surface is not passed to the engine; _surfaceTexture stays set, so update()
		// does not retry.
		if (!this._surface.isValid()) 
		{
			Log.e("xrsdk", "AndroidNative::restoreSurface, _surface is not valid!!");
			return;
		}
		
		try
		{
			// Exceptions from the engine while attaching, including a null engine when called via
			// setActive, are logged and swallowed.
			this._engine.setSurface(this._surface);
		} 
		
		catch (Exception e) 
		{
			Log.e("xrsdk", "exception in AndroidNative::restoreSurface() : " + e.toString() );
		}
	}
	
	//-------------------------------------------------------------------------------------------------
	private void releaseSurface()
	{
		Log.d("xrsdk", "AndroidNative::releaseSurface" );
		
		if (this._engine != null) 
		{
			Log.d("xrsdk", "_engine.setSurface(null)");
			
			// Detaches the engine before the Surface is released so it stops rendering into it.
			this._engine.setSurface(null);
		}
		
		if (this._surface != null) 
		{
			Log.d("xrsdk", "releasing surface");
			
			this._surface.release();
			this._surface = null;
		}
		
		if (this._surfaceTexture != null) 
		{
			Log.d("xrsdk", "releasing surface texture");
			
			// Clearing the listener first stops further counter increments from a texture that is
			// being destroyed.
			this._surfaceTexture.setOnFrameAvailableListener(null);
			this._surfaceTexture.release();
			this._surfaceTexture = null;
		}
	}
	
	
	//=================================================================================================
	//	SurfaceTexture.OnFrameAvailableListener
	//=================================================================================================
	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture)
	{
		// Only counts the frame; latching is deferred to update() on the GL thread.
		this._updateTexImageCounter++;
	}
	
	
	
	//=================================================================================================
	//	BasePlayerEngine.Listener
	//=================================================================================================
	private void onMediaPlayStateChanged(PlayState state)
	{
		// Used both by update() and onMediaEnded; it stores the state even when there is no handle
		// to notify.
		this._state = state;
		
		if (this._handle != 0)
			this.jniOnMediaPlayStateChange(this._handle, this._state.ordinal() );
	}
	@Override 
	public void onMediaError(int errorCode, String errorMessage) 
	{
		// The flag suppresses looping in onMediaEnded until release() clears it.
		this._hasErrors = true;
		
		if (errorCode == ERROR_FAILED_LOAD_MEDIA) 
		{
			Log.e("xrsdk", "load video error: " + errorMessage );
			
			if (this._handle != 0)
				this.jniOnMediaError(this._handle, ErrorCode.LOAD_FAILED.ordinal(), "failed to load video.");
			
			// A failed load destroys the engine and surface and resets state; other errors leave
			// playback in place.
			this.release();
		}
		
		else 
		{
			// Every error is reported with the LOAD_FAILED ordinal; only the message differs.
			if (this._handle != 0)
				this.jniOnMediaError(this._handle, ErrorCode.LOAD_FAILED.ordinal(), errorMessage);
		}
	}
	
	@Override 
	public void onBufferingUpdate(int percent) 
	{
		if (this._handle != 0)
			this.jniOnMediaLoadedTimesChange(this._handle, 0, getDuration() * percent / 100f);
	}
	
	@Override 
	public void onStalled() 
	{
		// Set directly rather than inferred; the next update() that sees the engine playing
		// switches it back to PLAYING.
		this._state = PlayState.STALLED;
		
		if (this._handle != 0)
			this.jniOnMediaPlayStateChange(this._handle, this._state.ordinal());
	}
	
	@Override 
	public void onStallRecovered() 
	{
		this._state = PlayState.STALL_RECOVERED;
		
		if (this._handle != 0)
			this.jniOnMediaPlayStateChange(this._handle, this._state.ordinal());
	}
	@Override 
	public void onMediaEnded() 
	{
		// Reports PAUSED then ENDED, so native code sees playback stop before the end; _state is
		// left as ENDED.
		this.onMediaPlayStateChanged(PlayState.PAUSED);
		this.onMediaPlayStateChanged(PlayState.ENDED);
		
		Log.d("xrsdk", "media ended, loop: " + this._loopEnabled + ", hasErrors: " + this._hasErrors );
		
		// Looping seeks to zero and plays at once; update() then sees the engine playing and
		// reports PLAYING again.
		if (this._loopEnabled && this._hasErrors == false) 
		{
			this._engine.setTime(0f);
			this._engine.play();
		}
	}
	
	
	//-------------------------------------------------------------------------------------------------
	@Override
	protected void jniInit() 
	{
		Log.d("xrsdk", "AndroidNativeVideo.jniInit" );
		
		// Passes the base class handle on to native initialisation.
		this.jniInit(this._handle);
	}
	
}
