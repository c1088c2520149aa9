/*
 * Finds downloaded gift audio by exact file name in an audio folder under the app's files
 * directory, and checks the file against an expected md5.
 */
package vn.soltavel.app.utils

import java.io.File
import java.io.FilenameFilter
import vn.soltavel.app.LiveApplication
import vn.soltavel.app.data.model.AnimatedGiftInfo

class AudioGiftManager {

    companion object {
        fun isAudioAvailable(audioInfo: AnimatedGiftInfo.AudioInfo) : Boolean {
            // A missing name or file gives a null File, which is passed on to isMd5Match as it is.
            return isMd5Match(getAudioFile(audioInfo.getAudioName()), audioInfo.md5)
        }

        /**
         * The folder is listed twice, once in isAudioFileExist and again here, and the first exact
         * name match is returned.
         */
        fun getAudioFile(audioName: String?): File? {
            if (isAudioFileExist(audioName)) {
                val parentFolder = File(LiveApplication.getInstance().filesDir, "audio")
                val listFiles = parentFolder.listFiles(FilenameFilter { _, filename -> audioName == filename })
                if (listFiles != null && !listFiles.isEmpty()) {
                    return listFiles[0]
                }
            }

            return null
        }

        fun isAudioFileExist(audioName: String?): Boolean {
            if (audioName == null) {
                return false
            }
            val f = File(LiveApplication.getInstance().filesDir, "audio")
            if (!f.exists() && !f.isDirectory) {
                return false
            }
            // listFiles returns null when the folder is missing or is not a directory, and that
            // case counts as absent.
            val listFiles = f.listFiles(FilenameFilter { _, filename -> audioName == filename })
            return listFiles != null && !listFiles.isEmpty()
        }
    }


}
