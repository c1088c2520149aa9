/*
 * Click listener that lets a tag handler claim a tap before the wrapped listener sees it. The
 * static map is built once at class load from application resources and links a tag string to its
 * handler.
 */
package vn.soltavel.app.ui.widget;

import android.content.res.Resources;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.utils.taghandler.LoginTagHandler;
import vn.soltavel.app.utils.taghandler.TagHandlerInf;

public class InterceptedClickListener implements View.OnClickListener {
    private static final Map<String, TagHandlerInf> tagHandlers;
    private final View.OnClickListener delegate;

    static {
        Resources resources = LiveApplication.getInstance().getResources();
        tagHandlers = new HashMap<>();
        tagHandlers.put(resources.getString(R.string.login_tag), new LoginTagHandler());
    }

    public InterceptedClickListener(View.OnClickListener listener) {
        delegate = listener;
    }

    @Override
    public void onClick(View v) {
        // A view without a tag becomes the text "null"; the delegate runs when no handler matches
        // or the handler returns false.
        String tag = String.valueOf(v.getTag());
        TagHandlerInf tagHandler = tagHandlers.get(tag);
        if (tagHandler == null || !tagHandler.handle(tag))
            delegate.onClick(v);
    }
}
