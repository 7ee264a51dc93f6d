/*
 * Wraps the current EGL error as a checked exception carrying formatted text and a ClearVR
 * fatal-error message.
 */
package com.evnono.clearvrview;

import android.opengl.EGL14;
import android.opengl.GLUtils;

import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;

public class ClearVREGLException extends Exception {
    /**
     * The initializer runs before the constructor body, so the code is already read when
     * formatting; 12291 is shown as "0x3003".
     */
    private int code = EGL14.eglGetError();
    private String message;

    ClearVREGLException(String tag) {
        this.message = String.format("EGL error: 0x%s, message: %s, tag: %s",Integer.toHexString(this.code) ,GLUtils.getEGLErrorString(this.code), tag);
    }

    public ClearVRMessage getClearVRMessage(ClearVRMessageTypes clearVRMessageTypes) {
        return new ClearVRMessage(clearVRMessageTypes, ClearVRMessageCodes.GenericFatalError, this.message, false);
    }

    public int getValue() { return this.code; }

    @Override
    public String getMessage() {
        return this.message;
    }
}
