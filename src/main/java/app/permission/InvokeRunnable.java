/*
 * Runnable adapter that calls a() on the stored action whenever run is invoked.
 */
package app.permission;

public final class InvokeRunnable implements java.lang.Runnable {
  @Override
  public final void run() {
    h.r.b.h_2.b(action.a(), "invoke(...)");
  }

  public InvokeRunnable(h.r.a.a action) {
    this.action = action;
  }

  public final h.r.a.a action;
}
