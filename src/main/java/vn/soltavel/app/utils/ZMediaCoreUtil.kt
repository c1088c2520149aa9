/*
 * Starts the media core with the streaming server's host and port from the stored configs and the
 * current user's id as text, returning true only if no exception is thrown.
 */
package vn.soltavel.app.utils

import android.net.Uri
import vn.soltavel.app.UserManager
import vn.soltavel.app.data.local.prefs.ApplicationConfigs
import vn.soltavel.app.data.model.ConfigsData
import vn.soltavel.core.AMediaCore

object ZMediaCoreUtil {
    fun init(): Boolean {
        val user = UserManager.getCurrentUser()
        val configs: ConfigsData = ApplicationConfigs.getConfigs()

        val streamingServer = configs.streamingServer
        try {
            val parsedUri = Uri.parse(streamingServer)
            val domain = parsedUri.host
            // Uri.getPort yields -1 when the configured address has no explicit port, and that -1
            // is passed on as is.
            val port = parsedUri.port

            AMediaCore.init(
                domain,
                port,
                user.userId.toString()
            )

            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return false
    }

}
