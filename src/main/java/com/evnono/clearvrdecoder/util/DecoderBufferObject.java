/*
 * Pairs a MediaCodec buffer index with its ByteBuffer and optional BufferInfo, reusing instances
 * through a shared synchronized pool. obtain takes a pooled object or allocates a new one, and
 * recycle returns it to the pool. A shared instance with index -999 acts as a sentinel.
 */
package com.evnono.clearvrdecoder.util;

import android.media.MediaCodec;

import android.support.v4.util.Pools;

import java.nio.ByteBuffer;

public class DecoderBufferObject {

	/**
	 * Holds at most 200 idle objects, and it is safe to call from several threads.
	 */
	private static final Pools.SynchronizedPool<DecoderBufferObject> decoderBufferObjectSynchronizedPool = new Pools.SynchronizedPool<>(200);

	public static DecoderBufferObject poisonPill = new DecoderBufferObject(-999, null,null);
	/**
	 * Matching is by index alone, so null or any object whose index is -999 counts as the
	 * sentinel.
	 */
	public static boolean getIsPoisonPill(DecoderBufferObject decoderBufferObject) {
		if (decoderBufferObject == null) {
			return true;
		}
		return decoderBufferObject.bufferIndex == DecoderBufferObject.poisonPill.bufferIndex;
	}

	public static DecoderBufferObject obtain(int bufferIndex, ByteBuffer byteBuffer) {
		return obtain(bufferIndex, byteBuffer,null);
	}

	public static DecoderBufferObject obtain(int bufferIndex, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
		// A pooled object has every field overwritten, so nothing from its earlier use remains.
		DecoderBufferObject ret = decoderBufferObjectSynchronizedPool.acquire();
		if (ret != null) {
			ret.bufferIndex = bufferIndex;
			ret.byteBuffer = byteBuffer;
			ret.bufferInfo = bufferInfo;
			return ret;
		} else {
			return new DecoderBufferObject(bufferIndex, byteBuffer, bufferInfo);
		}
	}

	/**
	 * After this call the caller must not use the object, because a later obtain may hand it out
	 * again.
	 */
	public void recycle() {
		decoderBufferObjectSynchronizedPool.release(this);
	}

	public int bufferIndex;
	public ByteBuffer byteBuffer;
	public MediaCodec.BufferInfo bufferInfo;

	public DecoderBufferObject(int bufferIndex, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) {
		this.bufferIndex = bufferIndex;
		this.byteBuffer = byteBuffer;
		this.bufferInfo = bufferInfo;
	}
}
