/*
 * Shows a confirmation dialog for buying or renewing the equipment item passed in its arguments,
 * then turns into a success message. Pressing accept calls the registered OnAcceptClickListener
 * and shows a progress overlay. Between onStart and onStop the fragment listens for event 22 from
 * EventDispatcher. HandlerEventListener passes each event's first argument to FragmentHandler on
 * the main looper, which calls updateView with the new item. updateView sets success and redraws
 * the texts. After that, cancel is hidden and accept only dismisses.
 */
package vn.soltavel.app.ui.main.profile.equipment.detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.lang.ref.WeakReference;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.model.equipment.EquipmentDetailItem;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.event.EventListener;
import vn.soltavel.app.utils.DateUtil;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.StringUtils;

public final class EquipmentDetailDialogFragment extends DialogFragment {

    public static final String TAG = "EquipmentDetailDialogFragment";

    @BindView(R.id.title)
    TextView mTitleTextView;
    @BindView(R.id.text_description)
    TextView mDescriptionTextView;
    @BindView(R.id.agree_button)
    View mAcceptView;
    @BindView(R.id.cancel_button)
    View mCancelView;
    @BindView(R.id.layout_progress)
    View mProgressLayout;

    /**
     * Set in onViewCreated and released in onDestroyView, so the bound view fields are usable only
     * between those two calls.
     */
    private Unbinder unbinder;

    /**
     * Application context, used only to look up and format strings.
     */
    private Context context;

    private EquipmentDetailItem item;

    private OnAcceptClickListener acceptClickListener;

    private EventListener eventListener;

    /**
     * False until updateView runs; it picks the texts in initViews and showDescription and decides
     * whether accept notifies the listener or dismisses.
     */
    private boolean success;

    public interface OnAcceptClickListener {

        void onAccept();

    }


