/*
 * Shows honor icons for a list of honor ids, built the same way as the badge adapter. setData
 * swaps the whole id list and redraws all rows. Each row resolves its id through the honor icon
 * resource of the shared personalize cache and plays the icon's full honor URL with Fresco in a
 * wrap-content drawee.
 */
package vn.soltavel.app.ui.main.streaming.userpopup2

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import vn.soltavel.app.R
import vn.soltavel.app.data.local.PersonalizeItemsCache
import vn.soltavel.app.data.local.PersonalizeItemsManager
import vn.soltavel.app.data.model.HonorIcon
import vn.soltavel.app.ui.widget.WrapContentDraweeView
import vn.soltavel.app.utils.fresco.FrescoUtils
import vn.soltavel.app.utils.inflate

class ProfileHonorAdapter : RecyclerView.Adapter<ProfileHonorAdapter.ViewHolder>() {

    private val ids: MutableList<Int> = mutableListOf()
    private val honorIconsResource: PersonalizeItemsCache.BonusResource<HonorIcon> =
        PersonalizeItemsManager.instance.cache.honorIconsResource

    override fun getItemCount(): Int {
        return ids.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<Int>?) {
        ids.clear()
        if (list != null) {
            ids.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(ids[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_user_profile_popup_honor_icon, false))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The argument is an honor id taken from ids, not an adapter position.
         */
        fun bindData(position: Int) {
            val honor = honorIconsResource.getPersonalizeResourceFrom(position)
            itemView.apply {
                val drawee = findViewById<WrapContentDraweeView>(R.id.drawee)
                FrescoUtils.playAnimationAuto(drawee, honor.fullHonorUrl)
            }
        }
    }
}
