/*
 * Listener adapter that hands the received permission list, unchanged, to the wrapped l_2
 * callback's i method.
 */
package app.permission;

import h.r.a.l_2;

import java.util.List;

public final class PermissionListenerF implements PermissionListener {

  @Override
  public void onResult(List<String> permissionResult) {
    h.r.b.h_2.g(permissionResult, "permissionResult");
    callback.i(permissionResult);
  }

  public PermissionListenerF(l_2 callback) {
    this.callback = callback;
  }

  public final l_2 callback;
}
