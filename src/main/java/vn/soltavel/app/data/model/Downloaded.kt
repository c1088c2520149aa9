/*
 * Download state set by markDownloaded and checked by isDownloaded.
 */
package vn.soltavel.app.data.model

object Downloaded : DownloadState()
