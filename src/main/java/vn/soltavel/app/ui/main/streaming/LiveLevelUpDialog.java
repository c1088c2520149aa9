/*
 * Shows a level-up message in an AlertDialog whose content view is dialog_level_up. Title and
 * message are set to null, so only that custom view is shown, and setLevel fills it with the
 * text_level_popup string formatted with the level.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import vn.soltavel.app.R;

public class LiveLevelUpDialog extends AlertDialog {
    private TextView levelText;

    public LiveLevelUpDialog(Context context) {
        this(context, R.style.LiveDialogTheme);
    }

    public LiveLevelUpDialog(Context context, int themeResId) {
        super(context, themeResId);
        initContent(context);
        setTitle(null);
        setMessage(null);
    }

    private void initContent(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_level_up, null);
        this.levelText = contentView.findViewById(R.id.tv_level_up);
        setView(contentView);
    }

    /**
     * The formatted string is parsed as HTML, so markup in the resource is shown as styled text.
     */
    public void setLevel(int level) {
        String strLevel = getContext().getString(R.string.text_level_popup, level);
        this.levelText.setText(Html.fromHtml(strLevel), TextView.BufferType.SPANNABLE);
    }
}
