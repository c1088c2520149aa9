/*
 * Shows a bottom sheet inside a bottom-sheet dialog and steps it between three heights derived
 * from the screen height. onCreateDialog makes the dialog's own sheet container transparent and
 * fully expanded once shown, while setupBehavior attaches a second BottomSheetBehavior to the
 * inflated dialogZone. Arrow and controller clicks move that behavior one step up or down, and its
 * callback resizes dialogZone and recolors the arrows for each settled state. bindingClass lives
 * from onCreateView to onDestroyView, and each use of it is null-guarded.
 */
package vn.soltavel.app.ui.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import vn.soltavel.app.R
import vn.soltavel.app.databinding.ExpandableBootmSheetDialogLayoutBinding
import vn.soltavel.app.utils.getColorCompat

abstract class ExpandableBottomSheetDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Metrics come from the system resources rather than this fragment's context.
     */
    private val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics

    /**
     * Example: a 2000px-tall screen gives 700px collapsed, 1300px middle and 1900px expanded.
     */
    val collapsedHeight: Int = (displayMetrics.heightPixels * 0.35f).toInt()
    val middleHeight = (displayMetrics.heightPixels * 0.65f).toInt()
    val expandedHeight: Int = (displayMetrics.heightPixels * 0.95f).toInt()

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    var bindingClass: ExpandableBootmSheetDialogLayoutBinding? = null

    lateinit var appContext: Context
    private lateinit var rootView: View

    /**
     * Both checks count STATE_HALF_EXPANDED, so from the half state either arrow can move the
     * sheet.
     */
    private fun isExpandedState() =
        bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
            || bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HALF_EXPANDED

    private fun isCollapsedState() =
        bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED
            || bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HALF_EXPANDED

    private fun setupBehavior(view: View) {
        // BottomSheetBehavior.from throws unless dialogZone is a child of a CoordinatorLayout with
        // a BottomSheetBehavior, so the layout must provide that.
        rootView = view.findViewById(R.id.dialogZone)

        bottomSheetBehavior = BottomSheetBehavior.from(rootView).apply {
            setPeekHeight(collapsedHeight)

            // Disabling fit-to-contents enables STATE_HALF_EXPANDED, whose position comes from the
            // 0.68 ratio while the collapsed position comes from the peek height.
            setFitToContents(false)
            setHalfExpandedRatio(0.68f)

            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only settled states are handled; dragging, settling and hidden fall to else,
                    // keeping the last height and tints.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // The height is set first, then the animator rewrites it every frame
                            // from the previously measured height up to expandedHeight over 200ms.
                            bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
                                height = expandedHeight
                            }

                            ValueAnimator.ofInt(bottomSheet.measuredHeight, expandedHeight)
                                .setDuration(200).apply {
                                    addUpdateListener { animation ->
                                        val value = animation.animatedValue as Int
                                        bottomSheet.layoutParams.height = value
                                        bottomSheet.requestLayout()
                                    }

                                    val animator = this
                                    // The AnimatorSet only serves to apply the interpolator to the
                                    // single animator.
                                    AnimatorSet().apply {
                                        interpolator = AccelerateDecelerateInterpolator()
                                        play(animator)
                                        start()
                                    }
                                }

                            // Expanded: the collapse arrow is bright and the expand arrow dimmed,
                            // since onClick allows only collapsing from here.
                            bindingClass?.run {
                                icCollapseArrow.setColorFilter(
                                    appContext.getColorCompat(R.color.white)
                                )
                                icExpandArrow.setColorFilter(
                                    appContext.getColorCompat(R.color.black_alpha_40)
                                )
                            }
                        }
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
                                height = middleHeight
                            }

                            // Half-expanded: both arrows are bright because either direction is
                            // available.
                            bindingClass?.run {
                                icExpandArrow.setColorFilter(
                                    appContext.getColorCompat(R.color.white)
                                )
                                icCollapseArrow.setColorFilter(
                                    appContext.getColorCompat(R.color.white)
                                )
                            }
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
                                height = collapsedHeight
                            }

                            // Collapsed: only the expand arrow stays bright.
                            bindingClass?.run {
                                icExpandArrow.setColorFilter(
                                    appContext.getColorCompat(R.color.white)
                                )
                                icCollapseArrow.setColorFilter(
                                    appContext.getColorCompat(R.color.black_alpha_40)
                                )
                            }
                        }
                        else -> return
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    /** Starts the dialog zone at the collapsed height. */
    private fun setDialogZoneHeight() {
        bindingClass?.dialogZone?.let {
            it.layoutParams = it.layoutParams.apply {
                height = collapsedHeight
            }
        }
    }

    private fun bindClickListeners() {
        // Initialized here and read by the state callback when it tints the arrows.
        appContext = requireContext()

        bindingClass?.run {
            icExpandArrow.setOnClickListener(this@ExpandableBottomSheetDialogFragment)
            expandControllerView.setOnClickListener(this@ExpandableBottomSheetDialogFragment)

            collapseControllerView
                .setOnClickListener(this@ExpandableBottomSheetDialogFragment)
            icCollapseArrow.setOnClickListener(this@ExpandableBottomSheetDialogFragment)

            closeControllerView.setOnClickListener(this@ExpandableBottomSheetDialogFragment)
            closeBtn.setOnClickListener(this@ExpandableBottomSheetDialogFragment)
        }

        // Matches dialogZone's starting height to the peek height set in setupBehavior.
        setDialogZoneHeight()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeControllerView, R.id.closeBtn -> dismiss()

            R.id.expandControllerView, R.id.icExpandArrow -> {
                // Expand steps up one level: collapsed to half-expanded, half-expanded to
                // expanded; when already expanded nothing happens.
                if (isCollapsedState()) {
                    if (bottomSheetBehavior?.state ==
                        BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                    } else {
                        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
            }

            R.id.collapseControllerView, R.id.icCollapseArrow -> {
                // Collapse steps down one level: expanded to half-expanded, half-expanded to
                // collapsed; when already collapsed nothing happens.
                if (isExpandedState()) {
                    if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                    } else {
                        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Outside taps do not dismiss the dialog, and the content behind it is not dimmed.
            setCanceledOnTouchOutside(false)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            // Runs once the dialog is shown, when the Material sheet container exists; it is made
            // transparent and forced to expandedHeight so the inner dialogZone supplies the
            // visible sheet and its steps.
            setOnShowListener { dialog ->
                val bottomSheet = (dialog as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)

                bottomSheet?.run {
                    setBackgroundColor(Color.TRANSPARENT)

                    BottomSheetBehavior.from(bottomSheet).run {
                        bottomSheet.layoutParams.height = expandedHeight
                        setState(BottomSheetBehavior.STATE_EXPANDED)
                        bottomSheet.requestLayout()
                    }
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the shared layout; the binding is kept until onDestroyView.
        bindingClass = ExpandableBootmSheetDialogLayoutBinding
            .inflate(inflater, container, false)

        return bindingClass?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Callbacks arriving after this skip tinting because they go through bindingClass?.run.
        bindingClass = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The behavior must exist before clicks can change its state; bindClickListeners also sets
        // appContext and the starting height.
        setupBehavior(view)
        bindClickListeners()
    }
}
