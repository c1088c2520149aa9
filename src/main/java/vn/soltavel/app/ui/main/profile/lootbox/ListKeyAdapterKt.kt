package vn.soltavel.app.ui.main.profile.lootbox
