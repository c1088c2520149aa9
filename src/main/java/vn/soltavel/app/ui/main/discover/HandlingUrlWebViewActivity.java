/*
 * Shows a URL in a HandlingUrlWebViewFragment under a title bar with back and close buttons.
 * Callers build the launch Intent with intentFor, and onCreate finishes at once if the title or
 * URL extra is missing. The fragment reports page titles through OnChangeTitle, which are used
 * only when overrideTitle is set, and sets the back button's visibility through
 * OnChangeBackButtonVisibility. The system back key walks the web history first and leaves the
 * screen only when the fragment cannot go back.
 */
package vn.soltavel.app.ui.main.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.HandlingUrlWebViewFragment;
import vn.soltavel.app.ui.main.angel.OnChangeTitle;
import vn.soltavel.app.utils.Logger;

public class HandlingUrlWebViewActivity extends BaseActivity implements OnChangeTitle, OnChangeBackButtonVisibility {

  private static final Logger logger = Logger.getLogger(HandlingUrlWebViewActivity.class, false);
  @BindView(R.id.title)
  TextView mTitleTextView;
  @BindView(R.id.back_btn)
  ImageView mBackBtn;
  /**
   * These defaults are replaced by readIntentExtras in onCreate.
   */
  public String mTitle = "";
  public String mUrl = "";
  boolean overrideTitle = false;
  boolean cacheEnabled = true;
  HandlingUrlWebViewFragment webViewFragment;
  private Unbinder unbinder;

  /**
   * The extra keys must match those read in readIntentExtras. With overrideTitle false the given
   * title stays fixed; cacheEnabled is passed to the fragment.
   */
  public static Intent intentFor(Context context, String url, String title, boolean overrideTitle, boolean cacheEnabled) {
    Intent intent = new Intent(context, HandlingUrlWebViewActivity.class);
    intent.putExtra("key_title", title);
    intent.putExtra("key_url", url);
    intent.putExtra("key_override_title", overrideTitle);
    intent.putExtra("key_cache_enable", cacheEnabled);
    return intent;
  }

  /**
   * Returns false if the title or URL extra is absent. Missing boolean extras default to
   * overrideTitle false and cacheEnabled true.
   */
  private boolean readIntentExtras() {
    Intent intent = getIntent();
    mTitle = intent.getStringExtra("key_title");
    mUrl = intent.getStringExtra("key_url");
    overrideTitle = intent.getBooleanExtra("key_override_title", false);
    cacheEnabled = intent.getBooleanExtra("key_cache_enable", true);

    return mTitle != null && mUrl != null;
  }

  private void setTitle(String title) {
    mTitleTextView.setText(title);
  }

  @OnClick(R.id.back_btn)
  public void back() {
    webViewFragment.goBack();
  }

  @OnClick(R.id.close_btn)
  public void close() {
    finish();
  }

  @Override
  public void onBackPressed() {
    if (webViewFragment.canGoBack()) {
      webViewFragment.goBack();
    } else {
      super.onBackPressed();
      finish();
    }
  }

  @Override
  public void onChangeTitle(String title) {
    if (overrideTitle) {
      mTitleTextView.setText(title);
    }
  }

  @Override
  public void onChangeVisibility(boolean isVisible) {
    // INVISIBLE keeps the button's space, so the title does not shift when the button is hidden.
    int state = isVisible ? View.VISIBLE : View.INVISIBLE;
    mBackBtn.setVisibility(state);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Checked before setContentView, so missing extras never inflate the layout.
    if (!readIntentExtras()) {
      finish();
      return;
    }

    setContentView(R.layout.activity_discover_event_2);
    unbinder = ButterKnife.bind(this);
    readIntentExtras();
    setTitle(mTitle);
    // After recreation the fragment manager has already restored the fragment, so a new one is
    // created only on first launch; this avoids a second web view.
    webViewFragment = (HandlingUrlWebViewFragment) getSupportFragmentManager()
            .findFragmentById(R.id.web_view_fragment_container);
    if (webViewFragment == null) {
      webViewFragment = HandlingUrlWebViewFragment.Companion.newInstance(mUrl, cacheEnabled);

      getSupportFragmentManager().beginTransaction()
              .add(R.id.web_view_fragment_container, webViewFragment)
              .addToBackStack(null)
              .commit();
    }
  }

  @Override
  protected void onDestroy() {
    // unbinder is null when onCreate finished early, before binding.
    if (unbinder != null) {
      unbinder.unbind();
    }

    super.onDestroy();
  }
}
