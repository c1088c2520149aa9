/*
 * Loads the tag list for the tagging screen and uploads the answers it collects. The constructor
 * takes the current user and an editable clone. updateExtraInfo copies birthday and gender from
 * the answer map into the clone, then sends the map with the access token. Only on success does it
 * copy those two fields onto the current user and store it. Tag fetches are kept in a subscription
 * set that is cleared on detach.
 */
package vn.soltavel.app.ui.tagging;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

import rx.Observable;

import vn.soltavel.app.ResponseSubscriber;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.SupportedTagData;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.data.remote.rest.api.StreamService;
import vn.soltavel.app.data.remote.rest.api.UserService;
import vn.soltavel.app.data.remote.rest.response.Response;
import vn.soltavel.app.data.remote.rest.response.SupportedTagsResponse;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.utils.RxUtils;

public class UserInfoCollectorPresenter extends BasePresenter<UserInfoCollectionView> {

  private StreamService streamService;
  private UserService userService;
  private User editedUser;
  private User currentUser;

  private CompositeSubscription subscriptions;

  public UserInfoCollectorPresenter() {
    streamService = ServiceProvider.getStreamService();
    userService = ServiceProvider.getUserService();
    subscriptions = new CompositeSubscription();
    currentUser = UserManager.getCurrentUser();
    editedUser = User.cloneForEditProfile(currentUser);
  }

  private void applyBirthday(Map<String, String> newInfo) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    try {
      // Expects dob as yyyy-MM-dd, read in the default time zone; for example, 1990-01-01 at
      // midnight UTC gives 631152000000 ms, stored as 631152000. A ParseException is only logged,
      // leaving the old birthday.
      Date date = format.parse(newInfo.get("dob"));
      // birthday is stored in seconds
      editedUser.setBirthday((int) (date.getTime() / 1000L));
    } catch (ParseException e) {
      e.printStackTrace();
    }
  }

  private void applyGender(Map<String, String> newInfo) {
    try {
      // A missing or non-numeric gender throws NumberFormatException, which is logged and leaves
      // the gender as it was.
      int gender = Integer.parseInt(newInfo.get("gender"));
      editedUser.setGender(gender);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
  }

  private void applyExtraInfo(Map<String, String> newInfo) {
    applyBirthday(newInfo);
    applyGender(newInfo);
  }

  protected void saveProfile() {
    // Runs only after the server accepted the update, so local user data changes only on success.
    currentUser.setBirthday(editedUser.getBirthday());
    currentUser.setGender(editedUser.getGender());
    UserManager.setCurrentUser(currentUser);
  }

  @Override public void detachView() {
    RxUtils.unsubscribe(subscriptions);
    super.detachView();
  }

  public void fetchTags() {
    Observable<SupportedTagsResponse> response =
        streamService.getSupportedTags(currentUser.getAccessToken());
    subscriptions.add(
        response.subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe(new TagsSubscriber()));
  }

  public void updateExtraInfo(Map<String, String> newInfo) {
    applyExtraInfo(newInfo);

    // The token is added to the caller's own map, so it also lands in the activity's extraInfo.
    newInfo.put("auth_key", currentUser.getAccessToken());
    userService.updateExtraProfileInfo(newInfo)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(new UpdateSubscriber());
  }

  private class TagsSubscriber extends ResponseSubscriber<SupportedTagsResponse> {
    @Override public void onSuccess(SupportedTagsResponse response) {
      // Results arrive on the UI scheduler, so the view can touch widgets directly.
      view.onReceiveTagList(response.getData().getTags());
    }
  }

  private class UpdateSubscriber extends ResponseSubscriber<Response> {
    @Override public void onError(Throwable e) {
      super.onError(e);
    }

    @Override public void onSuccess(Response response) {
      saveProfile();
    }
  }
}
