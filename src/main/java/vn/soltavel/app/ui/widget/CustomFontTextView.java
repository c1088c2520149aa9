package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.TypeFaceUtils;

/**
 * An AppCompatTextView whose typeface is the asset font named by its customFont attribute (an asset path
 * such as fonts/SFUIDisplay-Bold.otf), or by setFont later.
 */
public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypeFaceUtils.applyCustomFont(this, context, attrs, R.styleable.CustomFontView, R.styleable.CustomFontView_customFont);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypeFaceUtils.applyCustomFont(this, context, attrs, R.styleable.CustomFontView, R.styleable.CustomFontView_customFont);
    }

    /**
     * An unknown or empty path leaves the current typeface.
     */
    public void setFont(String fontPath) {
        Typeface typeface = TypeFaceUtils.load(getContext().getAssets(), fontPath);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
