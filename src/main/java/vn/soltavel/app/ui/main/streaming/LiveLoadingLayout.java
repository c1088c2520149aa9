/*
 * Overlay that inflates its own layout, shows and hides itself by switching its visibility, and
 * passes an image URL together with the inflated background view to BlurHelper to draw its
 * backdrop.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.BlurHelper;

public class LiveLoadingLayout extends FrameLayout {

	private SimpleDraweeView backgroundImage;

	public LiveLoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
	}

	private void inflateLayout(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.live_loading_layout, this);
		// The view is looked up once, right after inflation, and setBackground always hands this
		// same view to BlurHelper.
		backgroundImage = findViewById(R.id.img_background);
	}

	public void hide() {
		setVisibility(GONE);
	}

	public void setBackground(String imageUrl) {
		BlurHelper.BlurStreamBackgroundImage(imageUrl, backgroundImage);
	}

	public void show() {
		setVisibility(VISIBLE);
	}
}
