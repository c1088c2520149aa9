/*
 * Shows a row of animated badge icons from a list of badge ids. setData replaces the id list and
 * redraws every row. Each bound row looks up its id in the badge resource of the shared
 * personalize cache and hands that badge's animation URL to Fresco to play.
 */
package vn.soltavel.app.ui.main.streaming.userpopup2

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

import vn.soltavel.app.R
import vn.soltavel.app.data.local.PersonalizeItemsCache
import vn.soltavel.app.data.local.PersonalizeItemsManager
import vn.soltavel.app.data.model.UserBadge
import vn.soltavel.app.utils.fresco.FrescoUtils
import vn.soltavel.app.utils.inflate

class ProfileBadgesAdapter : RecyclerView.Adapter<ProfileBadgesAdapter.ViewHolder>() {

    private val ids: MutableList<Int> = mutableListOf()
    /**
     * Taken once from the shared cache when the adapter is built.
     */
    private val badgesResource: PersonalizeItemsCache.BonusResource<UserBadge> =
        PersonalizeItemsManager.instance.cache.badgesResource

    override fun getItemCount(): Int {
        return ids.size
    }

    /**
     * A null list clears the adapter, so no badges are shown.
     */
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
        return ViewHolder(parent.inflate(R.layout.item_user_profile_popup_badge_icon, false))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Despite its name, the argument is a badge id taken from ids, not an adapter position.
         */
        fun bindData(position: Int) {
            val badge = badgesResource.getPersonalizeResourceFrom(position)
            itemView.apply {
                val drawee = findViewById<SimpleDraweeView>(R.id.drawee)
                FrescoUtils.playAnimationAuto(drawee, badge.animationUrl)
            }
        }
    }
}
