/*
 * Connects LanguageSettingActivity to its layout. The constructor looks up the two check icons and
 * assigns them to the activity's fields. It also attaches click listeners to the Vietnamese row,
 * the English row and the back button, each forwarding to one activity handler. unbind undoes all
 * of this so the views no longer reference the activity.
 */
package vn.soltavel.app.ui.main.profile.setting.languages;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class LanguageSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private LanguageSettingActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View vnLanguageView;
    private View englishLanguageView;
    private View backView;

    public LanguageSettingActivity_ViewBinding(LanguageSettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public LanguageSettingActivity_ViewBinding(final LanguageSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or has the wrong type; the quoted text
        // only names the field in that error.
        target.mVNCheckedIcon = Utils.findRequiredViewAsType(source, R.id.img_check_vn, "field 'mVNCheckedIcon'", ImageView.class);
        target.mENCheckedIcon = Utils.findRequiredViewAsType(source, R.id.img_check_english, "field 'mENCheckedIcon'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.view_vn_language, "method 'onClickSwitchVN'");
        vnLanguageView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap starts one
        // language change instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSwitchVN();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_english_language, "method 'onClickSwitchEnglish'");
        englishLanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSwitchEnglish();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        LanguageSettingActivity target = this.target;
        if (target == null) {
            // Calling unbind twice fails here instead of clearing nothing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVNCheckedIcon = null;
        target.mENCheckedIcon = null;

        // Removing each listener drops the anonymous class's reference to the activity.
        vnLanguageView.setOnClickListener(null);
        vnLanguageView = null;
        englishLanguageView.setOnClickListener(null);
        englishLanguageView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
