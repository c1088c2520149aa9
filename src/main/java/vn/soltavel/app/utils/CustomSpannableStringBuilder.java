/*
 * Builds styled text fluently: each call changes one wrapped SpannableStringBuilder and returns
 * this, so calls chain, and getSpannableStringBuilder hands out that same live instance. The style
 * methods mark ranges of text that is already present, so text must be appended before it is
 * styled.
 */
package vn.soltavel.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import androidx.core.content.res.ResourcesCompat;

public final class CustomSpannableStringBuilder {

    private final SpannableStringBuilder builder;

    public CustomSpannableStringBuilder(CharSequence text) {
        builder = new SpannableStringBuilder(text);
    }

    public SpannableStringBuilder getSpannableStringBuilder() {
        return builder;
    }

    public CustomSpannableStringBuilder append(CharSequence text) {
        builder.append(text);
        return this;
    }

    /**
     * Appends text that carries the span, with the given span flags.
     */
    public CustomSpannableStringBuilder append(CharSequence text, Object what, int flags) {
        builder.append(text, what, flags);
        return this;
    }

    /**
     * color is a color resource id resolved through the context's resources; start and end are
     * character offsets into the current text, with end exclusive.
     */
    public CustomSpannableStringBuilder makeColorText(Context context, int color, int start, int end) {
        Resources resources = context.getResources();
        ForegroundColorSpan brandColorSpan = new ForegroundColorSpan(resources.getColor(color));
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the range does not
        // take on this color.
        builder.setSpan(brandColorSpan, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * fontType is a font resource id; the loaded Typeface goes through CustomTypefaceSpan rather
     * than a family name.
     */
    public CustomSpannableStringBuilder makeFont(Context context, int fontType, int start, int end) {
        Typeface customFont = ResourcesCompat.getFont(context, fontType);
        builder.setSpan(new CustomTypefaceSpan(customFont), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Here fontText is a string resource whose value is passed on as a font family name.
     */
    public CustomSpannableStringBuilder makeFontText(Context context, int fontText, int start, int end) {
        String font = context.getResources().getString(fontText);
        return makeFontText(font, start, end);
    }

    public CustomSpannableStringBuilder makeFontText(String fontText, int start, int end) {
        TypefaceSpan customFont = new TypefaceSpan(fontText);
        builder.setSpan(customFont, start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
