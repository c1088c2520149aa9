/*
 * Text view that parses its text as HTML and routes link taps to a listener instead of letting the
 * links act on their own. Text from the XML text attribute and from setText(String) both go
 * through setTextInternal, which replaces every URLSpan with a LinkSpan that calls
 * LinkClickListener with the link's URL.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;

public class LinkTextView extends AppCompatTextView {

    private LinkClickListener linkClickListener;

    public LinkTextView(Context context) {
        super(context);
        init(context, null);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Only the standard android:text attribute is read, so text set in layout XML also gets
        // HTML parsing and link rewiring.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        try {
            String textId = a.getString(0);
            setTextInternal(textId);
        } finally {
            a.recycle();
        }
    }

    public LinkClickListener getLinkClickListener() {
        return linkClickListener;
    }

    public void setLinkClickListener(LinkClickListener listener) {
        linkClickListener = listener;
    }

    /**
     * Overloads rather than overrides TextView.setText(CharSequence), so only String arguments
     * reach the HTML handling.
     */
    public void setText(String text) {
        setTextInternal(text);
    }

    protected void setTextInternal(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            super.setText(text);
        } else {
            super.setText(Html.fromHtml(text.toString()));
            // Set before reading the text back, so the view holds it as a Spannable, which the
            // cast and span edits below need, and so taps on spans are delivered.
            setMovementMethod(LinkMovementMethod.getInstance());
            Spannable sp = (Spannable) super.getText();
            int end = sp.length();
            for (URLSpan u : sp.getSpans(0, end, URLSpan.class)) {
                sp.setSpan(new LinkSpan(this, u.getURL()), sp.getSpanStart(u), sp.getSpanEnd(u), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.removeSpan(u);
            }
        }
    }

    private static class LinkSpan extends URLSpan {
        /**
         * Weak, so a span kept in the text does not hold the view strongly; if the view is gone or
         * no listener is set, a tap does nothing.
         */
        private WeakReference<LinkTextView> textView;

        public LinkSpan(LinkTextView textView, String url) {
            super(url);
            this.textView = new WeakReference<>(textView);
        }

        @Override
        public void onClick(View widget) {
            String url = getURL();
            LinkTextView tv = textView.get();
            if (tv != null && tv.getLinkClickListener() != null)
                tv.getLinkClickListener().onClick(url);
        }
    }

    public interface LinkClickListener {
        void onClick(String url);
    }

}
