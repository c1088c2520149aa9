/*
 * Shows a list of UserBadge items, each with its name and an animation loaded through FrescoUtils,
 * and reports taps on an item to medalClickListener. setData replaces the whole list and redraws
 * every row.
 */
package vn.soltavel.app.ui.main.profile.profiledetail2.medal

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import vn.soltavel.app.R
import vn.soltavel.app.data.model.UserBadge
import vn.soltavel.app.utils.inflate
import vn.soltavel.app.utils.fresco.FrescoUtils

class MedalAdapter : RecyclerView.Adapter<MedalAdapter.ViewHolder>() {
    private val medals: MutableList<UserBadge> = mutableListOf()

    /**
     * Set by the owner; while null, taps are ignored.
     */
    var medalClickListener: ((UserBadge) -> Unit)? = null;

    override fun getItemCount(): Int = medals.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.item_medal_list))
    }

    /**
     * Copies into the adapter's own list; null leaves it empty.
     */
    fun setData(list: List<UserBadge>?) {
        medals.clear();
        list?.let { medals.addAll(it) };
        notifyDataSetChanged();
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(medals[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Looks up the badge at click time instead of capturing it when binding, so a recycled
            // holder reports its current item.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // -1 is RecyclerView.NO_POSITION, meaning the holder is not bound to a
                    // position, so medals cannot be indexed.
                    if (-1 == bindingAdapterPosition) return;
                    medalClickListener?.invoke(medals[bindingAdapterPosition])
                }
            })
        }

        fun bindView(data: UserBadge) {
            itemView.findViewById<TextView>(R.id.medalName).text = data.name;
            val medalImage = itemView.findViewById<SimpleDraweeView>(R.id.medalImage);
            FrescoUtils.playAnimationAuto(medalImage, data.animationUrl);
        }
    }
}
