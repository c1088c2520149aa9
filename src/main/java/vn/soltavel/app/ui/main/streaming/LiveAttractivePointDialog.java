/*
 * Alert dialog that shows one formatted attractive-point count in a custom layout with a close
 * button; the title and message are cleared so only that layout appears.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import vn.soltavel.app.R;

public class LiveAttractivePointDialog extends AlertDialog implements
    View.OnClickListener {
  private TextView attractivePointText;

  public LiveAttractivePointDialog(Context context) {
    // Falls back to LiveDialogTheme when no theme is given.
    this(context, R.style.LiveDialogTheme);
  }

  public LiveAttractivePointDialog(Context context, int themeResId) {
    super(context, themeResId);
    initView(context);
    setTitle(null);
    setMessage(null);
  }

  private void initView(Context context) {
    View mainView = LayoutInflater.from(context).inflate(R.layout.dialog_attractive_point, null);
    attractivePointText = mainView.findViewById(R.id.tv_attractive_point);
    mainView.findViewById(R.id.img_close).setOnClickListener(this);

    setView(mainView);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_close: {
        this.dismiss();
        break;
      }
    }
  }

  public void setRoseCount(String text) {
    // The text is inserted into a string resource and the result is parsed as HTML, so markup in
    // the resource or in the text is rendered as styling.
    String p = getContext().getString(R.string.text_attractive_point_count, text);
    attractivePointText.setText(Html.fromHtml(p), TextView.BufferType.SPANNABLE);
  }
}
