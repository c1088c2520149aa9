/*
 * Widens a centred image span by 5 dp, converted to pixels once when the class loads, so text
 * after the badge icon sits that much further away; drawing itself is left to CenteredImageSpan.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;

import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CenteredImageSpan;

public final class BadgeEventIconSpan extends CenteredImageSpan {
    private static final int extraSize = AndroidUtilities.dp(5.0F);

    public BadgeEventIconSpan(Context context, Bitmap b) {
        super(context, b);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        return super.getSize(paint, text, start, end, fm) + extraSize;
    }
}
