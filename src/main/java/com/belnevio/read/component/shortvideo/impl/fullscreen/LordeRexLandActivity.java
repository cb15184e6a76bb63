/*
 * Hosts the landscape full-screen player, a ViewPager2 of FullScreenVideoHolder pages fed by
 * FullScreenDataAdapter. onCreate takes the VideoDetailModel handed over through
 * ShortPlayerPool.currentVideo and clears that field. It then finds the starting episode from the
 * "vid" extra and jumps there, while a placeholder bitmap from the pool covers the screen until
 * onReset hides it. ShortPlayerPool.fullScreenActive is true from onCreate until finish, which
 * also drops the placeholder bitmap; pause, resume, back and destroy are forwarded to the adapter.
 */
package com.belnevio.read.component.shortvideo.impl.fullscreen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.video.model.VideoDetailModel;
import app.video.model.VideoEpisode;
import app.report.PageRecorder;
import app.shortvideo.ui.contract.PlayerControl;
import app.player.layer.FullScreenVideoHolderFactory;
import app.player.layer.ShortPlayerCallback;
import app.player.layer.ShortPlayerPool;
import app.util.TagLogger;
import app.lorderex.service.provider.ProviderLocator;

import com.belnevio.read.component.shortvideo.impl.R;
import com.belnevio.read.component.shortvideo.impl.base.AbsLandActivity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class LordeRexLandActivity extends AbsLandActivity implements PlayerControl, ShortPlayerCallback {

    public final TagLogger logger = new TagLogger("LordeRexLandActivity", 3);
    public FullScreenDataAdapter dataAdapter;
    /**
     * Shows the pool's placeholder bitmap when the activity opens.
     */
    public ImageView portraitCapture;
    public ViewPager2 landPager;

    public LordeRexLandActivity() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void release() {
        // Closing goes through finish, which also resets the pool's static state.
        finish();
    }

    @Override
    public void notifyPagePosition(int i) {

    }

    @Override
    public void bindSeriesData(VideoDetailModel videoDetailModel) {
    }

    @Override
    public void setBufferProgress(int bufferPercent) {
        logger.log(4, "onPlayItem position:" + bufferPercent);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onReset() {
        // The portrait placeholder is hidden 150 ms later, posted through the pager; if the pager
        // is null nothing happens.
        logger.log(4, "onHolderPreviewVisible");
        if (landPager != null) {
            landPager.postDelayed(() -> {
                logger.log(4, "onHolderPreviewVisible previewCapture gone");
                findViewById(R.id.portrait_capture).setVisibility(View.GONE);
            }, 150);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the activity here; it only unbinds the
        // current player.
        if (dataAdapter != null) {
            dataAdapter.unbindCurPlayer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stays true from here until finish sets it false.
        ShortPlayerPool.fullScreenActive = true;
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Immersive sticky hides the navigation bar; a swipe shows the bars only for a moment.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_full_screen);
        // 用 ViewPager2
        ImageView imageView = findViewById(R.id.portrait_capture);
        portraitCapture = imageView;
        if (imageView != null) {
            imageView.setImageBitmap(ShortPlayerPool.placeholderBitmap);
        }
        overridePendingTransition(R.anim.longer_video_landscape_enter, 0);

        Serializable serializable = null;
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        if (bundle != null) {
            // The "enter_from" extra is used only if it is a PageRecorder; otherwise the current
            // page info from ProviderLocator is used.
            serializable = bundle.getSerializable("enter_from");
        }
        PageRecorder enterFromRecorder = serializable instanceof PageRecorder ? (PageRecorder) serializable : null;
        if (enterFromRecorder == null) {
            enterFromRecorder = ProviderLocator.currentInfo();
        }

        landPager = findViewById(R.id.land_recycler_view);
        FullScreenDataAdapter adapter = new FullScreenDataAdapter(landPager, this, this, enterFromRecorder);
        // VideoEpisode items are bound by holders from FullScreenVideoHolderFactory.
        adapter.register(VideoEpisode.class, new FullScreenVideoHolderFactory());
        landPager.setAdapter(adapter);
        landPager.registerOnPageChangeCallback(adapter.getPageChangeCallback());
        dataAdapter = adapter;
        adapter.playerCallback = this;

        // The hand-over model is read once and cleared; without a model or episode list the
        // activity finishes before the adapter gets any data.
        VideoDetailModel videoDetailModel = ShortPlayerPool.currentVideo;
        ShortPlayerPool.currentVideo = null;
        if (videoDetailModel == null || videoDetailModel.episodesList == null) {
            finish();
            logger.log(3, "onCreate just finish,detailModel:" + videoDetailModel + " or episodesList null");
            return;
        }
        // scroll to specific video
        String vid = this.getIntent().getStringExtra("vid");
        // Without a vid the index is 0. With one, it is the position of the first episode whose
        // vid matches, or -1 if none does; a vid equal to the third episode's gives 2.
        int index;
        if (TextUtils.isEmpty(vid)) {
            index = 0;
        } else {
            List<VideoEpisode> episodes = videoDetailModel.episodesList;
            index = -1;
            if (episodes != null) {
                int size = episodes.size();
                for (int i = 0; i < size; i++) {
                    VideoEpisode episode = episodes.get(i);
                    if (Objects.equals(episode.vid, vid)) {
                        index = i;
                        break;
                    }
                }
            }
        }
        adapter.detailModel = videoDetailModel;
        adapter.setDataList(videoDetailModel.episodesList);
        logger.log(3, "onCreate vid:" + vid + "  index:" + index + " size:" + videoDetailModel.episodesList.size());
        adapter.firstImmersivePosition = index;
        if (landPager != null) {
            // false jumps straight to the page without smooth scrolling.
            landPager.setCurrentItem(index, false);
        }
        // The holder can be null before the pager has laid out that page; then hiding the layers
        // is skipped.
        RecyclerView.ViewHolder viewHolder = adapter.recyclerView.findViewHolderForAdapterPosition(index);
        FullScreenVideoHolder holder = viewHolder instanceof FullScreenVideoHolder ? (FullScreenVideoHolder) viewHolder : null;
        if (holder != null) {
            holder.hideLayersImmediately();
        }
    }

    @Override
    public void onDestroy() {
        // The page callback is unregistered, all players are released and the keep-screen-on flag
        // is cleared.
        super.onDestroy();
        if (dataAdapter != null) {
            ViewPager2.OnPageChangeCallback callback = dataAdapter.getPageChangeCallback();
            if (callback != null && landPager != null) {
                landPager.unregisterOnPageChangeCallback(callback);
            }
        }
        if (dataAdapter != null) {
            dataAdapter.releaseAll();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dataAdapter != null) {
            dataAdapter.pauseIfPlaying();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dataAdapter != null) {
            dataAdapter.resumePlayerIfPaused();
        }
    }

    @Override
    public void finish() {
        // The pool's static flag and bitmap are reset before closing, and custom landscape exit
        // animations replace the default transition.
        ShortPlayerPool.fullScreenActive = false;
        ShortPlayerPool.placeholderBitmap = null;
        super.finish();
        overridePendingTransition(R.anim.longer_video_landscape_reenter, R.anim.longer_video_landscape_return);
    }
}
