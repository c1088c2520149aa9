/*
 * Builds one display model for an animated gift from either a live-stream gift record or a
 * gift-store entry. It pairs sender details with an optional WebP animation URL and an optional
 * audio URL with its checksum. The nested WebpInfo and AudioInfo types each have a factory for
 * both sources, and the outer factories delegate to them. audioFile starts null and is never set
 * here.
 */
package vn.soltavel.app.data.model

import android.net.Uri
import java.io.File
import vn.soltavel.app.R
import vn.soltavel.app.utils.getFileNameFromUrl
import vn.soltavel.app.utils.image.ImageSource

class AnimatedGiftInfo(
    val senderAvatar: ImageSource,
    val avatarBorderSenderId: Int = 0,
    val senderName: String?,
    val giftName: String?,
    val giftId: Int,
    val webpInfo: WebpInfo,
    val audioInfo: AudioInfo
) : DownloadableItem() {

    class AudioInfo(
        val audioUrl: String?,
        val md5: String?
    ) {

        //Local
        var audioFile: File? = null

        /**
         * Returns null when there is no audio URL, otherwise the name that getFileNameFromUrl
         * takes from it.
         */
        fun getAudioName() = audioUrl?.let { getFileNameFromUrl(it) }

        /**
         * Null and empty both count as no audio, so an audioUrl of "" gives false.
         */
        val hasAudio: Boolean
            get() = audioUrl.isNullOrEmpty().not()

        companion object {

            fun from(giftInfo: LiveGiftItemData): AudioInfo {
                return AudioInfo(
                    giftInfo.audioInfo.audioUrl,
                    giftInfo.audioInfo.audioMD5
                )
            }

            // The store entry's audio block may be null, which leaves both url and checksum null
            // and hasAudio false.
            fun from(giftStoreItemData: GiftStoreItemData): AudioInfo {
                return AudioInfo(
                    giftStoreItemData.audioInfo?.url,
                    giftStoreItemData.audioInfo?.getMD5()
                )
            }
        }
    }

    class WebpInfo(
        val webpUrl: String?
    ) {

        /**
         * Same rule as hasAudio: null or "" means there is no animation to play.
         */
        val hasWebp: Boolean
            get() = webpUrl.isNullOrEmpty().not()

        companion object {
            fun from(giftInfo: LiveGiftItemData): WebpInfo {
                return WebpInfo(
                    giftInfo.webpInfo?.url
                )
            }

            fun from(giftStoreItemData: GiftStoreItemData): WebpInfo {
                return WebpInfo(
                    giftStoreItemData.webpInfo?.url
                )
            }
        }
    }

    /**
     * Prints only the gift id and the two URLs, not the sender or gift name.
     */
    override fun toString(): String {
        return "giftId=$giftId, webpUrl=${webpInfo.webpUrl}, audioUrl=${audioInfo.audioUrl}"
    }

    companion object {
        /**
         * The owner avatar string is parsed as a Uri, and the live record supplies the avatar
         * border id.
         */
        fun from(giftInfo: LiveGiftItemData): AnimatedGiftInfo {
            return AnimatedGiftInfo(
                senderAvatar = ImageSource.fromUri(Uri.parse(giftInfo.ownerAvatar)),
                avatarBorderSenderId = giftInfo.avatarBorder,
                senderName = giftInfo.ownerName,
                giftName = giftInfo.giftName,
                giftId = giftInfo.giftId,
                webpInfo = WebpInfo.from(giftInfo),
                audioInfo = AudioInfo.from(giftInfo)
            )
        }

        /**
         * A store entry has no sender, so it gets a bundled placeholder avatar, border id 0 by
         * default, and an empty sender name.
         */
        fun from(giftStoreItemData: GiftStoreItemData): AnimatedGiftInfo {
            return AnimatedGiftInfo(
                senderAvatar = ImageSource.fromResource(R.drawable.img_empty_avatar_200),
                giftName = giftStoreItemData.giftName,
                giftId = giftStoreItemData.giftId,
                webpInfo = WebpInfo.from(giftStoreItemData),
                audioInfo = AudioInfo.from(giftStoreItemData),
                senderName = ""
            )
        }
    }
}
