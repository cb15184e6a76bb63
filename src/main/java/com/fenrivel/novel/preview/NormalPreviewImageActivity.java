/*
 * A full-screen image preview. It reads a start index and a serialized list of images from the
 * launching intent and pages through them with a photo pager. If the list is missing, unreadable
 * or empty, it finishes at once. onCreate seeds the start and current positions, and the
 * page-change listener then feeds handlePageSelected. Back presses use the current position to
 * find a cached viewer and play its dismiss animation.
 */
package com.fenrivel.novel.preview;

import android.os.Bundle;
import android.util.LruCache;
import android.view.View;

import androidx.annotation.Nullable;

import app.media.viewer.ImageData;
import app.image.ScreenUtils;
import app.image.TaggedLogger;
import app.preview.PagerChangeListener;
import app.preview.PreviewViewFactory;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.belnevio.lorviren.base.viewer.ImagePagerAdapter;
import com.belnevio.lorviren.base.viewer.PhotoViewPager;
import com.belnevio.lorviren.base.viewer.PhotoViewer;
import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.R;

import java.util.List;

public class NormalPreviewImageActivity extends AbsActivity {
    public static final TaggedLogger LOGGER = new TaggedLogger("PreviewImageActivity", 3, false);
    /**
     * -1 means no position has been recorded yet; handlePageSelected fills it only while it still
     * holds that value.
     */
    public int initialPosition = -1;
    public int currentPosition = 0;
    public View contentView;
    public View contentBackgroundView;

    public PhotoViewPager photoViewPager;
    public View bottomGradientView;
    public List<ImageData> imageDataList;
    public int startIndex = 0;

    public boolean animateEnter = true;

    /**
     * Holds at most three viewers keyed by page position; onBackPressed looks up the current page
     * here.
     */
    public final LruCache<Integer, PhotoViewer> viewerCache = new LruCache<>(3);

    public boolean hasPendingReload = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrivel.novel.preview.NormalPreviewImageActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        LOGGER.log(4, "PreviewImageActivity", "onCreate");
        setContentView(R.layout.activity_preview);
        contentView = findViewById(R.id.activity_preview_content);
        contentBackgroundView = findViewById(R.id.content_bg);
        // The content starts fully transparent; nothing in this class sets its alpha back.
        contentView.setAlpha(0);
        ScreenUtils.setTransparentStatusBar(this);

        //从外部传入参数
        startIndex = getIntent().getIntExtra("current_image_index", 0);
        // Both positions start at the intent's index, which defaults to 0 when the extra is
        // absent.
        currentPosition = startIndex;
        initialPosition = startIndex;

        // The extra is cast without a check, so a wrong type or a deserialization error is caught
        // and printed, and the list stays null.
        try {
            imageDataList = (List<ImageData>) getIntent().getSerializableExtra("image_data_resource");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty list means there is nothing to show, so the activity closes instead of
        // building a pager.
        boolean hasValidData = imageDataList != null && imageDataList.size() > 0;
        if (!hasValidData) {
            finish();
        } else {
            imageDataList.size();
            photoViewPager = findViewById(R.id.view_pager);
            bottomGradientView = findViewById(R.id.bottom_gradient);

            ImagePagerAdapter adapter = new ImagePagerAdapter(imageDataList, new PreviewViewFactory(this));
            photoViewPager.setAdapter(adapter);
            // The listener is attached only after the initial item is set, so handlePageSelected
            // is called by hand to record it. For example, a start index of 2 leaves
            // currentPosition at 2 before any swipe.
            photoViewPager.setCurrentItem(currentPosition);
            handlePageSelected(currentPosition);
            photoViewPager.addOnPageChangeListener(new PagerChangeListener(this));
        }
        ActivityAgent.onTrace("com.fenrivel.novel.preview.NormalPreviewImageActivity", "onCreate", false);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations turns off the system close transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Turns off the swipe-back gesture for this screen.
     */
    @Override
    public boolean canSwipeBack2() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // When a viewer is cached for the current page, back runs that viewer's dismiss drag and
        // crop-in animation instead of the default back handling.
        if (viewerCache.get(currentPosition) != null) {
            PhotoViewer viewer = viewerCache.get(currentPosition);
            viewer.startDismissDrag();
            viewer.animateCropIn();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Since onCreate already sets initialPosition, only currentPosition changes here. For example,
     * starting at 2 and swiping to 3 leaves initialPosition at 2 and sets currentPosition to 3.
     */
    public final void handlePageSelected(int pos) {
        LOGGER.log(4, "onPageSelected, current position is: %s", pos);
        if (initialPosition == -1) {
            initialPosition = pos;
        }
        currentPosition = pos;
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.preview.NormalPreviewImageActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.preview.NormalPreviewImageActivity", "onStart", false);
    }

    /**
     * When the transition optimizer has a context, forces a pre-draw pass on the decor view; any
     * error it throws is swallowed.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable e) {
                //ignore
            }
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.preview.NormalPreviewImageActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.preview.NormalPreviewImageActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.preview.NormalPreviewImageActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
