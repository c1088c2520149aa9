/*
 * Shows the result of opening a loot box: a centred vertical layout holding a message and a reward
 * icon. Callers pass a LootBoxRewardDetail to bindData. bindData writes the styled text from
 * buildRewardText into tvResult and loads the reward icon through Glide into imgAvatar. The text
 * comes from a localized template. Its placeholder tokens are coloured, made bold, then swapped
 * for the real values.
 */
package vn.soltavel.app.ui.main.profile.lootbox

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import java.util.concurrent.TimeUnit

import com.bumptech.glide.load.engine.DiskCacheStrategy

import vn.soltavel.app.GlideApp
import vn.soltavel.app.R
import vn.soltavel.app.data.model.lootbox.LootBoxRewardDetail
import vn.soltavel.app.utils.getColorCompat
import vn.soltavel.app.utils.getFontCompat
import vn.soltavel.app.utils.CustomTypefaceSpan

class OpenLootBoxResultLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Inflates with this layout as parent, so the children are attached and findViewById in
        // bindData can find tvResult and imgAvatar.
        LayoutInflater.from(context).inflate(R.layout.fragment_open_loot_box_result_dialog, this)
        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    /**
     * Truncates to whole days, so 129600000 ms (one and a half days) gives 1.
     */
    private fun millisToDays(millis: Long): Long {
        return TimeUnit.MILLISECONDS.toDays(millis)
    }

    private fun buildRewardText(isConsumable: Boolean, rewardName: String, quantity: Long): SpannableStringBuilder {

        var rewardNamePlaceHolder = resources.getString(R.string.loot_box_reward_name_place_holder)
        var quantityPlaceHolder = resources.getString(R.string.loot_box_reward_quality_place_holder)
        var result : String
        var placeholders : List<String>
        var replacements : List<String>
        // For consumable rewards, quantity is read as milliseconds and shown in days, and the name
        // comes first. Other rewards show the raw count placed before the name.
        if (isConsumable) {
            result = resources.getString(R.string.loot_box_congrats_consumable, rewardNamePlaceHolder, quantityPlaceHolder)
            placeholders =  listOf(rewardNamePlaceHolder, quantityPlaceHolder)
            replacements = listOf(rewardName, millisToDays(quantity).toString())
        } else {
            result = resources.getString(R.string.loot_box_congrats_unconsumable, quantityPlaceHolder, rewardNamePlaceHolder)
            placeholders = listOf(quantityPlaceHolder, rewardNamePlaceHolder)
            replacements = listOf(quantity.toString(), rewardName)
        }

        val ssb = SpannableStringBuilder(result)
        for (index in placeholders.indices) {
            // Each placeholder is found by its first occurrence. Spans are set before the replace
            // so that, with inclusive flags, the colour and bold stretch over the inserted value.
            var start = ssb.indexOf(placeholders[index])
            var end =  (start + placeholders[index].length)

            ssb.setSpan(ForegroundColorSpan(context.getColorCompat(R.color.color_ff347a)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            ssb.setSpan(CustomTypefaceSpan(context.getFontCompat(R.font.sfui_text_bold)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            ssb.replace(start, end, replacements[index])
        }

        return ssb
    }

    fun bindData(rewardData: LootBoxRewardDetail) {
        // A null name is shown as empty text.
        findViewById<TextView>(R.id.tvResult).text = buildRewardText(rewardData.consumable, rewardData.name ?: "", rewardData.quantity)
        GlideApp.with(context)
                .load(rewardData.iconUrl)
                .override(resources.getDimensionPixelSize(R.dimen.loot_box_result_image_size))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.color.silver)
                .into(findViewById<ImageView>(R.id.imgAvatar))
    }
}