    /**
     * The item is stored under "key_detail_item", the same key onCreate reads back, so both must
     * stay in step.
     */
    public static EquipmentDetailDialogFragment newInstance(
            EquipmentDetailItem item
    ) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("key_detail_item", item);
        EquipmentDetailDialogFragment fragment = new EquipmentDetailDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            item = arguments.getParcelable("key_detail_item");
        }
        context = LiveApplication.getInstance().getApplicationContext();
        // With no item there is nothing to show, so the dialog dismisses itself and returns before
        // the handler and event listener are created.
        if (item == null) {
            DialogUtils.dismiss(getActivity(), this);
            return;
        }
        success = false;

        // The handler holds the fragment only weakly, and the listener wraps the handler, so the
        // dispatcher reaches the fragment only through that weak link.
        FragmentHandler handler = new FragmentHandler(this);
        eventListener = new HandlerEventListener(handler);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // The title feature has to be requested before the dialog's content is set, which is
            // why it is done here and not in onCreateView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.equipment_detail_confirm_dialog, container, false);
    }

    @OnClick
    public void onAcceptClick() {
        // Before success and with a listener set, accept notifies the listener and shows progress
        // until updateView hides it again; with no listener it does nothing; after success it
        // closes the dialog.
        if (!success && acceptClickListener != null) {
            acceptClickListener.onAccept();
            mProgressLayout.setVisibility(View.VISIBLE);
        } else if (success) {
            DialogUtils.dismiss(getActivity(), this);
        }
    }

    @OnClick
    public void onCancelClick() {
        DialogUtils.dismiss(getActivity(), this);
    }

    @Override
    public void onDestroyView() {
        acceptClickListener = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so a result dispatched while the dialog is stopped is not
        // delivered to it.
        EventDispatcher.getInstance().addListener(
                22, eventListener);
    }

    @Override
    public void onStop() {
        EventDispatcher.getInstance().removeListener(22, eventListener);
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initViews, which reads the bound text views.
        unbinder = ButterKnife.bind(this, view);
        initViews();
    }

    public void setOnAcceptClickListener(OnAcceptClickListener acceptClickListener) {
        this.acceptClickListener = acceptClickListener;
    }

    private void initViews() {
        if (item == null) {
            return;
        }
        int title;
        int description;
        // Success wins over the item's state; otherwise an unopened item gets the buy texts and
        // any other item gets the renew texts.
        if (success) {
            title = R.string.equipment_renew_equipment_success_title;
            description = R.string.equipment_renew_equipment_success_description;
            mCancelView.setVisibility(View.GONE);
        } else if (item.isNotOpened()) {
            title = R.string.equipment_confirm_buy_equipment_title;
            description = R.string.equipment_confirm_buy_equipment_description;
        } else {
            title = R.string.equipment_confirm_renew_equipment_title;
            description = R.string.equipment_confirm_renew_equipment_description;
        }
        String titleText = context.getString(title);
        mTitleTextView.setText(titleText);
        showDescription(description);
    }

    // Bolds the equipment name after success, otherwise the price.
    private void showDescription(int desRes) {
        if (item == null) {
            return;
        }
        CharacterStyle style = new StyleSpan(Typeface.BOLD);
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        SpannableString ss;
        if (success) {
            // The expiry value is divided by 1000 before formatting, so 5000 becomes 5.
            String date = DateUtil.toDate(item.getExpiredDate() / 1000L);
            String equipmentName = item.getName();
            String result = context.getString(desRes, equipmentName, date);
            // indexOf finds the first place the name appears in the formatted text, and only that
            // place is made bold.
            int indexOfName = result.indexOf(equipmentName);
            ss = new SpannableString(result);
            ss.setSpan(style, indexOfName, indexOfName + equipmentName.length(), flag);
        } else {
            long durationDay = item.getDuration();
            String durationText =
                    DateUtil.getEquipmentDetailDuration(context, durationDay);
            String priceText = StringUtils.formatDiamondText(
                    context,
                    item.getDiscountPrice()
            );
            // The arguments go in the order price, name, duration, and the description resource's
            // placeholders must expect that order.
            String result = context.getString(desRes, priceText, item.getName(), durationText);
            // The bold span covers the formatted price, for example the whole diamond price text,
            // not the name.
            int indexOfName = result.indexOf(priceText);
            ss = new SpannableString(result);
            ss.setSpan(style, indexOfName, indexOfName + priceText.length(), flag);
        }
        mDescriptionTextView.setText(ss);
    }

    /**
     * Replaces the shown item with the one from the event, switches to the success state, redraws
     * the texts and hides the progress overlay that accept showed.
     */
    public void updateView(EquipmentDetailItem item) {
        this.item = item;
        success = true;
        initViews();
        mProgressLayout.setVisibility(View.GONE);
    }

    // Forwards dispatched events to the handler with their first argument.
    private static final class HandlerEventListener implements EventListener {

        private Handler handler;

        HandlerEventListener(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onEvent(int what, Object... objects) {
            // Events with no arguments are dropped, and only the first argument is forwarded as
            // the message object.
            if (handler == null || objects.length <= 0) {
                return;
            }
            // The event id becomes the message's what, which handleMessage checks against 22.
            Message msg = handler.obtainMessage(what, objects[0]);
            msg.sendToTarget();
        }
    }

    // Updates the dialog on the main thread without keeping the fragment alive.
    private static final class FragmentHandler extends Handler {

        private final WeakReference<EquipmentDetailDialogFragment> fragmentRef;

        FragmentHandler(EquipmentDetailDialogFragment fragment) {
            // Bound to the main looper, so handleMessage and the view updates run on the UI thread
            // whatever thread dispatched the event.
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the fragment has been collected, pending messages are ignored.
            EquipmentDetailDialogFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // Only event 22 carrying an EquipmentDetailItem updates the view; anything else is
            // ignored.
            if (msg.what == 22
                    && msg.obj instanceof EquipmentDetailItem) {
                fragment.updateView((EquipmentDetailItem) msg.obj);
            }
        }
    }

}
