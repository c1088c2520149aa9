/*
 * Background job that reverse-geocodes a Location into a city and country, stores them in
 * CachedLocation and reports the location to the user API. Callers use enqueueWork, which wraps
 * the location in an intent under LOCATION_DATA_EXTRA. onHandleWork reads it back, asks Geocoder
 * for one address, and fills a missing city or country from the address lines or the address
 * locale. The upload sends the cached values, so a name that could not be resolved keeps whatever
 * CachedLocation already held.
 */
package vn.soltavel.app.service;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import vn.soltavel.app.CachedLocation;
import vn.soltavel.app.UnsubscribeOnComplete;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.NetworkUtils;

public class FetchAddressService extends JobIntentService {

    /**
     * JobIntentService requires the same job id for all work enqueued for this class.
     */
    private static final int WORK_ID = 973222058;
    public static final String PACKAGE_NAME = "vn.soltavel.vn";
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    private static final Logger LOGGER = Logger.getLogger(FetchAddressService.class, false);

    public static void enqueueWork(Context context, Location location) {
        enqueueWork(context, FetchAddressService.class, WORK_ID, makeIntent(context, location));
    }

    public static Intent makeIntent(Context context, Location location) {
        Intent intent = new Intent(context, FetchAddressService.class);
        intent.putExtra(LOCATION_DATA_EXTRA, location);
        return intent;
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Without a connection, nothing is geocoded, cached or uploaded.
        if (!NetworkUtils.isNetworkConnected(this)) {
            LOGGER.w("*** onHandleIntent() -> no network connection ***");
            return;
        }

        final Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        final Location location = intent.getParcelableExtra(LOCATION_DATA_EXTRA);
        List<Address> addressList = null;
        try {
            // Only one match is requested, because only the first address is used.
            addressList = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    1);
        } catch (IOException networkIOException) {
            LOGGER.e(networkIOException, "*** Network or other I/O error while resolving address ***");
        } catch (IllegalArgumentException argException) {
            LOGGER.e(argException, "*** Invalid latitude or longitude values ***");
        }

        // Either caught exception leaves addressList null, so geocoding failures end here with a
        // warning.
        if (addressList == null || addressList.size() == 0) {
            LOGGER.w("*** No address was found ***");
            return;
        }

        final Address address = addressList.get(0);
        if (address == null) {
            LOGGER.w("*** Empty address was found ****");
            return;
        }

        String city = address.getAdminArea();
        String country = address.getCountryName();

        // City is empty !!!
        if (TextUtils.isEmpty(city)) {
            int maxAddressLine = address.getMaxAddressLineIndex();
            if (maxAddressLine > 0) {
                // Falls back to the second-to-last address line. With max index 2, the line at
                // index 1 is used, while a single-line address (index 0) leaves city empty.
                city = address.getAddressLine(maxAddressLine - 1);
                LOGGER.d("*** Current city: %s ***", city);
            }
        }

        // Country is empty
        if (TextUtils.isEmpty(country)) {
            Locale countryLocale = address.getLocale();
            if (countryLocale != null) {
                // The country name is returned in the device's default locale.
                country = countryLocale.getDisplayCountry();
                LOGGER.d("*** Current country: %s ***", country);
            }
        }

        LOGGER.d("*** Resolved address: { city: %s, country: %s } ***", city, country);

        final CachedLocation cachedLocation = CachedLocation.get(this);
        // Empty names are not written, which keeps earlier cached values.
        if (!TextUtils.isEmpty(city)) {
            cachedLocation.setCity(city);
        }
        if (!TextUtils.isEmpty(country)) {
            cachedLocation.setCountry(country);
        }

        // Coordinates come from CachedLocation, not from the intent's location. The request runs
        // on the io scheduler and delivers its result on the ui scheduler.
        ServiceProvider.getUserService().postLocation(
                UserManager.getCurrentUser().getAccessToken(),
                cachedLocation.getLatitude(), cachedLocation.getLongitude(),
                cachedLocation.getCity(), cachedLocation.getCountry()
        )
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new UnsubscribeOnComplete<>());
    }
}
