package vn.soltavel.app.ui.main.profile.buyvip;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.net.URLDecoder;
import java.util.Locale;

import vn.soltavel.app.R;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ConfigsData;
import vn.soltavel.app.data.model.VipPriority;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.main.profile.diamond.DiamondActivity;
import vn.soltavel.app.ui.widget.ZWebView;
import vn.soltavel.app.utils.DateUtil;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.LocaleController;
import vn.soltavel.app.utils.NetworkUtils;
import vn.soltavel.app.utils.NumberFormatUtils;
import vn.soltavel.app.utils.PlatformUtils;

public class BuyVipActivity extends BaseActivity implements BuyVipView {
    @BindView(R.id.back) ImageView mBack;
    @BindView(R.id.title) TextView mTitleTextView;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.web_view) ZWebView mWebView;
    @BindView(R.id.layout_no_network) LinearLayout mLayoutNoNetwork;

    private Unbinder unbinder;
    /**
     * Created with the activity, attached in onCreate and detached in onDestroy; detaching cancels
     * any request still in flight.
     */
    private final BuyVipPresenter presenter = new BuyVipPresenter();
    /**
     * A single dialog, created in onCreate and reused for the confirm, not-enough-diamonds and
     * success panels.
     */
    private BuyVipDialog dialog;
    private Dialog progressDialog;
    /**
     * Cookie target computed from mUrl by extractDomain in onCreate. It must be set before
     * syncCookies runs.
     */
    private String cookieDomain = "";

    /**
     * Page URL from getBuyVipUrl. When it is empty, no base URL is configured and the activity
     * closes in onCreate.
     */
    public String mUrl = "";

    private void initDialog() {
        dialog = new BuyVipDialog(this, presenter);
    }

    private String extractDomain(String url) {
        String domain = "";
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            domain = uri.getHost();
            if (domain.startsWith("dev")) {
                domain = domain.replace("dev", "");
            } else if (domain.startsWith("api")) {
                domain = domain.replace("api", "");
            } else {
                domain = "." + domain;
            }
        }
        return domain;
    }

    /**
     * Reads the purchase parameters from an intercepted buy link and opens the matching dialog
     * panel. The whole URL is decoded and split on semicolons. Any piece containing a known key is
     * split on the equals sign, and its value is kept only if that gives exactly two parts, so
     * i.vipPrice=200 sets vipPrice to 200. The -1 defaults and the empty name mark values that
     * were not found.
     */
    private void handleBuyVipIntent(String url) {
        int vipId = -1;
        int vipPrice = -1;
        int days = -1;
        String vipName = "";
        try {
            String query = URLDecoder.decode(url, "UTF-8");
            String[] params = query.split(";");
            for (String param : params) {
                if (param.contains("i.vipId")) {
                    String[] valuePair = param.split("=");
                    // A value that itself contains an equals sign splits into more than two parts
                    // and is ignored.
                    if (valuePair.length == 2) {
                        vipId = Integer.parseInt(valuePair[1]);
                    }
                }
                if (param.contains("i.vipPrice")) {
                    String[] valuePair = param.split("=");
                    if (valuePair.length == 2) {
                        vipPrice = Integer.parseInt(valuePair[1]);
                    }
                }
                if (param.contains("i.vipName")) {
                    String[] valuePair = param.split("=");
                    if (valuePair.length == 2) {
                        vipName = valuePair[1];
                    }
                }
                if (param.contains("i.vipDuration")) {
                    String[] valuePair = param.split("=");
                    if (valuePair.length == 2) {
                        days = Integer.parseInt(valuePair[1]);
                    }
                }
            }
        } catch (Exception e) {
            // stop parsing; values read so far are kept
        }

        // All four values are required. If any is missing or failed to parse, no dialog appears,
        // yet handleUrlOverride still reports the link as handled.
        if (vipId != -1 && vipPrice != -1 && days != -1 && !TextUtils.isEmpty(vipName)) {
            // Compares against the locally stored balance. With 150 diamonds and a price of 200,
            // the not-enough panel appears and shows 200. With 200 or more diamonds, the confirm
            // panel appears.
            if (UserManager.getDiamond() >= vipPrice) {
                showConfirmDialog(days, vipPrice, vipName, vipId);
            } else {
                showNotEnoughDiamondDialog(vipPrice);
            }
        }
    }

    /**
     * Decides whether the WebView should skip loading url. Being offline only reveals the
     * no-network layout; the link check below still runs. Returning true means the link was
     * handled here and the WebView does not navigate to it.
     */
    private boolean handleUrlOverride(String url) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            showNoNetworkLayout();
        }
        String prefix = "intent://buy-vip";
        // Both the buy-vip prefix and the app package string must appear for the link to count as
        // a purchase.
        if (url.startsWith(prefix) && url.contains("vn.soltavel.app")) {
            handleBuyVipIntent(url);
            return true;
        }
        return false;
    }

    private void hideNoNetworkLayout() {
        mLayoutNoNetwork.setVisibility(View.GONE);
    }

    /**
     * Used on create and by the retry tap. When offline, the WebView is left untouched and only
     * the no-network layout shows.
     */
    private void loadBuyVipPage() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            showNoNetworkLayout();
        } else {
            hideNoNetworkLayout();
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Stores the current user's access token as the auth_key cookie for cookieDomain, so that page
     * requests carry it. The Expires value comes from DateUtil.toExpiredDay(1).
     */
    private void syncCookies() {
        String expire = DateUtil.toExpiredDay(1);
        String expiredString = String.format(Locale.US, "auth_key=%s;" +
                        "Domain=.service.example;" +
                        "Expires=%s",
                UserManager.getCurrentUser().getAccessToken(),
                expire);
        // On Lollipop and later, CookieManager writes the cookie and flush persists it. Older
        // versions need CookieSyncManager created first, then drop session cookies, set the cookie
        // and sync.
        if (PlatformUtils.hasLollipop()) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setCookie(cookieDomain, expiredString);
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(BuyVipActivity.this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookie();
            cookieManager.setCookie(cookieDomain, expiredString);
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Returns without changes if the WebView provides no settings object. Mixed content is set to
     * compatibility mode only where the API exists.
     */
    private void configureWebSettings() {
        WebSettings settings = mWebView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setSaveFormData(false);
        settings.setAppCacheEnabled(true);

        if (PlatformUtils.hasLollipop()) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setLoadsImagesAutomatically(true);
    }

    /**
     * dialog.show() comes first because the dialog binds its views in onCreate, which the first
     * show triggers; filling a panel before that would touch unbound fields. Nothing is shown once
     * the activity is finishing.
     */
    private void showConfirmDialog(int days, int price, String name, int vipId) {
        if (dialog != null && !this.isFinishing()) {
            dialog.show();
            dialog.showConfirm(days, price, name, vipId);
        }
    }

    /**
     * Same show-then-fill order as showConfirmDialog. It is reached through onBuyVipSuccess.
     */
    private void showSuccessDialog(String vipName, int priority, long expireDate) {
        if (dialog != null && !this.isFinishing()) {
            dialog.show();
            dialog.showSuccess(vipName, priority, expireDate);
        }
    }

    private void showNotEnoughDiamondDialog(int price) {
        if (dialog != null && !this.isFinishing()) {
            dialog.show();
            dialog.showNotEnoughDiamond(price);
        }
    }

    private void showNoNetworkLayout() {
        mLayoutNoNetwork.setVisibility(View.VISIBLE);
    }

    /**
     * The back arrow only steps back in web history. At the first page it does nothing, unlike the
     * system back button.
     */
    @OnClick(R.id.back) public void back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    @OnClick(R.id.close) public void close(){
        finish();
    }

    /**
     * Builds the page URL from the configured base. VIP users get /vip/ plus their priority
     * appended, followed by a lang query of vi or en. For base B, priority 2 and a Vietnamese
     * locale, the result is B/vip/2?lang=vi. Any other language leaves the query as an empty
     * lang=. An empty configured base gives an empty string.
     */
    public String getBuyVipUrl() {
        ConfigsData configs = ApplicationConfigs.getConfigs();
        String buyVipUrl = configs.getBuyVipUrl();
        if (TextUtils.isEmpty(buyVipUrl)) {
            return "";
        }

        StringBuilder url = new StringBuilder(buyVipUrl);
        if (UserManager.isVip()) {
            url.append("/vip/");
            url.append(UserManager.getVipPriority());
        }
        url.append("?lang=");

        String currentLangCode = LocaleController.getCurrent().getLanguage();
        String viLangCode = LocaleController.LOCALE_VI.getLanguage();
        String enLangCode = LocaleController.LOCALE_US.getLanguage();

        if (viLangCode.equals(currentLangCode)) {
            url.append("vi");
        } else if (enLangCode.equals(currentLangCode)) {
            url.append("en");
        }

        return url.toString();
    }

    @Override
    public void onBackPressed() {
        // Web history is unwound first. Only at the first page does back leave the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBuyVipFailed(String message) {
        // Shows the server's message exactly as the presenter passed it.
        DialogUtils.showDialogAlert(this, message);
    }

    @Override
    public void onBuyVipSuccess(VipPriority vipPriority) {
        showSuccessDialog(vipPriority.getName(), vipPriority.getPriority(), vipPriority.getExpireDate());
    }

    @OnClick(R.id.layout_error) void onClickRetry() {
        loadBuyVipPage();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUrl = getBuyVipUrl();
        // Finishing here happens before setContentView, so no views are bound and no dialog
        // exists. That is why onDestroy checks the WebView, dialog and unbinder for null.
        if (TextUtils.isEmpty(mUrl)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_buy_vip);

        // Binding must follow setContentView, and every step below relies on the bound WebView and
        // views.
        unbinder = ButterKnife.bind(BuyVipActivity.this);

        // Order matters here: cookieDomain feeds syncCookies, and the cookie must be stored before
        // loadBuyVipPage issues the first request.
        cookieDomain = extractDomain(mUrl);
        initDialog();
        configureWebSettings();
        syncCookies();
        loadBuyVipPage();

        presenter.attachView(this);

        // Feeds the progress bar while a page loads. onPageFinished hides the bar again.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(newProgress);
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // The back arrow shows whenever there is web history to return to, or on a reload.
                mBack.setVisibility(view.canGoBack() || isReload ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                    // Progress is reset so the next page's bar starts from zero.
                    mProgressBar.setProgress(0);
                    mBack.setVisibility(view.canGoBack() ?  View.VISIBLE: View.INVISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Intercepted buy links return true. Other URLs fall through to the default
                // WebViewClient result, which lets the WebView load them.
                return handleUrlOverride(url) || super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * The presenter is detached first, so its pending request is cancelled before any views are
     * released. Clearing the WebView clients stops further page callbacks into this activity. The
     * dialog drops its presenter and bindings before the activity's own bindings are cleared.
     */
    @Override protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (mWebView != null) {
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
        }
        if (dialog != null) {
            dialog.release();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onHideProgress() {
        DialogUtils.dismiss(progressDialog);
    }

    @Override
    public void onPause() {
        // The WebView pauses before the activity does and resumes after it, so the page does no
        // extra work while the activity is in the background.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onShowProgress() {
        // Any showing progress dialog is dismissed first. The dialog is created on the first call
        // and reused afterwards, so only one progress dialog object ever exists.
        DialogUtils.dismiss(progressDialog);
        if (progressDialog == null) {
            progressDialog = DialogUtils.showProgressDialog(this, getString(R.string.loading));
        } else {
            progressDialog.show();
        }
    }

    /**
     * Dialog with three panels: confirm, not enough diamonds and success. Each show method makes
     * exactly one panel visible. Its views are bound in onCreate, so callers must show the dialog
     * before calling a show method. showConfirm stores the id and price that the agree button
     * later sends to the presenter.
     */
    static final class BuyVipDialog extends androidx.appcompat.app.AppCompatDialog {
        @BindView(R.id.tv_buy_vip_success) TextView mTvBuyVipSuccess;
        @BindView(R.id.tv_vip_expiredate) TextView mTvVipExpiredate;
        @BindView(R.id.tv_not_enough_diamond) TextView mTvNoEnoughDiamond;
        @BindView(R.id.tv_confirm_buy_vip) TextView mTvConfirmBuyVip;
        @BindView(R.id.view_confirm_buy_vip) View mBuyVipView;
        @BindView(R.id.view_buy_diamond) View mBuyDiamondView;
        @BindView(R.id.view_buy_vip_success) View mBuyVipSuccessView;
        @BindView(R.id.img_vip) ImageView mImgVip;

        /**
         * Shared by the close button and both cancel buttons. Dismissing keeps the dialog object
         * for reuse.
         */
        final View.OnClickListener dismissListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };

        /**
         * Set by showConfirm and read by onBuyVip. It stays 0 until a confirm panel has been
         * shown.
         */
        private int vipPrice;

        private int vipId;

        /**
         * Same presenter as the activity's. release sets it to null so that a late tap does
         * nothing.
         */
        private BuyVipPresenter presenter;
        private Unbinder unbinder;

        public BuyVipDialog(Context context, BuyVipPresenter presenter) {
            super(context, R.style.LiveDialogTheme);
            this.presenter = presenter;
            this.setCancelable(true);
            this.setTitle(null);
        }

        private void hideAllViews() {
            mBuyDiamondView.setVisibility(View.GONE);
            mBuyVipSuccessView.setVisibility(View.GONE);
            mBuyVipView.setVisibility(View.GONE);
        }

        private void bindDismissClick(View view) {
            if (view != null) {
                view.setOnClickListener(dismissListener);
            }
        }

        /**
         * Called from the activity's onDestroy. The unbinder exists only if onCreate ran, which
         * means the dialog was shown at least once.
         */
        public void release() {
            presenter = null;
            if (unbinder != null) {
                unbinder.unbind();
            }
        }

        public void showSuccess(String name, int priority, long expireDate) {
            hideAllViews();
            mBuyVipSuccessView.setVisibility(View.VISIBLE);
            mTvBuyVipSuccess.setText(getContext().getString(R.string.buy_vip_dialog_success, name));
            mTvVipExpiredate.setText(DateUtil.getExpireDateBuyVipSuccess(getContext(), expireDate));
        }

        public void showConfirm(int days, int price, String name, int vipId) {
            hideAllViews();
            this.vipId = vipId;
            this.vipPrice = price;
            mBuyVipView.setVisibility(View.VISIBLE);
            // The formatted price, the VIP name and the duration in days fill the confirm string's
            // placeholders.
            mTvConfirmBuyVip.setText(getContext().getString(
                    R.string.buy_vip_dialog_confirm_buy_vip,
                    NumberFormatUtils.formatIntegerNumber(price),
                    name,
                    days));
        }

        public void showNotEnoughDiamond(int price) {
            hideAllViews();
            mBuyDiamondView.setVisibility(View.VISIBLE);
            mTvNoEnoughDiamond.setText(getContext().getString(
                    R.string.buy_vip_dialog_notification_not_enough_diamond,
                    price));
        }

        /**
         * Opens the diamond screen using the dialog's context, which comes from the activity given
         * to the constructor. The dialog itself stays open.
         */
        @OnClick(R.id.btn_buy_diamond) void onBuyDiamond() {
            Context context = getContext();
            context.startActivity(new Intent(context, DiamondActivity.class));
        }

        /**
         * Sends the id and price stored by the most recent showConfirm.
         */
        @OnClick(R.id.btn_agree_buy_vip) void onBuyVip() {
            if (presenter != null) {
                presenter.buyVip(vipId, vipPrice);
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Content must be set before binding, because the binding looks up views through the
            // window's decor view.
            setContentView(R.layout.dialog_buy_vip);
            unbinder = ButterKnife.bind(this);
            // bindDismissClick skips any id that findViewById does not find in the layout.
            bindDismissClick(findViewById(R.id.img_close));
            bindDismissClick(findViewById(R.id.btn_cancel_buy_vip));
            bindDismissClick(findViewById(R.id.btn_cancel_buy_diamond));
        }
    }
}
