package com.evnono.clearvrdecoder.util;

/**
 * Lifecycle contract for a process: start() follows a successful initialize(), and stop() ends
 * processing.
 */
public interface ProcessInternalInterface {

    /**
     * Returns the type of the process. Useful to have different sub-classes for you process in case you need to be able
     * to get your process by type as well.
     *
     * @return a @ProcessTypes for a given processor.
     */
    ProcessInterface.ProcessTypes getProcessType();

    /**
     * Returns a uniquely identifiable name for the process, based on the manager.
     *
     * @return the name for the process.
     */
    String getProcessName();

    /**
     * Initializes the process.
     *
     * @return true if the initialisation has succeeded.
     */
    boolean initialize();

    /**
     * Starts the processing for the process, after the process was initialized.
     */
    void start();

    /**
     * Stops the processing for the process.
     */
    void stop();
}
