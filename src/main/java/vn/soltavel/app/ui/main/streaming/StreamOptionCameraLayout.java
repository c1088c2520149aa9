/*
 * A pop-up row of four camera buttons: swap camera, filter, flash and mirror. Each click is sent
 * to a toggle or action, reported to the camera listener, and then the whole row hides. The fields
 * track the swap, flash and mirror state. The flash button shows only while the camera is swapped,
 * and the flip button only while it is not.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.AndroidUtilities;

public class StreamOptionCameraLayout extends LinearLayout implements View.OnClickListener {

	private ImageView filterButton;
	private ImageView swapCameraButton;
	private ImageView flashButton;
	private ImageView flipButton;
	private LiveViewOnClick.OnClickOptionCameraListener cameraListener;
	/**
	 * The starting values match initViews: not swapped, so flash hidden and flip shown.
	 */
	private boolean cameraSwapped = false;
	private boolean hasBeauty = false;
	private boolean flashOn = false;
	private boolean mirrored = false;

	public StreamOptionCameraLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void hideFlashButton() {
		flashButton.setVisibility(GONE);
	}

	private void hideFlipButton() {
		flipButton.setVisibility(GONE);
	}

	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.stream_camera_option_layout, this);

		swapCameraButton = findViewById(R.id.img_swap_camera);
		swapCameraButton.setOnClickListener(this);

		filterButton = findViewById(R.id.img_filter);
		filterButton.setOnClickListener(this);

		flashButton = findViewById(R.id.img_flash);
		flashButton.setOnClickListener(this);

		flipButton = findViewById(R.id.img_flip);
		flipButton.setOnClickListener(this);

		// This starting visibility is the not-swapped state that toggleSwapCamera assumes.
		hideFlashButton();
		showFlipButton();
	}

	private void showFlashButton() {
		flashButton.setVisibility(VISIBLE);
	}

	private void showFlipButton() {
		flipButton.setVisibility(VISIBLE);
	}

	/**
	 * Unlike swap and flash, mirroring changes its state, icon and toast even with no listener
	 * set.
	 */
	private void toggleMirror() {
		mirrored = !mirrored;
		if (mirrored) {
			flipButton.setImageResource(R.drawable.ic_mirror_on);
		} else {
			flipButton.setImageResource(R.drawable.ic_mirror_off);
		}
		if (mirrored) {
			AndroidUtilities.showToast(R.string.camera_flip_on);
		} else {
			AndroidUtilities.showToast(R.string.camera_flip_off);
		}
		if (cameraListener != null) {
			cameraListener.onFlipCameraClick(mirrored);
		}
	}

	/**
	 * When swapped, flash shows and flip hides. Swapping back keeps the flash button's selection
	 * and flashOn, as the camera keeps its flash for the next camera.
	 */
	private void toggleSwapCamera() {
		if (cameraListener != null) {
			// When no listener is set, nothing changes, so cameraSwapped cannot drift from what
			// the listener has been told.
			if (!cameraSwapped) {
				swapCameraButton.setSelected(true);
				showFlashButton();
				hideFlipButton();
			} else {
				hideFlashButton();
				showFlipButton();
				swapCameraButton.setSelected(false);
			}
			cameraSwapped = !cameraSwapped;
			cameraListener.onClickSwapCamera(cameraSwapped);
		}
	}

	private void openFilter() {
		if (cameraListener != null) {
			cameraListener.onClickOpenFilter();
		}
	}

	/**
	 * The button's selection follows the new state. For example, off becomes selected, flashOn
	 * becomes true and the listener gets true.
	 */
	private void toggleFlash() {
		if (cameraListener != null) {
			if (!flashOn) {
				flashButton.setSelected(true);
			} else {
				flashButton.setSelected(false);
			}
			flashOn = !flashOn;
			cameraListener.onClickOpenFlash(flashOn);
		}
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_swap_camera:
				toggleSwapCamera();
				break;
			case R.id.img_filter:
				openFilter();
				break;
			case R.id.img_flash:
				toggleFlash();
				break;
			case R.id.img_flip:
				toggleMirror();
				break;
			default:
				break;
		}

		// The row hides after every click, including ids the switch does not handle.
		setVisibility(GONE);
	}

	/**
	 * Dropping the listener on detach stops later clicks from reaching the host.
	 */
	@Override protected void onDetachedFromWindow() {
		setCameraListener(null);
		super.onDetachedFromWindow();
	}

	public void setCameraListener(LiveViewOnClick.OnClickOptionCameraListener cameraListener) {
		this.cameraListener = cameraListener;
	}

	/**
	 * The filter button's selection reflects whether beauty is on, but clicking it only notifies
	 * the listener.
	 */
	public void setHasBeauty(boolean hasBeauty) {
		this.hasBeauty = hasBeauty;
		filterButton.setSelected(hasBeauty);
	}
}
