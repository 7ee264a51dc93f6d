package com.evnono.clearvrenums;

/**
 * The type of a ClearVRMessage: how severe it is.
 */
public enum ClearVRMessageTypes {
    /**
     * The action failed; the component should be stopped.
     */
    FatalError,

    /**
     * Something went wrong, but the component can continue.
     */
    Warning,

    /**
     * Informational message, e.g. a state change or a successful action.
     */
    Info,

    /**
     * The type was not specified by the sender.
     */
    NotSpecified
}
