package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.BitmapUtils;

/**
 * Image switcher that cycles through a resource array of drawables and advances every
 * intervalMillis while attached to a window.
 */
public class AutoImageSwitcher extends ImageSwitcher {
	/**
	 * The time span between two animation will be appeared, default value is 4 seconds.
	 */
	private long intervalMillis = 0L;

	/**
	 * Contains all drawables for animating.
	 */
	private List<Drawable> drawables;
	
	/**
	 * Save the current shown image index.
	 */
	private int currentIndex = 0;

    /**
     * Animation when an image disappear
     */
    private Animation outAnimation;

    /**
     * Animation when an image appear
     */
    private Animation inAnimation;

    /**
     * An instance of task to switch image automatically
     */
    private AutoAdvanceTask advanceTask;

    /**
     * Loads attributes and initializes default values of this view.
     */
	public AutoImageSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

    /**
     * Initialize {@link ViewSwitcher.ViewFactory} for this view.
     */
    private ViewSwitcher.ViewFactory createViewFactory() {
		// Each child is a full-size, center-cropped ImageView. The switcher asks for one of these
		// for each of its two children.
		return new ViewFactory() {
			@Override
			public View makeView() {
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				ImageView ivImage = new ImageView(getContext());
				ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ivImage.setLayoutParams(params);
				return ivImage;
			}
		};
	}

    /**
     * Initialize values and loading attributes.
     *
     * @param context the context for retrieving attributes
     * @param attrs The attribute set to use for retrieving those attributes
     */
	private void init(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoImageSwitcher);
		try {
			// Styleable indices are 0 for the interval (default 4000 ms), 1 for the drawable
			// array, 2 for the in animation and 3 for the out animation.
			intervalMillis = a.getInteger(0, 4000);
			inAnimation = AnimationUtils.loadAnimation(context,
					a.getResourceId(2, R.anim.image_switcher_in_animation));
			outAnimation = AnimationUtils.loadAnimation(context,
					a.getResourceId(3, R.anim.image_switcher_out_animation));
			loadDrawables(context, a);
			// The factory must be set before setImageDrawable, which shows the image in a child
			// view that the factory creates.
			setFactory(createViewFactory());
			// Animations are set after this, so the first image appears without animating.
			if (drawables != null && !drawables.isEmpty()) {
				setImageDrawable(drawables.get(0));
			}
			setInAnimation(inAnimation);
			setOutAnimation(outAnimation);
		} finally {
			a.recycle();
		}
	}

    /**
     * Load all drawable resources specific by attributes. The resource must be an array of resource id.
     *
     * @param context the context for retrieving attributes
     * @param a TypedArray is holder of attributes
     */
	private void loadDrawables(Context context, TypedArray a) {
		// Without an array attribute the method returns early and drawables stays null.
		int id = a.getResourceId(1, -1);

		if (id == -1) {
			return ;
		}

		Resources res = getResources();
		TypedArray array = res.obtainTypedArray(id);
		try {
			int size = array.length();
			drawables = new ArrayList<Drawable>(size);
			// Bitmaps are decoded sampled to the display size, so large images are not loaded at
			// full resolution.
			Point size_ = AndroidUtilities.getDisplaySize(context);
            int width = size_.x;
            int height = size_.y;
			for (int i = 0; i < size; i++) {
				id = array.getResourceId(i, -1);
				// Entries that are not resource references are skipped.
				if (id == -1) {
					continue;
				}
				// A drawable that fails to decode is skipped and the rest still load.
				try {
                    Bitmap bmp = BitmapUtils.decodeSampledBitmapFromResource(res, id, width, height);
					drawables.add(new BitmapDrawable(res, bmp));
				} catch (Exception e) {
					// ignore this error
				}
			}
		} catch (Exception e) {
			// Any other failure drops the whole list, and next() treats a null list as nothing to
			// show.
			drawables = null;
		} finally {
			array.recycle();
		}
	}

    /**
     * Move to next drawable in drawables list.
     */
	public void next() {
		if (drawables == null || drawables.isEmpty()) {
			return;
		}
		// Wraps to 0 after the last drawable: with 3 drawables the index runs 0, 1, 2, 0.
		currentIndex = (currentIndex + 1) % drawables.size();
		setImageDrawable(drawables.get(currentIndex));
	}

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A non-positive interval falls back to 4000 ms, because a zero delay would switch images
        // continuously.
        if (intervalMillis <= 0) {
            intervalMillis = 4000;
        }
        // A new task is created on each attach and removed on detach, so repeated attach cycles do
        // not stack advancing loops.
        advanceTask = new AutoAdvanceTask(this, intervalMillis);
        postDelayed(advanceTask, intervalMillis);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (advanceTask != null) {
            removeCallbacks(advanceTask);
        }
        super.onDetachedFromWindow();
    }

    /**
     * This task will be run in the future which contains operations that will be performed in it.
     */
    private static class AutoAdvanceTask implements Runnable {
        /**
         * Weakly referenced to owner
         */
        private WeakReference<AutoImageSwitcher> switcherRef;

        /**
         * Time span between two times of running task
         */
        private long intervalMillis;

        public AutoAdvanceTask(AutoImageSwitcher owner, long millis) {
            // Holds the owner weakly, so a pending post does not keep a dropped view alive.
            switcherRef = new WeakReference<AutoImageSwitcher>(owner);
            intervalMillis = millis;
        }

        @Override
        public void run() {
            AutoImageSwitcher owner = switcherRef.get();
            if (owner == null) {
                return;
            }
            owner.next();
            // Reposts itself, so the loop runs until onDetachedFromWindow removes it.
            owner.postDelayed(this, intervalMillis);
        }
    }
}
