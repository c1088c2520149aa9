/*
 * The setup form for a stream: a title input, a share-to-Facebook toggle and a start button. The
 * share choice is stored through UserManager, and the icon is redrawn from it on construction, on
 * toggle and when sharing fails. The Facebook button is hidden unless the user signed in with
 * Facebook. Pressing start passes the current title to the listener.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.ui.widget.InterceptedClickListener;

public class StreamTabLayout extends FrameLayout implements View.OnClickListener {

	private EditText titleInput;
	private ImageView facebookButton;
	private OnClickStartStreamListener startStreamListener;
	private Drawable facebookShareOnIcon;
	private Drawable facebookShareOffIcon;

	public StreamTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout editor gets an empty frame.
		if (!isInEditMode()) {
			initViews(context);
			updateFacebookIcon();
		}
	}

	private void updateFacebookIcon() {
		// login method 1: signed in with Facebook
		if (UserManager.getLoginMethod() == 1) {
			if (UserManager.isStreamShareFacebook()) {
				facebookButton.setImageDrawable(facebookShareOnIcon);
			} else {
				facebookButton.setImageDrawable(facebookShareOffIcon);
			}
		} else {
			facebookButton.setVisibility(GONE);
		}
	}

	private void notifyStartStream() {
		if (startStreamListener != null) {
			// The title is passed as typed and may be empty.
			startStreamListener.onClickStartStream(titleInput.getText().toString());
		}
	}

	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.stream_tab_layout, this);
		titleInput = findViewById(R.id.et_title_of_live);
		facebookButton = findViewById(R.id.img_facebook);
		facebookButton.setOnClickListener(this);
		Button startButton = findViewById(R.id.btn_start_stream);
		// Only the start button goes through InterceptedClickListener; the Facebook button calls
		// onClick directly.
		startButton.setOnClickListener(new InterceptedClickListener(this));
		facebookShareOnIcon = AppCompatResources.getDrawable(context, R.drawable.ic_search_facebook);
		facebookShareOffIcon = AppCompatResources.getDrawable(context, R.drawable.ic_search_facebook_off);
	}

	private void toggleFacebookShare() {
		// The stored preference and the icon are changed together so that they stay in step.
		if (UserManager.isStreamShareFacebook()) {
			facebookButton.setImageDrawable(facebookShareOffIcon);
			UserManager.saveStreamShareFacebook(false);
		} else {
			facebookButton.setImageDrawable(facebookShareOnIcon);
			UserManager.saveStreamShareFacebook(true);
		}
	}

	public String getTitle() {
		return titleInput.getText().toString();
	}

	/**
	 * Reads the stored preference, not the icon, so it stays correct even when the button is
	 * hidden.
	 */
	public boolean hasShareFacebook() {
		return UserManager.isStreamShareFacebook();
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_start_stream:
				notifyStartStream();
				break;

			case R.id.img_facebook:
				toggleFacebookShare();
				break;
		}
	}

	@Override protected void onDetachedFromWindow() {
		setStartStreamListener(null);
		super.onDetachedFromWindow();
	}

	public void setStartStreamListener(OnClickStartStreamListener startStreamListener) {
		this.startStreamListener = startStreamListener;
	}

	/**
	 * The host calls this when sharing fails: the preference is turned off and the icon shows off.
	 */
	public void shareFacebookFailed() {
		facebookButton.setImageDrawable(facebookShareOffIcon);
		UserManager.saveStreamShareFacebook(false);
	}

	public interface OnClickStartStreamListener {
		void onClickStartStream(String titleOfStream);
	}
}
