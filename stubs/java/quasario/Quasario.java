package quasario;

/**
 * Stand-in for the native streaming core's binding class quasario.Quasario (the core is not part of
 * this project). touch() is what the binding's classes call first, to have the core loaded; there
 * is nothing to load here.
 */
public abstract class Quasario {
  private Quasario() {}

  public static void touch() {}
}
