/*
 * Base for dialogs that cover the whole window. Every setContentView overload places the content
 * inside a background-colored FrameLayout container and installs that container as the dialog's
 * content. onCreate sizes the window to fill the screen, extends it under the status bar and
 * cutout, and makes container taps dismiss when canceledOnTouchOutside is set. The cancel flags
 * are mirrored into a DialogConfig by the setter overrides. A show listener recomputes the
 * container's bottom padding from the visible frame on each show.
 */
package app.common.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.image.KeyboardHelper;
import app.image.NavigationBarUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.baselib.R;

import java.util.Objects;

public abstract class FullScreenDialog extends QueueDialog {
    /**
     * Created on first use by the two cancel setter overrides, so it is non-null after either is
     * called; onCreate and the container click handler read it.
     */
    public DialogConfig config;
    public FrameLayout container;
    public KeyboardHelper windowHelper;
    public View contentView;

    public FullScreenDialog(Context context) {
        super(context, R.style.BaseFixDimDialog);
        container = new FrameLayout(context);
        container.setBackgroundColor(ContextCompat.getColor(context, R.color.color_80000000));
        windowHelper = new KeyboardHelper(getOwnerActivity().getWindow());
    }

    @Override
    public void realDismiss() {
        if (null != config) {
            Objects.requireNonNull(config);
            super.realDismiss();
        } else {
            super.realDismiss();
        }
    }

    @Override
    public void realShow() {
        windowHelper.startObserving(new KeyboardHelper.KeyboardTag() {
        });
        super.realShow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != config) {
            setCanceledOnTouchOutside(config.canceledOnTouchOutside);
            setCancelable(config.cancelable);
        }

        if (null != config) {
            Objects.requireNonNull(config);
        }

        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            window.setLayout(-1, -1);
            // 设置全面屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { //android 9的时候支持刘海屏
                WindowManager.LayoutParams windowManagerParams = window.getAttributes();
                windowManagerParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(windowManagerParams);
            }

            // Drawing system bar backgrounds is needed for setStatusBarColor to apply; color 0 is
            // fully transparent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // Pads the bottom by the navigation bar height so content stays above the bar; the
            // show listener may reset this padding later.
            if (NavigationBarUtils.hasNavigationBarShown(getOwnerActivity())) {
                int navigationH = NavigationBarUtils.getNavigationBarHeight(getOwnerActivity());
                container.setPadding(0, 0, 0, navigationH);
            }
        }

        // The container fills the window, so it receives the taps that the content does not
        // consume.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickAgent.onClick(v);
                //点击外部dismiss
                if (null != config && config.canceledOnTouchOutside) {
                    dismiss();
                }
            }
        });

        // A Dialog keeps one show listener, so this one replaces any set earlier.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Window window = getWindow();
                boolean screenFlag = false;
                // Any failure while measuring leaves screenFlag false, which clears the bottom
                // padding.
                try {
                    Rect rect = new Rect();
                    View decorView = window == null ? null : window.getDecorView();
                    if (decorView != null) {
                        decorView.getWindowVisibleDisplayFrame(rect);
                        int screenHeight = decorView.getHeight();
                        // A visible frame shorter than the decor view means something covers the
                        // bottom; with a decor height of 2400 and a frame bottom of 2274, the
                        // container is padded by the navigation bar height.
                        screenFlag = rect.bottom < screenHeight ? true : false;
                    }
                } catch (Throwable ignored) {
                }
                if (screenFlag) {
                    int navigationH = NavigationBarUtils.getNavigationBarHeight(getOwnerActivity());
                    container.setPadding(0, 0, 0, navigationH);
                } else {
                    container.setPadding(0, 0, 0, 0);
                }
            }
        });
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        if (config == null) config = new DialogConfig();
        if (config != null) config.cancelable = flag;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (config == null) config = new DialogConfig();
        if (config != null) config.canceledOnTouchOutside = cancel;
    }

    @Override
    public void setContentView(@NonNull View view) {
        this.contentView = view;
        container.addView(view);
        super.setContentView(container);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with container as parent but attach false turns the root's layout attributes
        // into FrameLayout params; the View overload then adds the view.
        View view = getLayoutInflater().inflate(layoutResID, container, false);
        this.contentView = view;
        setContentView(view);
    }

    @Override
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        this.contentView = view;
        // FrameLayout params are used as given. Other params go through the FrameLayout copy
        // constructor, which keeps width and height, and null falls back to the container's
        // default params.
        if (params instanceof FrameLayout.LayoutParams) {
            container.addView(view, params);
            super.setContentView(container);
        } else if (params != null) {
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(params);
            container.addView(view, frameParams);
            super.setContentView(container);
        } else {
            container.addView(view);
            super.setContentView(container);
        }
    }
}
