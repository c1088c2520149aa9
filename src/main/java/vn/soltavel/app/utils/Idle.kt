package vn.soltavel.app.utils

// No job, the plugin is idle
object Idle : DownloadModuleState()
