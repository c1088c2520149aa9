/*
 * Empty-state view that inflates an icon, a message and an action button into this vertical,
 * centered LinearLayout and binds them by id through ButterKnife. The icon, font and message can
 * come from XML attributes read once in init. The public methods later change the text, icon,
 * font, click handling and visibility of each part.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.soltavel.app.R;

public class EmptyDataLayout extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in init and null before that call.
     */
    @BindView(R.id.empty_action_button)
    TextView mEmptyActionButton;
    @BindView(R.id.empty_icon)
    ImageView mEmptyIcon;
    @BindView(R.id.empty_text)
    CustomFontTextView mEmptyText;

    public EmptyDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EmptyDataLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflation must come first, because binding looks the views up by id among the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.empty_data_view, this);
        ButterKnife.bind(this);

        Resources res = context.getResources();
        // Attributes are read by index in the EmptyDataLayout styleable: 0 is the icon, 1 the font
        // name, 2 the text. Resources.obtainAttributes does not resolve theme references.
        TypedArray a = res.obtainAttributes(attrs, R.styleable.EmptyDataLayout);
        Drawable iconDrawable;
        String emptyFontString;
        String emptyTextString;

        try {
            iconDrawable = a.getDrawable(0);
            emptyFontString = a.getString(1);
            emptyTextString = a.getString(2);
        } finally {
            a.recycle();
        }

        // The XML icon becomes the ImageView's background, while setEmptyIcon sets its image
        // content, so both can show at once. A missing attribute passes null and clears the
        // background.
        mEmptyIcon.setBackgroundDrawable(iconDrawable);
        mEmptyText.setFont(emptyFontString);
        mEmptyText.setText(emptyTextString);

        // Centering and vertical stacking are applied after the children have been inflated.
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * GONE removes the button from layout, so the remaining parts re-center.
     */
    public void hideEmptyActionButton() {
        mEmptyActionButton.setVisibility(GONE);
    }

    public void hideEmptyIcon() {
        mEmptyIcon.setVisibility(GONE);
    }

    public void setEmptyActionButtonClick(View.OnClickListener clickListener) {
        mEmptyActionButton.setOnClickListener(clickListener);
    }

    public void setEmptyActionButtonText(String emptyActionButtonText) {
        mEmptyActionButton.setText(emptyActionButtonText);
    }

    public void setEmptyIcon(int resourceID) {
        mEmptyIcon.setImageResource(resourceID);
    }

    public void setEmptyText(String emptyText) {
        mEmptyText.setText(emptyText);
    }

    public void setTextFont(String text) {
        mEmptyText.setFont(text);
    }

    public void showEmptyActionButton() {
        mEmptyActionButton.setVisibility(VISIBLE);
    }

    public void showEmptyIcon() {
        mEmptyIcon.setVisibility(VISIBLE);
    }

    public void setEmptyActionButtonText(int text) {
        mEmptyActionButton.setText(text);
    }

    public void setEmptyIcon(Drawable emptyIcon) {
        mEmptyIcon.setImageDrawable(emptyIcon);
    }

    public void setEmptyText(int text) {
        mEmptyText.setText(text);
    }
}
