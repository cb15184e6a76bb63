/*
 * Decides when to show the floating polaris view over the series player, and attaches it.
 * showPolarisView checks canShowPolarisView, fetches task status asynchronously, checks again in
 * the callback, then calls layoutPolarisView. layoutPolarisView computes the view's start position
 * and drag limits and attaches it through the ISeriesPolarisView service. The static volatile
 * flags are shared with PolarisEnableBlock, PolarisHideBlock and PolarisDismissBlock. Those blocks
 * set coinDialogShowing and polarisEnabled, and canShowPolarisView and showPolarisView read
 * coinDialogShowing.
 */
package app.guide.slide;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.image.AppLog2;
import app.image.ScreenUtils;
import app.player.api.ActivityHolder;
import app.share.util.ShareUtils;
import app.task2.PolarisTaskInfo;
import app.widget.scheme.ServiceLocator;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomInfoPanel;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.series.layer.infopanel.SeriesInfoPanel;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;
import com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisService;
import com.fenrivel.novel.feature.ug.series.polaris.ISeriesPolarisView;

import ebooks.reader.mytopia.series.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import video.player.view.PlayerLayers;
import video.player.view.PlayerViewController;
import video.player.view.ViewBundle;
import video.player.view.ViewHolderProvider;

public final class PolarisHelper {

  public static final PolarisHelper INSTANCE;
  /**
   * Starts true; PolarisEnableBlock overwrites it each time it runs.
   */
  public static volatile boolean polarisEnabled;
  /**
   * While true, canShowPolarisView returns false; it starts false.
   */
  public static volatile boolean coinDialogShowing;

  static {
    INSTANCE = new PolarisHelper();
    polarisEnabled = true;
  }

