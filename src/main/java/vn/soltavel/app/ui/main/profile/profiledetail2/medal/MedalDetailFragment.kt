/*
 * Shows one badge's animation, name, description and achievement value. newInstance flattens the
 * badge into five argument fields, onCreate rebuilds a UserBadge from them, and onViewCreated
 * fills the views. The back icon notifies either a parent fragment implementing MedalDialogAction
 * or an activity implementing MedalActivityAction, so the fragment works in either host.
 */
package vn.soltavel.app.ui.main.profile.profiledetail2.medal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import vn.soltavel.app.R
import vn.soltavel.app.data.model.UserBadge
import vn.soltavel.app.ui.main.streaming.userpopup2.medal.MedalDialogAction
import vn.soltavel.app.utils.bundleOf
import vn.soltavel.app.utils.fresco.FrescoUtils

class MedalDetailFragment : Fragment() {

    private var medal: UserBadge? = null;

    companion object {
        /**
         * Only itemId, name, description, animationUrl and achievement travel in the bundle; other
         * badge fields are not kept.
         */
        fun newInstance(medal: UserBadge) = MedalDetailFragment().apply {
            arguments = bundleOf(
                "key_id" to medal.itemId,
                "key_name" to medal.name,
                "key_description" to medal.description,
                "key_image" to medal.animationUrl,
                "key_achievement" to medal.achievement
            )
        }
    }

    /**
     * Must run after the view exists, since each lookup goes through requireView.
     */
    private fun setData() {
        if (medal == null) return;
        requireView().findViewById<SimpleDraweeView>(R.id.medalImage)
            .also { FrescoUtils.playAnimationAuto(it, medal!!.animationUrl) }

        requireView().findViewById<TextView>(R.id.medalName).text = medal!!.name

        requireView().findViewById<TextView>(R.id.medalDescription).text = medal!!.description

        requireView().findViewById<TextView>(R.id.medalAchievement).text =
            getString(R.string.medal_detail_screen_achievement, medal!!.achievement);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_medal_detail, container, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent keys give 0 or an empty string. Arguments survive recreation, so the badge is
        // rebuilt from them each time.
        val id: Int = arguments?.getInt("key_id") ?: 0;
        val name: String = arguments?.getString("key_name") ?: "";
        val description: String = arguments?.getString("key_description") ?: "";
        val image: String = arguments?.getString("key_image") ?: "";
        val achievement: Int = arguments?.getInt("key_achievement") ?: 0;
        // Fields not in the bundle get fixed empty or zero constructor arguments.
        medal = UserBadge(id, name, description, "", image, achievement, 0, 0, 0);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setData();
        // Both casts are tried; the one whose host does not implement the interface yields null
        // and is skipped.
        requireView().findViewById<ImageView>(R.id.icBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (parentFragment as? MedalDialogAction)?.onNavigateToUserMedal();
                (activity as? MedalActivityAction)?.onNavigateToUserMedal();
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
