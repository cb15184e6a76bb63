/*
 * Draws the floating player: it inflates its layout and keeps references to the cover, progress
 * ring, play/pause toggle, close button and loading spinner. Clicks on the cover, toggle and close
 * button go to a ClickHandler set from outside. setCurrentState switches between a play icon, a
 * pause icon and the spinner, and setToggleImageRes applies the optional toggle tint, faded unless
 * theme is 5. widthValue and heightValue hold the pixel size that GlobalPlayerControlLayout reads
 * when it builds its layout params.
 */
package com.fenrivel.novel.speech.global;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.math.MathUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.CircleProgressView;

import common.widget.core.ui.utils.ApiServiceLocator;

import ebooks.reader.mytopia.R;

public final class GlobalPlayerView extends FrameLayout implements View.OnClickListener {

  public SimpleDraweeView bookCover;
  public CircleProgressView progressView;
  public ImageView toggleView;   // 播放/暂停视图
  public ImageView closeView;   // 关闭视图
  public View controlBg;
  public ImageView loadingView;   //加载中loading

  /**
   * The progress is passed to the ring unchanged, and the call is skipped when the ring was not
   * found.
   */
  public final void setProgress(float progress) {
    if (progressView != null) {
      progressView.setProgress(progress);
    }
  }

  public ClickHandler clickHandler;
  /**
   * 180dp by 76dp in pixels; the control layout reads these once when it adds this view, so the
   * setters only affect later reads.
   */
  public int widthValue = ApiServiceLocator.dp2px(getContext(), 180.0F);
  public int heightValue = ApiServiceLocator.dp2px(getContext(), 76.0F);
  public String playEntrance = "";
  public int theme;

  public int toggleTint;

  // Default-argument form: bit 2 drops attrs, bit 4 drops defStyleAttr
  public GlobalPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
  }

  public GlobalPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(getContext()).inflate(R.layout.audio_global_player, this, true);
    bookCover = (SimpleDraweeView) findViewById(R.id.book_cover);
    progressView = (CircleProgressView) findViewById(R.id.play_progress);
    toggleView = (ImageView) findViewById(R.id.toggle);
    closeView = (ImageView) findViewById(R.id.close);
    controlBg = findViewById(R.id.control_bg);
    loadingView = (ImageView) findViewById(R.id.pb_loading);

    // A view missing from the layout stays null, and later uses in this class check for that
    // before touching it.
    if (bookCover != null) {
      bookCover.setOnClickListener(this);
    }
    if (toggleView != null) {
      toggleView.setOnClickListener(this);
    }
    if (closeView != null) {
      closeView.setOnClickListener(this);
    }
  }

  public GlobalPlayerView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0, 4);
  }

  public GlobalPlayerView(Context context) {
    this(context, null, 0, 6);
  }

  public final int getWidthValue() {
    return widthValue;
  }

  public final void setWidthValue(int value) {
    widthValue = value;
  }

  public final int getHeightValue() {
    return heightValue;
  }

  public final void setHeightValue(int value) {
    heightValue = value;
  }

  public final String getPlayEntrance() {
    return playEntrance;
  }

  public final void setPlayEntrance(String s) {
    playEntrance = s;
  }

  // 和普通public一样，外界可设置进去
  public final void setClickHandler(ClickHandler clickHandler) {
    this.clickHandler = clickHandler;
  }

  @Override
  public void onClick(View v) {
    // Without a handler set, a click is still passed to ClickAgent but otherwise dropped.
    ClickAgent.onClick(v);
    switch (v.getId()) {
      case R.id.close:
        if (clickHandler != null) {
          clickHandler.onCloseClick();
        }
        break;
      case R.id.book_cover:
        if (clickHandler != null) {
          clickHandler.onCoverClick();
        }
        break;
      case R.id.toggle:
        if (clickHandler != null) {
          clickHandler.onToggleClick();
        }
        break;
      default:
        break;
    }
  }

    public final int getTheme() {
        return theme;
    }

    private void setToggleImageRes(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable != null) {
            ImageView imageView = toggleView;
            if (imageView != null) {
                imageView.setImageDrawable(drawable);
            }
            int tint = this.toggleTint;
            // A tint of 0 means none is set and leaves the icon untinted.
            if (tint != 0 && (imageView = toggleView) != null) {
                // Alpha is full only when theme is 5; otherwise 0.4f widened to double is slightly
                // above 0.4, so ceil(255 × alpha) gives 103 rather than 102, and that becomes the
                // tint's alpha.
                float alpha = theme == 5 ? 1.0f : 0.4f;
                if (alpha != 1.0f) {
                    int alphaComponent = MathUtils.clamp((int) Math.ceil(255.0d * alpha), 0, 255);
                    if (alphaComponent != 255) {
                        tint = ColorUtils.setAlphaComponent(tint, alphaComponent);
                    }
                }
                // The drawable just set is fetched back, tinted in place and set again.
                Drawable tintedDrawable = imageView.getDrawable();
                DrawableCompat.setTint(tintedDrawable, tint);
                imageView.setImageDrawable(tintedDrawable);
            }
            // After an icon change the toggle is shown and the spinner hidden, undoing the loading
            // state from setCurrentState(102); none of this runs when the drawable fails to load.
            ImageView toggle = toggleView;
            if (toggle != null) {
                toggle.setVisibility(View.VISIBLE);
            }
            ImageView loading = loadingView;
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
        }
    }

    public final void setCurrentState(int state) {
        // 101 shows the play icon and 103 the pause icon; 102 hides the toggle (8 is GONE) and
        // shows the spinner (0 is VISIBLE); any other state returns with no change.
        if (state != 101 && state != 103) {
            if (state != 102) {
                return;
            }
            ImageView toggle = toggleView;
            if (toggle != null) {
                toggle.setVisibility(8);
            }
            ImageView loading = loadingView;
            if (loading != null) {
                loading.setVisibility(0);
                return;
            }
            return;
        }
        setToggleImageRes(state != 101 ? R.drawable.audio_icon_float_pause : R.drawable.audio_icon_float_play);
    }

    public interface ClickHandler {
    void onCloseClick();

    void onCoverClick();

    void onToggleClick();
  }
}
