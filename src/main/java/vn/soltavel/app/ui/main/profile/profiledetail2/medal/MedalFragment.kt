/*
 * Shows a user's avatar, name, achievement total and a grid of badges, starting from either a
 * Profile or a user id in its arguments. A MedalPresenter attached in onViewCreated and detached
 * in onDestroy loads the user and the badges and answers through updateProfile, updateMedal and
 * updateProgressView. Pull-to-refresh repeats both loads for the current profile's userId. Close
 * and item taps go to a parent fragment implementing MedalDialogAction or an activity implementing
 * MedalActivityAction.
 */
package vn.soltavel.app.ui.main.profile.profiledetail2.medal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import vn.soltavel.app.R
import vn.soltavel.app.data.model.CoverSize
import vn.soltavel.app.data.model.UserBadge
import vn.soltavel.app.data.model.profile2.Profile
import vn.soltavel.app.ui.main.streaming.userpopup2.medal.MedalDialogAction
import vn.soltavel.app.ui.widget.CircleImageView
import vn.soltavel.app.ui.widget.GridSpacingItemDecoration
import vn.soltavel.app.utils.CoverUtils
import vn.soltavel.app.utils.bundleOf
import vn.soltavel.app.utils.dp

class MedalFragment : Fragment(), MedalView {
    /**
     * Set in onViewCreated; Glide and the grid setup read it, so they must not run earlier.
     */
    private lateinit var appContext: Context;
    private lateinit var medalAdapter: MedalAdapter;
    private var profile: Profile? = null;
    /**
     * Shown until updateMedal replaces the text with the loaded list's size.
     */
    private var totalMedals: Int = 0;
    private val presenter = MedalPresenter()

    companion object {
        // Held in the companion, so it is shared by every MedalFragment; once newInstance(profile)
        // sets it false, onViewCreated skips fetchUser for every fragment that has a profile.
        private var shouldFetchProfile: Boolean = true;

        fun newInstance(userId: Int) = MedalFragment().apply {
            arguments = bundleOf("key_user_id" to userId)
        }

        // Clearing the flag makes onViewCreated load only the badges for this profile.
        fun newInstance(profile: Profile): MedalFragment {
            val fragment = MedalFragment()
            val bundle = Bundle()
            bundle.putParcelable("key_profile_data", profile);
            fragment.arguments = bundle
            shouldFetchProfile = false;
            return fragment
        }
    }

    /**
     * Does nothing until a profile is known. Glide shows the silver color while loading and the
     * empty avatar when the URL is null or loading fails.
     */
    private fun setData() {
        if (profile == null) return;
        Glide.with(appContext)
            .load(CoverUtils.getAvatarUrl(profile!!, CoverSize.MEDIUM))
            .placeholder(R.color.silver)
            .fallback(R.drawable.img_empty_avatar_200)
            .error(R.drawable.img_empty_avatar_200)
            .into(requireView().findViewById<CircleImageView>(R.id.avatarView));

        requireView().findViewById<TextView>(R.id.userName).text = profile!!.displayName;

        requireView().findViewById<TextView>(R.id.totalAchievementsTxt).text =
            getString(
                R.string.medal_screen_total_achievement,
                profile!!.gamiProfile.achievement
            );
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_medal, container, false)
    }

    /**
     * Arguments from newInstance(userId) carry no profile, so profile stays null and onViewCreated
     * loads the profile and badges from the user id. getInt yields 0 when key_total_medal is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profile = arguments?.getParcelable("key_profile_data");
        totalMedals = arguments?.getInt("key_total_medal") ?: 0;
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView();
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appContext = requireContext();
        presenter.attachView(this);

        medalAdapter = MedalAdapter();
        requireView().findViewById<RecyclerView>(R.id.medalList).apply {
            adapter = medalAdapter;
            layoutManager = GridLayoutManager(appContext, MedalActivity.MEDAL_SPAN_COUNT);
            setHasFixedSize(true);
            // 30dp is converted to pixels for the device density, and the decoration gets the same
            // span count as the layout manager so gaps match the columns.
            val spacing = appContext.dp(30.0f);
            addItemDecoration(GridSpacingItemDecoration(MedalActivity.MEDAL_SPAN_COUNT, spacing, false, 0));
        }

        requireView().findViewById<ImageView>(R.id.icClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (parentFragment as? MedalDialogAction)?.onDismiss();
                (activity as? MedalActivityAction)?.onFinish();
            }
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Does nothing while profile is null, as in the user-id path before
                    // updateProfile delivers one. Refresh refetches the user regardless of
                    // shouldFetchProfile.
                    with(profile?.userId) {
                        this?.let {
                            presenter.fetchUser(this);
                            presenter.getUserBadges(this);
                        }
                    }
                }
            })

        medalAdapter.medalClickListener = { medal ->
            run {
                (parentFragment as? MedalDialogAction)?.onNavigateToMedalDetail(medal);
                (activity as? MedalActivityAction)?.onNavigateToMedalDetail(medal);
            }
        }

        setData();
        requireView().findViewById<TextView>(R.id.totalMedalsTxt).text =
            getString(R.string.medal_screen_total_medals, totalMedals);
        // Profile path: badges are always loaded; the user is refetched only while
        // shouldFetchProfile is true.
        profile?.userId?.let {
            if (shouldFetchProfile) {
                presenter.fetchUser(it);
            }
            presenter.getUserBadges(it);
        };
        // User-id path: with no profile, both the user and the badges are loaded from key_user_id.
        // With neither argument present, nothing is loaded.
        arguments?.let { args ->
            if (profile == null && args.containsKey("key_user_id")) {
                val userId = args.getInt("key_user_id");
                presenter.fetchUser(userId);
                presenter.getUserBadges(userId);
            }
        };
    }

    /**
     * A null list is ignored and leaves the screen as it was; an empty one hides the grid and
     * shows the empty text, and a list of 4 badges sets the total to 4.
     */
    override fun updateMedal(list: List<UserBadge>?) {
        list?.apply {
            requireView().findViewById<TextView>(R.id.totalMedalsTxt).text =
                getString(R.string.medal_screen_total_medals, size);

            if (isEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.medalList).visibility = View.GONE;
                requireView().findViewById<TextView>(R.id.emptyBadgesTxt).visibility = View.VISIBLE;
            } else {
                requireView().findViewById<RecyclerView>(R.id.medalList).visibility = View.VISIBLE;
                requireView().findViewById<TextView>(R.id.emptyBadgesTxt).visibility = View.GONE;
                medalAdapter.setData(this);
            }
        }
    }

    /**
     * Stores the loaded profile so refresh can use its userId, then redraws the header; a null
     * profile is ignored.
     */
    override fun updateProfile(profile: Profile?) {
        profile?.let {
            this.profile = profile;
            setData();
        }
    }

    /**
     * Toggles the pull-to-refresh spinner.
     */
    override fun updateProgressView(refreshing: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = refreshing;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
