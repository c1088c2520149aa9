/*
 * Selects between production and development server settings. The choice is a static index into a
 * two-element array, persisted through ApplicationConfigs. init loads the stored index,
 * switchEnvironment toggles and saves it, and current returns the selected instance. Each URL
 * getter returns a system property when one is set and the built-in value otherwise.
 */
package vn.soltavel.app;

import vn.soltavel.app.data.local.prefs.ApplicationConfigs;

/**
 * Use this to switch between production and development server
 */
public final class Environment {
	private static final int MODE_PRODUCTION = BuildConfig.MODE_PRODUCTION;
	private static final int MODE_DEVELOPMENT = BuildConfig.MODE_DEVELOPMENT;

	private static final Environment development =
			new Environment(MODE_DEVELOPMENT, BuildConfig.DEVELOPMENT_SERVER, BuildConfig.DEVELOPMENT_STREAM_PREFIX, BuildConfig.SHORT_VIDEO_DEVELOPMENT_SERVER, BuildConfig.SSE_DEVELOPMENT_SERVER);
	private static final Environment production =
			new Environment(MODE_PRODUCTION, BuildConfig.PRODUCTION_SERVER, BuildConfig.PRODUCTION_STREAM_PREFIX, BuildConfig.SHORT_VIDEO_PRODUCTION_SERVER, BuildConfig.SSE_PRODUCTION_SERVER_SERVER);

	/**
	 * Index 0 is production and index 1 is development, matching the order of names.
	 */
	private static final Environment[] values = {production, development};
	private static final String names[] = {"Production", "Development"};

	private final int mode;
	private final String serverUrl;
	private final String streamPrefix;
	private final String shortVideoUrl;
	private final String sseUrl;

	private static int currentIndex = 0;

	private Environment(int mode,
	                    String serverUrl,
	                    String streamPrefix,
	                    String shortVideoUrl,
	                    String sseUrl) {
		this.mode = mode;
		this.serverUrl = serverUrl;
		this.streamPrefix = streamPrefix;
		this.shortVideoUrl = shortVideoUrl;
		this.sseUrl = sseUrl;
	}

	public static Environment current() {
		return values[currentIndex];
	}

	public static void init() {
		// current() and toString assume the stored index is 0 or 1; any other value makes their
		// array lookups throw.
		currentIndex = ApplicationConfigs.getCurrentEnvironment();
	}

	public static Environment switchEnvironment() {
		// Cycles through values: 0 becomes 1, and 1 wraps back to 0.
		currentIndex = (currentIndex + 1) % values.length;
		ApplicationConfigs.setCurrentEnvironment(currentIndex);
		return values[currentIndex];
	}

	public String getSSEUrl() {
		return System.getProperty("live.sse", sseUrl);
	}

	public String getServerUrl() {
		// When the system property is present, it overrides the configured server for every
		// caller.
		return System.getProperty("live.server", serverUrl);
	}

	public String getShortVideoUrl() {
		return System.getProperty("live.shortvideo", shortVideoUrl);
	}

	public String getStreamPrefix() {
		return System.getProperty("live.stream", streamPrefix);
	}

	public boolean isDevelopment() {
		return MODE_DEVELOPMENT == mode;
	}

	public boolean isProduction() {
		return MODE_PRODUCTION == mode;
	}

	@Override
	public String toString() {
		// The name is looked up by currentIndex, so it is that of the selected environment,
		// whichever instance is asked.
		return names[currentIndex];
	}
}
