/*
 * Builds one process-wide HTTP stack and hands out Retrofit service proxies from it. The
 * constructor assembles an OkHttp client (10 MB disk cache, a DefaultParamsInterceptor built from
 * device id, device name and version name, a logging interceptor that logs nothing, 60-second
 * timeouts), then a Retrofit bound to the current environment's server URL. Callers reach the
 * shared instance through getInstance and call create for the main API. A second Retrofit for
 * short video is built on demand, either from a URL passed in or from the configured upload URL.
 * It reuses the same client, Gson and Rx adapter factory, so both share cache and interceptors.
 */
package vn.soltavel.app.data.remote.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.http.conn.ssl.StrictHostnameVerifier;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import vn.soltavel.app.BuildConfig;
import vn.soltavel.app.Environment;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;

public class RestClient {
    static {
        // Runs once, when the class is first loaded, before any instance exists.
        Logger.getLogger(RestClient.class, false);
    }

    /**
     * Shared by both Retrofit instances, so main and short-video calls go through the same cache,
     * interceptors and timeouts.
     */
    private final OkHttpClient okHttpClient;
    private       Retrofit     retrofit;
    private final Gson                          gson;
    private final RxJavaCallAdapterFactory      rxAdapterFactory;
    /**
     * Stays null until createShortVideoRetrofit runs; it is read and written only inside
     * synchronized methods.
     */
    private       Retrofit                      shortVideoRetrofit;
    private final Environment                   environment;

    /**
     * Volatile so the unlocked first check in getInstance sees either null or a fully constructed
     * client.
     */
    private static volatile RestClient instance = null;

    /**
     * The client must be built before createRetrofit uses it. The null SSL context keeps OkHttp's
     * default TLS setup and skips the strict hostname verifier. The cache size is 10 * 1024 * 1024
     * = 10,485,760 bytes.
     */
    private RestClient(Context context) {
        // OkHttpClient:
        okHttpClient = buildHttpClient(
                createCache(context, 10 * 1024 * 1024),
                null,
                new DefaultParamsInterceptor(
                        AndroidUtilities.getDeviceId(),
                        AndroidUtilities.getDeviceName(),
                        BuildConfig.VERSION_NAME),
                createLoggingDisabledInterceptor(),
                60,
                60,
                60);
        // Gson:
        gson = new GsonBuilder().create();
        // RxJavaCallAdapterFactory:
        rxAdapterFactory = RxJavaCallAdapterFactory.create();
        // Environment:
        environment = Environment.current();
        // Retrofit
        retrofit = createRetrofit(environment.getServerUrl(),
                okHttpClient,
                gson,
                rxAdapterFactory);
    }
    // Cache:
    private Cache createCache(Context context, long cacheSize) {
        // Responses are cached under the app's cache directory, with cacheSize as the byte limit.
        return new Cache(context.getCacheDir(), cacheSize);
    }
    // Http Client Builder:
    private OkHttpClient buildHttpClient(Cache cache, SSLContext sslContext,
                                         Interceptor interceptor,
                                         HttpLoggingInterceptor httpLoggingInterceptor,
                                         long readTimeout,
                                         long writeTimeout,
                                         long connectTimeout) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (cache != null) {
            builder.cache(cache);
        }
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees requests already changed by the default-params interceptor.
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        if (httpLoggingInterceptor != null) {
            builder.addInterceptor(httpLoggingInterceptor);
        }
        // The custom socket factory and the strict hostname verifier are set only together, and
        // only when a context is given.
        if (sslContext != null) {
            builder.sslSocketFactory(sslContext.getSocketFactory());
            builder.hostnameVerifier(new StrictHostnameVerifier());
        }
        // All three timeouts are in seconds; the constructor passes 60, which is one minute each.
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);

        return builder.build();
    }
    // Logging Interceptor:
    private HttpLoggingInterceptor createLoggingInterceptor(HttpLoggingInterceptor.Logger logger,
                                                            HttpLoggingInterceptor.Level level) {
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(logger);
        logging.setLevel(level);
        return logging;
    }
    // Clean Up Instance:
    public static void cleanUp() {
        // Only clears the static reference: holders of the old instance keep using it, and the
        // next getInstance builds a new client and cache.
        instance = null;
    }
    // Retrofit:
    private Retrofit createRetrofit(String url,
                                    OkHttpClient okHttpClient,
                                    Gson gson,
                                    CallAdapter.Factory factory) {
        // Retrofit requires a base URL ending in '/'. Relative endpoint paths resolve under it,
        // but paths that start with '/' resolve from the host root.
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(factory)
                .build();
    }
    // Disable Logging Interceptor:
    private HttpLoggingInterceptor createLoggingDisabledInterceptor() {
        // Level NONE plus a logger that discards messages means nothing is logged. Raising the
        // level here is the single switch for request logging.
        return createLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                                            @Override
                                            public void log(String message) {
                                                return;
                                            }
                                        },
                HttpLoggingInterceptor.Level.NONE);
    }
    // Get Instance:
    public static RestClient getInstance(Context context) {
        // The first check avoids locking once the instance exists. The second, under the lock,
        // stops two racing threads from both constructing it. The context matters only on the call
        // that builds the instance.
        if (instance == null) {
            synchronized (RestClient.class) {
                if (instance == null) {
                    instance = new RestClient(context);
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> type) {
        return retrofit.create(type);
    }

    /**
     * Replaces any previous short-video Retrofit. Proxies already made from the old one keep their
     * old base URL.
     */
    public synchronized void createShortVideoRetrofit(String url) {
        shortVideoRetrofit = createRetrofit(url, okHttpClient, gson, rxAdapterFactory);
    }

    public synchronized <T> T createShortViewService(Class<T> type) {
        // On first use the URL comes from ApplicationConfigs, so the configs must hold a
        // short-video upload URL by then.
        if (shortVideoRetrofit == null) {
            createShortVideoRetrofit(ApplicationConfigs.getConfigs().getShortVideoConfiguration().getUploadUrl());
        }
        return shortVideoRetrofit.create(type);
    }
}
