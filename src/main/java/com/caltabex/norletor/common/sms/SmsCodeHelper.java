/*
 * Runs a countdown on a TextView, built through Config's fluent setters and create(). start()
 * replaces any running timer; the timer then ticks through the callback and re-enables the view at
 * the end. The timer field records whether a countdown is running, and it decides whether cancel()
 * resets the view and notifies the callback.
 */
package com.caltabex.norletor.common.sms;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "get code" (or "pay within") view: start() disables the view and ticks each second
 * through the callback; at the end, or on cancel, the view is enabled again with its normal text.
 */
public class SmsCodeHelper {

    private final Config config;
    private CountDownTimer timer;

    private SmsCodeHelper(Config config) {
        this.config = config;
    }

    public static Config getConfig() {
        return new Config();
    }

    /**
     * Calling start while a countdown is running first cancels it, which fires onCancel and
     * re-enables the view before it is disabled again.
     */
    public void start() {
        cancel();
        // view has no null check here, so Config.setView must be called before start.
        config.view.setEnabled(false);
        config.callBack.onStart();
        // Ticks every 1000 ms; with the default 60000 ms that gives about sixty onTick calls, each
        // with the remaining milliseconds.
        timer = new CountDownTimer(config.millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                config.callBack.onTick(config.view, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The timer is cleared before reset, so a later cancel() finds nothing running and
                // does not fire onCancel after a finished countdown.
                timer = null;
                reset();
                config.callBack.onFinish(config.view);
            }
        };
        timer.start();
    }

    public void cancel() {
        // Does nothing when no countdown is running; onCancel only fires for a countdown that was
        // actually stopped.
        if (timer != null) {
            timer.cancel();
            timer = null;
            reset();
            config.callBack.onCancel();
        }
    }

    /**
     * Stops the timer without touching the view or calling the callback, for use when the screen
     * is going away.
     */
    public void onDestory() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void reset() {
        config.view.setEnabled(true);
        // With no normal text set, the view keeps whatever the last tick wrote into it and is only
        // enabled again.
        if (config.normalText != null) {
            config.view.setText(config.normalText);
        }
    }

    public static class Config {
        private TextView view;
        private String normalText;
        private long millisInFuture = 60 * 1000L;
        /**
         * A default instance, so start works without setCallBack; passing null to setCallBack
         * would break start.
         */
        private OnSmsCodeCallBack<TextView> callBack = new OnSmsCodeCallBack<>();

        public Config setView(TextView view) {
            this.view = view;
            return this;
        }

        public Config setNormalText(String normalText) {
            this.normalText = normalText;
            return this;
        }

        public Config setMillisInFuture(long millisInFuture) {
            this.millisInFuture = millisInFuture;
            return this;
        }

        public Config setCallBack(OnSmsCodeCallBack<TextView> callBack) {
            this.callBack = callBack;
            return this;
        }

        public SmsCodeHelper create() {
            return new SmsCodeHelper(this);
        }
    }
}
