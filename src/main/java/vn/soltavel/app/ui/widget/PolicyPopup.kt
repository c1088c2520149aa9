/*
 * Full-screen dialog that shows the policy HTML bundled in the app assets and records acceptance.
 * The file is read on the IO dispatcher inside the fragment's lifecycleScope, then handed to the
 * WebView on the main thread. The agree button calls UserManager.markAcceptedPolicy before
 * dismissing, while the close icon only dismisses.
 */
package vn.soltavel.app.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStreamReader
import vn.soltavel.app.LiveApplication
import vn.soltavel.app.R
import vn.soltavel.app.UserManager

class PolicyPopup : DialogFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Window sizing runs here, once the dialog exists, stretching it to fill the screen over
        // the policy background drawable.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawableResource(R.drawable.bg_policy_acceptance_dialog)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.popup_policy_acceptance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            val content: String = withContext(Dispatchers.IO) {
                val stringBuilder = StringBuffer()
                val context = LiveApplication.getInstance()
                val inputStream = context.assets.open("html/stream_policy.html")
                // readLine drops line terminators, so lines are joined with no separator. use
                // closes the reader and the asset stream even if reading fails.
                BufferedReader(InputStreamReader(inputStream)).use { bufferedReader ->
                    var line: String?
                    do {
                        line = bufferedReader.readLine()
                        if (line != null) stringBuilder.append(line)
                    } while (line != null)
                }
                stringBuilder.toString()
            }
            // Base URL and history URL are null, and the content is read as UTF-8 HTML.
            view.findViewById<WebView>(R.id.content).loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        }
        view.findViewById<ImageView>(R.id.closeBtn).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.agreeBtn).setOnClickListener {
            UserManager.markAcceptedPolicy()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Builds the fragment with an empty argument bundle; no options are passed.
         */
        fun newInstance(): PolicyPopup {
            val args = Bundle()
            val fragment = PolicyPopup()
            fragment.arguments = args
            return fragment
        }
    }
}
