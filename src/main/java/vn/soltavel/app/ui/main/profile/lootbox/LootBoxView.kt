/*
 * Callbacks the presenter uses to push loot box and key results, network errors and progress state
 * to the screen.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import vn.soltavel.app.data.model.lootbox.BoxKeyItemData
import vn.soltavel.app.data.model.lootbox.BoxKeyUpgradeData
import vn.soltavel.app.data.model.lootbox.LootBoxItemData

interface LootBoxView {

    /**
     * Replaces the shown boxes; data may be null.
     */
    fun setListBox(data: List<LootBoxItemData>?)

    /**
     * Adds a following page after the boxes already shown.
     */
    fun appendListBox(listBox: List<LootBoxItemData>?)

    fun loadListKeySuccess(it: List<BoxKeyItemData>?)

    fun upBoxKeySuccess(it: BoxKeyUpgradeData?)

    fun showNoNetworkLayout()

    fun showProgressIndicator()

    fun hideProgressIndicator()

    fun showUpgradeProgressIndicator()

    fun hideUpgradeProgressIndicator()
}
