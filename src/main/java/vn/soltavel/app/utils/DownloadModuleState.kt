/*
 * Sealed root of the download module states, extended by Executing, Idle and Paused.
 */
package vn.soltavel.app.utils

sealed class DownloadModuleState
