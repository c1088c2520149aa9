package vn.soltavel.app.data.model

import j8.c_2
import vn.soltavel.app.data.local.PersonalizeBonusResource

data class HonorIcon(
    @c_2("itemId") override val itemId: Int = 0,
    @c_2("name") var name: String,
    @c_2("description") var description: String,
    @c_2("iconUrl") val iconUrl: String,
    @c_2("fullHonorUrl") var fullHonorUrl: String,
    @c_2("bonusExp") override val bonusExp: Int,
    @c_2("expireAt") override var expireAt: Int,
    @c_2("order") override var order: Int
) : PersonalizeBonusResource() {
    /**
     * empty() returns a placeholder whose numbers are all 0 and whose strings are all empty.
     */
    companion object {
        /**
         * Exposes empty() to Java callers as a static method.
         */
        @JvmStatic
        fun empty(): HonorIcon = HonorIcon(0, "", "", "", "", 0, 0, 0)
    }
}
