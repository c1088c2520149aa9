/*
 * Builds a platform AlertDialog inside a DialogFragment, with an optional title, an optional
 * message and up to three buttons. Callers configure an AlertDialogFragment.Builder, and its build
 * copies the chosen texts and listeners into the fragment's internal fields. The fragment reads
 * those fields only when onCreateDialog runs, so they must be set before the dialog is created.
 * Each button click goes to its stored listener, with the fragment itself as the dialog argument,
 * and cancel closes both the dialog and the fragment.
 */
package vn.soltavel.app.ui.widget.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

/**
 * Alert dialog fragment
 */
class AlertDialogFragment(
    private val title: String? = null,
    private val message: String? = null
): DialogFragment(), DialogFragmentInterface {
    companion object {
        /**
         * Get builder for this alert
         */
        fun newBuilder(): Builder {
            return Builder()
        }
    }

    /**
     * Builder.build sets these after construction, and a null text is passed unchanged to
     * AlertDialog.Builder for that button.
     */
    internal var positiveButtonText: String? = null
    internal var positiveListener: DialogFragmentInterface.OnClickListener? = null

    internal var negativeButtonText: String? = null
    internal var negativeListener: DialogFragmentInterface.OnClickListener? = null

    internal var neutralButtonText: String? = null
    internal var neutralListener: DialogFragmentInterface.OnClickListener? = null

    /**
     * Cancel this alert
     */
    override fun cancel() {
        // Cancels the shown dialog, if one exists, and then dismisses the fragment.
        dialog?.cancel()
        dismiss()
    }

    /**
     * Create Dialog object
     *
     * @param savedInstanceState The saved instance state
     * @return The dialog object
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each click passes this fragment rather than the platform DialogInterface, along with the
        // platform's button value unchanged, which is not one of the BUTTON_ constants of
        // DialogFragmentInterface.
        activity?.let { actv ->
            return AlertDialog.Builder(actv)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText) { _, which ->
                    positiveListener?.onClick(this, which)
                }
                .setNegativeButton(negativeButtonText) { _, which ->
                    negativeListener?.onClick(this, which)
                }
                .setNeutralButton(neutralButtonText) { _, which ->
                    neutralListener?.onClick(this, which)
                }
                .create()
        }

        // Reached only when the fragment has no host activity to build the dialog with.
        throw IllegalStateException("Activity is null")
    }

    /**
     * Called when the view of this alert is destroyed
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    class Builder
    {
        private var title: String? = null
        private var message: String? = null
        private var positiveText: String? = null
        private var positiveListener: DialogFragmentInterface.OnClickListener? = null
        private var negativeText: String? = null
        private var negativeListener: DialogFragmentInterface.OnClickListener? = null
        private var neutralText: String? = null
        private var neutralListener: DialogFragmentInterface.OnClickListener? = null

        // Always returns a listener object, and a null function gives one whose onClick does
        // nothing.
        private fun createListener(listenerFunc: ((DialogFragmentInterface, Int) -> Unit)?): DialogFragmentInterface.OnClickListener {
            return object: DialogFragmentInterface.OnClickListener {
                override fun onClick(dialog: DialogFragmentInterface, which: Int) {
                    listenerFunc?.invoke(dialog, which)
                }

            }
        }

        // Each call creates a new fragment, but the fragments share the same listener objects, so
        // one builder can produce several alerts.
        fun build(): AlertDialogFragment {
            val alert = AlertDialogFragment(title, message)
            alert.positiveButtonText = positiveText
            alert.positiveListener = positiveListener
            alert.negativeButtonText = negativeText
            alert.negativeListener = negativeListener
            alert.neutralButtonText = neutralText
            alert.neutralListener = neutralListener
            return alert
        }

        fun setButton(which: Int, text: String?, listener: ((DialogFragmentInterface, Int) -> Unit)?): Builder {
            val objListener = createListener(listener)
            // A which other than the three BUTTON_ constants matches no branch and is ignored, and
            // setting the same button twice keeps only the last text and listener.
            when (which) {
                DialogFragmentInterface.BUTTON_POSITIVE -> {
                    positiveText = text
                    positiveListener = objListener
                }
                DialogFragmentInterface.BUTTON_NEGATIVE -> {
                    negativeText = text
                    negativeListener = objListener
                }
                DialogFragmentInterface.BUTTON_NEUTRAL -> {
                    neutralText = text
                    neutralListener = objListener
                }
            }

            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

    }
}
