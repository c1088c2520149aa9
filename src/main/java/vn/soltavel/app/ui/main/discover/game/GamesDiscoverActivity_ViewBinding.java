/*
 * Wires the activity's back and start-live buttons to its handler methods with debounced click
 * listeners. unbind removes both listeners and the stored views. ButterKnife.bind(activity)
 * creates this binding and returns it as the activity's Unbinder.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class GamesDiscoverActivity_ViewBinding implements Unbinder {

    private GamesDiscoverActivity target;

    private View backButtonView;
    private View startLiveGameView;

    public GamesDiscoverActivity_ViewBinding(GamesDiscoverActivity target) {
        // An activity binding searches the whole window's decor view for the required ids.
        this(target, target.getWindow().getDecorView());
    }

    public GamesDiscoverActivity_ViewBinding(final GamesDiscoverActivity target, View source) {
        this.target = target;

        View view;
        // Throws if back_button is missing from the layout. The description string names the
        // handler in that error.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'handleBackButtonClicked'");
        backButtonView = view;
        // ButterKnife's debouncing listener ignores a rapid repeat click that arrives before the
        // previous one has been handled, so handlers don't run twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.handleBackButtonClicked();
            }
        });
        // Also required. The layout must contain mi_start_live_game or binding fails.
        view = Utils.findRequiredView(source, R.id.mi_start_live_game, "method 'handleStartStreamGameClicked'");
        startLiveGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.handleStartStreamGameClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Marks the binding as cleared before touching the views, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops their references to the activity, which the anonymous
        // listener classes capture.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        startLiveGameView.setOnClickListener(null);
        startLiveGameView = null;
    }
}
