/*
 * Shows a captured stream frame in a panel that slides up from the bottom, stamps it with the app
 * name and an "id:" line, and lets the user save it, share it through a share sheet or, when
 * configs mark the user as admin, send a ban report through BanDialog. showImage stores the frame,
 * name and stream id, then posts showAction to the main thread. showAction builds watermarked
 * copies, fills the preview and calls show. The panel starts pushed below its measured height and
 * slides in and out over 150 ms, and the end of a slide-out recycles both full-size copies.
 * BanDialog and BanSpinnerAdapter share OnClickBanSpinnerListener, so a tapped spinner row reports
 * its id and position back to the dialog.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.Admin;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.BitmapUtils;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.FileUtils;
import vn.soltavel.app.utils.TypeFaceUtils;
import vn.soltavel.app.utils.share.ShareUtils;

public class LiveScreenCaptureLayout extends FrameLayout implements View.OnClickListener {
    /**
     * saveImage and getImageFileBanned both ask FileUtils.getFolderStorageDir for this name, so
     * saved and reported images land in one folder.
     */
    private static final String FOLDER_NAME = "alive";

    private LiveViewOnClick.OnClickScreenShotListener clickScreenShotListener;
    private ImageView screenshotImage;
    private View screenshotParentView;
    /**
     * Full-size watermarked copy given to share targets. It is kept apart from screenshotBitmap,
     * and both are recycled in hideEndAction and onDetachedFromWindow.
     */
    private Bitmap shareBitmap;
    private BanDialog banDialog;
    private View saveImageButton;
    private int streamId;
    private ConfigsData configs;
    /**
     * Set in show and cleared when hide starts the slide-out; closing only the share sheet leaves
     * it true.
     */
    private boolean showing;
    /**
     * Height taken from the last height spec; onLayout uses it once as the off-screen offset.
     */
    private int measuredHeight;
    private String imageName;
    /**
     * Lets saveImage write one frame only once; showAction resets it for each new frame.
     */
    private boolean imageSaved;
    private LiveShareLayout shareContainerLayout;
    private View dividerBan;
    private View banView;
    private Bitmap screenshotBitmap;
    private boolean firstLayout = true;
    private int imageWidth;
    private int imageHeight;
    /**
     * Frame passed to showImage. drawAppNameWatermark recycles it, so it is unusable once
     * showAction has run.
     */
    private Bitmap sourceBitmap;
    /**
     * Bound to the main looper, so showImage can be called from any thread while the view work
     * runs on the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final float liveTextSize = LiveApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.screen_capture_36live_text_size);
    private final float idTextSize = LiveApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.screen_capture_id_text_size);
    private Typeface boldTypeface, semiboldTypeface;

    public LiveScreenCaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        // Fixed preview size; showAction scales every frame to it whatever the frame's aspect
        // ratio.
        imageWidth = context.getResources().getDimensionPixelSize(R.dimen.live_img_screenshot_width);
        imageHeight = context.getResources().getDimensionPixelSize(R.dimen.live_img_screenshot_height);
        configs = ApplicationConfigs.getConfigs();
        boldTypeface = TypeFaceUtils.load(getResources().getAssets(), "fonts/SFUIDisplay-Bold.otf");
        semiboldTypeface = TypeFaceUtils.load(getResources().getAssets(), "fonts/SFUIDisplay-Semibold.otf");
    }

    /**
     * Writes screenshotBitmap under imageName in the shared folder for the ban report. Returns
     * null when there is no bitmap, the name is empty or no folder is available. It passes 50
     * where saveImage passes 100.
     */
    private File getImageFileBanned() {
        if (screenshotBitmap == null || TextUtils.isEmpty(imageName)) {
            return null;
        }

        File directoryFile = FileUtils.getFolderStorageDir(FOLDER_NAME);
        if (directoryFile != null) {
            return FileUtils.store(screenshotBitmap, imageName, directoryFile, 50);
        }

        return null;
    }

    /**
     * Runs on every showAction. A new dialog is created only if configs say admin and the direct
     * parent is LiveFooterLayout; otherwise the ban entry and its divider are hidden and banDialog
     * keeps whatever it held before.
     */
    private void prepareBanDialog(Context context) {
        if (configs != null && configs.isAdmin() && getParent() instanceof LiveFooterLayout) {
            banDialog = new BanDialog(context);
        } else {
            banView.setVisibility(View.GONE);
            dividerBan.setVisibility(View.GONE);
        }
    }

    public void setClickScreenShotListener(LiveViewOnClick.OnClickScreenShotListener listener) {
        this.clickScreenShotListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first layout pushes the panel down by the full measured height, so it starts
        // hidden below the bottom edge; after that, translation belongs to the show and hide
        // animations.
        if (firstLayout) {
            screenshotParentView.setTranslationY(measuredHeight);
            firstLayout = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the spec size rather than getMeasuredHeight, e.g. an exact spec of 1920 stores
        // 1920.
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Both watermarks start at the bitmap width minus AndroidUtilities.dp of this value.
     */
    private static final float TEXT_MARGIN = 100;
    /**
     * Opacity as a percentage, turned into the 0–255 alpha range below.
     */
    private static final float TEXT_ALPHA = 90;

    /**
     * Returns a new ARGB_8888 bitmap of the same size holding src and the app name drawn twice:
     * first as white fill, then as a stroke in the border colour that outlines it. src is
     * recycled, so callers must use only the returned bitmap.
     */
    private Bitmap drawAppNameWatermark(Bitmap src) {
        float marginLeft = src.getWidth() - AndroidUtilities.dp(TEXT_MARGIN);

        final int borderTextColor = getResources().getColor(R.color.live_screenshot_border_text_color);
        String appName = getContext().getString(R.string.app_name);

        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        TextPaint paint = new TextPaint();
        // 90 * 255 / 100 = 229.5, which rounds to 230.
        paint.setAlpha(Math.round(TEXT_ALPHA * 255 / 100));
        paint.setColor(Color.WHITE);
        paint.setTextSize(liveTextSize);
        paint.setTypeface(boldTypeface);
        canvas.drawBitmap(src, 0f, 0f, paint);
        canvas.drawText(appName, marginLeft, AndroidUtilities.dp(130f), paint);

        // reset wipes the fill settings, so typeface, size and colour are set again for the stroke
        // pass.
        paint.reset();
        paint.setColor(borderTextColor);
        paint.setTypeface(boldTypeface);
        paint.setTextSize(liveTextSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AndroidUtilities.dp(0.6f));
        canvas.drawBitmap(src, 0f, 0f, paint);
        canvas.drawText(appName, marginLeft, AndroidUtilities.dp(130f), paint);

        // In showAction this recycles the bitmap given to showImage.
        src.recycle();
        return result;
    }

    /**
     * Same two passes as drawAppNameWatermark, but the text is "id:" plus the stream id, e.g. 42
     * gives "id:42". It uses the semibold face, a lower baseline and a thinner stroke, and it
     * recycles src as well.
     */
    private Bitmap drawIdWatermark(Bitmap src, int streamId) {
        float marginLeft = src.getWidth() - AndroidUtilities.dp(TEXT_MARGIN);
        final int borderTextColor = getResources().getColor(R.color.live_screenshot_border_text_color);
        String id = "id:" + streamId;

        // 80 * 255 / 100 = 204.
        final float alpha = 80;
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        TextPaint paint = new TextPaint();
        paint.setAlpha(Math.round(alpha * 255 / 100));
        paint.setTextSize(idTextSize);
        paint.setColor(Color.WHITE);
        paint.setTypeface(semiboldTypeface);
        canvas.drawBitmap(src, 0f, 0f, paint);
        canvas.drawText(id, marginLeft, AndroidUtilities.dp(145f), paint);

        paint.reset();
        paint.setColor(borderTextColor);
        paint.setTypeface(semiboldTypeface);
        paint.setTextSize(idTextSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(AndroidUtilities.dp(0.1f));
        canvas.drawBitmap(src, 0f, 0f, paint);
        canvas.drawText(id, marginLeft, AndroidUtilities.dp(145f), paint);

        src.recycle();
        return result;
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_screen_capture_layout, this);
        screenshotImage = findViewById(R.id.img_screenshot);
        screenshotImage.setDrawingCacheEnabled(true);

        screenshotParentView = findViewById(R.id.screenshot_parent_view);
        findViewById(R.id.view_screen_shot);
        dividerBan = findViewById(R.id.divider_ban);
        banView = findViewById(R.id.ban_view);
        saveImageButton = findViewById(R.id.btn_save_image_capture);
        shareContainerLayout = findViewById(R.id.view_share_screen);

        // One onClick serves every button and picks the action by view id.
        saveImageButton.setOnClickListener(this);
        banView.setOnClickListener(this);

        findViewById(R.id.btn_share_image_capture).setOnClickListener(this);
        findViewById(R.id.btn_close_image_capture).setOnClickListener(this);
        // Each share target has an icon and a label, and both go to the same case in onClick.
        findViewById(R.id.img_share_facebook).setOnClickListener(this);
        findViewById(R.id.tv_facebook).setOnClickListener(this);
        findViewById(R.id.img_share_messenger).setOnClickListener(this);
        findViewById(R.id.tv_messenger).setOnClickListener(this);
        findViewById(R.id.img_share_zalo).setOnClickListener(this);
        findViewById(R.id.tv_zalo).setOnClickListener(this);
        findViewById(R.id.img_share_other).setOnClickListener(this);
        findViewById(R.id.tv_other).setOnClickListener(this);

        // touchBlocker consumes every touch on the panel, so taps never reach the views beneath
        // it.
        screenshotParentView.setOnTouchListener(touchBlocker);
    }

    /**
     * Skips null and already recycled bitmaps, because hideEndAction and onDetachedFromWindow can
     * both recycle the same fields.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
    }

    /**
     * Writes screenshotBitmap under imageName. On success the button dims to 0.5 and imageSaved
     * makes later taps return silently until the next showAction. A null file (no bitmap, empty
     * name or no folder) shows the failure toast and leaves a retry open.
     */
    private void saveImage() {
        if (imageSaved) {
            return;
        }

        File imageFile = null;
        if (!(screenshotBitmap == null || TextUtils.isEmpty(imageName))) {
            File directoryFile = FileUtils.getFolderStorageDir(FOLDER_NAME);
            if (directoryFile != null) {
                imageFile = FileUtils.store(screenshotBitmap, imageName, directoryFile, 100);
            }
        }
        boolean isSucess = imageFile != null;
        if (isSucess) {
            saveImageButton.setAlpha(0.5f);
            imageSaved = true;
        }

        if (isSucess) {
            AndroidUtilities.showToast(getContext().getString(R.string.screenshot_save_photo_success));
        } else {
            AndroidUtilities.showToast(getContext().getString(R.string.screenshot_save_photo_failed));
        }
    }

    private void shareToApp(String packageName, String error, Bitmap bitmap) {
        ShareUtils.shareToDefaultApps(getContext(), packageName, error, bitmap);
    }

    /**
     * Two steps back: an open share sheet is closed on its own first; otherwise the panel slides
     * down by its own height over 150 ms, and hideEndAction recycles the bitmaps when the slide
     * ends.
     */
    public void hide() {
        if (shareContainerLayout.isShown()) {
            shareContainerLayout.hide();
        } else {
            showing = false;
            screenshotParentView.animate()
                    .translationY(screenshotParentView.getHeight())
                    .setDuration(150)
                    .withEndAction(hideEndAction);
        }
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        switch (v.getId()) {
            case R.id.btn_close_image_capture:
                hide();
                break;

            case R.id.btn_share_image_capture:
                shareContainerLayout.show();
                break;

            case R.id.btn_save_image_capture:
                saveImage();
                break;

            case R.id.img_share_facebook:
            case R.id.tv_facebook:
                // Each share target passes a package name, its not-installed message and
                // shareBitmap to ShareUtils; the sheet closes after the hand-off whatever the
                // outcome.
                shareToApp("com.facebook.katana", context.getString(R.string.share_not_installed_facebook_alert), shareBitmap);
                shareContainerLayout.hide();
                break;

            case R.id.img_share_messenger:
            case R.id.tv_messenger:
                shareToApp("com.facebook.orca", context.getString(R.string.share_not_installed_messenger_alert), shareBitmap);
                shareContainerLayout.hide();
                break;

            case R.id.img_share_zalo:
            case R.id.tv_zalo:
                shareToApp("com.zing.zalo", context.getString(R.string.share_not_installed_zalo_alert), shareBitmap);
                shareContainerLayout.hide();
                break;

            case R.id.img_share_other:
            case R.id.tv_other:
                ShareUtils.shareToAnotherApps(getContext(), shareBitmap);
                shareContainerLayout.hide();
                break;

            case R.id.tv_cancel:
                shareContainerLayout.hide();
                break;

            case R.id.ban_view:
                if (banDialog != null) {
                    // show comes first because Dialog.show runs onCreate on the first call, and
                    // onCreate binds the TextViews that updateUserInfo writes to; called earlier
                    // they would still be null.
                    banDialog.show();
                    banDialog.updateUserInfo();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Inner dialog where the user picks a rule and a strategy from the admin config, sees the
     * stream id and the current user's display name, and submits them. It relies on the outer
     * view's clickScreenShotListener and getImageFileBanned.
     */
    final class BanDialog extends AppCompatDialog implements OnClickBanSpinnerListener {
        @BindView(R.id.rule_spinner)
        AppCompatSpinner mRuleSpinner;
        @BindView(R.id.strategy_spinner)
        AppCompatSpinner mStrategySpinner;
        @BindView(R.id.tv_display_name)
        TextView mTvDisplayName;
        @BindView(R.id.user_id)
        TextView mTvUserId;

        private Unbinder unbinder;

        /**
         * Filled once by loadAdminData; each adapter keeps its own copy through setRules and
         * setStrategies.
         */
        private final List<Admin.Rule> rules = new ArrayList<>();
        private final List<Admin.Strategy> strategies = new ArrayList<>();

        private BanSpinnerAdapter ruleAdapter, strategyAdapter;

        /**
         * Both start at 0, take the first entries' ids in loadAdminData, then follow the rows the
         * user taps.
         */
        private int ruleId = 0, strategyId = 0;
        private int streamId;
        /**
         * Cached report file, so repeated submits reuse one write. clearImageFile empties it on
         * each showAction and on detach.
         */
        private File imageFile;

        /**
         * True only when an admin object exists and both lists are non-null and non-empty. Only
         * then are they copied and the first entries' ids preselected; a null first entry leaves
         * its id at 0.
         */
        private boolean loadAdminData() {
            Admin admin = ApplicationConfigs.getConfigs().getAdmin();
            if (admin == null) {
                return false;
            }
            List<Admin.Rule> rules = admin.getRules();
            List<Admin.Strategy> strategies = admin.getStrategies();
            boolean isSuccess = rules != null
                            && strategies != null
                            && !CollectionUtils.isEmpty(rules)
                            && !CollectionUtils.isEmpty(strategies);

            if (isSuccess) {
                this.rules.addAll(rules);
                this.strategies.addAll(strategies);
                Admin.Rule rule = rules.get(0);
                Admin.Strategy strategy = strategies.get(0);
                if (rule != null) {
                    ruleId = rule.getId();
                }
                if (strategy != null) {
                    strategyId = strategy.getId();
                }
            }

            return isSuccess;
        }

        BanDialog(Context context) {
            super(context, R.style.LiveDialogTheme);
            setCancelable(true);
            setTitle(null);
            // A failed load dismisses the dialog, and the adapters below are built on the still
            // empty lists.
            if (!loadAdminData()) {
                dismiss();
            }

            ruleAdapter = new BanSpinnerAdapter(this);
            ruleAdapter.setRules(rules);

            strategyAdapter = new BanSpinnerAdapter(this);
            strategyAdapter.setStrategies(strategies);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.ban_streamer_dialog);
            // bind fills the @BindView fields through
            // LiveScreenCaptureLayout$BanDialog_ViewBinding and wires btn_submit to onSubmit.
            unbinder = ButterKnife.bind(this);

            // The close icon is optional, because bindCloseClick ignores a null view.
            bindCloseClick(findViewById(R.id.img_close));

            mRuleSpinner.setAdapter(ruleAdapter);
            mStrategySpinner.setAdapter(strategyAdapter);
        }

        private void dismissOnClick(View view) {
            dismiss();
        }

        final View.OnClickListener closeListener = this::dismissOnClick;

        private void bindCloseClick(View view) {
            if (view == null) {
                return;
            }

            view.setOnClickListener(closeListener);
        }

        public void clearImageFile() {
            imageFile = null;
        }

        /**
         * Needs onCreate to have run, since it writes to the bound TextViews.
         */
        public void updateUserInfo() {
            mTvUserId.setText(String.valueOf(streamId));
            mTvDisplayName.setText(UserManager.getCurrentUser().getDisplayName());
        }

        public void setStreamId(int streamId) {
            this.streamId = streamId;
        }

        /**
         * Does nothing without a listener. The report file is written lazily, at most once per
         * showAction. If no file can be made, the dialog stays open and nothing is sent.
         */
        @OnClick(R.id.btn_submit)
        void onSubmit() {
            if (clickScreenShotListener == null) {
                return;
            }

            if (imageFile == null) {
                imageFile = getImageFileBanned();
            }

            if (imageFile != null) {
                clickScreenShotListener.OnClickBanStream(streamId, ruleId, strategyId, imageFile);
                dismiss();
            }
        }

        /**
         * Rows handle their own clicks, so the spinner's selection is set here by position and the
         * id is stored for onSubmit. A failure in the reflective call is ignored after the
         * selection and id have already changed.
         */
        @Override
        public void onClickRuleItem(final int id, final int position) {
            ruleId = id;
            if (mRuleSpinner != null) {
                mRuleSpinner.setSelection(position);
                // Closes the open dropdown through the spinner's detach hook
                try {
                    Method method = AppCompatSpinner.class.getDeclaredMethod("onDetachedFromWindow");
                    method.setAccessible(true);
                    method.invoke(mRuleSpinner);
                } catch (Exception e) {
                }
            }
        }

        /**
         * Same steps as onClickRuleItem, for the strategy spinner and strategyId.
         */
        @Override
        public void onClickStrategyItem(final int id, final int position) {
            strategyId = id;
            if (mStrategySpinner != null) {
                mStrategySpinner.setSelection(position);
                // Closes the open dropdown through the spinner's detach hook
                try {
                    Method method = AppCompatSpinner.class.getDeclaredMethod("onDetachedFromWindow");
                    method.setAccessible(true);
                    method.invoke(mStrategySpinner);
                } catch (Exception e) {
                }
            }
        }
    }

    private final View.OnTouchListener touchBlocker = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    /**
     * Runs after the slide-out. It frees both full-size copies, so share and save cannot work
     * again until showAction makes new ones.
     */
    private final Runnable hideEndAction = new Runnable() {
        @Override
        public void run() {
            recycleBitmap(screenshotBitmap);
            recycleBitmap(shareBitmap);
            screenshotParentView.setVisibility(VISIBLE);
        }
    };


    /**
     * Dropping the listener makes onSubmit a no-op from then on; the bitmaps are freed and the
     * cached report file is forgotten.
     */
    @Override
    protected void onDetachedFromWindow() {
        setClickScreenShotListener(null);
        recycleBitmap(shareBitmap);
        recycleBitmap(screenshotBitmap);
        if (banDialog != null) {
            banDialog.clearImageFile();
        }
        super.onDetachedFromWindow();
    }

    /**
     * The order matters: the dialog is prepared and reset, then the app-name and id watermarks are
     * applied (each recycling its input), then come two full-size copies, the scaled preview with
     * rounded corners, and finally show. Any exception is swallowed and the panel stays hidden.
     */
    private final Runnable showAction = new Runnable() {
        @Override
        public void run() {
            try {
                prepareBanDialog(getContext());
                if (banDialog != null) {
                    banDialog.setStreamId(streamId);
                    banDialog.clearImageFile();
                }

                Bitmap mutableBitmap = drawAppNameWatermark(sourceBitmap);
                mutableBitmap = drawIdWatermark(mutableBitmap, streamId);

                // A new frame can be saved again, so the button returns to full opacity.
                saveImageButton.setAlpha(1F);
                imageSaved = false;
                // Separate mutable copies, so recycling one never affects the other.
                screenshotBitmap = mutableBitmap.copy(mutableBitmap.getConfig(), true);
                shareBitmap = mutableBitmap.copy(mutableBitmap.getConfig(), true);
                // Scales to the fixed preview size, e.g. a 1080x1920 frame becomes imageWidth x
                // imageHeight.
                Bitmap sizedBitmap = Bitmap.createScaledBitmap(mutableBitmap, imageWidth, imageHeight, true);

                // The panel slides in only when the scaled preview exists.
                if (sizedBitmap != null) {
                    screenshotImage.setImageBitmap(
                            BitmapUtils.getRoundedCorner(sizedBitmap, AndroidUtilities.dp(6))
                    );
                    show();
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Slides the panel back to its resting place over 150 ms; showing turns true at once, before
     * the animation ends.
     */
    public void show() {
        showing = true;
        screenshotParentView.animate()
                .translationY(0)
                .setDuration(150);
    }

    /**
     * Ignores null or recycled frames. The bitmap passed in is recycled during showAction, so
     * callers must not use it afterwards. A second call before the post runs overwrites the
     * fields, so the action uses the latest values.
     */
    public void showImage(String filename, Bitmap bitmap, int streamId) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        this.imageName = filename;
        this.streamId = streamId;
        this.sourceBitmap = bitmap;
        uiHandler.post(showAction);
    }

    public interface OnClickBanSpinnerListener {
        void onClickRuleItem(final int id, final int position);
        void onClickStrategyItem(final int id, final int position);
    }

    /**
     * One adapter class serves both lists. mode, set by whichever setter ran last, picks the list
     * (0 rules, 1 strategies), so each spinner needs its own instance.
     */
    static final class BanSpinnerAdapter extends BaseAdapter {
        private final List<Admin.Rule> rules = new ArrayList<>();
        private final List<Admin.Strategy> strategies = new ArrayList<>();

        private int mode;
        private OnClickBanSpinnerListener listener;

        public BanSpinnerAdapter(OnClickBanSpinnerListener listener) {
            this.listener = listener;
        }

        public void setRules(final List<Admin.Rule> data) {
            mode = 0;
            rules.clear();
            // Empty data leaves the list cleared and skips the change notice.
            if (CollectionUtils.isEmpty(data)) {
                return;
            }

            rules.addAll(data);
            notifyDataSetChanged();
        }

        public void setStrategies(final List<Admin.Strategy> data) {
            mode = 1;
            strategies.clear();
            if (CollectionUtils.isEmpty(data)) {
                return;
            }

            strategies.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * Any mode other than 0 or 1 reports no rows.
         */
        @Override
        public int getCount() {
            if (mode == 0) {
                return rules.size();
            } else if (mode == 1) {
                return strategies.size();
            }

            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mode == 0) {
                return rules.get(position);
            } else if (mode == 1) {
                return strategies.get(position);
            }

            return null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports 0; the real ids travel in the holders.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses the holder stored in its tag. The holder keeps the mode it was
            // created with.
            SpinnerItemHolder holder;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.ban_rule_spinner_item, parent, false);
                holder = new SpinnerItemHolder(convertView, listener, mode);
                convertView.setTag(holder);
            } else {
                holder = (SpinnerItemHolder) convertView.getTag();
            }

            if (mode == 0) {
                Admin.Rule rule = rules.get(position);
                // A null entry leaves the holder's earlier text and id in place.
                if (rule != null) {
                    holder.bindData(rule.getDescription(), rule.getId(), position);
                }
            } else if (mode == 1) {
                Admin.Strategy strategy = strategies.get(position);
                if (strategy != null) {
                    holder.bindData(strategy.getDescription(), strategy.getId(), position);
                }
            }

            return convertView;
        }

        /**
         * Same binding as getView, but built from the dropdown row layout.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            SpinnerItemHolder holder;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.ban_rule_spinner_dropdown_item, parent, false);
                holder = new SpinnerItemHolder(convertView, listener, mode);
                convertView.setTag(holder);
            } else {
                holder = (SpinnerItemHolder) convertView.getTag();
            }

            if (mode == 0) {
                Admin.Rule rule = rules.get(position);
                if (rule != null) {
                    holder.bindData(rule.getDescription(), rule.getId(), position);
                }
            } else if (mode == 1) {
                Admin.Strategy strategy = strategies.get(position);
                if (strategy != null) {
                    holder.bindData(strategy.getDescription(), strategy.getId(), position);
                }
            }

            return convertView;
        }
    }

    /**
     * Makes the whole row clickable and reports the bound id and position, sent as a rule when
     * listType is 0 and as a strategy otherwise.
     */
    static final class SpinnerItemHolder implements View.OnClickListener {
        private TextView label;
        private OnClickBanSpinnerListener listener;
        private int itemId, itemPosition;
        private int listType;

        private SpinnerItemHolder(View itemView, OnClickBanSpinnerListener listener, int type) {
            label = itemView.findViewById(R.id.tv_content);
            listType = type;
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        /**
         * Rebinding a reused row overwrites id and position, so a click always reports the row now
         * shown.
         */
        void bindData(String value, int id, int position) {
            itemId = id;
            itemPosition = position;
            label.setText(value);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                if (listType == 0) {
                    listener.onClickRuleItem(itemId, itemPosition);
                } else {
                    listener.onClickStrategyItem(itemId, itemPosition);
                }
            }
        }
    }
}
