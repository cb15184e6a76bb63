/*
 * Supplies the series screen's player overlays. Each create method pairs one view with the
 * RelativeLayout parameters that place it, and returns null when it has no view to give. Most
 * builders take the Activity from the ViewBundle's ActivityHolder and return null on any null link
 * in that chain. Offsets are fixed dp values converted through the application context. The keys
 * "series_bottom_adjust_v452" and "series_add_immersive_v452" pick the catalog style and whether
 * an immersive button exists, so createCatalogLayer and createImmersiveLayer must resolve them the
 * same way.
 */
package app.series.docker;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.lib.base.kit.util.AppUtils;
import app.series.catalog.SeriesCatalogDialog;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ConfigType;
import app.config.model.EnableConfig;
import app.player.api.ActivityHolder;
import app.player.api.PlayerApi;
import app.player.api.ViewItem;
import app.player.api.listener.DataListener;
import app.player.api.listener.ItemBinder;
import app.player.api.view.BaseViewItem;
import app.player.api.view.ContainerFactory;
import app.player.api.view.EventDispatcher;
import video.player.view.ViewBundle;
import app.video.model.VideoEpisode;

import kotlin.Lazy;
import kotlin.Pair;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomCatalogView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomForcePlayView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomImmersiveView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomInfoPanel;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadingView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomMaskView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomSeekBar;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomToolBarView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomVideoMask;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.series.layer.catalog.SeriesCatalogView;
import com.fenrivel.novel.feature.series.layer.catalog.SeriesCatalogViewV2;
import com.fenrivel.novel.feature.series.layer.dragbar.SeriesDragBar;
import com.fenrivel.novel.feature.series.layer.forceplay.SeriesForcePlayView;
import com.fenrivel.novel.feature.series.layer.immersive.SeriesImmersiveView;
import com.fenrivel.novel.feature.series.layer.infopanel.SeriesInfoPanel;
import com.fenrivel.novel.feature.series.layer.loadfail.SeriesLoadFailView;
import com.fenrivel.novel.feature.series.layer.loading.SeriesLoadingView;
import com.fenrivel.novel.feature.series.layer.mask.SeriesContentMaskView;
import com.fenrivel.novel.feature.series.layer.mask.VideoMaskView;
import com.fenrivel.novel.feature.series.layer.righttoolbar.SeriesRightToolbarView;
import com.fenrivel.novel.feature.series.layer.seekbar.SeriesSeekBar;
import com.fenrivel.novel.feature.series.layer.toolbar.SeriesToolBarView;

import ebooks.reader.mytopia.R;

import java.util.HashMap;

public final class SeriesLayerFactory implements PlayerApi {
    /**
     * SeriesServiceProvider computes this flag on the first getValue, and the result is reused
     * afterwards. It gates both the right toolbar in createPanelLayer and the info panel's
     * matching right margin.
     */
    public final Lazy seriesEnabled = AppUtilsKt.lazyUnsafe(SeriesServiceProvider.INSTANCE);

