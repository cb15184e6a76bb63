/*
 * A two-state toggle built from an inflated track (backgroundLayout) and a sliding thumb
 * (scrollView). A click vibrates and asks the listener whether to veto the change. It then runs
 * turnOn or turnOff and records an open_push/close_push click. Each turn cross-fades the track and
 * thumb drawables and springs the thumb sideways. When the spring ends, it restores clickability,
 * notifies onStatusChanged and installs the final plain drawables. currentStatus holds 1 for on
 * and 0 for off.
 */
package com.fenrivel.novel.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import app.account.AccountManager2;
import app.image.LogUtils2;
import app.util2.AppUtils;
import analytics.event.Params;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import ebooks.reader.mytopia.R;

public class SwitchButton extends RelativeLayout implements View.OnClickListener {
    public RelativeLayout backgroundLayout;
    public View scrollView;
    public Vibrator vibrator;
    /**
     * Read from attribute index 1 with a default of 1; it only chooses the spring target offsets.
     */
    public int defaultStatus;
    public TypedArray styledAttributes;
    public SwitchChangeListener switchChangeListener;
    /**
     * Cross-fade length in milliseconds, read from attribute index 0 with a default of 300.
     */
    public int duration;
    public int currentStatus;
    /**
     * Set to the first view passed to onClick; it is disabled during each animation and re-enabled
     * when the spring ends.
     */
    public View targetView;

    /**
     * shouldIntercept receives the requested new state; returning true cancels the toggle.
     */
    public static abstract class SwitchChangeListener {
        public boolean shouldIntercept(boolean status) {
            return false;
        }

        public abstract void onStatusChanged(boolean status);
    }

    public SwitchButton(Context context) {
        // Only calls super: it inflates no layout and reads no attributes, so the view fields stay
        // null.
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_switch, this);

        styledAttributes = context.obtainStyledAttributes(attrs, e.books.reading.apps.R.styleable.SwitchButton);
        backgroundLayout = findViewById(R.id.bg_relative_layout);
        scrollView = findViewById(R.id.view_scroll);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        setOnClickListener(this);
        defaultStatus = styledAttributes.getInt(1, 1);
        duration = styledAttributes.getInt(0, 300);
        styledAttributes.recycle();

