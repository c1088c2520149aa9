package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.TypeFaceUtils;

/**
 * An AppCompatButton whose typeface is the asset font named by its customFont attribute (an asset path
 * such as fonts/SFUIDisplay-Bold.otf).
 */
public class CustomFontButton extends AppCompatButton {

    public CustomFontButton(Context context) {
        super(context);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypeFaceUtils.applyCustomFont(this, context, attrs, R.styleable.CustomFontView, R.styleable.CustomFontView_customFont);
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypeFaceUtils.applyCustomFont(this, context, attrs, R.styleable.CustomFontView, R.styleable.CustomFontView_customFont);
    }
}
