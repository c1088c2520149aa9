/*
 * Hosts a medal screen in a sized dialog and swaps child fragments inside R.id.dialogContent. The
 * arguments choose the content: either a parcelled Profile or a user id. onCreate reads them, and
 * onViewCreated uses them to add a MedalFragment. The child content reaches the dialog through
 * MedalDialogAction, whose methods close the dialog, push a MedalDetailFragment onto the child
 * back stack, or pop back to the previous content.
 */
package vn.soltavel.app.ui.main.streaming.userpopup2.medal

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import vn.soltavel.app.R
import vn.soltavel.app.data.model.UserBadge
import vn.soltavel.app.data.model.profile2.Profile
import vn.soltavel.app.ui.main.profile.profiledetail2.medal.MedalDetailFragment
import vn.soltavel.app.ui.main.profile.profiledetail2.medal.MedalFragment
import vn.soltavel.app.utils.bundleOf

class MedalDialog : DialogFragment(), MedalDialogAction {

    private var profile: Profile? = null
    /**
     * Stays 0 when the argument is missing, which onViewCreated treats as having no user id.
     */
    private var userId = 0


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 88% of the screen width, height 1.5 times the width
        dialog?.window?.run {
            // These are the metrics of the whole system display. For a 1080 px wide screen the
            // dialog is 950 px wide (0.88 × 1080 = 950.4, truncated) and 1425 px high.
            val display = Resources.getSystem().displayMetrics
            val width = (0.88f * display.widthPixels).toInt()
            val height = (1.5f * width).toInt()
            setLayout(width, height)
            // Removes the window's default background drawable.
            setBackgroundDrawable(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only newInstance(profile) sets this key. With newInstance(userId) the profile stays
        // null and the user id is read instead.
        profile = arguments?.getParcelable(KEY_PROFILE_DATA)
        userId = arguments?.getInt("key_user_id") ?: 0
        arguments?.getInt(KEY_TOTAL_MEDAL)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater
            .inflate(R.layout.dialog_medal, container, false)
    }

    /**
     * Callback from MedalDialogAction. Dismissing here closes the whole dialog along with its
     * child fragments.
     */
    override fun onDismiss() {
        dismiss()
    }

    override fun onNavigateToMedalDetail(medal: UserBadge) {
        // The current child is removed and the detail added in one back-stack entry. That lets the
        // pop in onNavigateToUserMedal restore the previous fragment and drop the detail.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val currentFrag = childFragmentManager.findFragmentById(R.id.dialogContent)
        if (currentFrag != null) fragmentTransaction.remove(currentFrag)
        fragmentTransaction.add(R.id.dialogContent, MedalDetailFragment.newInstance(medal))
        fragmentTransaction.addToBackStack(null).commit()
    }

    override fun onNavigateToUserMedal() {
        // Reverts the latest child transaction, such as the switch to a medal detail.
        childFragmentManager.popBackStack()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a profile or a user id, nothing is placed in R.id.dialogContent.
        if (profile != null || userId != 0) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            // Removing any existing child first keeps a single fragment in the container when the
            // view is created again.
            val currentFrag = childFragmentManager.findFragmentById(R.id.dialogContent)
            if (currentFrag != null) fragmentTransaction.remove(currentFrag)
            fragmentTransaction.add(R.id.dialogContent, if (profile != null) MedalFragment.newInstance(profile!!) else MedalFragment.newInstance(userId))
            fragmentTransaction.addToBackStack(null).commit()

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        const val KEY_PROFILE_DATA = "key_profile_data"
        const val KEY_TOTAL_MEDAL = "key_total_medal"

        fun newInstance(userId: Int): MedalDialog {
            val medalDialog = MedalDialog()
            // This literal key must match the one onCreate reads.
            val bundle = bundleOf("key_user_id" to userId)
            medalDialog.arguments = bundle

            return medalDialog
        }

        /**
         * This is the only factory that sets KEY_PROFILE_DATA; with it MedalFragment shows this
         * profile, and with newInstance(userId) it loads the profile from the user id.
         */
        fun newInstance(profile: Profile): MedalDialog {
            val medalDialog = MedalDialog()
            val bundle = Bundle()
            bundle.putParcelable(KEY_PROFILE_DATA, profile)
            medalDialog.arguments = bundle

            return medalDialog
        }

    }
}
