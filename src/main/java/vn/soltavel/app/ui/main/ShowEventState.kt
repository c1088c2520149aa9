/*
 * Three display states: error shown, empty data shown, or hidden.
 */
package vn.soltavel.app.ui.main

enum class ShowEventState {
    ERROR_SHOW,
    EMPTY_DATA_SHOW,
    HIDDEN
}
