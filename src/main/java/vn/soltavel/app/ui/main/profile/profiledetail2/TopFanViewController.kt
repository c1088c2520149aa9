/*
 * Shows up to three top fans in a layout. Each fan gets a rank image, animated from a URI that
 * depends on the rank, and the fan's avatar. The constructor finds the views for ranks 1 to 3,
 * gives each rank image a default drawable and keeps one holder per rank. setTopFanData then binds
 * or hides each holder from a list in which position 0 is rank 1.
 */
package vn.soltavel.app.ui.main.profile.profiledetail2

import android.net.Uri
import android.util.SparseArray
import android.view.View
import android.widget.ImageView

import androidx.core.util.forEach

import com.facebook.drawee.view.SimpleDraweeView

import vn.soltavel.app.GlideApp
import vn.soltavel.app.R
import vn.soltavel.app.data.model.profile2.Profile
import vn.soltavel.app.ui.widget.CircleImageView
import vn.soltavel.app.utils.CoverUtils
import vn.soltavel.app.utils.ResourceUtils
import vn.soltavel.app.utils.fresco.FrescoUtils
import vn.soltavel.app.utils.rangeCheck

class TopFanViewController(rootLayout: View) {
	/**
	 * Keyed by rank 1 to 3, not by list position.
	 */
	private val holders = SparseArray<TopFanViewHolder>()

	init {
		(rootLayout.findViewById(R.id.img_top_fan_1) as SimpleDraweeView).setActualImageResource(R.drawable.ic_profile_default_top_fan_1)
		(rootLayout.findViewById(R.id.img_top_fan_2) as SimpleDraweeView).setActualImageResource(R.drawable.ic_profile_default_top_fan_2)
		(rootLayout.findViewById(R.id.img_top_fan_3) as SimpleDraweeView).setActualImageResource(R.drawable.ic_profile_default_top_fan_3)

		holders.put(1, TopFanViewHolder(ResourceUtils.getTopFanUri(1),
				rootLayout.findViewById(R.id.img_avatar_top_1) as CircleImageView,
				rootLayout.findViewById(R.id.img_top_fan_1) as SimpleDraweeView))

		holders.put(2, TopFanViewHolder(ResourceUtils.getTopFanUri(2),
				rootLayout.findViewById(R.id.img_avatar_top_2) as CircleImageView,
				rootLayout.findViewById(R.id.img_top_fan_2) as SimpleDraweeView))

		holders.put(3, TopFanViewHolder(ResourceUtils.getTopFanUri(3),
				rootLayout.findViewById(R.id.img_avatar_top_3) as CircleImageView,
				rootLayout.findViewById(R.id.img_top_fan_3) as SimpleDraweeView))
	}

	fun setTopFanData(data: List<Profile>) {
		// An empty list leaves every view as it was, showing either the defaults or the fans bound
		// last time.
		if (data.isEmpty()) {
			return
		}
		holders.forEach { topFanRank, topFanViewHolder ->
			val index = topFanRank - 1
			if (rangeCheck(data, index)) {
				topFanViewHolder.bind(data[index])
			} else {
				topFanViewHolder.hideView()
			}
		}
	}

	private class TopFanViewHolder(private val uri: Uri, private val avatarView: ImageView, private val imageView: SimpleDraweeView) {
		fun bind(data: Profile) {
			// Both views are made visible again, since an earlier call may have hidden them with
			// hideView.
			imageView.visibility = View.VISIBLE
			FrescoUtils.playAnimationAuto(imageView, uri)
			avatarView.visibility = View.VISIBLE
			GlideApp.with(avatarView.context)
					.load(CoverUtils.getAvatarUrl(data))
					.placeholder(R.color.silver)
					.error(R.drawable.img_empty_avatar_100)
					.fallback(R.drawable.img_empty_avatar_100)
					.into(avatarView)
		}

		fun hideView() {
			// GONE also removes the space the views took up in the layout.
			imageView.visibility = View.GONE
			avatarView.visibility = View.GONE
		}
	}
}
