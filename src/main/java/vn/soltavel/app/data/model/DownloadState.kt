/*
 * Sealed base for the Created, Downloading, Downloaded and DownloadError singletons.
 */
package vn.soltavel.app.data.model

sealed class DownloadState
