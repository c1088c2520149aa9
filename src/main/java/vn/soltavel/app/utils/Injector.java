/*
 * Hands out shared app services from one static place: lazily built singletons for the chat
 * handlers, the image loader and the view model factory, plus accessors that forward to the
 * caches' and download managers' own getInstance methods. Each lazy getter locks on its type's
 * Class object, creates the instance on the first call and keeps it in a volatile field, so later
 * calls return the same object. The view model factory is built around a map from view model
 * classes to providers. inject wires an FCM service with a message processor, the current user and
 * the user service.
 */
package vn.soltavel.app.utils;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import coil.ImageLoader;
import coil.ImageLoaders;

import javax.inject.Provider;

import java.util.HashMap;
import java.util.Map;

import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.local.ChatBackgroundCache;
import vn.soltavel.app.data.local.PersonalizeItemsCache;
import vn.soltavel.app.data.local.VipResourceConfigCache;
import vn.soltavel.app.data.model.BadgeConfigCache;
import vn.soltavel.app.data.remote.PrivateChatHandler;
import vn.soltavel.app.data.remote.privatechat.ChatHandler;
import vn.soltavel.app.data.remote.rest.ServiceProvider;
import vn.soltavel.app.service.FCMService;
import vn.soltavel.app.ui.main.profile.diamond.DiamondStoreViewModel;
import vn.soltavel.app.ui.main.streaming.joinstream.JoinStreamPrefetchCache;
import vn.soltavel.app.utils.image.downloader.AnimatedJoinStreamEquipment;
import vn.soltavel.app.utils.image.downloader.AnimatedWebpGifts;
import vn.soltavel.app.utils.image.downloader.SpannableEventBadgeDownloadManager;
import vn.soltavel.app.utils.image.downloader.SpannableHonorDownloadManager;
import vn.soltavel.app.utils.image.downloader.SpannableProfileDecoratorDownloadManager;
import vn.soltavel.app.utils.image.downloader.WebpImageDownloadManager;
import vn.soltavel.app.utils.image.downloader.WebpImageJoinStreamDownloadManager;
import vn.soltavel.app.utils.viewmodel.AliveViewModelFactory;

public final class Injector {
  /**
   * Null until the matching getter first runs. They are volatile so that an instance written
   * inside a lock is visible to other threads.
   */
  private static volatile ChatHandler chatHandlerInstance;
  private static volatile PrivateChatHandler privateChatHandlerInstance;
  private static volatile ImageLoader imageLoaderInstance;
  private static volatile ViewModelProvider.Factory viewModelFactoryInstance;

  private Injector() {
  }

  private static DiamondStoreViewModel createDiamondStoreViewModel() {
    return new DiamondStoreViewModel(ServiceProvider.getUserService());
  }

  /**
   * Maps each view model class to a provider. The only entry builds a new DiamondStoreViewModel,
   * backed by the user service, on every get.
   */
  private static Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelFactoryMap() {
    Map<Class<? extends ViewModel>, Provider<ViewModel>> factories = new HashMap<>();
    factories.put(DiamondStoreViewModel.class,
        () -> Injector.createDiamondStoreViewModel());
    return factories;
  }

  public static ChatHandler chatHandler() {
    // The lock is taken on every call, not only the first. It is held on ChatHandler.class, so any
    // other code that synchronizes on that Class object contends with it.
    synchronized (ChatHandler.class) {
      if (chatHandlerInstance == null) {
        chatHandlerInstance = new ChatHandler();
      }
    }
    return chatHandlerInstance;
  }

  public static ImageLoader imageLoader(Context context) {
    synchronized (ImageLoader.class) {
      // The context is used only when the loader is first built; contexts passed on later calls
      // are ignored.
      if (imageLoaderInstance == null) {
        imageLoaderInstance = ImageLoaders.create(context);
      }
    }
    return imageLoaderInstance;
  }

  public static void inject(FCMService fcmService) {
    fcmService.setProcessor(new FCMMessageProcessor(fcmService));
    // The user is read once here, so the service keeps whichever user was current at injection
    // time.
    fcmService.setUser(UserManager.getCurrentUser());
    fcmService.setUserService(ServiceProvider.getUserService());
  }

  public static PrivateChatHandler privateChatHandler(Context context) {
    synchronized (PrivateChatHandler.class) {
      // As with imageLoader, only the first caller's context reaches the handler.
      if (privateChatHandlerInstance == null) {
        privateChatHandlerInstance = new PrivateChatHandler(context);
      }
    }
    return privateChatHandlerInstance;
  }

  public static SpannableHonorDownloadManager profileSpannableHonorDownloadManager() {
    // Reads the field directly instead of calling imageLoader, so it passes null until
    // imageLoader(context) has run at least once.
    return SpannableHonorDownloadManager.getInstance(imageLoaderInstance);
  }

  /**
   * This method and the provide methods below only forward to each type's own getInstance and
   * cache nothing here.
   */
  public static VipResourceConfigCache profileVipResourceCache() {
    return VipResourceConfigCache.getInstance();
  }

  public static AnimatedJoinStreamEquipment provideAnimatedJoinStreamEquipment() {
    return AnimatedJoinStreamEquipment.getInstance();
  }

  public static AnimatedWebpGifts provideAnimatedWebpGifts() {
    return AnimatedWebpGifts.getInstance();
  }

  public static BadgeConfigCache provideBadgeConfigCache() {
    return BadgeConfigCache.getInstance();
  }

  public static BadgeInfoCache provideBadgeInfoCache() {
    return BadgeInfoCache.getInstance();
  }

  public static ChatBackgroundCache provideChatBackgroundCache() {
    return ChatBackgroundCache.getInstance();
  }

  public static SpannableEventBadgeDownloadManager provideEventBadgeDownloadManager() {
    return SpannableEventBadgeDownloadManager.getInstance();
  }

  public static GiftStoreCache provideGiftStoreCache() {
    return GiftStoreCache.getInstance();
  }

  public static JoinStreamPrefetchCache provideJoinStreamPrefetchCache() {
    return JoinStreamPrefetchCache.getInstance();
  }

  public static PersonalizeItemsCache providePersonalizeItemsCache() {
    return PersonalizeItemsCache.getInstance();
  }

  public static SpannableProfileDecoratorDownloadManager provideSpannableProfileDecoratorDownloadManager() {
    return SpannableProfileDecoratorDownloadManager.getInstance();
  }

  public static WebpImageDownloadManager provideWebpImageDownloadManager() {
    return WebpImageDownloadManager.getInstance();
  }

  public static WebpImageJoinStreamDownloadManager provideWebpImageJoinStreamDownloadManager() {
    return WebpImageJoinStreamDownloadManager.getInstance();
  }

  public static ViewModelProvider.Factory viewModelFactory() {
    // The first call builds the factory around a freshly created provider map; every later call
    // returns that same factory.
    synchronized (AliveViewModelFactory.class) {
      if (viewModelFactoryInstance == null) {
        viewModelFactoryInstance = new AliveViewModelFactory(createViewModelFactoryMap());
      }
    }
    return viewModelFactoryInstance;
  }
}
