/*
 * Callback that receives a list of permission strings through onResult.
 */
package app.permission;

import java.util.List;

public interface PermissionListener {
  void onResult(List<String> permissionResult);
}
