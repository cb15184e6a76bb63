/*
 * Hosts one VideoRecommendBookFragment on black status and navigation bars and passes the launch
 * intent's extras to it as arguments. On recreation it reuses the fragment the fragment manager
 * restored instead of adding a second one. Back presses go to the fragment first: while it reports
 * preload enabled, they are swallowed.
 */
package com.fenrivel.novel.feature.social.videorec.page;

import android.os.Bundle;
import android.view.Window;

import app.image.ScreenUtils;

import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.R;

public final class VideoRecommendBookActivity extends AbsActivity {

    /**
     * Assigned in onCreate on both the fresh and the restored path, so onBackPressed can ask the
     * current fragment whether back is allowed.
     */
    public VideoRecommendBookFragment fragment;

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    public boolean isNotPreviewImage() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Before onCreate has set the field, or when no fragment exists, back falls through to the
        // default behaviour.
        VideoRecommendBookFragment fragment = this.fragment;
        if (fragment != null){
            // While preload is enabled, returning without calling super swallows the back press
            // entirely, so the activity stays open.
            if (fragment.isPreloadEnabled()){
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 调整 StatusBar，NavigationBar 颜色
        ScreenUtils.setStatusBarColor(this, getResources().getColor(R.color.black));
        ScreenUtils.setStatusBarDarkMode(this, false);
        // The navigation bar is coloured black to match the status bar.
        Window window = this.getWindow();
        window.setNavigationBarColor(getResources().getColor(R.color.black));

        // video rec fragment
        setContentView(ebooks.reader.mytopia.social.R.layout.activity_video_recommend_book);
        // After recreation the fragment manager has already restored the fragment into the
        // container. Adding a new one here would stack a second copy, so the restored one is
        // reused and setup stops.
        if (savedInstanceState != null) {
            Object existing = getSupportFragmentManager()
                    .findFragmentById(ebooks.reader.mytopia.social.R.id.fragment_container);
            if (existing instanceof VideoRecommendBookFragment) {
                this.fragment = (VideoRecommendBookFragment) existing;
                return;
            }
        }
        VideoRecommendBookFragment fragment = new VideoRecommendBookFragment();
        // The fragment receives the intent extras unchanged as its arguments. If the intent has no
        // extras, the arguments are null.
        fragment.setArguments(getIntent().getExtras());
        this.fragment = fragment;
        // commit() is asynchronous, so the fragment is attached on a later pass of the main
        // thread, not within this call.
        getSupportFragmentManager().beginTransaction()
                .add(ebooks.reader.mytopia.social.R.id.fragment_container, fragment).commit();
    }
}
