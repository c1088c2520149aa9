/*
 * Shows a radio group of report options. Choosing one enables the report button, and the first
 * press swaps the options for a success layout and relabels the button. A second press closes the
 * screen. Callers build the launching intent with intentFor.
 */
package vn.soltavel.app.ui.main.profile.profiledetail2.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import vn.soltavel.app.R
import vn.soltavel.app.databinding.ActivityReportBinding
import vn.soltavel.app.utils.appContext
import vn.soltavel.app.utils.getColorCompat

class ReportActivity : AppCompatActivity() {
    private var binding: ActivityReportBinding? = null

    /**
     * Throws if called before onCreate has inflated the binding.
     */
    private fun getBinding(): ActivityReportBinding {
        return binding!!
    }

    /**
     * Decides what the report button does: false means the next press shows the success layout,
     * true means it finishes. It is not saved in the instance state, so a recreated activity
     * starts at false.
     */
    private var reportSubmitted: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        initView()
    }

    private fun initView() {
        getBinding().radioGroup.setOnCheckedChangeListener { _, _ ->
            getBinding().reportBtn.isEnabled = true
            getBinding().reportBtn.setTextColor(appContext().getColorCompat(R.color.btn_submit))
        }
        getBinding().reportBtn.setOnClickListener {
            if (!reportSubmitted) {
                reportSubmitted = true
                getBinding().reportBtn.text = appContext().getString(R.string.report_done)
                getBinding().reportSelectionContent.visibility = View.GONE
                getBinding().reportSucceedLayout.visibility = View.VISIBLE
            } else {
                finish()
            }
        }
        getBinding().backBtn.setOnClickListener { finish() }
    }

    companion object {
        /**
         * Get intent object to start activity
         *
         * @param context Context needed to create intent
         * @param userId  User id to report
         * @return Intent object to start activity
         */
        @JvmStatic
        fun intentFor(context: Context, userId: Int): Intent {
            val intent = Intent(context, ReportActivity::class.java)
            // The user id travels under this key; any reader of the intent must use the same
            // string.
            intent.putExtra("key_report_user_id", userId)
            return intent
        }
    }
}
