/*
 * Runnable that PermissionRequestAction posts to the UI thread. It builds a d.q.c.a from the
 * activity's B() result, passes the owner's PermissionFragment under the tag KotlinPermission to
 * f, calls e and then releases PermissionManager.semaphore.
 */
package app.permission;

import d.q.c.b0;
import d.q.c.p;

public final class CommitFragmentRunnable implements java.lang.Runnable {
  @Override
  public final void run() {
    p fragmentActivity = owner.activity;
    h.r.b.h_2.b(fragmentActivity, "fragmentActivity");
    b0 fragmentManager = fragmentActivity.B();
    d.q.c.a fragmentTransaction = new d.q.c.a(fragmentManager);
    fragmentTransaction.f(0, owner.callback, "KotlinPermission", 1);
    fragmentTransaction.e();
    PermissionManager manager = PermissionManager.INSTANCE;
    // The release comes last, so anyone waiting on the semaphore goes ahead only after e has run.
    PermissionManager.semaphore.release();
  }

  public CommitFragmentRunnable(PermissionRequestAction owner) {
    this.owner = owner;
  }

  public final PermissionRequestAction owner;
}
