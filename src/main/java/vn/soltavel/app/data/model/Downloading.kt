/*
 * Download state set by markDownloading and checked by isDownloading.
 */
package vn.soltavel.app.data.model

object Downloading : DownloadState()
