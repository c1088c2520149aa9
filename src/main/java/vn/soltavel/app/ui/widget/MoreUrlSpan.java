/*
 * Link span whose color and underline are set by the caller instead of taken from the text's link
 * color.
 */
package vn.soltavel.app.ui.widget;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class MoreUrlSpan extends URLSpan {
    private int linkColor;
    private boolean shouldUnderline = true;

    public MoreUrlSpan(String url) {
        super(url);
    }

    public void setLinkColor(int linkColor) {
        this.linkColor = linkColor;
    }

    public void setShouldUnderline(boolean shouldUnderline) {
        this.shouldUnderline = shouldUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The color is 0 (fully transparent) until setLinkColor is called, and underlining is on
        // unless it is turned off.
        ds.setColor(this.linkColor);
        ds.setUnderlineText(this.shouldUnderline);
    }
}
