/*
 * Builds the open-loot-box detail dialog: it inflates the dialog layout into this
 * ConstraintLayout, sets up a horizontal reward list and wires an info icon to an animated
 * tooltip. Callers fill it through bindData and setLuckyPoint and swap the open button for a
 * progress bar with showProgressIndicator and hideProgressIndicator. The tooltip's state is shared
 * by tooltipAnimator and isTooltipShowing. It is changed by toggleTooltip, by the animators' own
 * listeners and by the detach listener, so all three must leave the view GONE and the flag false
 * together.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import vn.soltavel.app.R
import vn.soltavel.app.data.model.lootbox.LootBoxRewardItemData
import vn.soltavel.app.utils.addListener
import vn.soltavel.app.utils.dp

/**
 * The layout containing all views of the open loot box detail dialog.
 */
class OpenLootBoxDetailLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    // region View Attributes
    private lateinit var rewardAdapter: LootBoxDetailRewardAdapter
    /**
     * One sequence is built once in setupTooltipAnimators and restarted on each show. Its timeline
     * is 250 ms fade-in, then a 250 ms delay and three 1000 ms pulses, then a 500 ms delay and a
     * 250 ms fade-out, so 4250 ms in total.
     */
    private val tooltipAnimator = AnimatorSet()
    /**
     * This becomes true only when the fade-in ends, not when it starts. A tap during the first 250
     * ms therefore still takes the start branch of toggleTooltip.
     */
    private var isTooltipShowing: Boolean = false
    private val tooltipAttachStateChangeListener = object : OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // Note: No Op
        }

        // Leaving the window mid-animation would otherwise leave the tooltip visible and the flag
        // stale when the view returns.
        override fun onViewDetachedFromWindow(v: View) {
            if (tooltipAnimator.isRunning) {
                // end the running animation
                tooltipAnimator.end()
            }
            // hide the tooltip
            findViewById<TextView>(R.id.tvToolTip).apply {
                visibility = View.GONE
            }
            // reset the state
            isTooltipShowing = false
        }
    }
    // endregion

    init {
        // Inflating with this as root adds the layout's children directly to this view. It must
        // run before initViews, whose findViewById calls depend on those children.
        LayoutInflater.from(context)
            .inflate(R.layout.fragment_open_loot_box_detail_dialog, this)
        initViews()
    }

    // region Private Methods
    private fun initViews() {

        rewardAdapter = LootBoxDetailRewardAdapter()
        // Rewards scroll horizontally in layout order (reverseLayout is false).
        findViewById<RecyclerView>(R.id.listRewards).apply {
            layoutManager = LinearLayoutManager(
                this@OpenLootBoxDetailLayout.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = rewardAdapter
        }

        // Tooltip Setup
        findViewById<ImageView>(R.id.icToolTip).setOnClickListener {
            toggleTooltip()
        }
        findViewById<TextView>(R.id.tvToolTip).apply {
            // The listener is added to the tooltip text itself, so it reacts when that view
            // detaches, such as when the dialog is dismissed.
            addOnAttachStateChangeListener(tooltipAttachStateChangeListener)
        }
        setupTooltipAnimators()

        // "-" is a placeholder until setLuckyPoint supplies a real value.
        findViewById<TextView>(R.id.tvLuckyPoint).apply {
            text = resources.getString(R.string.loot_box_your_lucky_point, "-")
        }
    }

    /**
     * If the tooltip is showing, it is hidden at once; otherwise the whole animation sequence
     * plays from the start.
     */
    private fun toggleTooltip() {
        if (isTooltipShowing) {
            // hide the tooltip
            // if the existing animation is still running,
            // end it
            if (tooltipAnimator.isRunning) {
                // AnimatorSet.end() jumps to the final values and fires end listeners. The
                // fade-out's onEnd then also hides the view, and the explicit steps below cover
                // the case where nothing was running.
                tooltipAnimator.end()
            }
            findViewById<TextView>(R.id.tvToolTip).apply {
                visibility = View.GONE
            }
            isTooltipShowing = false
        } else {
            // The sequence is started from the beginning when the tooltip is not showing.
            tooltipAnimator.start()
        }
    }

    /**
     * The key image is set in both cases. Availability alone decides whether the open button is
     * enabled, whether the empty-key message shows, and whether the key box is dimmed to 40%
     * opacity.
     */
    private fun updateKeyBox(keyItemUrl: String?, numberOfRequiredKeys: Int, keyAvailable: Boolean) {
        findViewById<KeyBoxItemLayout>(R.id.keyBox).setKeyImage(keyItemUrl)
        if (keyAvailable) {
            findViewById<TextView>(R.id.btnOpenBox).apply {
                isEnabled = true
            }
            findViewById<TextView>(R.id.tvEmptyKey).apply {
                visibility = View.GONE
            }
            findViewById<KeyBoxItemLayout>(R.id.keyBox).apply {
                alpha = 1f
            }
        } else {
            findViewById<TextView>(R.id.btnOpenBox).apply {
                isEnabled = false
            }
            findViewById<TextView>(R.id.tvEmptyKey).apply {
                visibility = View.VISIBLE
            }
            findViewById<KeyBoxItemLayout>(R.id.keyBox).apply {
                alpha = 0.4f
            }
            findViewById<TextView>(R.id.tvEmptyKey).apply {
                // The message text is only refreshed in this branch, so while it is hidden it
                // keeps the last count shown.
                text = resources.getString(R.string.loot_box_no_appropriate_key, numberOfRequiredKeys)
            }
        }
    }

    private fun setupTooltipAnimators() {
        // fade-in animation
        val alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        // The tooltip is made VISIBLE in onStart so the alpha ramp from 0 to 1 is seen.
        // isTooltipShowing flips only in onEnd.
        val fadeInAnimator = ObjectAnimator.ofPropertyValuesHolder(findViewById<TextView>(R.id.tvToolTip), alphaHolder).apply {
            duration = 250
        }
        fadeInAnimator.addListener(
            onStart = {
                findViewById<TextView>(R.id.tvToolTip).apply {
                    visibility = View.VISIBLE
                }
            },
            onEnd = {
                isTooltipShowing = true
            }
        )

        // pulsate animation with 2 times of repeat
        val translationHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, context?.dp(8f)?.toFloat() ?: 0f, 0f)
        // The keyframes 0, 8dp, 0 move the tooltip down and back within each 1000 ms cycle. A
        // repeatCount of 2 gives three passes in all, and the 250 ms startDelay applies once,
        // before the first pass.
        val pulsateAnimator = ObjectAnimator.ofPropertyValuesHolder(findViewById<TextView>(R.id.tvToolTip), translationHolder).apply {
            startDelay = 250
            duration = 1_000
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = 2
            repeatMode = ValueAnimator.RESTART
        }

        // fade-out animation
        val alphaOutHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        // The fade-out waits 500 ms after the last pulse. Its onEnd hides the tooltip and clears
        // the flag, which ends the natural run of the sequence.
        val fadeOutAnimator = ObjectAnimator.ofPropertyValuesHolder(findViewById<TextView>(R.id.tvToolTip), alphaOutHolder).apply {
            startDelay = 500
            duration = 250
        }
        fadeOutAnimator.addListener(
            onEnd = {
                findViewById<TextView>(R.id.tvToolTip).apply {
                    visibility = View.GONE
                }
                isTooltipShowing = false
            }
        )

        // submit to play sequentially
        tooltipAnimator.playSequentially(fadeInAnimator, pulsateAnimator, fadeOutAnimator)
    }
    // endregion

    // region Public Methods
    fun bindData(
        icBoxItemUrl: String?,
        expireSecs: Long,
        haveAppropriateKey: Boolean,
        icKeyItemUrl: String?,
        numberOfRequiredKeys: Int,
        rewards: List<LootBoxRewardItemData>?,
        boxName: String?
    ) {
        // update box item
        findViewById<TextView>(R.id.tvBoxName).apply {
            // boxName is nullable and is passed straight to the format string.
            text = resources.getString(R.string.loot_box_detail_title, boxName)
        }
        findViewById<LootBoxItemLayout>(R.id.lootBox).apply {
            setBoxImage(icBoxItemUrl)
            setExpireTime(expireSecs)
        }

        // update rewards
        rewardAdapter.setData(rewards)

        // update the key item
        updateKeyBox(
            keyItemUrl = icKeyItemUrl,
            numberOfRequiredKeys = numberOfRequiredKeys,
            keyAvailable = haveAppropriateKey
        )
    }

    /**
     * This replaces the placeholder set in initViews with the number as text.
     */
    fun setLuckyPoint(value: Int) {
        findViewById<TextView>(R.id.tvLuckyPoint).apply {
            text = resources.getString(R.string.loot_box_your_lucky_point, value.toString())
        }
    }

    /**
     * Shows the open button and hides the progress indicator.
     */
    fun hideProgressIndicator() {
        // This is the inverse of showProgressIndicator; the two keep exactly one of the button and
        // the spinner visible.
        findViewById<TextView>(R.id.btnOpenBox).apply {
            visibility = View.VISIBLE
        }
        findViewById<ProgressBar>(R.id.progress).apply {
            visibility = View.GONE
        }
    }

    /**
     * Hides the open button and shows the progress indicator.
     */
    fun showProgressIndicator() {
        // Hiding the button with GONE, not just disabling it, blocks repeated open taps while a
        // request is in progress.
        findViewById<TextView>(R.id.btnOpenBox).apply {
            visibility = View.GONE
        }
        findViewById<ProgressBar>(R.id.progress).apply {
            visibility = View.VISIBLE
        }
    }
    // endregion

    companion object
}
