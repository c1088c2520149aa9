/*
 * Hosts the games discover screen. onCreate sets the layout, binds click handlers, and adds the
 * discover fragment once. The back button closes the screen. The start-live button either opens
 * game streaming or shows an unsupported-platform alert. onDestroy dismisses that alert and
 * releases the bindings made in initViews, so bind must have run before destruction.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.streaming.game.start.GameStreamingActivity;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.PlatformUtils;

public class GamesDiscoverActivity extends BaseActivity {

    private Unbinder unbinder;
    private Dialog alertDialog;

    private void initViews() {
        setContentView(R.layout.activity_games_discover);
        // Kept so onDestroy can release the click listeners. The binding must happen after
        // setContentView, because it looks up views in the inflated layout.
        unbinder = ButterKnife.bind(this);

        addDiscoverFragment();

    }

    private void addDiscoverFragment() {
        // Runs on every onCreate, but builds a fresh fragment only when fragment_container holds none.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        GameDiscoverFragment fragment = GameDiscoverFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit();
    }

    @OnClick(R.id.back_button)
    public void handleBackButtonClicked() {
        finish();
    }

    @OnClick(R.id.mi_start_live_game)
    public void handleStartStreamGameClicked() {
        // When PlatformUtils.hasLollipop() is true, GameStreamingActivity opens. Otherwise an
        // alert with game_streaming_is_not_supported is shown and stored so onDestroy can dismiss
        // it.
        if (PlatformUtils.hasLollipop()) {
            Intent intent = new Intent(GamesDiscoverActivity.this, GameStreamingActivity.class);
            startActivity(intent);
        } else {
            alertDialog = DialogUtils.showDialogAlert(GamesDiscoverActivity.this, getString(R.string.game_streaming_is_not_supported));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // alertDialog is still null if the alert was never shown. unbinder is always set by
        // onCreate, and unbinding it twice would throw.
        DialogUtils.dismiss(alertDialog);
        unbinder.unbind();
        super.onDestroy();
    }
}
