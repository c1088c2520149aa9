/*
 * Callback interface that receives a single visibility flag to apply.
 */
package vn.soltavel.app.ui.main.discover

interface OnChangeBackButtonVisibility {

    fun onChangeVisibility(isVisible: Boolean)

}
