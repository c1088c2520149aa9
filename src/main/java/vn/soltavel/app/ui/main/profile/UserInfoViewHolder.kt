/*
 * Fills a profile header layout from a Profile: level badge, honor and badge icon lists, name,
 * gender, verified and banned marks, user id and follower counts. The constructor wires adapters,
 * layout managers and decorations into the two RecyclerViews once. setInfo then runs every bind
 * step and can be called again for another profile, since each step sets visibility both ways.
 * Views are looked up by id on each bind rather than cached.
 */
package vn.soltavel.app.ui.main.profile

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import vn.soltavel.app.R
import vn.soltavel.app.data.model.Profile
import vn.soltavel.app.ui.main.streaming.userpopup2.ProfileBadgesAdapter
import vn.soltavel.app.ui.main.streaming.userpopup2.ProfileBadgesItemDecoration
import vn.soltavel.app.ui.main.streaming.userpopup2.ProfileHonorAdapter
import vn.soltavel.app.ui.main.streaming.userpopup2.ProfileHonorItemDecoration
import vn.soltavel.app.ui.widget.CustomFontTextView
import vn.soltavel.app.utils.ResourceUtils
import vn.soltavel.app.utils.getCountText

class UserInfoViewHolder(private val view: View) {

    private val honorAdapter = ProfileHonorAdapter()
    private val badgesAdapter = ProfileBadgesAdapter()

    init {
        view.findViewById<RecyclerView>(R.id.honor_list).run {
            adapter = honorAdapter
            // ROW_REVERSE lays honors out from the right edge toward the left.
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW_REVERSE).apply {
                setAlignItems(2)
            }
            addItemDecoration(ProfileHonorItemDecoration(context))
        }
        view.findViewById<RecyclerView>(R.id.badges_list).run {
            adapter = badgesAdapter
            // Reverse layout makes badges start at the right end as well.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
            addItemDecoration(ProfileBadgesItemDecoration(context))
        }
    }

    private fun bindBadges(list: List<Int>?) {
        // A null or empty list hides the row and leaves the adapter holding whatever data it had
        // before.
        if (list.isNullOrEmpty()) {
            view.findViewById<RecyclerView>(R.id.badges_list).visibility = View.GONE
            return
        }
        // Shown again here because binding an earlier profile may have hidden it.
        view.findViewById<RecyclerView>(R.id.badges_list).visibility = View.VISIBLE
        badgesAdapter.setData(list)
    }

    private fun bindDisplayName(displayName: CharSequence?) {
        view.findViewById<CustomFontTextView>(R.id.text_display_name).text = displayName
        // The selected state lets a marquee ellipsis scroll long names, if the layout sets one.
        view.findViewById<CustomFontTextView>(R.id.text_display_name).isSelected = true
    }

    private fun bindFansCount(fansCount: Int) {
        view.findViewById<TextView>(R.id.tv_fans_count).text =
            getCountText(view.context, R.string.fans_count_format, fansCount)
    }

    private fun bindFollowCount(followcount: Int) {
        view.findViewById<TextView>(R.id.tv_follow_count).text =
            getCountText(view.context, R.string.follow_count_format, followcount)
    }

    private fun bindFriendsCount(friendsCount: Int) {
        view.findViewById<TextView>(R.id.tv_friends_count).text =
            getCountText(view.context, R.string.friends_count_format, friendsCount)
    }

    // 1 shows the male icon, 2 the female icon, anything else hides it
    private fun bindGender(gender: Int) {
        // Made visible first so that gender 1 or 2 undoes a hide left over from an earlier bind.
        view.findViewById<ImageView>(R.id.icon_gender).visibility = View.VISIBLE
        when (gender) {
            1 -> {
                view.findViewById<ImageView>(R.id.icon_gender).setImageResource(R.drawable.ic_male)
            }
            2 -> {
                view.findViewById<ImageView>(R.id.icon_gender).setImageResource(R.drawable.ic_female)
            }
            else -> {
                view.findViewById<ImageView>(R.id.icon_gender).visibility = View.GONE
            }
        }
    }

    private fun bindHonors(list: List<Int>?) {
        if (list.isNullOrEmpty()) {
            view.findViewById<RecyclerView>(R.id.honor_list).visibility = View.GONE
            return
        }
        view.findViewById<RecyclerView>(R.id.honor_list).visibility = View.VISIBLE
        honorAdapter.setData(list)
    }

    private fun bindLevel(level: Int) {
        view.findViewById<CustomFontTextView>(R.id.tv_level).text = level.toString()
        // The badge background image is chosen from the level through ResourceUtils.
        view.findViewById<CustomFontTextView>(R.id.tv_level)
            .setBackgroundResource(ResourceUtils.getProfileLevelBadgeImageRes(level))
    }

    private fun bindUserId(profile: Profile) {
        val userName = profile.userName
        val userId = profile.userId
        view.findViewById<CustomFontTextView>(R.id.text_user_id).text = view.context.getString(
            R.string.display_user_id, if (TextUtils.isEmpty(userName)) userId else userName
        )
    }

    /**
     * Each step writes only its own views, so the order of these calls does not change the result.
     */
    fun setInfo(profile: Profile) {
        bindLevel(profile.level)
        bindHonors(profile.gamiProfile?.profileHonorIcons)
        bindBadges(profile.gamiProfile?.badges)
        bindDisplayName(profile.displayName)
        bindGender(profile.gender)
        // Both flags map straight to visibility in both directions, so rebinding another profile
        // leaves no stale icon.
        view.findViewById<ImageView>(R.id.verified_icon).visibility = if (profile.isVerified) View.VISIBLE else View.GONE
        view.findViewById<ImageView>(R.id.banned_icon).visibility = if (profile.isBanned) View.VISIBLE else View.GONE
        bindUserId(profile)
        // Each count goes through getCountText with its own string format resource.
        bindFollowCount(profile.totalFollowing)
        bindFansCount(profile.totalFans)
        bindFriendsCount(profile.totalFriends)
    }
}
