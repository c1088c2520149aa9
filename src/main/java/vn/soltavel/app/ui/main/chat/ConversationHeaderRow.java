package vn.soltavel.app.ui.main.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import vn.soltavel.app.databinding.ConversationHeaderRowBinding;

/**
 * A fixed row at the top of the chat home (customer service, stranger messages, friend requests,
 * official account): an icon, a title and a count badge that hides at zero.
 */
public class ConversationHeaderRow extends FrameLayout {

    private ConversationHeaderRowBinding binding;

    public ConversationHeaderRow(Context context) {
        super(context);
        init(context);
    }

    public ConversationHeaderRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConversationHeaderRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = ConversationHeaderRowBinding.inflate(LayoutInflater.from(context), this);
        setClickable(true);
        setBadgeCount(0);
    }

    public void setup(int iconRes, CharSequence title) {
        binding.icon.setImageResource(iconRes);
        binding.title.setText(title);
    }

    public void setBadgeCount(int count) {
        binding.badge.setText(String.valueOf(count));
        binding.badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
