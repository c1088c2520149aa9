/*
 * Runs a camera QR scanner behind a runtime camera permission. onCreate binds views and builds a
 * PermissionHelper. If the camera is already allowed, scanning starts at once; otherwise a
 * permission-request layout is shown, and its button asks for access. Once access is granted, the
 * scanner, the view styling and the presenter are created, in that order. A scanned text that is a
 * web URL is offered as a link to open; anything else goes to the presenter, which answers through
 * sendScanResultFailed, sendScanResultSucceeded or showErrorDialog. The scanner resumes after a
 * failure or a dismissed dialog, and it is paused and resumed with the activity lifecycle.
 */
package vn.soltavel.app.ui.main.profile.qrscanner;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.ui.widget.BarcodeTextLayout;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.permission.PermissionHelper;
import vn.soltavel.app.utils.permission.PermissionInfo;

public class QRScannerActivity extends BaseActivity implements QRScannerView {
    static {
        Logger.getLogger(QRScannerActivity.class, false);
    }

    /**
     * Held so that a second error dialog is not stacked on a visible one, and so that onDestroy
     * can dismiss it.
     */
    private Dialog errorDialog;
    /**
     * Held for the same two reasons, for the open-link prompt.
     */
    private Dialog linkDialog;

    @BindView(R.id.toolbar)
    View mToolbar;
    @BindView(R.id.back_btn)
    ImageView mBtnBack;
    @BindView(R.id.tv_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.scanner_layout)
    View mScannerLayout;
    @BindView(R.id.zbarcode_scanner_bottom_layout)
    BarcodeTextLayout mBottomTextLayout;

    @BindView(R.id.layout_scan_result)
    View mScanResultLayout;
    @BindView(R.id.text_scan_result)
    TextView mScanResultMessage;

    @BindView(R.id.permission_request_layout)
    View mPermissionRequestLayout;
    @BindView(R.id.request_message)
    TextView mRequestMessage;

    /**
     * Stays null until permission is granted, because onPermissionGranted creates it.
     */
    private QRScannerPresenter presenter;
    private PermissionHelper permissionHelper;
    /**
     * Stays null until camera permission is granted, which is why the lifecycle methods check it
     * before use.
     */
    private ZBarcodeScanner barcodeScanner;
    private Unbinder unbinder;

    /**
     * Routes scanner callbacks into the activity; setupScanner registers it on the scanner.
     */
    private final ZBarcodeScanner.ResultListener scanResultListener = new ZBarcodeScanner.ResultListener() {
        @Override
        public void onSuccess(String result) {
            handleScanResult(result);
        }

        @Override
        public void onFailure(String message) {
            onScanFailure(message);
        }
    };

    /**
     * The same runnables are handed to the permission helper and run directly by
     * checkPermissionsAndStart, so both paths start scanning the same way.
     */
    private final Runnable grantedAction = () -> QRScannerActivity.this.onPermissionGranted();
    private final Runnable deniedAction = () -> QRScannerActivity.this.onPermissionDenied();

