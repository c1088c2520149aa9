/*
 * Builds a slide-up panel for upgrading a key: it shows the current key with its upgrade
 * requirement, the next-level key with the chosen quantity, a CustomNumberSeekBar for that
 * quantity, and an upgrade button. setCurrentKeyDetail derives the maximum number of upgrades from
 * the key count and the per-upgrade cost and sets up the seek bar. Seek bar changes flow into
 * updateUpgradeNumber, which redraws the upgrade text and enables the button. The button reports
 * the key id and the chosen quantity to upgradeClickListener, and updateData subtracts the spent
 * keys afterwards and redraws both sections. Texts with inline key icons are set only once Glide
 * delivers the icon bitmap.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.android.synthetic.main.fragment_key_box_detail_layout.view.*
import vn.soltavel.app.GlideApp
import vn.soltavel.app.R
import vn.soltavel.app.SimpleAnimatorListener
import vn.soltavel.app.data.model.lootbox.BoxKeyItemData
import vn.soltavel.app.data.model.lootbox.BoxKeyUpgradeData
import vn.soltavel.app.utils.CenteredImageSpan

class KeyBoxDetailLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val iconPlaceholder =
        context.getString(R.string.loot_box_key_icon_place_holder)

    /**
     * Target width and height in pixels for every icon bitmap that loadIcon requests.
     */
    private val iconSize = resources.getDimensionPixelSize(R.dimen.loot_box_key_icon_size)

    /**
     * Chosen number of upgrades; starts at the maximum affordable and is then changed by the seek
     * bar.
     */
    private var upgradeNumber = 0
    private var upgradeDetail: BoxKeyItemData? = null
    private var currentKey: BoxKeyItemData? = null

    var upgradeClickListener: ((keyId: Int, quantity: Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_key_box_detail_layout, this)

        setupListeners()
    }

    private fun setupListeners() {
        sbQuantity.seekBarChangeListener = {
            updateUpgradeNumber(it)
        }

        btnUpgrade.setOnClickListener {
            // Does nothing until setCurrentKeyDetail has supplied a key with a non-null boxKey.
            currentKey?.boxKey?.let { key ->
                upgradeClickListener?.invoke(key.id, upgradeNumber)
            }
        }
    }

    /**
     * Loads the image as a square bitmap of iconSize, caching the resized result on disk and
     * showing a solid colour while it loads.
     */
    private fun loadIcon(url: String?, target: SimpleTarget<Bitmap>) {
        GlideApp.with(context).asBitmap().load(url)
            .placeholder(R.color.silver)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(iconSize, iconSize)
            .into(target)
    }

    private fun updateUpgradeNumber(number: Int) {
        upgradeNumber = number

        // Redraws the next-level section so its quantity text shows the new number.
        setUpgradeDetail(upgradeDetail)

        btnUpgrade.isEnabled = upgradeNumber > 0
    }

    fun hide() {
        if (isShown) {
            // Slides the panel down by its own height and only then makes it GONE; does nothing if
            // it is already hidden.
            animate().translationY(measuredHeight.toFloat()).setDuration(150)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animator: Animator) {
                        this@KeyBoxDetailLayout.visibility = View.GONE
                    }
                }).start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Posted so measuredHeight is known, leaving the panel hidden just below its resting place
        // until show is called.
        post {
            translationY = measuredHeight.toFloat()

            visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        animate().cancel()

        super.onDetachedFromWindow()
    }

    fun setCurrentKeyDetail(key: BoxKeyItemData) {
        currentKey = key

        key.boxKey?.let {
            // setup current key
            layoutCurrentKey.setKeyImage(it.iconUrl)

            // setup key require number (number need for upgrade)
            val string = context.getString(
                R.string.loot_box_upgrade_key_requirement,
                it.nbUpLevel,
                key.quantity,
                iconPlaceholder
            )

            // The formatted string must contain the placeholder text; its span is where the icon
            // image is placed.
            val start = string.indexOf(iconPlaceholder)
            val end = start + iconPlaceholder.length

            loadIcon(it.iconUrl, object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The text view is only updated when the bitmap arrives, so until then it
                    // keeps whatever text it had.
                    tvRequire?.let { view ->
                        val spannableString = SpannableStringBuilder(string)
                        spannableString.setSpan(
                            CenteredImageSpan(context, resource),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        view.text = spannableString
                    }
                }
            })

            if (it.nbUpLevel <= 0) {
                upgradeNumber = 0

                groupCurrentDetail.visibility = View.GONE
            } else {
                // Integer division gives the number of whole upgrades affordable; e.g. 7 keys at 3
                // per upgrade gives 2.
                upgradeNumber = key.quantity / it.nbUpLevel

                groupCurrentDetail.visibility = View.VISIBLE

                btnUpgrade.isEnabled = upgradeNumber > 0

                // Setting these properties does not fire seekBarChangeListener, which is why the
                // button state is set directly above and updateData redraws the upgrade section
                // itself.
                sbQuantity.apply {
                    maxValue = upgradeNumber
                    currentNumber = upgradeNumber
                }
            }
        }
    }

    fun setUpgradeDetail(data: BoxKeyItemData?) {
        upgradeDetail = data

        data?.let {
            // setup next key level
            layoutNextLevelKey.setKeyImage(it.boxKey?.iconUrl)

            // setup upgrade quantity
            val string = context.getString(
                R.string.loot_box_upgrade_key_quantity,
                upgradeNumber,
                iconPlaceholder
            )

            val start = string.indexOf(iconPlaceholder)
            val end = start + iconPlaceholder.length

            loadIcon(it.boxKey?.iconUrl, object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    tvUpgradeQuantity?.let { view ->
                        val spannableString = SpannableStringBuilder(string)
                        spannableString.setSpan(
                            CenteredImageSpan(context, resource),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        view.text = spannableString
                    }
                }
            })

            groupUpgradeDetail.visibility = View.VISIBLE
        } ?: run {
            // With no next-level data the upgrade section is hidden entirely.
            groupUpgradeDetail.visibility = View.GONE
        }
    }

    fun show() {
        if (!isShown) {
            // Resets translationY to the full height at the start so the panel always slides up
            // from below to 0.
            animate().translationY(0f).setDuration(150)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(object : SimpleAnimatorListener() {
                    override fun onAnimationStart(animator: Animator) {
                        this@KeyBoxDetailLayout.visibility = View.VISIBLE

                        translationY = measuredHeight.toFloat()
                    }
                }).start()
        }
    }

    fun updateData(data: BoxKeyUpgradeData) {
        // Copied into a local value so the nullable property can be smart-cast inside the block.
        val currentKey = currentKey

        currentKey?.boxKey?.let {
            // Removes the keys spent on successful upgrades from the shared item; e.g. 7 keys, 2
            // successes at 3 each leaves 1, so the maximum becomes 0, the button is disabled and
            // the seek bar ignores touches.
            currentKey.quantity -= (data.numSuccess * it.nbUpLevel)

            setCurrentKeyDetail(currentKey)
            setUpgradeDetail(upgradeDetail)
        }
    }

    companion object
}
