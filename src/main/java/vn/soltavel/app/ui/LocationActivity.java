/*
 * Activity base that gets a coarse device location and caches it. If ACCESS_COARSE_LOCATION is
 * already held at creation, or the permission helper grants it, startLocationFlow builds a
 * LocationRequest, connects a GoogleApiClient and starts polling the cache. On connection the last
 * known location is saved, and fused updates start if the cache had expired. The first update
 * stops them, and its fix is stored in CachedLocation and queued to FetchAddressService. The poll
 * posts event 18 once longitude and latitude are both non-empty. Lifecycle callbacks pause
 * updates, disconnect the client on stop and clear queued work on destroy.
 */
package vn.soltavel.app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import vn.soltavel.app.CachedLocation;
import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.service.FetchAddressService;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.PermissionUtils;
import vn.soltavel.app.utils.permission.PermissionHelper;
import vn.soltavel.app.utils.permission.PermissionInfo;
import vn.soltavel.core.utils.DispatchQueue;

public class LocationActivity extends BaseActivity {

    /**
     * Updates are requested every 10 s; the 5 s fastest interval caps how often they arrive when
     * locations come in sooner.
     */
    public static final long DEFAULT_REQUEST_INTERVAL = 10_000L;
    public static final long DEFAULT_REQUEST_FAST_INTERVAL = 5_000L;

    private PermissionHelper permissionHelper;
    private GoogleApiClient googleApiClient;
    private GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    private LocationRequest locationRequest;
    private LocationListener locationListener;
    /**
     * Survives onPause so onResume knows whether to restart updates.
     */
    private boolean locationUpdatesActive = false;
    /**
     * Set by handlePermission when it has to request permission; run by onPermissionResult after
     * the denial handling; nulled in onDestroy.
     */
    private Runnable pendingPermissionAction;
    /**
     * Counts cache polls for waitForLocation's retry limit; nothing in this class resets it.
     */
    private int retryCount = 0;

    /**
     * Runs the cache poll on the main thread. It is cleared on success, on giving up and in
     * onDestroy, so no poll outlives the activity.
     */
    private final DispatchQueue dispatchQueue = new DispatchQueue(Looper.getMainLooper());

    /**
     * Stored once so dispatchQueue can reschedule the same Runnable instance.
     */
    private final Runnable checkLocationRunnable = this::waitForLocation;
    private final Runnable grantedRunnable = this::startLocationFlow;
    private final Runnable deniedRunnable = this::onPermissionDenied;

    /**
     * The first poll runs at once, and later ones run 2 s apart. With retryCount at 0, the check
     * retryCount++ > 5 first holds on the seventh miss (value 6). That allows six rescheduled
     * polls, giving up about 12 s after the first check.
     */
    private void waitForLocation() {
        CachedLocation cachedLocation = CachedLocation.get(this);
        boolean isLocationAvailable = !TextUtils.isEmpty(cachedLocation.getLongitude())
                && !TextUtils.isEmpty(cachedLocation.getLatitude());
        if (isLocationAvailable) {
            // notify that a location is available
            EventDispatcher.getInstance().post(18);
            // Clearing also drops any other poll still queued.
            dispatchQueue.clear();
        } else {
            if (retryCount++ > 5) {
                dispatchQueue.clear();
            } else {
                dispatchQueue.dispatch(checkLocationRunnable, 2000L);
            }
        }
    }

    /**
     * The request must exist before the client connects, because onConnected may call
     * startLocationUpdates, which does nothing while locationRequest is null.
     */
    private void startLocationFlow() {
        createLocationRequest();
        buildGoogleApiClient();
        dispatchQueue.dispatch(checkLocationRunnable);
    }

    /**
     * Records the denial in UserManager and tells the user with a toast.
     */
    private void onPermissionDenied() {
        UserManager.setHasDeniedLocationPermission(true);
        AndroidUtilities.showToast(getString(R.string.location_permission_deny_toast));
    }

    /**
     * Only coarse location is requested; the builder attaches the rationale title and message
     * resources to it.
     */
    private ArrayList<PermissionInfo> buildPermissionInfoList() {
        ArrayList<PermissionInfo> permissionInfoList = new ArrayList<>();

        PermissionInfo locationInfo = new PermissionInfo.Builder()
                .setName(Manifest.permission.ACCESS_COARSE_LOCATION)
                .setRationaleDialogTitle(R.string.location_rationale_dialog_title)
                .setRationaleTitle(R.string.location_rationale_title)
                .setRationaleMessage(R.string.location_rationale_dialog_message)
                .build();

        permissionInfoList.add(locationInfo);

        return permissionInfoList;
    }

    /**
     * Updates are stopped on the first fix before it is saved, so each start is meant to deliver
     * one location.
     */
    private void onLocationReceived(Location location) {
        stopLocationUpdates();
        saveLocation(location);
    }

