/*
 * Builds a slide-up panel that lists two comic image resolutions and removes itself from its
 * parent after a fade-and-slide exit. The constructor inflates the layout and sets up a
 * RecyclerView adapter whose holders come from a factory given the reader client. It then fills
 * the list with an HD item and an SD item, each carrying a callback. When a row reports a
 * selection change, the inner callback refreshes the whole list so every row re-reads the current
 * resolution. dismiss() notifies the listener first, then animates and detaches the view.
 */
package com.fenrivel.novel.feature.comic.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.comic.ComicReader;
import app.player.callback.AppUtils;
import app.image.ClickObservables;
import app.comic.reader.catalog.list.DialogDismissConsumer;
import app.comic.reader.catalog.list.EmptyClickListener;
import app.comic.reader.resolution.holder.ComicResolutionHolderFactory;

import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;
import com.fenrivel.novel.feature.comic.ui.holder.ComicResolutionHolder;
import com.fenrivel.novel.rpc.model.ComicResolution;

import ebooks.reader.mytopia.comic.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ComicResolutionDialog extends FrameLayout {
    public View contentView;
    public View bgLayout;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public RecyclerHeaderFooterClient adapter;

    public OnDismissListener dismissListener;

    public static final int DEFAULT_STYLE = 0;
    /**
     * Length in milliseconds of the exit animation. It is set to 300 in the constructor and
     * applied to both the slide and the fade.
     */
    public long animDuration;
    /**
     * Distance in pixels that the content slides down on exit. The constructor converts it from
     * 228 dp with AppUtils.dpToPx.
     */
    public int dismissOffset;
    public final ComicReader client;

    // defaultsMask 的第 4 位表示使用默认的 defStyleAttr；attrs 不会传给父类
    public ComicResolutionDialog(Context context, AttributeSet attrs, int defStyleAttr, ComicReader client, int defaultsMask) {
        // Only the mask bit with value 4 is read, and attrs is always replaced by null. A mask of
        // 4 or 6 gives 6 & 4 = 4, which is non-zero, so the style becomes 0. A mask of 0 or 2
        // passes defStyleAttr through.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        this.client = client;
        
        // 加载布局
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_resolution, this);

        // 初始化控件
        contentView = findViewById(R.id.content_view);
        bgLayout = findViewById(R.id.layout_bg);
        recyclerView = findViewById(R.id.recycler_view);
        backButton = findViewById(R.id.img_back);

        // 设置RecyclerView
        adapter = new RecyclerHeaderFooterClient();
        // Items of class ResolutionItem are mapped to holders built by this factory, which
        // receives the reader client so each row can reach it.
        adapter.register(ComicResolutionHolder.ResolutionItem.class, new ComicResolutionHolderFactory(client));
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        // 设置点击监听事件
        if (contentView != null) {
            // A click listener that does nothing still makes the content panel take taps itself,
            // so they are not handled as taps on the views beneath it.
            contentView.setOnClickListener(EmptyClickListener.INSTANCE);
        }
        // throttleFirst lets the first click from either the back button or the background
        // through, then drops further clicks for 500 ms. A quick double tap therefore produces a
        // single event for the consumer built with this dialog.
        ClickObservables.clicksOf(backButton, bgLayout).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new DialogDismissConsumer(this));

        // 配置清晰度列表数据
        List<ComicResolutionHolder.ResolutionItem> resolutions = new ArrayList<>();
        // The HD row maps to Level2 and the SD row to Level1, and HD is listed first. Each row
        // gets its own callback instance, but every instance refreshes the same adapter.
        resolutions.add(new ComicResolutionHolder.ResolutionItem("HD", ComicResolution.Level2, new ResolutionChangeCallback()));
        resolutions.add(new ComicResolutionHolder.ResolutionItem("SD", ComicResolution.Level1, new ResolutionChangeCallback()));
        adapter.setDataList(resolutions);

        // 设置动画和偏移量
        animDuration = 300;
        dismissOffset = AppUtils.dpToPx(context, 228);
    }

    public final void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public final ComicReader getClient() {
        return client;
    }

    @SuppressLint("ObjectAnimatorBinding")
    public final void dismiss() {
        // The listener hears about the dismissal before the animation starts, not after the view
        // has been removed.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        // 自定义消失动画
        final ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", getTranslationY(), getTranslationY() + dismissOffset);
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1.0f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator).with(alphaAnimator);
        animatorSet.setDuration(this.animDuration);
        animatorSet.start();
        
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // When the animation ends, the whole dialog is detached, not just contentView. If
                // there is no parent, or the parent is not a ViewGroup, the dialog stays attached.
                ViewParent parent = getParent();
                ViewGroup parent2 = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (parent2 != null) {
                    parent2.removeView(ComicResolutionDialog.this);
                }
                
                Objects.requireNonNull(ComicResolutionDialog.this);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
    }

    /**
     * Shared by every row. Any selection change rebinds all rows, so each row compares itself
     * again with the configured resolution and the check mark follows the new value.
     */
    public final class ResolutionChangeCallback implements ComicResolutionHolder.ResolutionListener {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onSelectionChanged() {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 用于通知对话框消失事件的接口
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
