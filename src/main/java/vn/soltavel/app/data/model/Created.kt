/*
 * Initial download state that each DownloadableItem holds until marked otherwise.
 */
package vn.soltavel.app.data.model

object Created : DownloadState()
