/*
 * Callbacks a report screen receives from ReportUserPresenter.
 */
package vn.soltavel.app.ui.main.streaming;

public interface ReportUserView {
    void onNetworkError();

    void onReportSucceeded();
}
