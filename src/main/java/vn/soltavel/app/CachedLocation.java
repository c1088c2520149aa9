package vn.soltavel.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;

import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.PreferencesUtils;

/**
 * Caches the last known location in preferences
 */
public final class CachedLocation {
	private static final Logger logger = Logger.getLogger(CachedLocation.class, false);

	/**
	 * volatile makes the double-checked locking in get() publish a fully built instance.
	 */
	private static volatile CachedLocation instance = null;
	private SharedPreferences prefs;

	private String latitude = null;
	private String longitude = null;
	private String city = null;
	private String country = null;
	private long lastUpdateTimestamp = 0;

	/**
	 * private constructor init SharedPreferences
	 */
	private CachedLocation(Context context) {
		prefs = PreferencesUtils.prefs(context);
	}

	/**
	 * return instance singleton even has thread synchronize
	 */
	public static CachedLocation get(Context context) {
		//double check locking pattern (advanced in Java 5)
		CachedLocation result = instance;
		if (result == null) {
			synchronized (CachedLocation.class) {
				// The value is read again under the lock, so two threads passing the first check
				// create only one instance.
				result = instance;
				if (result == null) {
					// Only the first caller's context is used; contexts from later calls are
					// ignored.
					instance = result = new CachedLocation(context);
				}
			}
		}

		return result;
	}

	/**
	 * City location user logined
	 */
	public String getCity() {
		// While the cache is empty, every call reads preferences again; an unset key yields "".
		if (TextUtils.isEmpty(city)) {
			city = prefs.getString("key_address_city", "");
		}
		return city;
	}

	/**
	 * Country location user logined
	 */
	public String getCountry() {
		if (TextUtils.isEmpty(country)) {
			country = prefs.getString("key_address_country", "");
		}
		return country;
	}

	/**
	 * Last time update Location
	 */
	public long getLastUpdateTimestamp() {
		// 0 means not loaded. A stored 0 leaves it 0, which makes isExpired() true.
		if (lastUpdateTimestamp <= 0) {
			lastUpdateTimestamp = prefs.getLong("key_location_last_update_ts", 0);
		}
		return lastUpdateTimestamp;
	}

	/**
	 * latitude location user logined
	 */
	public String getLatitude() {
		if (TextUtils.isEmpty(latitude)) {
			latitude = prefs.getString("key_location_latitude", "");
		}
		return latitude;
	}

	/**
	 * longitude location user logined
	 */
	public String getLongitude() {
		if (TextUtils.isEmpty(longitude)) {
			longitude = prefs.getString("key_location_longitude", "");
		}
		return longitude;
	}

	/**
	 * Check Location is empty or not
	 */
	public boolean isEmpty() {
		return TextUtils.isEmpty(getLatitude())
				|| TextUtils.isEmpty(getLongitude());
	}

	/**
	 * Check Location is EmptyOrExpired or not
	 */
	public boolean isEmptyOrExpired() {
		// Expiry is checked first; either condition alone is enough.
		return isExpired() || isEmpty();
	}

	/**
	 * Check Location is expired or not (older than one day)
	 */
	public boolean isExpired() {
		// 86400000 ms is 24 hours. A location that was never stored has timestamp 0, so it always
		// counts as expired.
		return System.currentTimeMillis() - getLastUpdateTimestamp() >= 86400000L;
	}

	/**
	 * Set city location user logined
	 */
	public void setCity(String city) {
		// Empty values are ignored, so a stored city cannot be cleared through this setter.
		if (TextUtils.isEmpty(city)) {
			logger.e("*** setCity() -> city is empty ***");
			return;
		}

		this.city = city;
		prefs.edit()
				.putString("key_address_city", city)
				.apply();

		logger.d("*** setCity() -> city: %s ***", city);
	}

	/**
	 * Set country location user logined
	 */
	public void setCountry(String country) {
		if (TextUtils.isEmpty(country)) {
			logger.e("*** setCountry() -> country is empty ***");
			return;
		}

		this.country = country;
		prefs.edit()
				.putString("key_address_country", country)
				.apply();

		logger.d("*** setCountry() -> country: %s ***", country);

	}

	/**
	 * Update Location user logined
	 */
	public void updateLocation(Location location) {
		if (location != null) {
			try {
				// Coordinates are stored as decimal strings, e.g. 10.5 becomes "10.5".
				updateLocation(String.valueOf(location.getLatitude()),
						String.valueOf(location.getLongitude()));
			} catch (Exception e) {
				logger.e("*** updateLocation() -> parse error: %s ***", e.toString());
			}
		}
	}

	/**
	 * Stores latitude and longitude with the current time
	 */
	public void updateLocation(String latitude, String longitude) {
		if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
			logger.e("*** updateLocation() -> latitude or longitude is empty ***");
			return;
		}

		logger.d("*** updateLocation: (lat: %s, lng: %s) ***", latitude, longitude);

		// One timestamp is used for both the memory cache and the stored copy, so the two match.
		long now = System.currentTimeMillis();
		this.latitude = latitude;
		this.longitude = longitude;
		this.lastUpdateTimestamp = now;

		// apply() writes asynchronously, but the fields above already hold the new values.
		prefs.edit()
				.putString("key_location_latitude", latitude)
				.putString("key_location_longitude", longitude)
				.putLong("key_location_last_update_ts", now)
				.apply();
	}

}
