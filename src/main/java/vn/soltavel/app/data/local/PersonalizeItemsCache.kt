/*
 * Holds one in-memory resource per personalize item type: chat backgrounds, honor icons, badges,
 * avatar borders and equipment. Each resource maps item ids to items and is filled as a whole by
 * setData. Lookups of unknown ids return the default item the resource was built with. Reads and
 * writes lock on the resource object itself, so setData cannot run in the middle of a containsKey
 * check.
 */
package vn.soltavel.app.data.local

import vn.soltavel.app.data.model.AvatarBorder
import vn.soltavel.app.data.model.ChatBackground
import vn.soltavel.app.data.model.Equipment
import vn.soltavel.app.data.model.HonorIcon
import vn.soltavel.app.data.model.UserBadge

class PersonalizeItemsCache {

    companion object {
        @JvmStatic
        val instance = PersonalizeItemsCache()
    }

    val chatBackgroundsResource = PersonalDataResource<ChatBackground>(ChatBackground.empty())

    val honorIconsResource = BonusResource<HonorIcon>(HonorIcon.empty())

    val badgesResource = BonusResource<UserBadge>(UserBadge.empty())

    val avatarBorderResource = BonusResource<AvatarBorder>(AvatarBorder.empty())

    val equipmentResource = BonusResource<Equipment>(Equipment.empty())

    /**
     * An empty list passed to setData clears the map, and duplicate item ids keep the last item.
     */
    open inner class PersonalDataResource<T: PersonalizeResource>(private val defaultItem: T) : AbstractPersonalizeResource<T>() {

        private val items = hashMapOf<Int, T>()
        // Exposes the live backing map, so callers see later setData changes and read it without
        // taking the lock.
        override val personalizeCollection: Map<Int, T>
            get() = items

        override fun hasPersonalizeResourceBy(itemId: Int): Boolean {
            synchronized(this) {
                return items.containsKey(itemId)
            }
        }

        override fun getPersonalizeResourceFrom(itemId: Int) : T {
            return if(hasPersonalizeResourceBy(itemId)) {
                items[itemId] ?: defaultItem
            }else {
                defaultItem
            }
        }

        override fun setData(data : List<T>) {
            synchronized(this) {
                items.clear()
                data.forEach {
                    items[it.itemId] = it
                }
            }
        }

    }

    /**
     * Lookups give a PersonalizeBonusResource, because both the stored items and the default are
     * one.
     */
    inner class BonusResource<T: PersonalizeBonusResource>(defaultEmptyItem : T) : PersonalDataResource<T>(defaultEmptyItem) {
        override fun getPersonalizeResourceFrom(itemId: Int) : T {
            return super.getPersonalizeResourceFrom(itemId)
        }
    }

    abstract class AbstractPersonalizeResource<T: PersonalizeResource> {
        abstract val personalizeCollection: Map<Int, T>

        abstract fun hasPersonalizeResourceBy(itemId: Int): Boolean

        abstract fun getPersonalizeResourceFrom(itemId: Int) : T

        abstract fun setData(data : List<T>)
    }

}
