/*
 * Shows the two supported languages with a check mark on the active one, and on a tap switches the
 * app language through LocaleController and restarts MainActivity. onCreate inflates the layout,
 * binds views with ButterKnife and marks the current language; onDestroy releases the binding.
 */
package vn.soltavel.app.ui.main.profile.setting.languages;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Locale;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.MainActivity;
import vn.soltavel.app.utils.LocaleController;

public class LanguageSettingActivity extends BaseActivity {

    private Unbinder unbinder;

    @BindView(R.id.img_check_vn)
    ImageView mVNCheckedIcon;
    @BindView(R.id.img_check_english)
    ImageView mENCheckedIcon;

    /**
     * Compares only language codes, so a null locale or a tap on the language already in use does
     * nothing. For example, with the current locale "vi", tapping Vietnamese neither reapplies nor
     * restarts.
     */
    private void changeLanguage(Locale newLocale) {
        Locale current = LocaleController.getCurrent();
        if (newLocale != null && !TextUtils.equals(newLocale.getLanguage(), current.getLanguage())) {
            LocaleController.applyLanguage(this, newLocale);
            updateCheckedIcons();

            // Runs last, after the new locale is applied and the icons show it.
            restartMainActivity();
        }
    }

    private void restartMainActivity() {
        Intent i = new Intent(this, MainActivity.class);
        // These flags clear the existing task, so every screen is created again under the new
        // locale rather than resumed in the old one.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    private void hideCheckedIcons() {
        mVNCheckedIcon.setVisibility(View.GONE);
        mENCheckedIcon.setVisibility(View.GONE);
    }

    private void updateCheckedIcons() {
        // Hides both icons first so that at most one check mark shows afterwards.
        hideCheckedIcons();
        String language = LocaleController.getCurrent().getLanguage();
        if (LocaleController.LOCALE_VI.getLanguage().equals(language)) {
            mVNCheckedIcon.setVisibility(View.VISIBLE);
        } else if (LocaleController.LOCALE_US.getLanguage().equals(language)) {
            mENCheckedIcon.setVisibility(View.VISIBLE);
        } else {
            mVNCheckedIcon.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void onBackClick() {
        finish();
    }

    @OnClick
    public void onClickSwitchEnglish() {
        changeLanguage(LocaleController.LOCALE_US);
    }

    @OnClick
    public void onClickSwitchVN() {
        changeLanguage(LocaleController.LOCALE_VI);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        unbinder = ButterKnife.bind(this);

        updateCheckedIcons();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
