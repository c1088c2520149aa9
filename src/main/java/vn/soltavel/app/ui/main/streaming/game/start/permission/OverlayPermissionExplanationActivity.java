/*
 * Explains to the user why the overlay permission is needed and reports back whether it was
 * granted. The layout is inflated and bound in onCreate, then a banner is loaded at one third of
 * the screen height. "Go to settings" launches the permission request under request code 4248, and
 * onActivityResult matches that code and finishes. The not-agree button and the back key both
 * finish with RESULT_CANCELED.
 */
package vn.soltavel.app.ui.main.streaming.game.start.permission;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.ScreenCaptureHelper;

public class OverlayPermissionExplanationActivity extends AppCompatActivity {
    /**
     * Set by the generated binding during onCreate and cleared again on unbind.
     */
    @BindView(R.id.image_banner)
    ImageView mBannerImageView;

    /**
     * Held so onDestroy can release the bindings made in onCreate.
     */
    private Unbinder unbinder;

    private void cancelAndFinish() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Scales the banner to the full screen width and a third of its height, so a 1080x1920 display
     * loads it at 1080x640.
     */
    private void loadBanner() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);

        int width = screenSize.x;
        int height = screenSize.y / 3;

        GlideApp.with(this)
                .load(R.drawable.overlay_permission_explanation_banner)
                .override(width, height)
                .into(mBannerImageView);
    }

    @OnClick(R.id.btn_not_agree)
    public void dontAllow(View view) {
        cancelAndFinish();
    }

    @OnClick(R.id.btn_go_to_settings)
    public void goToSetting(View view) {
        // The same code is matched in onActivityResult, so both places must change together.
        AppExtensionsKt.requestOverlayPermission(this, 4248);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is set from a fresh permission check, not from resultCode, and the incoming
        // data is passed through unchanged.
        if (4248 == requestCode) {
            if (ScreenCaptureHelper.canDrawOverlay(this))
                setResult(RESULT_OK, data);
            else
                setResult(RESULT_CANCELED, data);

            finish();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so the caller still gets an explicit RESULT_CANCELED.
        cancelAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overlay_permission_explain);

        unbinder = ButterKnife.bind(this);

        loadBanner();
    }

    @Override
    protected void onDestroy() {
        // Unbinding drops the view field and click listeners before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
