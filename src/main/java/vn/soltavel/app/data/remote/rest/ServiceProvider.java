/*
 * Lazily creates and caches one proxy per service interface, all taken from the RestClient
 * singleton. ShortVideoService is the exception: it is built from the separate short-video
 * Retrofit. Every getter runs while holding the ServiceProvider class monitor, through a
 * synchronized method or block. The nested blocks re-enter that same monitor, so reads and writes
 * of the cached fields are serialized. cleanUp nulls every cached field so the next calls rebuild
 * them through getRestClient.
 */
package vn.soltavel.app.data.remote.rest;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.data.remote.rest.api.ConfigsService;
import vn.soltavel.app.data.remote.rest.api.DownloadService;
import vn.soltavel.app.data.remote.rest.api.ExchangeService;
import vn.soltavel.app.data.remote.rest.api.ShortVideoService;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.api.UserService;

public final class ServiceProvider {

    private static ConfigsService configsService;
    private static DownloadService downloadService;
    private static ExchangeService exchangeService;
    /**
     * A cached reference to the RestClient singleton. Clearing it here does not clear RestClient's
     * own instance, so getRestClient returns that same client again unless RestClient.cleanUp also
     * ran.
     */
    private static RestClient restClient;
    private static ShortVideoService shortVideoService;
    private static StreamService streamService;
    private static UserService userService;

    private ServiceProvider() {
    }

    /**
     * After this, each getter builds a fresh proxy on its next call. Callers that kept the old
     * proxies can still use them.
     */
    public static synchronized void cleanUp() {
        userService = null;
        configsService = null;
        streamService = null;
        shortVideoService = null;
        downloadService = null;
        exchangeService = null;
        restClient = null;
    }

    public static synchronized ConfigsService getConfigService() {
        if (configsService == null) {
            synchronized (ServiceProvider.class) {
                if (configsService == null) {
                    // The proxy is bound to the main base URL from the current environment.
                    configsService = getRestClient().create(ConfigsService.class);
                }
            }
        }
        return configsService;
    }

    public static DownloadService getDownloadService() {
        synchronized (ServiceProvider.class) {
            if (downloadService == null) {
                synchronized (ServiceProvider.class) {
                    if (downloadService == null) {
                        downloadService = getRestClient().create(DownloadService.class);
                    }
                }
            }
            return downloadService;
        }
    }

    public static ExchangeService getExchangeService() {
        synchronized (ServiceProvider.class) {
            if (exchangeService == null) {
                synchronized (ServiceProvider.class) {
                    if (exchangeService == null) {
                        exchangeService = getRestClient().create(ExchangeService.class);
                    }
                }
            }
            return exchangeService;
        }
    }

    public static synchronized RestClient getRestClient() {
        if (restClient == null) {
            synchronized (ServiceProvider.class) {
                if (restClient == null) {
                    // The application object serves as the context; it is used only if RestClient
                    // has not been built yet.
                    restClient =
                            RestClient.getInstance(LiveApplication.getInstance());
                }
            }
        }
        return restClient;
    }

    public static ShortVideoService getShortVideoService() {
        synchronized (ServiceProvider.class) {
            if (shortVideoService == null) {
                synchronized (ServiceProvider.class) {
                    if (shortVideoService == null) {
                        // This is built from the short-video Retrofit, whose URL comes from
                        // ApplicationConfigs on first use. The proxy stays cached here until
                        // cleanUp, even if createShortVideoRetrofit later switches URLs.
                        shortVideoService = getRestClient().createShortViewService(ShortVideoService.class);
                    }
                }
            }
            return shortVideoService;
        }
    }

    public static synchronized StreamService getStreamService() {
        if (streamService == null) {
            synchronized (ServiceProvider.class) {
                if (streamService == null) {
                    streamService = getRestClient().create(StreamService.class);
                }
            }
        }
        return streamService;
    }

    public static UserService getUserService() {
        synchronized (ServiceProvider.class) {
            if (userService == null) {
                synchronized (ServiceProvider.class) {
                    if (userService == null) {
                        userService = getRestClient().create(UserService.class);
                    }
                }
            }
            return userService;
        }
    }
}
