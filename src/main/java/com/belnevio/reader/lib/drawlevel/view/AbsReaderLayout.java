/*
 * Abstract FrameLayout base for a reader screen. Subclasses supply the layout id, the FramePager
 * and the hooks, and this class wires them to a ReaderClient. The constructor inflates the layout,
 * builds the pager, then installs a window-insets listener that measures the display cutout
 * through an RxJava Single. attachReaderClient must run before config callbacks, theme or
 * auto-page calls, which use readerClient without null checks. Auto-page state, window focus and
 * config changes drive the pager's start, pause and stop of auto read.
 */
package com.belnevio.reader.lib.drawlevel.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.share.util.ShareUtils;
import reader.ReaderClient;
import app.reader.api.ReaderStyle;
import reader.args.ClearArgs;
import reader.args.TimedPageArgs;
import app.reader.dispatch.Listener;
import app.reader.dispatch.config.ConfigAdapter;
import app.reader.dispatch.config.ConfigDispatcher;
import app.reader.dispatch.config.ConfigHub;
import reader.draw.listener.AutoReadRunnable;
import reader.draw.listener.ChapterBindHandler;
import reader.draw.listener.ChapterEventHandler;
import reader.draw.listener.ProgressUpdateHandler;
import reader.draw.listener.ReaderStateHandler;
import reader.transition.DefaultOptions;
import reader.transition.EnabledOptions;
import reader.transition.StepOptions;
import app.ui.screen.NotchUtils;
import app.ui.screen.UiUtils;
import app.reader.scroll.PageTouchState;
import app.reader.scroll.TouchEventHandler;

import com.belnevio.reader.lib.pager.FramePager;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

public abstract class AbsReaderLayout extends FrameLayout implements TouchEventHandler {

    /**
     * Built once by createPager in the constructor, after inflation, so it is set for the whole
     * life of the view.
     */
    @NonNull
    public final FramePager pager;

    /**
     * Null until attachReaderClient runs; the insets callback and onDetachedFromWindow check for
     * null, the other methods do not.
     */
    public ReaderClient readerClient;

    /**
     * Added to the config hub in attachReaderClient and removed in onDetachedFromWindow. Each
     * callback turns a setting change into a frame clear and redispatch, or into a theme refresh.
     */
    public final ConfigAdapter listener = new ConfigAdapter() {

        @Override
        public void onPageChanged(int state) {
            AbsReaderLayout.this.setAutoPageStateChanged(state);
        }

        @Override
        public void onPageScrolled(int oldMode, int newMode) {
            AbsReaderLayout layout = AbsReaderLayout.this;
            // Both flags are read before the pager's mode changes, so the branch below depends on
            // the state at the moment of the switch.
            boolean autoRead = layout.readerClient.style.isAutoRead();
            boolean oldModeInSecondGroup = UiUtils.isSecondGroup(oldMode);

            // The pager gets the new mode first. Frames are cleared and redispatched only when
            // auto read is on or the old mode is in UiUtils' second group; notifyPageScrolled runs
            // in every case.
            layout.pager.setPageTurnMode(newMode);
            if(autoRead || oldModeInSecondGroup) {
                layout.readerClient.frameController.clearAndDispatch(new ClearArgs(), new StepOptions(oldMode, newMode));
                layout.onAutoReadStateChanged(autoRead);
            }

            layout.pager.getController().notifyPageScrolled(oldMode, newMode);
        }

        @Override
        public void onFontNameChanged(String s) {
            AbsReaderLayout.this.readerClient.frameController.clearAndDispatch(new ClearArgs(), new DefaultOptions());
        }

        // Margin and padding changes rebuild frames with EnabledOptions, while a font name change
        // uses DefaultOptions.
        @Override
        public void onMarginChanged(int i, int i2) {
            AbsReaderLayout.this.readerClient.frameController.clearAndDispatch(new ClearArgs(), new EnabledOptions());
        }

        @Override
        public void onPaddingChanged(int i) {
            AbsReaderLayout.this.readerClient.frameController.clearAndDispatch(new ClearArgs(), new EnabledOptions());
        }

        @Override
        public void onLineHeightChanged(int theme) {
            // A line height change only reapplies the theme and does not clear frames.
            applyReaderTheme();
        }


    };

