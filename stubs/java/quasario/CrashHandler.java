package quasario;

/**
 * Stand-in for the native streaming core's binding (the core is not part of this project): the
 * handler the core calls when it panics.
 */
public interface CrashHandler {
    void fatalError(String message);
}
