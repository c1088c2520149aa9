/*
 * Finds installed apps that the user can launch, other than this app itself, and opens them by
 * package name. getInstalledApps asks the PackageManager for every installed application and drops
 * this package via isSelf. It keeps only those whose launch intent resolves to an activity via
 * hasLaunchActivity, and wraps each in an AppInfo with its label and icon.
 * getInstalledAppsObservable hands that same list to an Rx subscriber, and openApplication and
 * startActivityForPackage rebuild a launch intent from a package name and start it.
 */
package vn.soltavel.app.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class ApplicationUtils {
    public static final Logger L = Logger.getLogger(ApplicationUtils.class, false);

    public static final boolean DEBUG = false;

    private ApplicationUtils() {
    }

    /**
     * Orders by label with String.compareTo, so case matters: "Zoom" sorts before "alarm" because
     * uppercase code points are lower.
     */
    public static final Comparator<AppInfo> APP_NAME_COMPARATOR_ASC = new Comparator<AppInfo>() {
        @Override
        public int compare(AppInfo object1, AppInfo object2) {
            return object1.getAppName().compareTo(object2.getAppName());
        }
    };

    /**
     * Builds a new list on each call, in the order the PackageManager returns and unsorted; label
     * and icon are loaded only for the apps that are kept.
     */
    public static List<AppInfo> getInstalledApps(Context c) {
        List<AppInfo> result = new ArrayList<AppInfo>();

        PackageManager packageManager = c.getPackageManager();

        // Flag 0 asks for no extra metadata, since only the package name, label and icon are read
        // below.
        List<ApplicationInfo> applications = packageManager.getInstalledApplications(0);

        for (ApplicationInfo applicationInfo : applications) {
            if (isSelf(applicationInfo.packageName)) {
                continue;
            }

            if (hasLaunchActivity(packageManager, applicationInfo.packageName)) {
                AppInfo appInfo = new AppInfo();
                appInfo.setPackageName(applicationInfo.packageName);
                appInfo.setAppName(applicationInfo.loadLabel(packageManager).toString());
                appInfo.setIcon(applicationInfo.loadIcon(packageManager));
                result.add(appInfo);
            }
        }

        return result;
    }

    /**
     * Nothing runs until subscription; then the scan runs on the subscribing thread, emits one
     * list and completes, or passes any exception to onError instead.
     */
    public static Observable<List<AppInfo>> getInstalledAppsObservable(final Context context) {
        return Observable.create(new Observable.OnSubscribe<List<AppInfo>>() {
            @Override
            public void call(Subscriber<? super List<AppInfo>> subscriber) {
                try {
                    subscriber.onNext(getInstalledApps(context));
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    subscriber.onError(ex);
                }
            }
        });
    }

    public static boolean hasLaunchActivity(PackageManager packageManager, String packageName) {
        if (packageManager == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        // A package that declares no launchable activity yields null here and is reported as
        // false.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);

        boolean result = false;

        if (intent != null) {
            // Also requires that the launch intent resolves to an activity, so an intent whose
            // target cannot be found also gives false.
            ComponentName resolveInfo = intent.resolveActivity(packageManager);
            if (resolveInfo != null) {
                result = true;
            }
        }
        return result;

    }

    /**
     * Empty or null names are never treated as this app.
     */
    public static boolean isSelf(CharSequence packageName) {
        return !TextUtils.isEmpty(packageName) && TextUtils.equals(AndroidUtilities.getPackageName(), packageName);
    }

    public static boolean isSystemPackage(ApplicationInfo applicationInfo) {
        // Tests the FLAG_SYSTEM bit; a null info counts as not system.
        return applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static boolean openApplication(Context context, AppInfo appInfo) {
        if (appInfo != null) {
            return startActivityForPackage(context, appInfo.getPackageName());
        }
        return false;
    }

    public static boolean startActivityForPackage(Context context, CharSequence packageName) {
        if (TextUtils.isEmpty(packageName)) {
            L.e("*** startActivityForPackage() with empty packageName ***");
            return false;
        }

        PackageManager packageManager = context.getPackageManager();
        // getLaunchIntentForPackage takes a String, hence toString on the CharSequence.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName.toString());

        if (intent == null) {
            L.e("** No launch activity were found for %s ***", packageName);
            return false;
        }

        ComponentName resolveInfo = intent.resolveActivity(packageManager);

        if (resolveInfo != null) {
            // Any exception from startActivity, such as ActivityNotFoundException or
            // SecurityException, is turned into a false result.
            try {
                context.startActivity(intent);
            } catch (Exception ignore) {
                return false;
            }
        }

        return true;
    }

    public static final class AppInfo implements Parcelable {
        private String appName;
        private String packageName;
        private Drawable icon;

        public AppInfo() {
        }

        public String getAppName() {
            return appName;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Only appName and packageName are written, in this order; the Parcel constructor must
         * read them in the same order, and icon stays null after unparcelling.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.appName);
            dest.writeString(this.packageName);
        }

        protected AppInfo(Parcel in) {
            this.appName = in.readString();
            this.packageName = in.readString();
        }

        /**
         * Required by Parcelable so the framework can rebuild AppInfo objects and arrays from a
         * Parcel.
         */
        public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
            @Override
            public AppInfo createFromParcel(Parcel source) {
                return new AppInfo(source);
            }

            @Override
            public AppInfo[] newArray(int size) {
                return new AppInfo[size];
            }
        };
    }
}
