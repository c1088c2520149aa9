/*
 * Screen callbacks the presenter uses to report scan sending results and errors.
 */
package vn.soltavel.app.ui.main.profile.qrscanner;

public interface QRScannerView {

  void sendScanResultFailed(String message);

  void sendScanResultSucceeded(String message);

  void showErrorDialog(String message);
}
