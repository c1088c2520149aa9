/*
 * Callback interface that receives a new title string to apply.
 */
package vn.soltavel.app.ui.main.angel

interface OnChangeTitle {

    fun onChangeTitle(title: String)

}
