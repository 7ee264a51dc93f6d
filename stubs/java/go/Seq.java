package go;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for gomobile's go.Seq, the runtime of the native streaming core's Java binding (the core
 * is not part of this project): it counts, per handle of a core object, the references that Java
 * proxies hold, as the binding does before handing a handle across.
 */
public class Seq {
  private static final Map<Integer, Integer> goRefCounts = new HashMap<>();

  /**
   * A Java proxy of an object of the core.
   */
  public interface Proxy {
    int incRefnum();
  }

  /**
   * Registers a proxy as holding the handle.
   */
  public static synchronized void trackGoRef(int refnum, Proxy proxy) {
    Integer count = goRefCounts.get(refnum);
    goRefCounts.put(refnum, count == null ? 1 : count + 1);
  }

  /**
   * Raises the reference count of the handle before it is handed to the core.
   */
  public static synchronized void incGoRef(int refnum, Proxy proxy) {
    Integer count = goRefCounts.get(refnum);
    goRefCounts.put(refnum, count == null ? 1 : count + 1);
  }
}
