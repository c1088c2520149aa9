package vn.soltavel.app.ui.widget

/**
 * Closed set of orientations passed to MiniPlayerContainerView.setOrientation and matched in
 * onMeasure.
 */
sealed class MiniPlayerOrientation
