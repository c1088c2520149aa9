/*
 * Stores, per permission name, whether it has been asked before, in a private preferences file.
 * init must run before the other methods, since they read the static field directly.
 */
package vn.soltavel.app.utils.permission;

import android.content.Context;
import android.content.SharedPreferences;

public final class PermissionPreferences
{
  private static SharedPreferences sharedPreferences = null;

  public static synchronized void init(Context context) {
    if (sharedPreferences == null) {
      sharedPreferences = context.getSharedPreferences("permission_pref", Context.MODE_PRIVATE);
    }
  }

  public static synchronized boolean isFirstTimeAskPermission(String permission){
    // A permission never stored counts as a first-time ask.
    return sharedPreferences.getBoolean(permission, true);
  }

  public static synchronized void setFirstTimeAskPermission(String permission, boolean isFirstTime){
    sharedPreferences.edit().putBoolean(permission, isFirstTime).apply();
  }

  private PermissionPreferences() {}

}
