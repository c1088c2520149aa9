package vn.soltavel.app.utils

// A job is executing
object Executing : DownloadModuleState()
