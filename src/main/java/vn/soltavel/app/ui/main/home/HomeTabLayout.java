/*
 * Wraps a TabLayout and a sliding indicator image, both inflated from home_tab_layout, into a
 * custom tab bar for the home screen. setupWithViewPager must run after the pager has a
 * HomePagerAdapter. It installs the adapter's custom tab views, enlarges the default tab's title,
 * routes tab clicks to the pager and registers the selection listener. Each later selection
 * animates the old and new titles between the two text sizes and slides and stretches the
 * indicator under the new tab. selectedPosition and indicatorX are shared between layout, the
 * listener and the animations.
 */
package vn.soltavel.app.ui.main.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import vn.soltavel.app.R;

import com.google.android.material.tabs.TabLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.SimpleTabSelectedListener;

/**
 * Layout custom tab cho trang home.
 */
public class HomeTabLayout extends FrameLayout {

	private TabLayout tabLayout;
	private ImageView indicator;

	/**
	 * Extra pixels added to the indicator's width beyond the tab's width, and to this view's
	 * measured width.
	 */
	private int indicatorPadding;
	/**
	 * Length in milliseconds of both the title and indicator animations.
	 */
	private int animationDuration;
	/**
	 * Both text sizes are in pixels, so every setTextSize call uses COMPLEX_UNIT_PX.
	 */
	private float selectedTextSize;
	private float unselectedTextSize;

	/**
	 * Kept so that a new selection can cancel a running set before it starts another.
	 */
	private AnimatorSet indicatorAnimator;
	private AnimatorSet titleAnimator;

	/**
	 * Starts as the adapter's default index, then the tab listener updates it. onLayout uses it to
	 * place the indicator the first time.
	 */
	private int selectedPosition = 0;
	/**
	 * Offset the indicator last settled at. It is the start value of the next slide and is updated
	 * only when a slide ends.
	 */
	private float indicatorX = 0;

	public HomeTabLayout(Context context) {
		super(context);
		initViews(context, null);
	}

