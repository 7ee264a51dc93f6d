package com.evnono.clearvrparameters;

/**
 * Parameters of a stop request. The wrapper updates the flags while it stops.
 */
public class StopQuasaRioParameters {
    public final boolean disableDecoderReset;
    /** QuasaRio stopped by itself, so it is not asked to stop again. */
    public boolean isQuasaRioAlreadyStopped;
    /** QuasaRio did not stop as asked; the wrapper reports 'stopped' itself. */
    public boolean isQuasaRioCrashed = false;
    /** The error that caused this stop has already been reported. */
    public boolean isErrorReported;

    public StopQuasaRioParameters(boolean disableDecoderReset, boolean isQuasaRioAlreadyStopped, boolean isErrorReported) {
        this.disableDecoderReset = disableDecoderReset;
        this.isQuasaRioAlreadyStopped = isQuasaRioAlreadyStopped;
        this.isErrorReported = isErrorReported;
    }
}
