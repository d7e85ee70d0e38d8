/*
 * Action whose a() posts a CommitFragmentRunnable to the activity's UI thread and returns at once,
 * so the fragment work runs later on that thread. The stored fragment is what that runnable passes
 * to f.
 */
package app.permission;

import d.q.c.p;

import h.m_2;

public final class PermissionRequestAction extends h.r.b.i_2 implements h.r.a.a {

  @Override
  public Object a() {
    activity.runOnUiThread(new CommitFragmentRunnable(this));
    return m_2.a;
  }

  public PermissionRequestAction(PermissionFragment fragment, p activity, PermissionManager.Request request,
      p host) {
    super(0);
    callback = fragment;
    this.activity = activity;
  }

  public final PermissionFragment callback;
  public final p activity;
}