	public HomeTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	public HomeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context, attrs);
	}

	private void initViews(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.home_tab_layout, this);
		// Index 1 is read as a pixel dimension with default 0, and index 0 as an integer with
		// default 300.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeTabLayout);
		indicatorPadding = typedArray.getDimensionPixelSize(1, 0);
		animationDuration = typedArray.getInteger(0, 300);
		selectedTextSize = context.getResources().getDimension(R.dimen.tab_selected_text_size);
		unselectedTextSize = context.getResources().getDimension(R.dimen.tab_unselected_text_size);
		typedArray.recycle();

		tabLayout = findViewById(R.id.tab_layout);

		indicator = findViewById(R.id.indicator);
		// Pivot at the left edge makes scaleX stretch to the right, so the indicator's left stays
		// on the tab's x while its width changes.
		indicator.setPivotX(0);
	}

	@Override
	protected void onLayout(final boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		View tabView = getTabView(selectedPosition);
		// Runs on every layout pass but acts only once: the tab must already have a width, and a
		// zero indicator width means it is not sized yet. Example: tab 120 px, padding 16 gives a
		// 136 px indicator.
		if (tabView != null && tabView.getWidth() != 0 && indicator.getWidth() == 0) {
			indicatorX = tabView.getX();
			indicator.setX(indicatorX);

			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();
			params.width = tabView.getWidth() + indicatorPadding;
			indicator.setLayoutParams(params);

			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Before the tab strip is laid out its width is 0 and the parent's spec is kept.
		// Afterwards the width is forced exactly, e.g. 400 + 16 = 416 px.
		int width = tabLayout.getWidth();
		widthMeasureSpec = (width != 0)
				? MeasureSpec.makeMeasureSpec(width + indicatorPadding, MeasureSpec.EXACTLY)
				: widthMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Gắn tab layout với {@link ViewPager} để đồng bộ hai bên.
	 *
	 * @param viewPager view pager
	 */
	public void setupWithViewPager(final ViewPager viewPager) {
		if (viewPager == null) {
			return;
		}

		tabLayout.setupWithViewPager(viewPager);
		// The cast requires a HomePagerAdapter. With no adapter, the tabs stay linked to the pager
		// but get no custom views or selection listener.
		HomePagerAdapter adapter = (HomePagerAdapter) viewPager.getAdapter();
		if (adapter == null) {
			return;
		}

		selectedPosition = adapter.getDefaultIndex();

		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			final int index = i;
			TabLayout.Tab tab = tabLayout.getTabAt(index);
			if (tab != null) {
				View view = adapter.getTabView(tabLayout, index);
				tab.setCustomView(view);

				// Only the default tab is enlarged here, since no animation runs at startup. Other
				// titles keep the size from their layout.
				if (index == selectedPosition) {
					TextView titleView = view.findViewById(R.id.title);
					if (titleView != null) {
						titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
					}
				}

				// A click only changes the pager page. The pager link made by
				// TabLayout.setupWithViewPager then selects the tab, which fires the listener.
				view.setOnClickListener(v -> selectPage(viewPager, index, v));
			}
		}

		// The listener is added only after this call, so selecting the default page does not
		// animate.
		viewPager.setCurrentItem(selectedPosition);

		bindTabListener();
	}

	private static void selectPage(ViewPager viewPager, int pageIndex, View view) {
		viewPager.setCurrentItem(pageIndex);
	}

	private void bindTabListener() {
		tabLayout.addOnTabSelectedListener(new SimpleTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				super.onTabSelected(tab);
				int previous = selectedPosition;
				selectedPosition = tab.getPosition();
				// Titles animate only on a real change. The indicator is always asked to move, but
				// it skips tabs it already sits under.
				if (previous != selectedPosition) {
					animateTitles(previous, selectedPosition);
				}
				animateIndicator(tab, animationDuration);
			}
		});
	}

	/**
	 * Cancels any running title animation, then grows the new title and shrinks the old one
	 * together over the same duration. It does nothing if either tab or title view is missing.
	 */
	private void animateTitles(int from, int to) {
		if (titleAnimator != null) {
			titleAnimator.cancel();
		}

		View fromTab = getTabView(from);
		View toTab = getTabView(to);

		if (fromTab != null && toTab != null) {
			final TextView fromText = fromTab.findViewById(R.id.title);
			final TextView toText = toTab.findViewById(R.id.title);

			if (fromText != null && toText != null) {
				ValueAnimator toAnimator = ValueAnimator.ofFloat(unselectedTextSize, selectedTextSize);
				toAnimator.setDuration(animationDuration);
				toAnimator.addUpdateListener(animation -> enlargeTitle(toText, animation));

				ValueAnimator fromAnimator = ValueAnimator.ofFloat(selectedTextSize, unselectedTextSize);
				fromAnimator.setDuration(animationDuration);
				fromAnimator.addUpdateListener(animation -> shrinkTitle(fromText, animation));

				titleAnimator = new AnimatorSet();
				titleAnimator.play(toAnimator).with(fromAnimator);
				titleAnimator.start();
			}
		}
	}

	private static void enlargeTitle(TextView title, ValueAnimator animator) {
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) animator.getAnimatedValue());
	}

	private static void shrinkTitle(TextView title, ValueAnimator animator) {
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) animator.getAnimatedValue());
	}

	/**
	 * Cancels any running slide, then moves translationX from indicatorX to the tab's x while
	 * scaling. The target scale is (tab width + padding) / laid-out indicator width, e.g. (100 +
	 * 16) / 136 ≈ 0.853. Nothing animates when the indicator is already at the target x.
	 */
	private void animateIndicator(TabLayout.Tab tab, int animDuration) {
		if (indicatorAnimator != null) {
			indicatorAnimator.cancel();
		}

		View selectedTab = getTabView(tab.getPosition());
		if (selectedTab == null) {
			return;
		}

		final float targetX = selectedTab.getX();

		if (indicatorX != targetX) {
			ValueAnimator positionAnimator = ValueAnimator.ofFloat(indicatorX, targetX);
			positionAnimator.setDuration(animDuration);
			positionAnimator.setInterpolator(new FastOutSlowInInterpolator());
			positionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animator) {
					indicator.setTranslationX((Float) animator.getAnimatedValue());
				}
			});
			positionAnimator.addListener(new SimpleAnimatorListener() {
				@Override
				public void onAnimationEnd(Animator animation) {
					indicatorX = indicator.getTranslationX();
				}
			});

			ValueAnimator scaleAnimator = ValueAnimator.ofFloat(
					indicator.getScaleX(), 1.0f * (selectedTab.getWidth() + indicatorPadding) / indicator.getWidth());
			scaleAnimator.setDuration(animDuration);
			scaleAnimator.setInterpolator(new FastOutSlowInInterpolator());
			scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animator) {
					indicator.setScaleX((Float) animator.getAnimatedValue());
				}
			});

			indicatorAnimator = new AnimatorSet();
			indicatorAnimator.play(positionAnimator).with(scaleAnimator);
			indicatorAnimator.start();
		}
	}

	/**
	 * Returns null when the position has no tab or the tab has no custom view.
	 */
	private View getTabView(int position) {
		TabLayout.Tab tab = tabLayout.getTabAt(position);
		return (tab != null) ? tab.getCustomView() : null;
	}
}