    /**
     * Requests updates only when permissions, request and listener all exist and the client is
     * connected. Otherwise nothing happens and locationUpdatesActive keeps its value.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        boolean hasPermissions = PermissionUtils.hasPermissions(this, PermissionUtils.LOCATION_PERMISSIONS);
        if (hasPermissions && locationRequest != null && locationListener != null) {
            if (isGoogleApiConnected()) {
                locationUpdatesActive = true;
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest,
                        locationListener);
            }
        }
    }

    /**
     * The flag is cleared even when the client is not connected, so onResume will not restart
     * updates unless onPause restores it.
     */
    private void stopLocationUpdates() {
        locationUpdatesActive = false;
        if (isGoogleApiConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, locationListener);
        }
    }

    /**
     * A null location is ignored, for example when getLastKnownLocation lacks permission.
     * Otherwise the cache is updated and an address lookup is queued, both with the application
     * context.
     */
    private void saveLocation(Location location) {
        if (location != null) {
            Context context = getApplicationContext();
            CachedLocation cache = CachedLocation.get(context);
            cache.updateLocation(location);
            FetchAddressService.enqueueWork(context, location);
        }
    }

    /**
     * Disconnects any previous client before replacing it, and recreates the callbacks and
     * listener for the new one. connect is asynchronous and ends in onConnected.
     */
    private synchronized void buildGoogleApiClient() {
        disconnectGoogleApi();
        createConnectionCallbacks();
        createLocationListener();

        googleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .addConnectionCallbacks(connectionCallbacks)
                .addApi(LocationServices.API)
                .build();

        googleApiClient.connect();
    }

    private void createConnectionCallbacks() {
        final Context context = getApplicationContext();
        connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                // Expiry is read before saveLocation touches the cache, so the decision reflects
                // the cache as it was when the client connected.
                boolean isLocationExpired = CachedLocation.get(context).isExpired();
                saveLocation(getLastKnownLocation());

                if (isLocationExpired) {
                    startLocationUpdates();
                }
            }

            @Override
            public void onConnectionSuspended(int cause) {

            }
        };
    }

    /**
     * Holds the activity weakly, so the fused location API's reference to this listener does not
     * keep a destroyed activity alive.
     */
    private static class LocationChangeListener implements LocationListener {

        private WeakReference<LocationActivity> activityRef;

        public LocationChangeListener(LocationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onLocationChanged(Location location) {
            LocationActivity activity = activityRef.get();
            if (activity != null) {
                activity.onLocationReceived(location);
            }
        }
    }

    private void createLocationListener() {
        locationListener = new LocationChangeListener(this);
    }

    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(DEFAULT_REQUEST_INTERVAL);
        locationRequest.setFastestInterval(DEFAULT_REQUEST_FAST_INTERVAL);

        // Balanced power priority matches the coarse-only permission requested.
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    private void disconnectGoogleApi() {
        if (isGoogleApiConnected()) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Returns null without the permission; getLastLocation itself may also return null when no fix
     * is known.
     */
    @SuppressLint("MissingPermission")
    protected Location getLastKnownLocation() {
        boolean hasPermissions = PermissionUtils.hasPermissions(this, PermissionUtils.LOCATION_PERMISSIONS);
        if (hasPermissions) {
            return LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        }

        return null;
    }

    /**
     * Built once, with request code 9001. The granted callback is startLocationFlow through
     * grantedRunnable, and the denied callback is onPermissionResult. onRequestPermissionsResult
     * routes results for that code back to the helper.
     */
    private void initPermissionHelper() {
        if (permissionHelper == null) {
            Runnable deniedRunnable = this::onPermissionResult;
            ArrayList<PermissionInfo> permissionInfoList = buildPermissionInfoList();

            PermissionHelper.Builder builder = new PermissionHelper.Builder();
            builder.setActivity(this)
                    .setRationaleDialogTitle(R.string.general_permission_dialog_title)
                    .setRequestPermissionCode(9001)
                    .setPermissionInfoList(permissionInfoList)
                    .setDeniedRunnable(deniedRunnable)
                    .setGrantedRunnable(this.grantedRunnable);

            permissionHelper = builder.build();
        }
    }

    private boolean isGoogleApiConnected() {
        return googleApiClient != null && googleApiClient.isConnected();
    }

    /**
     * Runs the denial handling first, then any action saved by handlePermission.
     */
    private void onPermissionResult() {
        deniedRunnable.run();

        if (pendingPermissionAction != null) {
            pendingPermissionAction.run();
        }
    }

    /**
     * Requires initPermissionHelper to have run, which onCreate does. If permission is already
     * held, the location flow runs and action is not called. Otherwise action is saved and a
     * permission request starts.
     */
    public void handlePermission(Runnable action) {
        boolean hasPermission = permissionHelper.hasPermissions();
        if (hasPermission) {
            grantedRunnable.run();
        } else {
            pendingPermissionAction = action;
            permissionHelper.requestPermissions();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPermissionHelper();

        // Auto-starts only when the permission is already held; no request is made here.
        boolean hasPermission = PermissionUtils.hasPermissions(this,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
        if (hasPermission) {
            grantedRunnable.run();
        }
    }

    @Override
    protected void onDestroy() {
        if (permissionHelper != null) {
            permissionHelper.cleanUp();
        }

        pendingPermissionAction = null;
        // Clearing the queue stops further cache polls, and nulling the listener drops the last
        // strong reference this activity holds to it.
        dispatchQueue.clear();
        locationListener = null;

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // stopLocationUpdates clears the flag, so the flag is saved first and restored afterwards;
        // onResume can then restart updates that were running.
        boolean wasActive = locationUpdatesActive;
        stopLocationUpdates();
        locationUpdatesActive = wasActive;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // 9001 is the code given to the helper; results for any other code go to the superclass.
        boolean isLocationRequest = 9001 == requestCode;

        if (isLocationRequest) {
            permissionHelper.handlePermissionsResult(isLocationRequest, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarts only if updates were running before the pause and the cache is empty or
        // expired.
        if (locationUpdatesActive) {
            CachedLocation cachedLocation = CachedLocation.get(this);
            if (cachedLocation.isEmptyOrExpired()) {
                startLocationUpdates();
            }
        }
    }

    @Override
    protected void onStop() {
        // Disconnecting also ends any fused updates registered through this client.
        disconnectGoogleApi();
        super.onStop();
    }
}
