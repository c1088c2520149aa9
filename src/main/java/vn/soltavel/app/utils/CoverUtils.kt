package vn.soltavel.app.utils

import vn.soltavel.app.data.model.Cover
import vn.soltavel.app.data.model.CoverSize
import vn.soltavel.app.data.model.profile2.Profile

object CoverUtils {

    fun getAvatarUrl(profile: Profile, dimensionSize: CoverSize = CoverSize.SMALL): String? {
        if (profile.covers.isNullOrEmpty()) {
            return null
        }

        val cover = profile.covers[0]

        // A first cover whose type is zero or negative counts as having no avatar.
        if (cover.type <= 0) {
            return null
        }

        return getCoverUrl(profile.userId, cover, dimensionSize)
    }

    fun getCover(url: String?, userId: Int): Cover? {
        if (url == null) {
            return null
        }

        // For example, for user 42 ".../avatar/42_1_7.png" becomes "1_7.png", then ext "png" and
        // version text "1_7" → 7; if the prefix does not match, the whole URL is parsed as it is.
        val coverUrl = url.removePrefix(String.format("https://%s/user/avatar/%d_", "avatar.example", userId))

        val ext = coverUrl.substringAfterLast('.')

        val versionText = coverUrl
            .removeSuffix(".$ext")
            .substringAfterLast('_')

        // Version text that is not numeric gives version 0.
        val version = try {
            versionText.toInt()
        } catch (e: Exception) {
            0
        }

        return Cover(0, Cover.getType(ext), version)
    }

    fun getCoverUrl(userId: Int, cover: Cover, dimensionSize: CoverSize = CoverSize.SMALL): String {
        return String.format("https://%s/user/avatar/%d_%d_%d.%s",
            "avatar.example",
            userId,
            dimensionSize.size,
            cover.version,
            cover.getExt())
    }
}
