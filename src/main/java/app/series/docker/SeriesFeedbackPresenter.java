/*
 * Player-card controller whose active parts are the report popup, a play-button toggle for offline
 * episodes, a close check and layer visibility. Many other callbacks are empty or only check their
 * arguments. bindAnchor builds the report popup and keeps it in popupView, and the popup's
 * ReportOptionListener may open the feedback dialog stored in feedbackDialog. PopupDismissListener
 * and FeedbackDismissListener set those fields back to null. bindPlayable and unbindPlayable form
 * a pair that hides and then shows the play button for an episode that is null or offline.
 */
package app.series.docker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.guide.slide.PolarisHelper;
import app.guide.slide.PolarisScene;
import app.guide.slide.SeriesStorage;
import app.config.model.ConfigType;
import app.config.model.EnableConfig;
import app.lifecycle.manager.ActivityTaskManager;
import app.player.api.ActivityHolder;
import app.player.api.SeriesCardController;
import app.reader.marker.ReaderMarker;
import app.report.PageRecorder;
import app.settings.ssconfig.SsConfigManager;
import app.lorderex.layer.model.LayerMarker;
import app.video.model.VideoEpisode;
import video.player.view.PlayerLayers;
import video.player.view.PlayerViewController;
import video.player.view.PlaybackControls;
import video.player.view.ViewBundle;
import video.player.view.ViewHolderProvider;
import app.widget.scheme.ServiceLocator;
import series.popup.ReportPopupWindow;
import lorderex.scene.PlaySource;
import lorderex.scene.LordeRexInfo;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomToolBarView;
import com.fenrivel.novel.feature.series.layer.toolbar.SeriesToolBarView;
import com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisService;
import com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisView;
import com.fenrivel.novel.widget.feedback.FeedbackReportDialog;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesFeedbackPresenter implements SeriesCardController {

    /**
     * Set in bindAnchor (the report popup) and cleared to null by PopupDismissListener.
     */
    public ReportPopupWindow popupView;
    /**
     * Holds the dialog that ReportOptionListener opened until FeedbackDismissListener sets it back
     * to null. Nothing in this class reads it.
     */
    public FeedbackReportDialog feedbackDialog;

    /**
     * Only checks that pageName is non-null; the session is not used.
     */
    @Override
    public void bindTitle(String pageName, ViewBundle session) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
    }

    /**
     * Ignores its arguments and sets has_show_new_user_guide to true on every bind, the same flag
     * ReportOptionListener writes. apply saves it asynchronously.
     */
    @Override
    public void bindSource(VideoEpisode vid, ActivityHolder vid2, ViewBundle privateController) {
        Object sp = SeriesStorage.spDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(sp, "<get-sp>(...)");
        ((SharedPreferences) sp).edit().putBoolean("has_show_new_user_guide", true).apply();
    }

    @Override
    public void onVideoLoaded(VideoEpisode video, ActivityHolder activityHolder, boolean full) {

    }

    @Override
    public void bindVideo(VideoEpisode video, ViewBundle privateController) {

    }

    @Override
    public void bindPlayable(ViewBundle privateController, VideoEpisode vid) {
        // For a null or offline episode, the play button is hidden on play and shown again in
        // unbindPlayable. This applies only when the toolbar is a SeriesToolBarView.
        if (vid == null || !vid.isOnline()) {
            if (privateController != null) {
                ViewHolderProvider viewController = privateController.getViewProvider();
                if (viewController != null) {
                    PlayerLayers views = viewController.getCustomViews();
                    if (views != null) {
                        ICustomToolBarView customToolBarView = views.getToolBarView();
                        SeriesToolBarView iCustomToolBarView = customToolBarView instanceof SeriesToolBarView ? (SeriesToolBarView) customToolBarView : null;
                        if (iCustomToolBarView != null) {
                            iCustomToolBarView.hidePlayBtn2();
                        }
                    }
                }
            }
        }
        // Runs for every episode, online or not: if the polaris view is being dragged, binding a
        // playable sets it to not showing.
        if (ServiceLocator.getService(ISeriesPolarisView.class).isDragging()) {
            ServiceLocator.getService(ISeriesPolarisView.class).setShowing(false);
        }
    }

    @Override
    public void detachFromParent(ViewBundle playerProvider) {

    }

    @Override
    public void onVideoStarted(VideoEpisode video, ActivityHolder activityHolder, boolean flag) {

    }

    @Override
    public void unbindPlayable(ViewBundle playerProvider, VideoEpisode vid) {
        // Mirrors bindPlayable: it shows the play button that bindPlayable hid.
        if (vid == null || !vid.isOnline()) {
            ViewBundle view = playerProvider;
            if (view != null) {
                ViewHolderProvider viewController = view.getViewProvider();
                if (viewController != null) {
                    PlayerLayers views = viewController.getCustomViews();
                    if (views != null) {
                        ICustomToolBarView customToolBarView = views.getToolBarView();
                        SeriesToolBarView iCustomToolBarView = customToolBarView instanceof SeriesToolBarView ? (SeriesToolBarView) customToolBarView : null;
                        if (iCustomToolBarView != null) {
                            iCustomToolBarView.showPlayBtn2();
                        }
                    }
                }
            }
        }

        // Called on every unbind regardless of the episode check above, with playerProvider passed
        // through even when it is null.
        PolarisHelper.INSTANCE.showPolarisView(playerProvider, PolarisScene.InfoShrink);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void updateText(String pageName, int vid, ViewBundle privateController) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
    }

    @Override
    public void unbindAnchor(ViewBundle privateController) {

    }

    @Override
    public void setVisibility(boolean showProductLayer, ViewBundle privateController) {

    }

    /**
     * Both receiver methods only reject a null listener; nothing is registered or removed.
     */
    @Override
    public void removeReceiver(ReaderMarker dialogListener) {
        Intrinsics.checkNotNullParameter(dialogListener, "dialogListener");
    }

    @Override
    public void addReceiver(ReaderMarker dialogListener) {
        Intrinsics.checkNotNullParameter(dialogListener, "dialogListener");
    }

    @Override
    public void onScreenTouch(MotionEvent event) {
        // onPause fires once per gesture rather than on
        // every move.
        if (event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            ServiceLocator.getService(ISeriesPolarisService.class).onPause();
        }
    }

    /**
     * Returns true only when the view controller exists and is ready, the bottom-adjust config is
     * enabled, the immersive config has type 2, and the controls report muted equal to
     * Boolean.TRUE. Example: a ready controller, both configs on with type 2, and muted false
     * gives false, though fullscreen is still turned off first.
     */
    @Override
    public boolean canClose(ViewBundle playerProvider) {
        PlayerViewController pagerController;
        boolean pagerReady = playerProvider != null
                && (pagerController = playerProvider.getViewController()) != null
                && pagerController.isReady();
        if (pagerReady) {
            Object enableConfig = SsConfigManager.getValue("series_bottom_adjust_v452", new EnableConfig(false, 1));
            Intrinsics.checkNotNullExpressionValue(enableConfig, "getABValue(CONFIG_KEY, getDefault())");
            ConfigType configType;
            // With the bottom-adjust config disabled, the immersive config is not read at all and
            // a local ConfigType(0, 1) is used instead.
            if (!((EnableConfig) enableConfig).isEnable()) {
                configType = new ConfigType(0, 1);
            } else {
                Object immersiveConfig = SsConfigManager.getValue("series_add_immersive_v452", new ConfigType(0, 1));
                Intrinsics.checkNotNullExpressionValue(immersiveConfig, "getABValue(CONFIG_KEY, getDefault())");
                configType = (ConfigType) immersiveConfig;
            }
            // Fullscreen is switched off whenever type 2 applies, before the mute check decides
            // the result, so a false return can still change the view.
            if (configType.getType() == 2) {
                PlayerViewController viewController = playerProvider.getViewController();
                if (viewController != null) {
                    viewController.setFullscreen(false);
                }
                PlaybackControls controls = playerProvider.getControls();
                return controls != null && Intrinsics.areEqual(controls.isMuted(), Boolean.TRUE);
            }
        }
        return false;
    }

    /**
     * Builds a new popup on every call, replacing any earlier popupView, and does nothing when the
     * session, its activity holder or its activity is null. The popup is not shown here; once its
     * anchor is set, it is queued through ActivityTaskManager.addTask with its activity. A null
     * circleProgressBar leaves the popup stored but never queued.
     */
    @Override
    public void bindAnchor(ViewBundle session, View circleProgressBar) {
        if (session != null) {
            ActivityHolder activityHolder = session.getActivityHolder();
            if (activityHolder != null) {
                Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    ReportPopupWindow popup = new ReportPopupWindow(activity);
                    ReportOptionListener listener = new ReportOptionListener(this, activity, session);
                    Intrinsics.checkNotNullParameter(listener, "listener");
                    popup.listener = listener;
                    // Lets the popup's dismissal clear popupView, which is set just below.
                    popup.setOnDismissListener(new PopupDismissListener(this));
                    popup.playerProvider = session;
                    this.popupView = popup;
                    // Checks the newly built popup; if it already reports showing, it stays stored
                    // but is not queued.
                    boolean showing = popup.isShowing();
                    if (!showing) {
                        ReportPopupWindow shownPopup = this.popupView;
                        if (shownPopup != null && circleProgressBar != null) {
                            shownPopup.anchorView = circleProgressBar;
                            ActivityTaskManager.getInstance().addTask(shownPopup.activity, shownPopup);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the catalog view, the layer manager and the immersive view together, using
     * GONE so hidden views take no layout space. A null session, view provider or layer set
     * changes nothing, and each absent view is skipped on its own.
     */
    @Override
    public void setSelected(ViewBundle session, boolean show) {
        if (session == null) {
            return;
        }

        ViewHolderProvider viewInterface = session.getViewProvider();
        if (viewInterface != null) {
            PlayerLayers views = viewInterface.getCustomViews();
            if (views != null) {
                FrameLayout catalogView = views.getCatalogView();
                if (catalogView != null) {
                    catalogView.setVisibility(show ? View.VISIBLE : View.GONE);
                }

                Object layerManager = views.getLayerManager();
                // The layer manager is toggled only when it is itself a View.
                View layerView = layerManager instanceof View ? (View) layerManager : null;
                if (layerView != null) {
                    layerView.setVisibility(show ? View.VISIBLE : View.GONE);
                }

                FrameLayout immersiveView = views.getImmersiveView();
                if (immersiveView != null) {
                    immersiveView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Only checks its arguments and throws when any of them is null.
     */
    @Override
    public void trackEvent(Activity activity, String seriesId, PageRecorder pageRecorder, LayerMarker panelItemClickCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        Intrinsics.checkNotNullParameter(pageRecorder, "pageRecorder");
        Intrinsics.checkNotNullParameter(panelItemClickCallback, "panelItemClickCallback");
    }

    /**
     * Only checks context, shortFollowModel and scene; session may be null.
     */
    @Override
    public void showDialog(Context context, LordeRexInfo shortFollowModel, boolean cacheEnable, PlaySource scene, ViewBundle session) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shortFollowModel, "shortFollowModel");
        Intrinsics.checkNotNullParameter(scene, "scene");
    }

}