        // The view always starts in the on state, with open drawables and the thumb aligned right,
        // whatever defaultStatus holds.
        backgroundLayout.setBackgroundResource(R.drawable.bg_switch_bottom_open);
        scrollView.setBackgroundResource(R.drawable.bg_switch_top_open);
        RelativeLayout.LayoutParams params = (LayoutParams) scrollView.getLayoutParams();
        params.removeRule(ALIGN_PARENT_LEFT);
        params.addRule(ALIGN_PARENT_RIGHT);
        scrollView.setLayoutParams(params);
        currentStatus = 1;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        if (targetView == null) {
            targetView = v;
        }
        // Clicks are disabled at once so that a second tap cannot start another toggle. They are
        // re-enabled on a veto or by the spring end listener.
        v.setClickable(false);
        // The 50 ms vibration runs on every click, including vetoed ones.
        vibrator.vibrate(50);
        switch (currentStatus) {
            case 0:
                if (!isChangeBlocked(1)) {
                    turnOn();
                    onPushStatusChangeActionEventSend(true);
                } else {
                    v.setClickable(true);
                }
                break;
            case 1:
                if (!isChangeBlocked(0)) {
                    turnOff();
                    onPushStatusChangeActionEventSend(false);
                } else {
                    v.setClickable(true);
                }
                break;
        }
    }

    private void onPushStatusChangeActionEventSend(final boolean isOpenPush) {
        // The login flag is encoded as 1 or 0 and passed alongside clicked_content under is_login.
        final int loginState = AccountManager2.INSTANCE.getInstance().isLoggedIn() ? 1 : 0;
        String clickContent = isOpenPush ? "open_push" : "close_push";
        Params params = app.util2.AppUtils.newPairEntry("clicked_content", clickContent);
        app.util2.AppUtils.storeIntEntries(loginState, params, "is_login", "click_setting_page", params);
    }

    /**
     * Returns true only when a listener is set and it vetoes; a targetStatus of 1 is passed as
     * true.
     */
    public final boolean isChangeBlocked(int targetStatus) {
        boolean status = switchChangeListener != null && switchChangeListener.shouldIntercept(targetStatus == 1);
        return status;
    }

    public void turnOff() {
        LogUtils2.errorLogAlt(LogUtils2.TAG, app.util2.AppUtils.newBuilderWithText("setUserProfileAllowPush current status: ").append(currentStatus).toString(), new Object[0]);

        if (targetView != null) {
            targetView.setClickable(false);
        }
        final Drawable drawable1 = getResources().getDrawable(R.drawable.bg_switch_bottom_open);
        final Drawable drawable2 = getResources().getDrawable(R.drawable.bg_switch_bottom_close);
        Drawable[] drawables = {drawable1, drawable2};
        TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
        final Drawable drawable3 = getResources().getDrawable(R.drawable.bg_switch_top_open);
        final Drawable drawable4 = getResources().getDrawable(R.drawable.bg_switch_top_close);
        drawables = new Drawable[]{drawable3, drawable4};
        TransitionDrawable transitionBottomDrawable = new TransitionDrawable(drawables);

        // With cross-fade on, the first layer fades out while the second fades in, instead of the
        // second being drawn over the first.
        transitionDrawable.setCrossFadeEnabled(true);
        transitionBottomDrawable.setCrossFadeEnabled(true);
        transitionDrawable.startTransition(duration);
        transitionBottomDrawable.startTransition(duration);
        backgroundLayout.setBackground(transitionDrawable);
        scrollView.setBackground(transitionBottomDrawable);
        // When defaultStatus is 1, the thumb is laid out at the right, so off moves it 24dp left
        // (-24); otherwise it moves to 0.
        SpringAnimation anim = new SpringAnimation(scrollView,
                DynamicAnimation.TRANSLATION_X, AppUtils.dpToPx(getContext(), defaultStatus == 1 ? -24 : 0));
        // A damping ratio below 1 gives a slight overshoot before the thumb settles.
        anim.getSpring().setStiffness(298f);
        anim.getSpring().setDampingRatio(0.608f);
        anim.setStartVelocity(0f);
        anim.start();
        // The listener is still called even though it is added after start, because the spring
        // advances on later frames.
        anim.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                if (targetView != null) {
                    targetView.setClickable(true);
                }
                if (switchChangeListener != null) {
                    switchChangeListener.onStatusChanged(false);
                }
                // The transition drawables are replaced with the final plain drawables, and
                // onStatusChanged fires even if the spring was canceled.
                backgroundLayout.setBackground(drawable2);
                scrollView.setBackground(drawable4);
            }
        });
        // The state changes immediately, before the animation ends, so getCurrentStatus already
        // reports off while the thumb is moving.
        currentStatus = 0;
    }

    public void turnOn() {
        LogUtils2.errorLogAlt(LogUtils2.TAG, app.util2.AppUtils.newBuilderWithText("setUserProfileAllowPush current status :").append(currentStatus).toString(), new Object[0]);

        if (targetView != null) {
            targetView.setClickable(false);
        }
        final Drawable drawable1 = getResources().getDrawable(R.drawable.bg_switch_bottom_close);
        final Drawable drawable2 = getResources().getDrawable(R.drawable.bg_switch_bottom_open);
        Drawable[] drawables = {drawable1, drawable2};
        TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
        final Drawable drawable3 = getResources().getDrawable(R.drawable.bg_switch_top_close);
        final Drawable drawable4 = getResources().getDrawable(R.drawable.bg_switch_top_open);
        drawables = new Drawable[]{drawable3, drawable4};
        TransitionDrawable transitionBottomDrawable = new TransitionDrawable(drawables);

        transitionDrawable.setCrossFadeEnabled(true);
        transitionBottomDrawable.setCrossFadeEnabled(true);
        transitionDrawable.startTransition(duration);
        transitionBottomDrawable.startTransition(duration);
        backgroundLayout.setBackground(transitionDrawable);
        scrollView.setBackground(transitionBottomDrawable);
        SpringAnimation anim = new SpringAnimation(scrollView,
                DynamicAnimation.TRANSLATION_X, AppUtils.dpToPx(getContext(), defaultStatus == 1 ? 0 : 24));
        anim.getSpring().setStiffness(298f);
        anim.getSpring().setDampingRatio(0.608f);
        anim.setStartVelocity(0f);
        anim.start();
        anim.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                if (targetView != null) {
                    targetView.setClickable(true);
                }
                if (switchChangeListener != null) {
                    switchChangeListener.onStatusChanged(true);
                }
                backgroundLayout.setBackground(drawable2);
                scrollView.setBackground(drawable4);
            }
        });
        currentStatus = 1;
    }

    /**
     * Applies only to later toggles and changes only the cross-fade; the spring timing is
     * unaffected.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setOnSwitchChangeListener(SwitchChangeListener switchChangeListener) {
        this.switchChangeListener = switchChangeListener;
    }
}
