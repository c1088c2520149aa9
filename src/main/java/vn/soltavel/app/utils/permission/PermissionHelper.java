/*
 * Requests runtime permissions for a FragmentActivity and reports the outcome through two
 * callbacks. Permission names are collected from a list of PermissionInfo entries.
 * requestPermissions sorts each missing permission into one of three groups: ask now, explain
 * first, or send the user to app settings. It then acts on only one group per call. The activity
 * must pass its permission result through isMyRequest and handlePermissionsResult, which re-checks
 * every configured permission before running the granted or denied callback. The request code,
 * activity and callbacks are fixed at build time, and cleanUp clears the activity and callbacks.
 */
package vn.soltavel.app.utils.permission;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.core.content.ContextCompat;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.ui.widget.PermissionRationaleDialog;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.PlatformUtils;

public final class PermissionHelper {

  /**
   * Request codes that callers can hand to the Builder. All seven values differ, so isMyRequest
   * can tell the results apart.
   */
  public static final int EXTERNAL_STORAGE_REQUEST_CODE = 9002;

  public static final int LOCATION_REQUEST_CODE = 9001;

  public static final int CAMERA_AND_AUDIO_REQUEST_CODE = 9003;

  public static final int REQUEST_AUDIO_PERMISSION_CODE = 9006;

  public static final int CAMERA_RECORDING_REQUEST_CODE = 9005;

  public static final int CAMERA_REQUEST_CODE = 9004;

  /**
   * Activity-result code used when the rationale dialog sends the user to the system app settings
   * screen.
   */
  public static final int REQUEST_PERMISSION_SETTING = 8000;

  private static final Logger logger = Logger.getLogger(PermissionHelper.class, true);

  private FragmentActivity activity;

  private String rationaleDialogTitle;

  /**
   * Each entry gives either one name or a name array, and a non-null array is used instead of the
   * single name.
   */
  private List<PermissionInfo> permissionInfoList;

  private Runnable grantedRunnable;

  private Runnable deniedRunnable;

  private int requestPermissionCode;

