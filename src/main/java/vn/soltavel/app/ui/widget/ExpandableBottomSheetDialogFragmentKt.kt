package vn.soltavel.app.ui.widget
