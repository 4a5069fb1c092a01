/*
 * Application class that sets up the app process: it installs MultiDex, creates a
 * GameNotifyWindow, builds dependency injection through AppInjector, and then publishes itself
 * through a static handle. It also holds state that any screen can reach. A LiveData carries a
 * fixed charge-success marker to its observers, and a static Userinfo field holds a user record.
 * Game settings are read on each call from UserService and are not cached here.
 */
package com.quavelor.mddwwj.home;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.quavelor.mddwwj.entity.GamenSettiing;
import com.quavelor.mddwwj.entity.Userinfo;
import com.quavelor.mddwwj.home.di.AppInjector;
import com.quavelor.mddwwj.home.notify.GameNotifyWindow;
import com.quavelor.mddwwj.net.user.UserService;
import com.valnonor.util.BaseApplication;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

public class BasicApp extends BaseApplication implements HasActivityInjector {


    /**
     * One LiveData for the whole process; observers get only the last value posted, so repeated
     * charge successes that arrive close together can merge into one delivery.
     */
    private MutableLiveData<String> mChargeLiveData = new MutableLiveData<>();

    public MutableLiveData<String> getChargeLiveData() {
        return mChargeLiveData;
    }

    public void notifyChargeSuccess() {
        // postValue is used rather than setValue, so this may be called off the main thread;
        // observers receive the update later, on the main thread.
        mChargeLiveData.postValue("charge-success");
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext so a base context exists, and before onCreate so
        // classes in secondary dex files are loadable once the app starts.
        MultiDex.install(this);
    }

    /**
     * Filled by BasicApp_MembersInjector during AppInjector.init; until then activityInjector()
     * returns null.
     */
    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    @Override
    public DispatchingAndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        new GameNotifyWindow(this);
        AppInjector.init(this);
        // The handle is set last, so getInstance() returns null until onCreate has passed this
        // point, including while the notify window and injector are being set up.
        basicApp = this;
    }

    static BasicApp basicApp;

    public static BasicApp getInstance() {
        return basicApp;
    }


    public static GamenSettiing getGameSetting() {
        return UserService.getSetting();
    }

    /**
     * Public, mutable and static, and nothing in this class assigns it.
     */
    public static Userinfo userinfo;
}
