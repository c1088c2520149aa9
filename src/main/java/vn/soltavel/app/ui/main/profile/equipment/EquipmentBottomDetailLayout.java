/*
 * A FrameLayout that can be inflated from XML; its constructor passes the attributes through
 * initAttributes to initView, and neither adds anything beyond FrameLayout's own behaviour.
 */
package vn.soltavel.app.ui.main.profile.equipment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class EquipmentBottomDetailLayout extends FrameLayout {

    public EquipmentBottomDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        initView(context);
    }

    private void initView(Context context) {
    }
}
