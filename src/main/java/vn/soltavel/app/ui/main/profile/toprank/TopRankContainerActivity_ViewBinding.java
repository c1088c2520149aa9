/*
 * Wires the views of TopRankContainerActivity's layout to its fields and handler methods, and
 * undoes that wiring on unbind. The constructor looks up each id in the source view, stores it on
 * the activity and attaches a listener that calls the matching activity method. It keeps its own
 * reference to every view that has a listener, so unbind can still detach those listeners after
 * the activity's fields are cleared. unbind may be called only once.
 */
package vn.soltavel.app.ui.main.profile.toprank;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class TopRankContainerActivity_ViewBinding implements Unbinder {
    /**
     * Uses the window's decor view as the lookup root, so every id in the activity's content view
     * can be reached.
     */
    public TopRankContainerActivity_ViewBinding(TopRankContainerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TopRankContainerActivity_ViewBinding(final TopRankContainerActivity target, View source) {
        View view;
        this.target = target;

        // findRequiredView fails when the id is absent from the layout, and the string names the
        // field and method that needed it in that error.
        view = Utils.findRequiredView(source, R.id.pager, "field 'mPager' and method 'onPageSelected'");
        target.mPager = Utils.castView(view, R.id.pager, "field 'mPager'", ViewPager.class);
        pagerView = view;
        // Only page selection is forwarded; the scroll progress and scroll state callbacks are
        // left empty.
        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                target.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        ((ViewPager) view).addOnPageChangeListener(pageListener);

        view = Utils.findRequiredView(source, R.id.tab_1, "field 'mTab1' and method 'onClickTab1'");
        target.mTab1 = Utils.castView(view, R.id.tab_1, "field 'mTab1'", TextView.class);
        tab1View = view;
        // ButterKnife's debouncing listener ignores clicks that follow too closely on one it has
        // just handled, so a rapid double tap runs onClickTab1 once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClickTab1();
            }
        });

        view = Utils.findRequiredView(source, R.id.tab_2, "field 'mTab2' and method 'onClickTab2'");
        target.mTab2 = Utils.castView(view, R.id.tab_2, "field 'mTab2'", TextView.class);
        tab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClickTab2();
            }
        });

        view = Utils.findRequiredView(source, R.id.more_btn, "field 'mMoreView' and method 'onClickMore'");
        // The more button is kept as a plain View, so no cast is needed.
        target.mMoreView = view;
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClickMore();
            }
        });

        // The finish button gets only a click handler; the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.finish_btn, "method 'onClickFinish'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClickFinish();
            }
        });
    }

    @Override
    public void unbind() {
        final TopRankContainerActivity target = this.target;

        // A second unbind throws here instead of failing later on the already nulled view
        // references.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so that this binding no longer holds the activity.
        this.target = null;

        // The activity's fields are nulled before the listeners are removed, so the removals go
        // through the saved pagerView, tab1View, tab2View, moreView and finishView.
        target.mPager = null;
        target.mTab1 = null;
        target.mTab2 = null;
        target.mMoreView = null;

        ((ViewPager) pagerView).removeOnPageChangeListener(pageListener);
        pageListener = null;
        pagerView = null;
        tab1View.setOnClickListener(null);
        tab1View = null;
        tab2View.setOnClickListener(null);
        tab2View = null;
        moreView.setOnClickListener(null);
        moreView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }

    private TopRankContainerActivity target;
    private View pagerView;
    private ViewPager.OnPageChangeListener pageListener;
    private View tab1View;
    private View tab2View;
    private View moreView;
    private View finishView;
}
