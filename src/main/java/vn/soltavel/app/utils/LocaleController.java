package vn.soltavel.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Holds the chosen locale and persists its language code in the "languages" preferences under
 * "current_language_code".
 */
public class LocaleController {

	public static final Locale LOCALE_US = Locale.US;
	public static final Locale LOCALE_VI = new Locale("vi");
	public static final Locale LOCALE_TH = new Locale("th");

	private LocaleController() {

	}

	private static Locale currentLocale = null;

	private static SharedPreferences preferences;

	/**
	 * init must run first, because preferences is null until then. Locales are compared by
	 * language only, so a change of region alone is neither applied nor saved. A null locale is
	 * ignored. The chosen locale becomes the default and the application resources' locale.
	 */
	public static synchronized void applyLanguage(Context context, Locale locale) {
		if (locale == null) {
			return;
		}

		if (currentLocale == null) {
			currentLocale = locale;
		} else {
			if (TextUtils.equals(locale.getLanguage(), currentLocale.getLanguage())) {
				return;
			}
			currentLocale = locale;
		}

		preferences.edit().putString("current_language_code", currentLocale.getLanguage()).apply();

		Locale.setDefault(currentLocale);
		Resources resources = context.getApplicationContext().getResources();
		Configuration configuration = new Configuration(resources.getConfiguration());
		configuration.setLocale(currentLocale);
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}

	/**
	 * Reads the saved code once and caches it. Later calls return the cached locale.
	 */
	public static synchronized Locale getCurrent() {
		if (currentLocale == null) {
			String languageCode = preferences.getString("current_language_code", null);
			if (TextUtils.isEmpty(languageCode)) {
				// no saved language: fall back to the system default without caching it
				return Locale.getDefault();
			}
			currentLocale = new Locale(languageCode);
		}
		return currentLocale;
	}

	/**
	 * Nothing is cached on the first call, so applyLanguage always writes. The system default is
	 * therefore saved when no language was stored.
	 */
	public static synchronized void init(Context context) {
		preferences = context.getSharedPreferences("languages", Context.MODE_PRIVATE);
		String languageCode = preferences.getString("current_language_code", null);
		applyLanguage(context, TextUtils.isEmpty(languageCode) ? Locale.getDefault() : new Locale(languageCode));
	}


}
