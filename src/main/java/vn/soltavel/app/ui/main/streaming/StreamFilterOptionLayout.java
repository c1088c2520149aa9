/*
 * A slide-up panel that edits three filter levels and an on/off switch, reporting every change to
 * a single OnFilterOptionChangeListener. Seek-bar progress is an integer scaled by 0.1 on the way
 * out. setFilterConfig scales floats by 10 on the way in. Because the seek-bar and switch
 * listeners are attached during construction, pushing a config through setFilterConfig can call
 * back into the listener with the truncated values. show and hide animate the panel's vertical
 * offset and record the requested state in a flag. The listener is cleared on detach.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;

import vn.soltavel.app.R;
import vn.soltavel.app.SimpleSeekBarChangeListener;
import vn.soltavel.app.utils.Logger;

public class StreamFilterOptionLayout extends FrameLayout {
  private static Logger log = Logger.getLogger(StreamFilterOptionLayout.class, false);

  private View rootView;
  private AppCompatSeekBar beautySeekBar;
  private AppCompatSeekBar brightSeekBar;
  private AppCompatSeekBar toneSeekBar;
  private SwitchCompat filterSwitch;

  private LiveViewOnClick.OnFilterOptionChangeListener filterChangeListener;

  /**
   * Forwards progress times 0.1 whether or not the user moved the bar, e.g. progress 7 gives 0.7f.
   * The other two seek-bar listeners follow the same rule.
   */
  private final SimpleSeekBarChangeListener beautyListener = new SimpleSeekBarChangeListener() {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      super.onProgressChanged(seekBar, progress, fromUser);
      if (filterChangeListener != null) {
        log.d("***filter onProgressChanged = %d", progress);
        filterChangeListener.onBeautyProgressChanged(progress * 0.1f);
      }
    }
  };

  private final SimpleSeekBarChangeListener brightListener = new SimpleSeekBarChangeListener() {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      super.onProgressChanged(seekBar, progress, fromUser);
      if (filterChangeListener != null) {
        log.d("***filter onProgressChanged = %d", progress);
        filterChangeListener.onBrightProgressChanged(progress * 0.1f);
      }
    }
  };

  private final SimpleSeekBarChangeListener toneListener = new SimpleSeekBarChangeListener() {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      super.onProgressChanged(seekBar, progress, fromUser);
      if (filterChangeListener != null) {
        log.d("***filter onProgressChanged = %d", progress);
        filterChangeListener.onToneProgressChanged(progress * 0.1f);
      }
    }
  };

  /**
   * Turning the filter off disables all three bars and dims them to alpha 0.3, and turning it on
   * restores them. The listener is told afterwards.
   */
  private final CompoundButton.OnCheckedChangeListener filterCheckedListener = new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      beautySeekBar.setEnabled(isChecked);
      toneSeekBar.setEnabled(isChecked);
      brightSeekBar.setEnabled(isChecked);
      float alpha = isChecked ? 1.0f : 0.3f;
      beautySeekBar.setAlpha(alpha);
      toneSeekBar.setAlpha(alpha);
      brightSeekBar.setAlpha(alpha);

      if (filterChangeListener != null) {
        filterChangeListener.onFilterCheckedChanged(isChecked);
      }
    }
  };

  /**
   * Set as soon as show or hide is called, so it reports the target state even while the animation
   * is still running.
   */
  private boolean showing;

  public StreamFilterOptionLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  /**
   * Every setter dereferences these views, so they must be found here before any other method
   * runs.
   */
  private void initViews(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.stream_filter_option_layout, this);
    beautySeekBar = findViewById(R.id.beauty_seekbar);
    beautySeekBar.setOnSeekBarChangeListener(beautyListener);
    brightSeekBar = findViewById(R.id.bright_seekbar);
    brightSeekBar.setOnSeekBarChangeListener(brightListener);
    toneSeekBar = findViewById(R.id.tone_seekbar);
    toneSeekBar.setOnSeekBarChangeListener(toneListener);
    filterSwitch = findViewById(R.id.filter_switch);
    filterSwitch.setOnCheckedChangeListener(filterCheckedListener);
    rootView = findViewById(R.id.root_view);
    // Consuming every touch keeps taps on the panel from falling through to the views behind it.
    rootView.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });
  }

  public void hide() {
    showing = false;
    // Slides the panel down by its own height over 200 ms. The view stays attached, and if it has
    // not been measured yet its height is 0 and it does not move.
    rootView.animate().translationY(rootView.getHeight()).setDuration(200);
  }

  public boolean isShowing() {
    return showing;
  }

  @Override
  protected void onDetachedFromWindow() {
    // Dropping the listener means the widgets can no longer call into the owner after the view
    // leaves the window.
    setFilterChangeListener(null);
    super.onDetachedFromWindow();
  }

  public void setFilterChangeListener(LiveViewOnClick.OnFilterOptionChangeListener listener) {
    filterChangeListener = listener;
  }

  public void setFilterConfig(boolean filterEnable, float beauty, float bright, float tone) {
    // Floats are multiplied by 10 and truncated toward zero, e.g. beauty 0.57f gives progress 5,
    // which reports back as 0.5f.
    beautySeekBar.setProgress((int) (beauty * 10));
    brightSeekBar.setProgress((int) (bright * 10));
    toneSeekBar.setProgress((int) (tone * 10));
    filterSwitch.setChecked(filterEnable);
  }

  public void show() {
    showing = true;
    rootView.animate().translationY(0).setDuration(200);
  }
}
