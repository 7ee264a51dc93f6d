package com.evnono.clearvrview;

import com.evnono.clearvrplayer.ClearVREvent;

/**
 * Implemented by the player that a view renders for: the view's events that answer no request, and
 * mesh changes (the latter on the view's render thread).
 */
public interface ClearVRViewExternalInterface {
    void cbClearVREvent(ClearVREvent clearVREvent, ClearVRViewInternalInterface clearVRView);

    void cbMeshChanged();
}
