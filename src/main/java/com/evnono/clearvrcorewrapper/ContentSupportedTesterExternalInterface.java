package com.evnono.clearvrcorewrapper;

/**
 * Receives the result of a content supported test, on the main thread.
 */
public interface ContentSupportedTesterExternalInterface {
    void cbTestCompleted(ClearVRMessage clearVRMessage);
}
