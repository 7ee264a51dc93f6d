/*
 * Carries one texture event from the listener or from release() to the worker thread in
 * ClearVRTextureViewSimple: the texture (null for release() and the poison pill), its size and the
 * action type.
 */
package com.evnono.clearvrview;

import android.support.annotation.NonNull;

import com.evnono.clearvrenums.ClearVRViewActionTypes;

class ClearVRViewAction {
    final static ClearVRViewAction surfaceTextureActionPoisonPill = new ClearVRViewAction(null, -1, -1, ClearVRViewActionTypes.PoisonPill);
    final Object surfaceTexture;
    int width;
    int height;
    final ClearVRViewActionTypes clearVRViewActionType;

    boolean getIsPoisonPill() {
        // Compares types, not identity, so any action built with type PoisonPill counts as the
        // pill.
        return clearVRViewActionType == surfaceTextureActionPoisonPill.clearVRViewActionType;
    }

    ClearVRViewAction(Object surfaceTexture, int width, int height,  ClearVRViewActionTypes clearVRViewActionType) {
        this.surfaceTexture = surfaceTexture;
        this.width = width;
        this.height = height;
        this.clearVRViewActionType = clearVRViewActionType;
    }


    ClearVRViewAction(Object surfaceTexture, ClearVRViewActionTypes clearVRViewActionType) {
        // Size defaults to -1, the same marker release() and the pill use when no size is known.
        this(surfaceTexture, -1, -1, clearVRViewActionType);
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("SurfaceTexture != null: %s, isPoisonPill: %s, width: %d, height: %d, clearVRViewActionType: %s", surfaceTexture != null, getIsPoisonPill(), width, height, clearVRViewActionType);
    }
}