  public static boolean isGranted(int result) {
    return result == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Returns each info once if any of its names appears in the given list, and the break stops a
   * second add when several names match. For example, an info holding both storage permissions
   * with both in the list is added once. A non-null but empty name array matches nothing, and its
   * single name is not consulted.
   */
  private ArrayList<PermissionInfo> findInfosByPermissions(List<String> permissions) {
    final ArrayList<PermissionInfo> result = new ArrayList<>();
    for (final PermissionInfo info : this.permissionInfoList) {
      final String[] infoNames = info.getNameArray();
      final String infoName = info.getName();
      if (infoNames == null) {
        if (!TextUtils.isEmpty(infoName) && permissions.contains(infoName)) {
          result.add(info);
        }
        continue;
      }
      for (final String infoItemName : infoNames) {
        if (!TextUtils.isEmpty(infoItemName) && permissions.contains(infoItemName)) {
          result.add(info);
          break;
        }
      }
    }
    return result;
  }

  /**
   * The HashSet removes duplicates across entries, so the order of the returned names is not kept.
   * An empty or missing name array falls back to the single name, and empty names are skipped.
   */
  private String[] extractPermissionNames(List<PermissionInfo> permissionInfoList) {
    if (CollectionUtils.isEmpty(permissionInfoList)) {
      return new String[0];
    }
    final Set<String> resultSet = new HashSet<>();
    for (final PermissionInfo permissionInfo : permissionInfoList) {
      final String[] nameArray = permissionInfo.getNameArray();
      if (nameArray == null || nameArray.length <= 0) {
        final String name = permissionInfo.getName();
        if (!TextUtils.isEmpty(name)) {
          resultSet.add(name);
        }
        continue;
      }
      for (final String name : nameArray) {
        if (!TextUtils.isEmpty(name)) {
          resultSet.add(name);
        }
      }
    }
    return resultSet.toArray(new String[resultSet.size()]);
  }

  /**
   * Positive-button action of the rationale dialog: either open settings or ask the system for the
   * listed permissions again.
   */
  private void onRationaleConfirmed(boolean shouldOpenSetting, ArrayList<PermissionInfo> infoList) {
    if (shouldOpenSetting) {
      this.openAppSettings();
      return;
    }
    this.requestPermissionsFor(infoList);
  }

  private void openAppSettings() {
    AndroidUtilities.openAppSettings(this.activity, REQUEST_PERMISSION_SETTING);
  }

  /**
   * Names are not de-duplicated here. The helper's own request code is reused, so the system
   * result still passes isMyRequest.
   */
  private void requestPermissionsFor(ArrayList<PermissionInfo> infoList) {
    final List<String> permissionsList = new ArrayList<>();
    for (final PermissionInfo info : infoList) {
      final String[] infoNames = info.getNameArray();
      final String infoName = info.getName();
      if (infoNames == null) {
        if (!TextUtils.isEmpty(infoName)) {
          permissionsList.add(infoName);
        }
        continue;
      }
      for (final String name : infoNames) {
        if (!TextUtils.isEmpty(name)) {
          permissionsList.add(name);
        }
      }
    }
    // The result comes back to the activity, which must forward it to handlePermissionsResult.
    ActivityCompat.requestPermissions(
        activity,
        permissionsList.toArray(new String[permissionsList.size()]),
        this.requestPermissionCode
    );
  }

  /**
   * After this, handlePermissionsResult runs nothing, because both callbacks are null.
   */
  public void cleanUp() {
    this.activity = null;
    this.grantedRunnable = null;
    this.deniedRunnable = null;
  }

  /**
   * The permissions and grantResults arrays are ignored. The outcome comes from hasPermissions, so
   * the granted callback runs only when every configured permission is granted, not just the ones
   * in this request.
   */
  public void handlePermissionsResult(
      final boolean isMyRequest,
      String[] permissions,
      int[] grantResults
  ) {
    if (isMyRequest) {
      if (hasPermissions()) {
        if (this.grantedRunnable != null) {
          this.grantedRunnable.run();
        }
      } else {
        if (this.deniedRunnable != null) {
          this.deniedRunnable.run();
        }
      }
    }
  }

  /**
   * Throws IllegalArgumentException when the list yields no names at all, for example an empty
   * list or entries with only empty names. Checks use the application context, so the activity is
   * not needed here.
   */
  public boolean hasPermissions() {
    final String[] permissions = extractPermissionNames(this.permissionInfoList);
    if (permissions == null || permissions.length == 0) throw new IllegalArgumentException("permissions must not be null.");
    boolean results = true;
    for (final String permission : permissions) {
      final boolean permissionGranted = isGranted(
          ContextCompat.checkSelfPermission(
              LiveApplication.getInstance().getApplicationContext(),
              permission
          )
      );
      // The loop keeps going after a denial so that every permission is logged.
      results = results && permissionGranted;
      logger.d("Permission: %s, isGranted?: %b", permission, permissionGranted);
    }
    return results;
  }

  public boolean isMyRequest(int requestCode) {
    return requestCode == this.requestPermissionCode;
  }

  /**
   * Below Marshmallow the granted callback runs at once, because runtime checks do not apply
   * there. Only one group is acted on per call, in priority order. For example, with CAMERA never
   * asked and RECORD_AUDIO previously denied with a rationale due, only CAMERA is requested now
   * and no dialog appears. If nothing is missing, the granted callback runs at once.
   */
  public void requestPermissions() {
    if (PlatformUtils.hasMarshmallow()) {
      final List<String> showRationaleList = new ArrayList<>();
      final List<String> canRequestNowList = new ArrayList<>();
      final List<String> neverAskAgainList = new ArrayList<>();
      final String[] permissions = extractPermissionNames(this.permissionInfoList);
      for (final String permission : permissions) {
        if (isGranted(ContextCompat.checkSelfPermission(this.activity, permission))) {
          continue;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, permission)) {
          logger.d("Should show rationale for: %s", permission);
          showRationaleList.add(permission);
          continue;
        }
        // shouldShowRequestPermissionRationale is false both for a permission never asked and for
        // one blocked from further prompts, so the stored flag tells the two apart.
        if (PermissionPreferences.isFirstTimeAskPermission(permission)) {
          logger.d("Can request directly: %s", permission);
          canRequestNowList.add(permission);
          // The flag is cleared before the user answers, so the next call treats this permission
          // as rationale or settings.
          PermissionPreferences.setFirstTimeAskPermission(permission, false);
          continue;
        }
        neverAskAgainList.add(permission);
      }
      if (!canRequestNowList.isEmpty()) {
        //request permissions directly.
        ActivityCompat.requestPermissions(
            this.activity,
            canRequestNowList.toArray(new String[canRequestNowList.size()]),
            this.requestPermissionCode
        );
      } else if (!showRationaleList.isEmpty()){
        //show rationale dialog, then ask.
        showRationaleDialog(findInfosByPermissions(showRationaleList), false);
      } else if (!neverAskAgainList.isEmpty()) {
        //show rationale dialog, then go to settings.
        showRationaleDialog(findInfosByPermissions(neverAskAgainList), true);
      } else if (this.grantedRunnable != null) {
        this.grantedRunnable.run();
      }
    } else {
      if (this.grantedRunnable != null)
        this.grantedRunnable.run();
    }
  }

