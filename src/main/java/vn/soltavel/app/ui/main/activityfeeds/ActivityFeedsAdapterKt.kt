package vn.soltavel.app.ui.main.activityfeeds
