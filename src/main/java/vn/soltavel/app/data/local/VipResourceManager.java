/*
 * Static front for VIP decorator resources: init requests the VIP resource config on the io
 * scheduler, and the subscriber replaces the injected cache's content with the returned decorator
 * list, while getResourceFor and hasVip read that cache. Until a response arrives, lookups see
 * whatever the cache already holds.
 */
package vn.soltavel.app.data.local;

import java.util.List;

import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.data.model.ProfileDecoratorResource;
import vn.soltavel.app.data.model.ProfileDecorators;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.ConfigsService;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.utils.Injector;

public final class VipResourceManager {

    private VipResourceManager() { /*no-op*/ }

    private static final VipResourceConfigCache configCache = Injector.profileVipResourceCache();

    public static ProfileDecoratorResource getResourceFor(int priority) {
        return configCache.getResourceFor(priority);
    }
    public static boolean hasVip(int priority) {
        return configCache.hasVip(priority);
    }


    public static void init(){
        ConfigsService configService = ServiceProvider.getConfigService();
        configService.getVipResourcesConfig()
                .subscribeOn(SchedulerProvider.io())
                .subscribe(new ProfileDecoratorsSubscriber());
    }

    private static final class ProfileDecoratorsSubscriber extends SimpleSubscriber<Response<ProfileDecorators>> {

        @Override
        public void onNext(Response<ProfileDecorators> response) {
            // The cache is cleared and refilled on each response; a null decorator list leaves it
            // empty.
            List<ProfileDecorators.ProfileDecorator> configs = response.getData().getDecoratorList();
            configCache.setData(configs);
        }
    }
}
