/*
 * Fetches all personalize item lists from the config service when init is called, subscribing on
 * the io scheduler, and loads them into the PersonalizeItemsCache that Injector provides. The
 * subscriber replaces a cache resource only when its list is present and non-empty, so a null or
 * empty list keeps that type's earlier data. Until a response arrives, lookups return each
 * resource's default item. The error override adds nothing beyond ResponseSubscriber's own
 * handling.
 */
package vn.soltavel.app.data.local

import vn.soltavel.app.ResponseSubscriber
import vn.soltavel.app.data.remote.rest.SchedulerProvider
import vn.soltavel.app.data.remote.rest.ServiceProvider
import vn.soltavel.app.data.remote.rest.responsev2.PersonalizeItemsResponse
import vn.soltavel.app.utils.Injector

class PersonalizeItemsManager {

    val cache: PersonalizeItemsCache = Injector.providePersonalizeItemsCache()//get from injector

    companion object {
        @JvmStatic
        val instance = PersonalizeItemsManager()
    }

    fun init() {
        ServiceProvider.getConfigService().getPersonalizeItemss()
                .subscribeOn(SchedulerProvider.io())
                .subscribe(PersonalizeItemsSubscriber())
    }

    private inner class PersonalizeItemsSubscriber : ResponseSubscriber<PersonalizeItemsResponse>() {
        override fun onSuccess(response: PersonalizeItemsResponse) {
            response.chatBackgrounds?.let {
                if(it.isNotEmpty()) {
                    cache.chatBackgroundsResource.setData(it)
                }
            }

            response.honorIcons?.let {
                if(it.isNotEmpty()) {
                    cache.honorIconsResource.setData(it)
                }
            }

            response.userBadges?.let {
                if(it.isNotEmpty()) {
                    cache.badgesResource.setData(it)
                }
            }

            response.avatarBorders?.let {
                if(it.isNotEmpty()) {
                    cache.avatarBorderResource.setData(it)
                }
            }

            response.equipments?.let {
                if(it.isNotEmpty()) {
                    cache.equipmentResource.setData(it)
                }
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }
    }

}
