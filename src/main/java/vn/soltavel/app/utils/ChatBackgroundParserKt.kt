package vn.soltavel.app.utils