    private void showPermissionRequestLayout() {
        if (mPermissionRequestLayout != null)
            mPermissionRequestLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The toolbar is transparent while scanning; styleToolbarForResult turns it white later.
     */
    private void initViews() {
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        mBottomTextLayout.attachScanner(barcodeScanner);
        mBottomTextLayout.setText(R.string.scan_login_prompt);
        mBottomTextLayout.setTextColor(Color.WHITE);
    }

    /**
     * Only the camera is requested. The titles and the message feed the helper's rationale
     * screens.
     */
    private ArrayList<PermissionInfo> buildPermissionInfoList() {
        final ArrayList<PermissionInfo> list = new ArrayList<>();
        PermissionInfo cameraPermission = new PermissionInfo.Builder()
                .setName(Manifest.permission.CAMERA)
                .setRationaleDialogTitle(R.string.camera_rationale_dialog_title)
                .setRationaleTitle(R.string.camera_rationale_title)
                .setRationaleMessage(R.string.camera_qr_rationale_layout_message)
                .build();
        list.add(cameraPermission);
        return list;
    }

    private void styleToolbarForResult() {
        mToolbar.setBackgroundColor(Color.WHITE);
        mToolbarTitle.setTextColor(Color.BLACK);
    }

    /**
     * If permission is already granted, scanning starts now. Otherwise the in-app request layout
     * is shown, and the code waits for the user to tap its button.
     */
    private void checkPermissionsAndStart() {
        if (permissionHelper.hasPermissions()) {
            grantedAction.run();
        } else {
            showPermissionRequestLayout();
        }
    }

    private void hidePermissionRequestLayout() {
        if (mPermissionRequestLayout != null) {
            mPermissionRequestLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Built only once. The request code 9004 given here is the one that onRequestPermissionsResult
     * routes back to the helper.
     */
    private void createPermissionHelper() {
        if (permissionHelper == null) {
            final ArrayList<PermissionInfo> permissionInfoList = buildPermissionInfoList();
            PermissionHelper.Builder builder = new PermissionHelper.Builder();
            builder
                    .setActivity(this)
                    .setRequestPermissionCode(9004)
                    .setPermissionInfoList(permissionInfoList)
                    .setDeniedRunnable(deniedAction)
                    .setGrantedRunnable(grantedAction);
            permissionHelper = builder.build();
        }
    }

    private void createPresenter() {
        presenter = new QRScannerPresenter();
        presenter.attachView(this);
    }

    private void setupScanner() {
        // The scanner works inside mScannerLayout. The extra padding, 64 dp converted to pixels,
        // is passed on to it.
        barcodeScanner = new ZBarcodeScanner(mScannerLayout);
        int bottomPadding = AndroidUtilities.dp(64);
        barcodeScanner.setAdditionalPadding(bottomPadding);
        barcodeScanner.setResultListener(scanResultListener);
    }

    private void onPermissionGranted() {
        this.hidePermissionRequestLayout();
        // initViews attaches the scanner to the bottom text layout, so the scanner comes first.
        this.setupScanner();
        this.initViews();
        // The presenter comes last, after the scanner that produces results for it.
        this.createPresenter();
    }

    private void onPermissionDenied() {
        final String message = getString(R.string.camera_qr_permission_deny_toast);
        AndroidUtilities.showToast(message);
    }

    /**
     * The failure message is shown and scanning resumes at once.
     */
    private void onScanFailure(String message) {
        AndroidUtilities.showToast(message);
        if (barcodeScanner != null) {
            barcodeScanner.resume();
        }
    }

    /**
     * The empty check runs on the raw result before trimming, so only null or zero-length text
     * takes the invalid-token branch. The trimmed text must match Patterns.WEB_URL as a whole to
     * be offered as a link.
     */
    private void handleScanResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            result = result.trim();
            if (Patterns.WEB_URL.matcher(result).matches()) {
                showOpenLinkDialog(result);
            } else {
                // The presenter is created in the same onPermissionGranted call that creates the
                // scanner delivering this result.
                presenter.sendScanResult(result);
            }
        } else {
            final String message = getString(R.string.qr_scan_invalid_token);
            AndroidUtilities.showToast(message);
            barcodeScanner.resume();
        }
    }

    private void showOpenLinkDialog(final String link) {
        // Only one link prompt is kept open at a time.
        if (DialogUtils.isDialogShowing(linkDialog)) return;
        final String message = getString(R.string.qr_scan_prompt_open_link, link);
        final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                // The link opens only if some installed app can handle it; otherwise the tap does
                // nothing, and the scanner is not resumed on this path.
                if (openLinkIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(openLinkIntent);
                }
            }
        };
        final DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining the link resumes scanning.
                if (barcodeScanner != null) {
                    barcodeScanner.resume();
                }
            }
        };
        linkDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_positive_button, positiveListener)
                .setNegativeButton(R.string.dialog_negative_button, negativeListener)
                .create();
        linkDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 8000 re-runs the permission check, so a permission granted in
        // the meantime starts scanning. Other codes only reach super.
        switch (requestCode) {
            case 8000: {
                this.checkPermissionsAndStart();
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick
    void onCloseRationaleLayoutClick() {
        finish();
    }

    @OnClick
    public void onConfirmClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);
        unbinder = ButterKnife.bind(this);
        // The request layout shows the same message string that the camera PermissionInfo uses.
        mRequestMessage.setText(R.string.camera_qr_rationale_layout_message);
        createPermissionHelper();
        checkPermissionsAndStart();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first so that no late callback touches views. The scanner is
        // stopped before the views unbind, and then the dialogs and the helper are released.
        if (presenter != null) {
            presenter.detachView();
        }
        if (barcodeScanner != null) {
            barcodeScanner.pauseAndWait();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (errorDialog != null) {
            DialogUtils.dismiss(errorDialog);
            errorDialog = null;
        }
        if (linkDialog != null) {
            DialogUtils.dismiss(linkDialog);
            linkDialog = null;
        }
        if (permissionHelper != null) {
            permissionHelper.cleanUp();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (barcodeScanner != null) {
            // The scanner is paused only if it exists, which is after permission was granted.
            barcodeScanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only 9004, the helper's code, goes to the helper with true as the flag; every other code
        // goes to super.
        boolean hasPermissionResult = false;
        switch (requestCode) {
            case 9004:
                hasPermissionResult = true;
                break;
        }
        if (hasPermissionResult) {
            permissionHelper.handlePermissionsResult(hasPermissionResult, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scanner is resumed only if it exists, which is after permission was granted.
        if (barcodeScanner != null) {
            barcodeScanner.resume();
        }
    }

    @OnClick
    void onTurnOnPermissionClick() {
        // The button on the permission-request layout starts the system request through the
        // helper.
        permissionHelper.requestPermissions();
    }

    @Override
    public void sendScanResultFailed(String message) {
        AndroidUtilities.showToast(message);
        // The presenter that calls this is created after the scanner in onPermissionGranted, so
        // the scanner exists here.
        barcodeScanner.resume();
    }

    @Override
    public void sendScanResultSucceeded(String message) {
        // On success, the scanner is paused and the scanner layout is swapped for the result
        // layout. The toolbar turns white with a black title to sit on it.
        styleToolbarForResult();
        barcodeScanner.pause();
        mScannerLayout.setVisibility(View.GONE);
        mScanResultLayout.setVisibility(View.VISIBLE);
        mScanResultMessage.setText(message);
    }

    @Override
    public void showErrorDialog(String message) {
        // Only one error dialog is shown at a time; a message that arrives while one is open is
        // dropped.
        if (DialogUtils.isDialogShowing(errorDialog)) {
            return;
        }
        errorDialog =
                DialogUtils.showDialogOnlyPositive(this, "", message, false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing the dialog resumes scanning.
                        if (barcodeScanner != null) {
                            barcodeScanner.resume();
                        }
                    }
                });
    }
}
