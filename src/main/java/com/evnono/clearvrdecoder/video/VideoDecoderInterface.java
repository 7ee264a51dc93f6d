/*
 * Extends ProcessInterface with one callback that delivers the decoder's capabilities once priming
 * has completed.
 */
package com.evnono.clearvrdecoder.video;

import android.support.annotation.NonNull;

import com.evnono.clearvrdecoder.util.ProcessInterface;

public interface VideoDecoderInterface extends ProcessInterface {
    void cbVideoDecoderPrimingCompleted(@NonNull VideoDecoderCapabilities decoderCapabilities);
}