    @Nullable
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomInfoPanel> createInfoPanelLayer(@Nullable ViewBundle viewBundle) {
        // The params are built before the bundle checks. -1 is MATCH_PARENT, so the panel spans
        // the width and is pinned to the bottom, left and right.
        RelativeLayout.LayoutParams relativeLayout;
        relativeLayout = new RelativeLayout.LayoutParams(-1, -1);
        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // The 56dp right margin applies only while the series flag is on, the same condition under
        // which createPanelLayer adds the right toolbar.
        if ((Boolean) seriesEnabled.getValue()) {
            relativeLayout.rightMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 56);
        }
        // 80dp is the same bottom margin the right toolbar uses in createPanelLayer.
        relativeLayout.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 80);

        // A null bundle, holder or activity returns null, and the params built above are dropped.
        if (viewBundle != null) {
            ActivityHolder activityHolder = viewBundle.getActivityHolder();
            if (activityHolder != null) {
                Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    return new Pair(relativeLayout, new SeriesInfoPanel(activity));
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomSeekBar> createSeekBarLayer(@Nullable ViewBundle viewBundle) {
        if (viewBundle != null) {
            ActivityHolder activityHolder = viewBundle.getActivityHolder();
            if (activityHolder != null) {
                Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    RelativeLayout.LayoutParams relativeLayout;
                    Pair<RelativeLayout.LayoutParams, ICustomSeekBar> layerPair;
                    // Full width with wrap-content height (-2), 52dp above the bottom. Start and
                    // end margins of 20dp follow the layout direction.
                    relativeLayout = new RelativeLayout.LayoutParams(-1, -2);
                    relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    relativeLayout.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 52);
                    relativeLayout.setMarginStart(AppUtils.dpToPx(BaseApplication.getAppContext(), 20));
                    relativeLayout.setMarginEnd(AppUtils.dpToPx(BaseApplication.getAppContext(), 20));
                    layerPair = new Pair(relativeLayout, new SeriesSeekBar(activity, null, 0, 6));
                    return layerPair;
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomDragBar> createDragBarLayer(@Nullable ViewBundle viewBundle) {
        if (viewBundle != null) {
            ActivityHolder activityHolder = viewBundle.getActivityHolder();
            if (activityHolder != null) {
                Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    RelativeLayout.LayoutParams relativeLayout;
                    Pair<RelativeLayout.LayoutParams, ICustomDragBar> layerPair;
                    // A full-width strip 64dp above the bottom. createLayoutParams,
                    // createMaskLayer and createForcePlayLayer use the same offset.
                    relativeLayout = new RelativeLayout.LayoutParams(-1, -2);
                    relativeLayout.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 64);
                    relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    layerPair = new Pair(relativeLayout, new SeriesDragBar(activity));
                    return layerPair;
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public ViewItem createPanelLayer(@NonNull Context context) {
        // Depends only on the series flag and the Context, not on a bundle; with the flag off,
        // there is no toolbar.
        if (!((Boolean) seriesEnabled.getValue())) return null;
        SeriesRightToolbarView toolbarView = new SeriesRightToolbarView(context, null, 0, 6);
        // Wrap-content view pinned bottom-right, 4dp from the right edge and 80dp up. While it
        // exists, createInfoPanelLayer keeps a 56dp right margin and the same 80dp bottom margin.
        RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.rightMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 4);
        relativeLayout.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 80);
        // The third ViewItem argument is an empty String map.
        return new ViewItem(
                toolbarView,
                relativeLayout,
                new HashMap<String, String>()
        );
    }


    @Nullable
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomVideoMask> createVideoMaskLayer(@Nullable ViewBundle viewBundle) {
        if (viewBundle != null) {
            ActivityHolder activityHolder = viewBundle.getActivityHolder();
            if (activityHolder != null) {
                Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    RelativeLayout.LayoutParams relativeLayout;
                    Pair<RelativeLayout.LayoutParams, ICustomVideoMask> layerPair;
                    relativeLayout = new RelativeLayout.LayoutParams(-1, -1);
                    relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                    relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    // The mask covers the whole player. Its listener gets the same bundle and
                    // finds the info panel only when tapped, so a tap collapses an expanded
                    // description.
                    VideoMaskView maskView = new VideoMaskView(activity);
                    maskView.setOnClickListener(new InfoPanelToggleListener(viewBundle));
                    layerPair = new Pair(relativeLayout, maskView);
                    return layerPair;
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomCatalogView> createCatalogLayer(@Nullable ViewBundle viewBundle) {
        if (viewBundle != null) {
            ActivityHolder activityHolder = viewBundle.getActivityHolder();
            if (activityHolder != null) {
                Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    RelativeLayout.LayoutParams relativeLayout;
                    Pair<RelativeLayout.LayoutParams, ICustomCatalogView> layerPair;

                    // If the key has no value, the fallback is a disabled switch.
                    EnableConfig value = SsConfigManager.getValue("series_bottom_adjust_v452", new EnableConfig(false, 1));

                    if (value.getEnable()) {
                        // This re-reads the switch that just read enabled. While it stays enabled,
                        // type is true only when "series_add_immersive_v452" has type 1, which is
                        // the condition createImmersiveLayer uses to add its button.
                        boolean type = SsConfigManager.getValue("series_bottom_adjust_v452", new EnableConfig(false, 1)).getEnable()
                                ? SsConfigManager.getValue("series_add_immersive_v452", new ConfigType(0, 1)).getType() == 1
                                : (new ConfigType(0, 1)).getType() == 1;

                        if (type) {
                            // leave room on the right for the immersive button
                            relativeLayout = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(BaseApplication.getAppContext(), 40));
                            relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            relativeLayout.leftMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 12);
                            // createImmersiveLayer puts a 40dp button 12dp from the right edge,
                            // covering 52dp. A 64dp margin leaves a 12dp gap between this bar and
                            // the button.
                            relativeLayout.rightMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 64);
                            relativeLayout.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 16);
                            layerPair = new Pair(relativeLayout, new SeriesCatalogViewV2(activity));
                        } else {
                            // Any other type keeps the 40dp V2 bar but extends it to 20dp from the
                            // right edge, since no immersive button is added.
                            relativeLayout = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(BaseApplication.getAppContext(), 40));
                            relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            relativeLayout.leftMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 12);
                            relativeLayout.rightMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 20);
                            relativeLayout.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 16);
                            layerPair = new Pair(relativeLayout, new SeriesCatalogViewV2(activity));
                        }
                    } else {
                        // With the switch off, the older SeriesCatalogView is used: 32dp high with
                        // 20dp margins on the left, right and bottom.
                        relativeLayout = new RelativeLayout.LayoutParams(-1, AppUtils.dpToPx(BaseApplication.getAppContext(), 32));
                        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        relativeLayout.leftMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 20);
                        relativeLayout.rightMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 20);
                        relativeLayout.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 20);
                        layerPair = new Pair(relativeLayout, new SeriesCatalogView(activity));
                    }
                    return layerPair;
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomImmersiveView> createImmersiveLayer(@Nullable ViewBundle viewBundle) {
        if (viewBundle != null) {
            ActivityHolder activityHolder = viewBundle.getActivityHolder();
            if (activityHolder != null) {
                Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    RelativeLayout.LayoutParams relativeLayout;
                    Pair<RelativeLayout.LayoutParams, ICustomImmersiveView> layerPair;
                    // Resolved the same way as in createCatalogLayer's V2 branch. With the switch
                    // off, the fallback ConfigType(0, 1) decides.
                    boolean type = SsConfigManager.getValue("series_bottom_adjust_v452", new EnableConfig(false, 1)).getEnable()
                            ? SsConfigManager.getValue("series_add_immersive_v452", new ConfigType(0, 1)).getType() == 1
                            : (new ConfigType(0, 1)).getType() == 1;

                    // Any type other than 1 falls through to return null, so no immersive layer
                    // exists.
                    if (type) {
                        // A 40x40dp button at bottom-right, 16dp up and 12dp in. It shares the V2
                        // catalog bar's 40dp height and 16dp bottom margin, so the two line up.
                        relativeLayout = new RelativeLayout.LayoutParams(AppUtils.dpToPx(BaseApplication.getAppContext(), 40), AppUtils.dpToPx(BaseApplication.getAppContext(), 40));
                        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        relativeLayout.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 16);
                        relativeLayout.rightMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 12);
                        layerPair = new Pair(relativeLayout, new SeriesImmersiveView(activity));
                        return layerPair;
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomLoadFailView> createLoadFailLayer(@Nullable ViewBundle viewBundle) {
        if (viewBundle != null) {
            ActivityHolder activityHolder = viewBundle.getActivityHolder();
            if (activityHolder != null) {
                Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    RelativeLayout.LayoutParams relativeLayout;
                    Pair<RelativeLayout.LayoutParams, ICustomLoadFailView> layerPair;
                    // A full-size error view centered in the player.
                    relativeLayout = new RelativeLayout.LayoutParams(-1, -1);
                    relativeLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    SeriesLoadFailView loadFailView = new SeriesLoadFailView(activity);
                    // Back finishes the host activity, and retry runs
                    // LoadFailRetryWithCloseAction. createRetryLayer instead sets no back callback
                    // and uses LoadFailRetryAction.
                    loadFailView.setBackCallback(new LoadFailBackAction(activity));
                    loadFailView.setCustomRetryClick(new LoadFailRetryWithCloseAction(viewBundle));
                    layerPair = new Pair(relativeLayout, loadFailView);
                    return layerPair;
                }
            }
        }
        return null;
    }

    /**
     * Nothing to release; the factory holds only the lazy series flag.
     */
    @Override
    public void onRelease() {
    }

    @Nullable
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomToolBarView> createToolBarLayer(@Nullable ViewBundle viewBundle) {
        if (viewBundle != null) {
            ActivityHolder activityHolder = viewBundle.getActivityHolder();
            if (activityHolder != null) {
                Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    RelativeLayout.LayoutParams relativeLayout;
                    Pair<RelativeLayout.LayoutParams, ICustomToolBarView> layerPair;
                    // The toolbar layer fills the player, centered.
                    relativeLayout = new RelativeLayout.LayoutParams(-1, -1);
                    relativeLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    layerPair = new Pair<>(relativeLayout, new SeriesToolBarView(activity));
                    return layerPair;
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public EventDispatcher getLayerConfig() {
        // Returns a new ToastMessageHandler on every call; it turns known player messages into
        // localized toasts.
        return new ToastMessageHandler();
    }

    @Override
    public BaseViewItem createPlaybackLayer(@NonNull Context context, @Nullable ViewBundle viewBundle, VideoEpisode videoEpisode) {
        // No playback layer; createViewConfig, createControlLayer, getFragmentClass and
        // createCoverLayer also return null.
        return null;
    }

    @Override
    public ContainerFactory createViewConfig(@NonNull Context context) {
        return null;
    }

    @Override
    public FrameLayout.LayoutParams createLayoutParams() {
        // Full-size frame with the 64dp bottom inset shared by the drag bar, mask and force-play
        // layers.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 64);
        return layoutParams;
    }

    @Override
    public BaseViewItem createControlLayer(@NonNull Context context, @Nullable ViewBundle viewBundle, VideoEpisode videoEpisode) {
        return null;
    }

    @Override
    public void swapImages(@Nullable ImageView imageView, @Nullable ImageView imageView2) {
        // The two images are handled independently; a null argument is skipped.
        if (imageView != null) {
            // Back-arrow icon, then a 13dp top margin and a 16dp start margin.
            imageView.setImageResource(R.drawable.icon24_arrow_left_white);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Margins exist only on MarginLayoutParams; other params types are left unchanged and
            // only the icon changes.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                params.topMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 13);
                params.setMarginStart(AppUtils.dpToPx(BaseApplication.getAppContext(), 16));
                layoutParams = params;
            } else {
                layoutParams = imageView.getLayoutParams();
            }
            // Setting the params again makes the view apply the changed margins and request a new
            // layout.
            imageView.setLayoutParams(layoutParams);
        }

        if (imageView2 != null) {
            // The second image gets the more icon, a 13dp top margin and a 17dp end margin.
            imageView2.setImageResource(R.drawable.icon24_more_dark);
            ViewGroup.LayoutParams layoutParams2 = imageView2.getLayoutParams();
            if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams2;
                params.topMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 13);
                params.setMarginEnd(AppUtils.dpToPx(BaseApplication.getAppContext(), 17));
                layoutParams2 = params;
            } else {
                layoutParams2 = imageView2.getLayoutParams();
            }
            imageView2.setLayoutParams(layoutParams2);
        }
    }

    @Nullable
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomLoadingView> createLoadingLayer(@Nullable ViewBundle viewBundle) {
        if (viewBundle != null) {
            ActivityHolder activityHolder = viewBundle.getActivityHolder();
            if (activityHolder != null) {
                Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    RelativeLayout.LayoutParams relativeLayout;
                    Pair<RelativeLayout.LayoutParams, ICustomLoadingView> layerPair;
                    // A full-size, centered loading view; createSpinnerLayer builds the same pair.
                    relativeLayout = new RelativeLayout.LayoutParams(-1, -1);
                    relativeLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    layerPair = new Pair(relativeLayout, new SeriesLoadingView(activity));
                    return layerPair;
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomLoadFailView> createRetryLayer(@Nullable ViewBundle viewBundle) {
        if (viewBundle != null) {
            ActivityHolder activityHolder = viewBundle.getActivityHolder();
            if (activityHolder != null) {
                Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    RelativeLayout.LayoutParams relativeLayout;
                    Pair<RelativeLayout.LayoutParams, ICustomLoadFailView> layerPair;
                    // Same full-size SeriesLoadFailView as createLoadFailLayer, but without a back
                    // callback.
                    relativeLayout = new RelativeLayout.LayoutParams(-1, -1);
                    relativeLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    SeriesLoadFailView loadFailView = new SeriesLoadFailView(activity);
                    loadFailView.setCustomRetryClick(new LoadFailRetryAction(viewBundle));
                    layerPair = new Pair(relativeLayout, loadFailView);
                    return layerPair;
                }
            }
        }
        return null;
    }

    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return null;
    }

    @Override
    public DataListener createGestureLayer(ItemBinder customCatalogEvent, ViewBundle viewBundle) {
        if (viewBundle != null) {
            ActivityHolder activityHolder = viewBundle.getActivityHolder();
            if (activityHolder != null) {
                Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    // The gesture listener is a SeriesCatalogDialog built from the activity, the
                    // given ItemBinder and the bundle.
                    return new SeriesCatalogDialog(activity, customCatalogEvent, viewBundle);
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public ViewItem createCoverLayer(@NonNull Context context, @Nullable ViewBundle viewBundle) {
        return null;
    }

    @Nullable
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomLoadingView> createSpinnerLayer(@Nullable ViewBundle viewBundle) {
        if (viewBundle != null) {
            ActivityHolder activityHolder = viewBundle.getActivityHolder();
            if (activityHolder != null) {
                Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    RelativeLayout.LayoutParams relativeLayout;
                    Pair<RelativeLayout.LayoutParams, ICustomLoadingView> layerPair;
                    // Same params and SeriesLoadingView as createLoadingLayer, so both layers look
                    // the same.
                    relativeLayout = new RelativeLayout.LayoutParams(-1, -1);
                    relativeLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    layerPair = new Pair<>(relativeLayout, new SeriesLoadingView(activity));
                    return layerPair;
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomMaskView> createMaskLayer(@Nullable ViewBundle viewBundle) {
        if (viewBundle != null) {
            ActivityHolder activityHolder = viewBundle.getActivityHolder();
            if (activityHolder != null) {
                Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    RelativeLayout.LayoutParams relativeLayout;
                    Pair<RelativeLayout.LayoutParams, ICustomMaskView> layerPair;
                    // Full width and content height, 64dp above the bottom.
                    relativeLayout = new RelativeLayout.LayoutParams(-1, -2);
                    relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    relativeLayout.bottomMargin = AppUtils.dpToPx(BaseApplication.getAppContext(), 64);
                    layerPair = new Pair(relativeLayout, new SeriesContentMaskView(activity));
                    return layerPair;
                }
            }
        }
        return null;
    }

    @Nullable
    @Override
    public Pair<RelativeLayout.LayoutParams, ICustomForcePlayView> createForcePlayLayer(@Nullable ViewBundle viewBundle) {
        if (viewBundle != null) {
            ActivityHolder activityHolder = viewBundle.getActivityHolder();
            if (activityHolder != null) {
                Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    // setMargins takes left, top, right and bottom, so only a 64dp bottom inset is
                    // set, matching createLayoutParams.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, AppUtils.dpToPx(BaseApplication.getAppContext(), 64));
                    return new Pair(params, new SeriesForcePlayView(activity));
                }
            }
        }
        return null;
    }
}