  /**
   * Negative button runs the denied callback. When shouldOpenSetting is true, the positive button
   * opens settings instead of requesting.
   */
  public void showRationaleDialog(final ArrayList<PermissionInfo> infoList, boolean shouldOpenSetting ) {
    final PermissionRationaleDialog dialog = PermissionRationaleDialog.newInstance(
        this.rationaleDialogTitle,
        infoList,
        shouldOpenSetting
    );
    dialog.setNegativeClickRunnable(this.deniedRunnable);
    dialog.setPositiveClickRunnable(() -> onRationaleConfirmed(shouldOpenSetting, infoList));
    DialogUtils.showDialogFragment(this.activity, dialog, "RationaleDialog");
  }

  private PermissionHelper(
      final FragmentActivity activity,
      final int requestPermissionCode,
      final String rationaleDialogTitle,
      final List<PermissionInfo> permissionInfoList,
      final Runnable grantedRunnable,
      final Runnable deniedRunnable
  ) {
    this.activity = activity;
    this.requestPermissionCode = requestPermissionCode;
    this.rationaleDialogTitle = rationaleDialogTitle;
    this.permissionInfoList = permissionInfoList;
    this.grantedRunnable = grantedRunnable;
    this.deniedRunnable = deniedRunnable;
  }

  /**
   * Nothing is checked in build. The request code defaults to 0, and the default empty list makes
   * hasPermissions throw.
   */
  public static class Builder {

    private FragmentActivity activity;

    private int requestPermissionCode;

    private List<PermissionInfo> permissionInfoList = new ArrayList<>();

    private String rationaleDialogTitle;

    private Runnable grantedRunnable;

    private Runnable deniedRunnable;

    public PermissionHelper build() {
      return new PermissionHelper(
          this.activity,
          this.requestPermissionCode,
          this.rationaleDialogTitle,
          this.permissionInfoList,
          this.grantedRunnable,
          this.deniedRunnable
      );
    }

    public Builder setActivity(FragmentActivity activity) {
      this.activity = activity;
      return this;
    }

    public Builder setDeniedRunnable(Runnable deniedRunnable) {
      this.deniedRunnable = deniedRunnable;
      return this;
    }

    public Builder setGrantedRunnable(Runnable grantedRunnable) {
      this.grantedRunnable = grantedRunnable;
      return this;
    }

    /**
     * Stores the given list itself, so later changes to it are seen by the built helper.
     */
    public Builder setPermissionInfoList(List<PermissionInfo> permissionInfoList) {
      this.permissionInfoList = permissionInfoList;
      return this;
    }

    /**
     * Resolves the string immediately from the application resources.
     */
    public Builder setRationaleDialogTitle(int resId) {
      this.rationaleDialogTitle = LiveApplication.getInstance().getString(resId);
      return this;
    }

    public Builder setRequestPermissionCode(int requestPermissionCode) {
      this.requestPermissionCode = requestPermissionCode;
      return this;
    }

    public Builder setRationaleDialogTitle(String rationaleDialogTitle) {
      this.rationaleDialogTitle = rationaleDialogTitle;
      return this;
    }
  }
}
