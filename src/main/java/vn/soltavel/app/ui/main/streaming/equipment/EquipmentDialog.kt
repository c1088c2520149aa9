/*
 * Shows the equipment screen as a dialog anchored to the bottom of the screen. onCreate sets a
 * no-title theme, and the view comes from a layout. The window is sized and animated once the
 * activity is created, and an EquipmentFragment fills the dialog's content container on first
 * creation.
 */
package vn.soltavel.app.ui.main.streaming.equipment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import vn.soltavel.app.R
import vn.soltavel.app.utils.bundleOf

class EquipmentDialog : DialogFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            // Height is 60% of the screen, so a 2000 px tall screen gives 1200 px. The width fills
            // the screen.
            val height = (resources.displayMetrics.heightPixels * HEIGHT_RATIO).toInt()
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )

            attributes.windowAnimations = R.style.LiveDialogAnimation
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the theme to take
        // effect.
        setStyle(
            STYLE_NO_TITLE,
            R.style.LiveDialogTheme
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(
        R.layout.dialog_equipment,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment is added on first creation; after a restore it is restored by the child fragment manager.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.dialogContent, EquipmentFragment.newInstance())
                .addToBackStack(null)
                .commit()
        }
    }

    companion object {
        /**
         * Built from the class's simple name, for use as a tag when the dialog is shown or looked
         * up.
         */
        val TAG = EquipmentDialog::class.java.simpleName
        const val HEIGHT_RATIO = 0.6f

        @JvmStatic
        fun newInstance(): EquipmentDialog = EquipmentDialog().apply {
            // The dialog starts with an empty arguments bundle.
            arguments = bundleOf()
        }
    }
}
