/*
 * Shows a bottom-anchored dialog where the user picks a reason chip and then reports the user id
 * passed in its arguments. The presenter is created in onCreate, attached once the view exists and
 * detached before the view is torn down. Both submit buttons send the same report. They differ
 * only in leaveAfterReport, which onReportSucceeded reads to ask a hosting PlayStreamInterface
 * activity to leave the stream.
 */
package vn.soltavel.app.ui.main.streaming

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import vn.soltavel.app.R
import vn.soltavel.app.utils.AndroidUtilities
import vn.soltavel.app.utils.bundleOf

/**
 * Dialog with options to report user
 */
class ReportUserPopup : DialogFragment(), ReportUserView {
    private lateinit var presenter: ReportUserPresenter
    /**
     * Currently selected reason chip. It is null until onViewCreated preselects the nudity chip.
     */
    private var selectedChip: View? = null
    /** Set by "Report and leave": the stream is left once the report has been sent. */
    private var leaveAfterReport = false

    companion object {
        /**
         * Stores the id and the play-stream flag as arguments so they survive fragment recreation.
         * The click handlers read the id back with requireArguments.
         */
        fun newInstance(reportUserId: Int, playStreamFlag: Boolean): ReportUserPopup {
            val args = bundleOf("key_report_user_id" to reportUserId, "key_play_stream_flag" to playStreamFlag)
            val fragment = ReportUserPopup()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog window exists by this point. Here it is made full width with wrapped height,
        // pinned to the bottom and given the live dialog animation.
        this.dialog?.window?.also { window ->
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawableResource(R.drawable.inset_report_user_popup)
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.LiveDialogAnimation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ReportUserPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.popup_report_user, container, false)
    }

    override fun onDestroyView() {
        // Detached before super so the presenter drops this view while the fragment's views still
        // exist.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onNetworkError() {
        AndroidUtilities.showToast(getString(R.string.no_network_connection))
    }

    override fun onReportSucceeded() {
        AndroidUtilities.showToast(getString(R.string.reported))
        // A successful report closes the popup (and leaves the stream when asked); a network error leaves it open.
        if (leaveAfterReport) (activity as? PlayStreamInterface)?.onLeaveStreamAfterReport()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this)
        (requireView().findViewById<TextView>(R.id.nudityChip)).also { chipView ->
            toggleChip(chipView)
            chipView.setOnClickListener(FunctionClickListener(::toggleChip))
        }
        (requireView().findViewById<TextView>(R.id.illegalBehaviorChip)).setOnClickListener(FunctionClickListener(::toggleChip))
        (requireView().findViewById<TextView>(R.id.inappropriateAvatarChip)).setOnClickListener(FunctionClickListener(::toggleChip))
        (requireView().findViewById<TextView>(R.id.badLanguageChip)).setOnClickListener(FunctionClickListener(::toggleChip))
        (requireView().findViewById<TextView>(R.id.otherChip)).setOnClickListener(FunctionClickListener(::toggleChip))

        (requireView().findViewById<TextView>(R.id.submitButton)).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Reset here because a failed "report and leave" keeps the popup open with the
                // flag still true.
                leaveAfterReport = false
                presenter.report(requireArguments().getInt("key_report_user_id"))
            }
        })
        (requireView().findViewById<TextView>(R.id.submitAndLeaveButton)).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                leaveAfterReport = true
                presenter.report(requireArguments().getInt("key_report_user_id"))
            }
        })

        // Leaving is only offered when the popup was opened from a play stream
        if (arguments?.getBoolean("key_play_stream_flag") == false) {
            (requireView().findViewById<TextView>(R.id.submitAndLeaveButton)).visibility = View.GONE
        }
    }

    /**
     * Keeps at most one chip selected. Clicking a different chip deselects the old one, and
     * clicking the current chip flips it. For example, with nudity selected, clicking badLanguage
     * unselects nudity and selects badLanguage. Clicking badLanguage again unselects it, but
     * selectedChip still points to it.
     */
    private fun toggleChip(view: View) {
        if (selectedChip != view) {
            selectedChip?.isSelected = false
        }
        view.isSelected = !view.isSelected
        selectedChip = view
    }
}
