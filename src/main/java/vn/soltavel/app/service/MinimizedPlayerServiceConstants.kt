/*
 * Exposes the platform MATCH_PARENT layout size as a compile-time constant.
 */
@file:JvmName("MinimizedPlayerServiceKt")

package vn.soltavel.app.service

import android.view.ViewGroup

const val LAYOUT_PARAM_MATCH_PARENT: Int = ViewGroup.LayoutParams.MATCH_PARENT
