/*
 * Download state set by markDownloadError and checked by isDownloadError.
 */
package vn.soltavel.app.data.model

object DownloadError : DownloadState()
