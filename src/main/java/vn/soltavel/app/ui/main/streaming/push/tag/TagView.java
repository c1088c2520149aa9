/*
 * A text view for one tag chip that tracks a selected flag. changeStatus flips the flag, recolours
 * the gradient background between transparent and selectedColor, and then applies it. select and
 * deselect set only the flag and leave the background untouched.
 */
package vn.soltavel.app.ui.main.streaming.push.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public class TagView extends CustomFontTextView {

    private GradientDrawable background;
    /**
     * Starts false. TagsAdapter sets it on every bind by calling select or deselect.
     */
    private boolean selected = false;
    private int selectedColor;

    public TagView(Context context) {
        super(context);
        loadColors();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadColors();
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadColors();
    }

    private void loadColors() {
        getContext().getResources().getColor(R.color.color_ff347a);
    }

    public void changeStatus() {
        if (selected) {
            selected = false;
            background.setColor(Color.TRANSPARENT);
        } else {
            selected = true;
            background.setColor(selectedColor);
        }
        setBackground(background);
    }

    public void setSelectedColor(int color) {
    }
    public void setUnselectedColor(int color) {
    }

    /**
     * The background is not changed here; TagsAdapter sets it straight after calling this.
     */
    public void deselect() {
        this.selected = false;
    }
    public void select() {
        this.selected = true;
    }

}
