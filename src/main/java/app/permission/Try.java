/*
 * Holds a single shared instance and the log tag "Try", its simple class name, which RetryRunnable
 * uses.
 */
package app.permission;

public final class Try {
  static {
    Try instance = new Try();
    INSTANCE = instance;
    String simpleName = Try.class.getSimpleName();
    h.r.b.h_2.b(simpleName, "Try::class.java.simpleName");
    TAG = simpleName;
  }

  public static final Try INSTANCE;
  public static final String TAG;
}
