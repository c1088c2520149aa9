/*
 * Callbacks a feedback presenter uses to report a sent message or a network problem.
 */
package vn.soltavel.app.ui.main.profile.feedback;

public interface FeedbackView {


    void sendFeedbackSuccess();

    void showNetworkError();
}