    /**
     * The one- and two-argument constructors both end in the three-argument one, with defStyleAttr
     * 0.
     */
    public AbsReaderLayout( @NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);

    }

    public AbsReaderLayout(@NonNull Context context) {
        this(context, null);
    }

    public AbsReaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // inflateLayout runs before createPager, so a subclass's createPager can find views from
        // its own layout. Both are abstract calls made from a constructor, so subclass fields are
        // not yet initialized when they run.
        inflateLayout(context);
        pager = createPager();

        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this, new androidx.core.view.OnApplyWindowInsetsListener(){
            @Override
            public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view,androidx.core.view.WindowInsetsCompat insets) {
                // No scheduler is applied, so the Single runs synchronously on subscribe and the
                // consumer finishes before the insets are returned unchanged.
                AbsReaderLayout.getConcaveHeightSingle(AbsReaderLayout.this).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer value) {
                        int concaveHeight = value.intValue();
                        ShareUtils.logReaderDebug("dispatchApplyWindowInsets concaveHeight = " + concaveHeight);
                        // Acts when a cutout is found, or when a positive height was stored
                        // before, so a drop to 0 is still passed on. For example, with a stored
                        // height of 80 and a new height of 0, onConcaveHeightChanged(0) is called.
                        // readerClient may still be null if insets arrive before attach.
                        if (concaveHeight > 0 || (AbsReaderLayout.this.readerClient != null && AbsReaderLayout.this.readerClient.style.getConcaveHeight() > 0)) {
                            AbsReaderLayout.this.onConcaveHeightChanged(concaveHeight);
                            ReaderClient readerClient = AbsReaderLayout.this.readerClient;
                            if (readerClient != null) {
                                readerClient.style.setLineSpacing(concaveHeight);
                            }
                        }
                    }

                }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);

                return insets;
            }
        });
    }

    public static Single getConcaveHeightSingle(AbsReaderLayout absReaderLayout) {
        return absReaderLayout.getConcaveHeight();
    }

    /**
     * Builds a Single that emits one height and does not itself emit an error. On Android P and
     * later this is the display cutout's safe top inset, or 0 if insets or cutout are missing. On
     * older versions it is the status bar height when NotchUtils detects a notch, else 0. Nothing
     * runs until subscription.
     */
    private Single<Integer> getConcaveHeight() {
        SingleOnSubscribe<Integer> source = new SingleOnSubscribe<Integer>() {
            @Override
            public void subscribe(SingleEmitter<Integer> emitter) throws Exception {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // getRootWindowInsets returns null while the view is not attached, which leads
                    // to emitting 0.
                    WindowInsets windowInsets = getRootWindowInsets();
                    if (windowInsets != null) {
                        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                        if (displayCutout != null) {
                            int safeTop = displayCutout.getSafeInsetTop();
                            ShareUtils.logReaderDebug("挖孔高度为: %d", safeTop);
                            ((io.reactivex.SingleEmitter) emitter).onSuccess(Integer.valueOf(safeTop));
                            // Returning here keeps the fallback onSuccess(0) below from firing a
                            // second time.
                            return;
                        }
                    }
                    ((io.reactivex.SingleEmitter) emitter).onSuccess(Integer.valueOf(0));
                } else if (NotchUtils.detectNotch(getContext())) {
                    int height = (int) NotchUtils.getStatusBarHeight(getContext(), false);
                    ShareUtils.logReaderDebug("挖孔高度为: %d", height);
                    ((io.reactivex.SingleEmitter) emitter).onSuccess(Integer.valueOf(height));
                } else {
                    ((io.reactivex.SingleEmitter) emitter).onSuccess(Integer.valueOf(0));
                }

            }
        };
        return new io.reactivex.internal.operators.single.SingleCreate<>(source);


    }

    /**
     * Static entry that passes an auto-page state straight to setAutoPageStateChanged.
     */
    public static void dispatchAutoPageState(AbsReaderLayout absReaderLayout, int autoPageState) {
        absReaderLayout.setAutoPageStateChanged(autoPageState);
    }

    /**
     * State 0 stops auto read and resets the page turn mode, 1 starts it, and 2 pauses it; any
     * other value does nothing. This method needs readerClient to be attached.
     */
    private void setAutoPageStateChanged(int targetState) {
        ShareUtils.logReaderDebug("接收到自动翻页状态的广播, targetState = %d", targetState);
        if(targetState == 0) {
            this.pager.stopAutoRead();
            ReaderStyle style = this.readerClient.style;
            style.setPageTurnMode(style.getFontSize());
        } else if(targetState == 1) {
            ///直接启动自动翻页
            if(this.readerClient.style.isAutoRead()) {
                // When the style already has auto read on, the mode is set to 5 and the pager
                // starts at once.
                this.readerClient.style.setPageTurnMode(5);
                ShareUtils.logReaderDebug("开始启动自动阅读");
                this.pager.startAutoRead();
            } else {
                // Otherwise the mode is set to 5 now, and the start waits for the next event the
                // bus delivers to the listener below.
                this.readerClient.style.setPageTurnMode(5);
                ShareUtils.logReaderDebug("注册TaskEndArgs以便启动自动阅读");
                this.readerClient.eventBus.subscribe(new AutoReadListener() {

                    @Override
                    public void onEvent(@NonNull Object event) {
                        // The cast requires that this listener receives TimedPageArgs; any other
                        // event type throws ClassCastException here.
                        TimedPageArgs taskEndArgs = (TimedPageArgs) event;
                        // Unsubscribing before posting makes the listener one-shot, so later
                        // events queue no further starts; auto read begins 200 ms after that first
                        // event.
                        AbsReaderLayout.this.readerClient.eventBus.unsubscribe(this);
                        ShareUtils.logReaderDebug("收到TaskEndArgs消息，延迟200ms启动自动阅读");
                        AbsReaderLayout.this.postDelayed(new AutoReadRunnable(this), 200);
                    }
                    });
            }
        } else if(targetState == 2) {
            this.pager.pauseAutoRead();
        }
    }

    public void inflateLayout(@NonNull Context context) {
        inflate(context, this.getLayoutId(), this);
    }

    /**
     * Layout resource inflated into this view during construction.
     */
    public abstract int getLayoutId();

    @NonNull
    public abstract FramePager createPager();

    /**
     * Order of wiring: the event handlers and the config listener are added first, then the cutout
     * height is checked. After that the pager gets the client's mode, controller and click
     * listener, then the subclass hook runs, and applyReaderTheme comes last.
     */
    @SuppressLint(value={"CheckResult"})
    public void attachReaderClient(ReaderClient reader) {
        this.readerClient = reader;
        this.readerClient.eventBus.subscribe(new ReaderStateHandler(this));
        this.readerClient.eventBus.subscribe(new ProgressUpdateHandler(this, reader));
        this.readerClient.eventBus.subscribe(new ChapterEventHandler(this, reader));
        this.readerClient.eventBus.subscribe(new ChapterBindHandler(this));
        this.readerClient.eventBus.subscribe(new lib.reader.sdk.core.action.ChapterJumpHandler(reader));
        this.readerClient.configHub.addListener(this.listener);
        // The cutout is measured here only when the style stores no height. A positive result
        // updates line spacing and notifies the subclass; a result of 0 changes nothing.
        if(reader.style.getConcaveHeight() == 0) {
            getConcaveHeight().subscribe(new Consumer<Integer>() {

                @Override
                public void accept(Integer concaveHeight) {
                    if(concaveHeight.intValue() > 0) {

                        reader.style.setLineSpacing(concaveHeight.intValue());
                        onConcaveHeightChanged(concaveHeight.intValue());

                    }
                }
            }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
        }

        this.pager.setPageTurnMode(readerClient.style.getPageTurnMode());
        this.pager.setController(reader.frameController);
        this.pager.setFrameClickListener(reader.frameClickListener);
        this.onReaderClientAttached(reader);
        this.applyReaderTheme();
    }

    /**
     * Called from attachReaderClient after the pager is wired and before the theme is applied.
     */
    public abstract void onReaderClientAttached(ReaderClient arg);

    public ReaderClient getReaderClient() {
        return this.readerClient;
    }

    /**
     * Needs readerClient and a hosting Activity. Theme 5 passes false to setLightStatusBar, and
     * every other theme passes true.
     */
    public void applyReaderTheme() {
        this.pager.setBackground(this.readerClient.style.getBackground());
        this.readerClient.frameController.refreshTheme();
        Activity activity = this.getActivity();
        boolean isLight = this.readerClient.style.getTheme() != 5;
        UiUtils.setLightStatusBar(activity.getWindow(), isLight);
    }

    /**
     * Resolves the Activity from the view's context through UiUtils; applyReaderTheme then uses
     * its window without a null check.
     */
    public Activity getActivity() {
        return UiUtils.getActivity(this.getContext());
    }

    /**
     * Receives the cutout height from the insets listener and from the one-time measurement in
     * attachReaderClient.
     */
    public abstract void onConcaveHeightChanged(int arg);

    /**
     * Called from onPageScrolled with the style's auto read flag, only when frames were
     * redispatched.
     */
    public abstract void onAutoReadStateChanged(boolean arg);

    /** The one-shot listener that starts auto read once the next page task ends. */
    public abstract class AutoReadListener implements Listener {
        public final AbsReaderLayout layout = AbsReaderLayout.this;
    }

    public abstract void onReaderReady();

    public abstract void onReaderDestroy();

    @Nullable
    public abstract void onLayoutError(Throwable arg);

    /**
     * Only the config listener is removed here; the event bus subscriptions made in
     * attachReaderClient are left as they are.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ReaderClient readerClient = this.readerClient;
        if(readerClient != null) {
            ConfigHub configHub = readerClient.configHub;
            ((ConfigDispatcher) configHub).removeListener(this.listener);
        }
    }

    /**
     * On focus gain, auto read resumes only when pageState.mode is 2 and the underline helper is
     * idle. On focus loss it pauses only when the mode is 1; other modes are left alone.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if(hasWindowFocus) {
            if(!this.pager.underlineHelper.isIdle()) {
                ShareUtils.logReaderDebug("划线状态，不恢复自动翻页");
                return;
            }
            if (this.pager.pageState.mode == 2) {
                ShareUtils.logReaderDebug("页面获得焦点，恢复自动翻页");
                this.pager.startAutoRead();
            }
        } else if(this.pager.pageState.mode == 1){
            ShareUtils.logReaderDebug("页面失去焦点，暂停自动翻页");
            this.pager.pauseAutoRead();
        }
    }

    /**
     * All three touch callbacks return false, so this base class consumes no touch event.
     */
    @Override
    public boolean onTouchDown(@NonNull PageTouchState state) {
        return false;
    }

    @Override
    public boolean onTouchUp(@NonNull PageTouchState state) {
        return false;
    }

    @Override
    public boolean onTouchMove(@NonNull PageTouchState state) {
        return false;
    }
}