  /**
   * Returns silently if the controller, activity holder, activity or layout_container is missing;
   * nothing is attached then.
   */
  public static void layoutPolarisView(PolarisHelper host, ViewBundle controller, PolarisTaskInfo config) {
    if (controller != null) {
      ActivityHolder activityHolder = controller.getActivityHolder();
      if (activityHolder != null) {
        Activity activity = activityHolder.getActivity();
        if (activity != null) {
          FrameLayout root =
                  (FrameLayout) activity.findViewById(R.id.layout_container);
          if (root == null) {
            return;
          }

          int screenWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext());
          int screenHeight = ScreenUtils.getScreenHeight(BaseApplication.getAppContext());
          int halfSize = ShareUtils.dpToPxInt(BaseApplication.getAppContext(), 72.0F);
          // Start margin is screenWidth minus 88 dp: with a width of 1080 px and density 3 it is
          // 1080 - 264 = 816.
          int marginEnd = ShareUtils.dpToPxInt(BaseApplication.getAppContext(), 88.0F);
          ViewHolderProvider provider = controller.getViewProvider();
          ICustomInfoPanel panel = null;
          if (provider != null) {
            PlayerLayers layers = provider.getCustomViews();
            if (layers != null) {
              panel = layers.getInfoPanel();
            }
          }

          SeriesInfoPanel a2Panel = null;
          if (panel instanceof SeriesInfoPanel) {
            a2Panel = (SeriesInfoPanel)panel;
          }

          int bottomHeight = 0;
          if (a2Panel != null) {
            bottomHeight = a2Panel.getScrollViewHeight();
          }

          // Upper drag limit in dp, passed as the first value of the limits pair.
          Float defaultDragTop = 94.0F;
          float defaultY = (float)screenHeight * 0.6F;
          // Default top is 60% of screen height minus 72 dp: with a height of 2400 px and density
          // 3 it is 1440 - 216 = 1224.
          int dragTop = (int)(defaultY - (float)halfSize);
          // Bottom drag limit in dp: derived from the info panel height when known
          float dragBottomDp;
          if (bottomHeight != 0) {
            float density = BaseApplication.getAppContext().getResources().getDisplayMetrics().density;
            // Converts panel pixels to dp and adds 104: with a 600 px panel at density 3 this
            // gives 200 + 80 + 24 = 304 dp.
            dragBottomDp = (float)bottomHeight / density + 80.0F + 24.0F;
          } else {
            dragBottomDp = 132.0F;
          }

          // Both -2 values mean WRAP_CONTENT.
          ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(-2, -2);
          lp.setMarginStart(screenWidth - marginEnd);
          lp.topMargin = dragTop;
          // first = top, second = start of the last drag position; -1 when unset
          Pair limit = ServiceLocator.getService(ISeriesPolarisView.class).getDragLimitRange();
          // A saved start always replaces the default once both values are set. The saved top is
          // kept only if top plus dragBottomDp in pixels fits the screen. Example at density 3
          // with the 132 dp default: 2000 + 396 ≤ 2400 keeps 2000, while 2100 + 396 > 2400 falls
          // back to 1224.
          if (((Number) limit.getFirst()).intValue() != -1 && ((Number) limit.getSecond()).intValue() != -1) {
            lp.setMarginStart(((Number) limit.getSecond()).intValue());
            boolean drawBottom = ((Number) limit.getFirst()).intValue() + ShareUtils.dpToPxInt(BaseApplication.getAppContext(), dragBottomDp) <= screenHeight;
            if (drawBottom) {
              lp.topMargin = ((Number) limit.getFirst()).intValue();
            }
          }

          AppLog2.infoLog("SeriesF-SeriesPolarisHelper", "screenWidth: " + screenWidth + ", screenHeight: " + screenHeight + ", dragBottomDp: " + dragBottomDp + ", dragTopDp: " + 94.0F + ", lp: [top: " + lp.topMargin + ", start: " + lp.getMarginStart() + "]");
          // The limits pair carries the top limit 94 dp and the bottom limit dragBottomDp.
          ServiceLocator.getService(ISeriesPolarisView.class).attach(
                  root,
                  controller.getActivityHolder().getActivity(),
                  lp,
                  new Pair<>(defaultDragTop, (Float) dragBottomDp),
                  config);
          // The callback is set after attach, holding the same controller used for layout.
          ServiceLocator.getService(ISeriesPolarisView.class).setCallback(
                  new PolarisCallbackAdapter(controller));
        }
      }
    }
  }

  /**
   * Returns true only when four conditions hold: the info panel description is not expanded, no
   * coin dialog is showing, the service reports polaris enabled, and the view controller is not
   * ready. A null controller counts as not expanded and not immersive, so it can still pass.
   */
  public final boolean canShowPolarisView(ViewBundle controller) {
    ViewHolderProvider provider = controller != null ? controller.getViewProvider() : null;
    ICustomInfoPanel infoPanel = null;
    if (provider != null) {
      PlayerLayers layers = provider.getCustomViews();
      if (layers != null) {
        infoPanel = layers.getInfoPanel();
      }
    }

    SeriesInfoPanel seriesPanel = infoPanel instanceof SeriesInfoPanel ? (SeriesInfoPanel)infoPanel : null;
    boolean extended = seriesPanel != null && seriesPanel.descExpanded;
    boolean isPolarisEnable = ServiceLocator.getService(IAlveNixLiteService.class).isPolarisEnable();
    PlayerViewController viewController = controller != null ? controller.getViewController() : null;
    boolean isInImmersiveMode = viewController != null && viewController.isReady();
    AppLog2.infoLogAlt("SeriesF-SeriesPolarisHelper", "checkCanShowPolarisView extended:" + extended + " or coinDialogShow:" + coinDialogShowing + " or isPolarisEnable = " + isPolarisEnable + " or isInImmersiveMode = " + isInImmersiveMode);
    return !extended && !coinDialogShowing && isPolarisEnable && !isInImmersiveMode;
  }

  public final void showPolarisView(final ViewBundle controller, PolarisScene scene) {
    Intrinsics.checkNotNullParameter(scene, "scene");
    AppLog2.infoLogAlt("SeriesF-SeriesPolarisHelper", "showPolarisView scene: " + scene);
    // This first check can fail before any task fetch is made.
    if (!this.canShowPolarisView(controller)) {
      AppLog2.infoLogAlt("SeriesF-SeriesPolarisHelper", "showPolarisView fail before fetch task info");
    } else {
      ISeriesPolarisView polarisView = ServiceLocator.getService(ISeriesPolarisView.class);
      if (polarisView.isDragging()) {
        // While the user is dragging the view, no fetch happens. The view stays draggable only for
        // QuitImmersive and is set non-draggable for every other scene.
        boolean quitImmersive = scene == PolarisScene.QuitImmersive;
        polarisView.setDraggable(quitImmersive);
      } else {
        final ISeriesPolarisService service = ServiceLocator.getService(ISeriesPolarisService.class);
        service.fetchTaskStatus(new Function1() {
          @Override
          public Object invoke(Object o) {
            PolarisTaskInfo config = (PolarisTaskInfo) o;
            Intrinsics.checkNotNullParameter(config, "config");
            PolarisHelper helper = PolarisHelper.INSTANCE;
            // Rechecked because the player state or coinDialogShowing may change while the task
            // status is being fetched.
            if (!helper.canShowPolarisView(controller)) {
              AppLog2.infoLogAlt("SeriesF-SeriesPolarisHelper", "showPolarisView fail after fetch task info");
            } else {
              // A completed task is not laid out while the task dialog or the coin dialog shows;
              // an uncompleted task is laid out regardless of those dialogs.
              if (service.isTaskCompleted(config.taskKey)) {
                if (ServiceLocator.getService(IAlveNixLiteService.class).isTaskDialogShowing() || coinDialogShowing) {
                  return Unit.INSTANCE;
                }
              }

              PolarisHelper.layoutPolarisView(helper, controller, config);
            }

            return Unit.INSTANCE;
          }
        }, null);
      }
    }
  }
}
