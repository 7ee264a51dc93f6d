package com.evnono.clearvrview;

import com.evnono.clearvrplayer.ClearVREvent;

/**
 * Implemented by whoever calls a view's create() or release(), to hear that it completed.
 */
public interface ClearVRViewResponseInterface {
    void cbResponse(ClearVREvent clearVREvent, ClearVRViewInternalInterface clearVRView);
}
