package vn.soltavel.app.ui.main.streaming.equipment
