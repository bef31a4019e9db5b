/*
 * Tracks whether any of the app's activities is resumed and reports foreground and background
 * changes to one callback. Resume sets state to true and pause sets it to false. Each then
 * schedules a check 350 ms later that compares state with lastState and sends a message, with the
 * Boolean in msg.obj, only if they differ. If one activity pauses and the next resumes inside that
 * window, both checks see no change, so no transition is reported. init must run before get, or
 * get returns null.
 */
package com.talrirex.coincodexapp.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.utilities.Constants;
import com.onesignal.OneSignal;

public class Foreground implements Application.ActivityLifecycleCallbacks
{
    private static Foreground instance;

    private Foreground() {}

    private Boolean state = false;

    /**
     * Starts as false, because the state field above it is already set when this initializer runs.
     */
    private  Boolean lastState = state;

    /**
     * Gives the current state at once, without the 350 ms settling used for the callback.
     */
    public boolean isActive() { return this.state; }

    private Handler.Callback callback = null;

    public static void init(Application application){
        // Registers once, so a second init call does not double the lifecycle events.
        if (instance == null)
        {
            instance = new Foreground();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static Foreground get() {
        return instance;
    }

    @Override
    public void onActivityResumed(final Activity activity)
    {
        // App enters foreground

        state = true;

        // The Handler uses the calling thread's Looper; lifecycle callbacks run on the main
        // thread, so the check runs there too.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                if(callback != null)
                    if(state!=lastState) {
                        Message msg = new Message();
                        msg.obj = state;
                        callback.handleMessage(msg);
                    }

                // Updated even when no callback is set, so a change that happens while none is
                // registered is never reported later.
                lastState = state;
            }
        }, 350);

        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog(" ");
        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("###################################");
        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("### " + activity.getClass().getSimpleName());
        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("###################################");
        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("###                             ###");
        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("###      onActivityResumed      ###");
        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("###                             ###");
        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("###################################");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(final Activity activity)
    {
        // App enters background

        state = false;

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                if(callback != null)
                if(state!=lastState) {

                    Message msg = new Message();
                    msg.obj = state;
                    callback.handleMessage(msg);

                    // Only when a background change is reported is the OneSignal "open" trigger
                    // reset to 0.
                    OneSignal.addTrigger("open", 0);
                }

                lastState = state;
            }
        }, 350);

        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog(" ");
        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("###################################");
        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("### " + activity.getClass().getSimpleName());
        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("###################################");
        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("###                             ###");
        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("###      onActivityPaused       ###");
        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("###                             ###");
        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("###################################");
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        if(Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("### onActivityDestroyed" + activity.getClass().getSimpleName());
    }

    public void setCallback(final Handler.Callback callback)
    {
        this.callback = callback;
    }
}
