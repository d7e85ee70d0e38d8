/*
 * Runs an action up to retries times by wrapping it in InvokeRunnable, and pauses 2000 ms after
 * each failed attempt.
 */
package app.permission;

import android.util.Log;

public final class RetryRunnable implements java.lang.Runnable {
  @Override
  public final void run() {
    Try logger = Try.INSTANCE;
    h.r.a.a action = this.action;
    // When action is null, runnable stays null and run returns without logging anything.
    Object runnable = action;
    if (action != null) {
      runnable = new InvokeRunnable(action);
    }
    // With retries set to 3 and every attempt throwing, attempts 1 to 3 are logged and each is
    // followed by a 2000 ms sleep, so about 6 s pass before run returns.
    int retry = retries;
    if (runnable != null) {
      int step = 1;
      // Ends on the first attempt that does not throw, after retries failures, or on interrupt;
      // zero or negative retries runs nothing.
      while (retry > 0) {
        try {
          Log.d(Try.TAG, "Attempt " + step);
          ((java.lang.Runnable) runnable).run();
          retry = 0;
        } catch (Exception ex) {
          Log.w(Try.TAG, "Attempt " + step + " fail!");
          step++;
          long interval = 2000;
          retry--;
          try {
            Thread.sleep(interval);
          } catch (InterruptedException ex2) {
            // The interrupt flag is restored so that the caller can still see the interrupt.
            Thread.currentThread().interrupt();
            return;
          }
        }
      }
    }
  }

  public RetryRunnable(h.r.a.a action, int retries) {
    this.action = action;
    this.retries = retries;
  }

  public final h.r.a.a action;
  public final int retries;
}
