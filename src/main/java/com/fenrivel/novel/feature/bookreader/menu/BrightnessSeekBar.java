/*
 * Brightness slider for the reader menu. Dragging the seek bar resizes an indicator frame to the
 * chosen level and applies that level as screen brightness, passing the activity. When a drag
 * ends, the final progress is handed to readerClient and compared with lastProgress to report
 * whether the user went brighter or darker, and it then becomes the new lastProgress. activity,
 * readerClient and bookId are assigned from outside. readerClient must be set before any drag
 * ends, and bookId before one that changes the value, or the listener throws.
 */
package com.fenrivel.novel.feature.bookreader.menu;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.player.callback.AppUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import reader.ReaderClient;
import app.ui.screen.UiUtils;
import app.share.util.ShareUtils;

import ebooks.reader.mytopia.bookreader.R;

import kotlin.jvm.internal.Intrinsics;

public final class BrightnessSeekBar extends FrameLayout {
    public Activity activity;
    public ReaderClient readerClient;
    public String bookId;
    /**
     * Value as of the last finished drag or setBrightness call; it is the baseline for the
     * brighter/darker report, not the live seek bar value.
     */
    public int lastProgress;
    public final View seekBarRootView;
    public final SeekBar brightnessSeekBar;
    public ImageView lowBrightnessIcon;
    public ImageView highBrightnessIcon;
    public final FrameLayout progressRoundCornerLayout;

    /**
     * Treats progress as a percentage of the seek bar width, capped at the width less 4 dp and
     * never under 32 dp. Example at 2 px per dp on a 300 px bar: the bounds are 64 and 292, so 50
     * gives 150, 100 gives 292, and 1 gives 3, which is raised to 64. A bar not yet laid out has
     * width 0, giving min(0, -8) = -8 and then 64.
     */
    public static final void updateProgressWidth(BrightnessSeekBar brightnessSeekBar, int progress) {
        int dpToPx = AppUtils.dpToPx(brightnessSeekBar.brightnessSeekBar.getContext(), 32f);
        int width = brightnessSeekBar.brightnessSeekBar.getWidth();
        int min = Math.min((width * progress) / 100, width - AppUtils.dpToPx(brightnessSeekBar.getContext(), 4f));
        // The 32 dp floor wins over the cap when the bar is narrower than 36 dp.
        dpToPx = Math.max(dpToPx, min);
        FrameLayout frameLayout = brightnessSeekBar.progressRoundCornerLayout;
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        layoutParams.width = dpToPx;
        // Setting the params back is what makes the new width take effect, since it requests a new
        // layout.
        frameLayout.setLayoutParams(layoutParams);
    }

    public BrightnessSeekBar(Context context) {
        this(context, null, 0);
    }

    public BrightnessSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrightnessSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_reader_brightness_seek_bar, this, true);
        View findViewById = findViewById(R.id.seek_bar_root_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.seek_bar_root_view)");
        this.seekBarRootView = findViewById;
        View findViewById2 = findViewById(R.id.brightnessSeekBar);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.brightnessSeekBar)");
        this.brightnessSeekBar = (SeekBar) findViewById2;
        View findViewById3 = findViewById(R.id.progress_round_corner_fl);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.progress_round_corner_fl)");
        this.progressRoundCornerLayout = (FrameLayout) findViewById3;
        View findViewById4 = findViewById(R.id.sun_low_brightness_iv);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.sun_low_brightness_iv)");
        this.lowBrightnessIcon = (ImageView) findViewById4;
        View findViewById5 = findViewById(R.id.sun_high_brightness_iv);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.sun_high_brightness_iv)");
        this.highBrightnessIcon = (ImageView) findViewById5;
        this.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is raised to 1 for both the indicator and the brightness, so 0 is
                // never passed on. fromUser is not checked, so this also runs for progress set
                // from code.
                BrightnessSeekBar.updateProgressWidth(BrightnessSeekBar.this, progress > 0 ? progress : 1);
                UiUtils.setBrightness(progress > 0 ? progress : 1, BrightnessSeekBar.this.activity);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness was already applied while dragging; release only stores the value
                // through readerStyle and reports the change.
                if (seekBar != null) {
                    BrightnessSeekBar brightnessSeekBar = BrightnessSeekBar.this;
                    int progress = seekBar.getProgress();
                    ReaderClient readerClient = brightnessSeekBar.readerClient;
                    if (readerClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("readerClient");
                        throw null;
                    }
                    readerClient.readerStyle.setPageWidth(progress);
                    int previousProgress = brightnessSeekBar.lastProgress;
                    // An increase over lastProgress reports clicked_content bright, a decrease
                    // reports dark, and an unchanged value reports nothing; bookId is only read in
                    // the first two cases.
                    if (progress > previousProgress) {
                        String currentBookId = brightnessSeekBar.bookId;
                        if (currentBookId != null) {
                            Params params = new Params();
                            params.put("book_id", currentBookId);
                            params.put("setting", "brightness");
                            params.put("clicked_content", "bright");
                            ReportManager.reportEvent("reader_setting_select", params);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bookId");
                            throw null;
                        }
                    } else if (progress < previousProgress) {
                        String currentBookId = brightnessSeekBar.bookId;
                        if (currentBookId != null) {
                            Params params = new Params();
                            params.put("book_id", currentBookId);
                            params.put("setting", "brightness");
                            params.put("clicked_content", "dark");
                            ReportManager.reportEvent("reader_setting_select", params);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bookId");
                            throw null;
                        }
                    }
                    // Updated on every release, so the next drag is compared against this one.
                    brightnessSeekBar.lastProgress = progress;
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // Only logs; the progress itself is handled in onProgressChanged.
                ShareUtils.logReaderWarn("reader brightness start changing");
            }
        });
    }

    public final SeekBar getSeekBar() {
        return brightnessSeekBar;
    }

    public final View getSeekBarBackground() {
        return seekBarRootView;
    }

    public final FrameLayout getIndicatorView() {
        return progressRoundCornerLayout;
    }

    public final int getBrightness() {
        // Returns lastProgress, so a drag still in progress is not reflected until it is released.
        return lastProgress;
    }

    public final void setBrightness(int brightness) {
        // Only sets the comparison baseline; it does not move the seek bar, resize the indicator
        // or change screen brightness.
        lastProgress = brightness;
    }
}
