/*
 * Shows a horizontal row of honor icons for one ranked user. setData replaces the list of integer
 * keys, and each bound row looks its key up in the shared personalize cache and plays that icon's
 * animation through Fresco.
 */
package vn.soltavel.app.ui.main.profile.toprank2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import vn.soltavel.app.R
import vn.soltavel.app.data.local.PersonalizeItemsManager
import vn.soltavel.app.data.model.HonorIcon
import vn.soltavel.app.ui.widget.WrapContentDraweeView
import vn.soltavel.app.utils.fresco.FrescoUtils
import vn.soltavel.app.utils.inflate

class TopRankHonorAdapter : RecyclerView.Adapter<TopRankHonorAdapter.ViewHolder>() {

  private val items = mutableListOf<Int>()

  /**
   * The resource holder is fetched once, when the adapter is created, and then used for every
   * bind.
   */
  private val honorIconsResource = PersonalizeItemsManager.instance.cache.honorIconsResource

  override fun getItemCount() = items.size

  /**
   * Null is treated as an empty list. Each call redraws the whole row.
   */
  fun setData(list: List<Int>?) {
    items.clear()
    if (list != null) items.addAll(list)
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bindData(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(parent.inflate(R.layout.item_top_rank_honor_icon))
  }

  inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The argument is the stored key from items, not the adapter position. A key whose resource is
     * not a HonorIcon makes the cast throw ClassCastException.
     */
    fun bindData(position: Int) {
      val honorIcons = honorIconsResource.getPersonalizeResourceFrom(position) as HonorIcon
      FrescoUtils.playAnimationAuto(
        itemView.findViewById<WrapContentDraweeView>(R.id.drawee),
        honorIcons.iconUrl
      )
    }
  }
}
