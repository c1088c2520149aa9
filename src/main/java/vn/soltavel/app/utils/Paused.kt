/*
 * Paused state of the download module, one of the DownloadModuleState values.
 */
package vn.soltavel.app.utils

object Paused : DownloadModuleState()
