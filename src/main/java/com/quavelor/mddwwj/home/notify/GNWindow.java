/*
 * Counts the app's started activities through lifecycle callbacks that the constructor registers,
 * so one instance built with the Application is enough. It turns them into app-level events for a
 * subclass, all delivered on the main thread.
 */
package com.quavelor.mddwwj.home.notify;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities: onAppStarted when an activity comes to the front, onAppDisapear
 * when it leaves the front, and onAppDismiss when no activity of the app is started any more.
 */
public abstract class GNWindow implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities started and not yet stopped. When one activity opens another, the new one is
     * started before the old one stops, so the count stays above zero and onAppDismiss does not
     * fire in between.
     */
    private int startedCount = 0;

    public GNWindow(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    protected abstract void onAppStarted(Activity activity);

    protected abstract void onAppDisapear(Activity activity);

    protected abstract void onAppDismiss();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Fires for every resume, so a switch between two activities gives onAppDisapear and then
        // onAppStarted.
        onAppStarted(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        onAppDisapear(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Reset to 0 so a stop with no counted start, such as for an activity started before
        // registration, cannot leave the count negative.
        if (--startedCount <= 0) {
            startedCount = 0;
            onAppDismiss();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
