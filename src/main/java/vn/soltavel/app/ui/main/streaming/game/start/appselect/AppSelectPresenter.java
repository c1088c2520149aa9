/*
 * Loads installed apps off the main thread and passes them to the attached AppSelectView, ordered
 * with recently used apps first and the remaining apps by name. Subscriptions are collected so
 * detachView() can cancel loads still running. Each view callback checks isViewAttached(), so
 * results that arrive after detachment are dropped.
 */
package vn.soltavel.app.ui.main.streaming.game.start.appselect;

import android.content.Context;
import android.text.TextUtils;

import rx.functions.Action0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import rx.schedulers.Schedulers;

import rx.subscriptions.CompositeSubscription;

import rx.Subscription;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.SimpleSubscriber;
import vn.soltavel.app.data.remote.rest.SchedulerProvider;
import vn.soltavel.app.ui.BasePresenter;
import vn.soltavel.app.ui.main.streaming.game.start.RecentApps;
import vn.soltavel.app.utils.ApplicationUtils;
import vn.soltavel.app.utils.ApplicationUtils.AppInfo;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.RxUtils;

public class AppSelectPresenter extends BasePresenter<AppSelectView> {

	private final CompositeSubscription subscriptions = new CompositeSubscription();
	private final Context context = LiveApplication.getInstance().getApplicationContext();
	/**
	 * Shares the same RecentApps instance that records app launches elsewhere.
	 */
	private final RecentApps recentApps = RecentApps.getInstance(context);

	/**
	 * Example: apps [B, A, C] with recent entries C at time 9 and A at time 5 give [C, A], then
	 * the remaining [B] sorted by name, so [C, A, B]. Recent packages that are not installed add
	 * nothing. Null or empty input is returned as is. The input list is copied, so the caller's
	 * list is left unchanged.
	 */
	private List<AppInfo> sortByRecentUsage(List<AppInfo> appInfos) {
		if (CollectionUtils.isEmpty(appInfos)) {
			return appInfos;
		}

		List<AppInfo> result = new ArrayList<>();
		List<AppInfo> innerInfos = new ArrayList<>(appInfos);

		List<RecentApps.Info> recentInfos = recentApps.getList();
		if (!CollectionUtils.isEmpty(recentInfos)) {
			// Sorts the list held by the RecentApps singleton in place, newest first.
			Collections.sort(recentInfos, RecentApps.LRU_COMPARATOR);

//			Add the recently-used applications to result-list first
			for (RecentApps.Info recentInfo : recentInfos) {
				Iterator<AppInfo> iterator = innerInfos.iterator();
				while (iterator.hasNext()) {
					AppInfo appInfo = iterator.next();
					if (TextUtils.equals(recentInfo.getPackageName(), appInfo.getPackageName())) {
						result.add(appInfo);
						// Removing matches stops an app from being added again; the scan
						// continues, so every app with that package name moves to the front.
						iterator.remove();
					}
				}
			}
		}

		Collections.sort(innerInfos, ApplicationUtils.APP_NAME_COMPARATOR_ASC);

		result.addAll(innerInfos);

		return result;
	}

	@Override public void detachView() {
		// Cancels any load still running so its callbacks do not outlive the view.
		RxUtils.unsubscribe(subscriptions);
		super.detachView();
	}

	public void loadInstalledApps() {
		// The app list is built on the computation scheduler and delivered on the UI scheduler,
		// where the view methods are called.
		Subscription subscription = ApplicationUtils.getInstalledAppsObservable(context)
		                                            .subscribeOn(Schedulers.computation())
		                                            .observeOn(SchedulerProvider.ui())
		                                            .doOnSubscribe(new Action0() {
			                                            @Override public void call() {
				                                            if (isViewAttached()) {
					                                            view.showProgressIndicator();
				                                            }
			                                            }
		                                            })
		                                            .subscribe(new SimpleSubscriber<List<AppInfo>>() {
			                                            @Override public void onNext(List<AppInfo> appInfos) {
				                                            if (isViewAttached()) {
					                                            view.hideProgressIndicator();
					                                            view.displayInstalledApps(sortByRecentUsage(appInfos));
				                                            }
			                                            }

			                                            @Override public void onError(Throwable e) {
				                                            // On failure the progress bar is hidden, but no list
				                                            // is displayed, so the content area shows whatever
				                                            // it had before.
				                                            e.printStackTrace();
				                                            if (isViewAttached()) {
					                                            view.hideProgressIndicator();
				                                            }
			                                            }
		                                            });
		// Kept in the composite so detachView() can cancel it.
		subscriptions.add(subscription);
	}
}
