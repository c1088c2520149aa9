/*
 * Wires the end-stream screen's back-home and top-rank buttons to the activity's click methods
 * with debounced listeners, and removes those listeners on unbind.
 */
package vn.soltavel.app.ui.main.streaming.end;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class EndStreamActivity_ViewBinding implements Unbinder
{

    private EndStreamActivity target;

    /**
     * Kept so unbind can clear each listener without looking the views up again.
     */
    private View backHomeButton;
    private View topRankButton;

    public EndStreamActivity_ViewBinding(EndStreamActivity target)
    {
        // The window's decor view is the root under which both button ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    public EndStreamActivity_ViewBinding(EndStreamActivity target, View source)
    {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onClickBackHome'");
        backHomeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_view_top_rank, "method 'onClickOpenTopRank'");
        topRankButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOpenTopRank();
            }
        });
    }

    @Override
    public void unbind()
    {
        EndStreamActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        backHomeButton.setOnClickListener(null);
        backHomeButton = null;
        topRankButton.setOnClickListener(null);
        topRankButton = null;
    }
}
