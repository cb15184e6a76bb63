/*
 * Shows a book's share panel from the reader and tracks whether it is open. A caller first passes
 * the book, page recorder and share source to show, which only stores them; setBookId then opens
 * the panel through ShareHelper, using the stored book and the given panel id. While the panel is
 * up, the callbacks dim the screen with one reused overlay view and remove it when the panel goes
 * away. They also send show, platform-click and cancel events using the recorder's extraInfo map.
 * panelShowing is set when the panel is requested and cleared on dismiss.
 */
package app.share.panel;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.core.content.ContextCompat;

import app.monitor.util.MonitorUtils;
import app.feedback.view.ReaderFeedbackPanel;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.share.DismissCallback;
import app.share.adapter.ShareHelper;

import share.api.callback.ShareActionListener;
import share.api.callback.ShareCallback;
import share.api.model.ChannelKey;
import share.api.model.ChannelType;
import share.api.model.ShareContent2;
import share.api.panel.ShareItem;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import ebooks.reader.mytopia.R;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SharePanelPresenter implements ReaderFeedbackPanel {
    public int shareSource;
    public ApiBookInfo bookInfo;
    /**
     * True from the moment setBookId requests the panel until onPanelDismiss runs; isShowing
     * returns it.
     */
    public boolean panelShowing;
    /**
     * Set by show. Every report here writes to and sends its extraInfo map, so a null recorder or
     * map quietly skips reporting.
     */
    public PageRecorder pageRecorder;
    public final Context context;
    /**
     * Created once per presenter and reused for every panel, so it must be detached on dismiss
     * before it can be added again.
     */
    public View overlayView;

    /**
     * Puts panel_type and platform into the recorder's own extraInfo map and sends
     * share_content_panel_click with it. The keys stay in that map, so later events sent from the
     * same map carry them too.
     */
    public static final void reportPlatformClick(SharePanelPresenter presenter, String platform) {
        Map extraInfo;

        PageRecorder pageRecorder = presenter.pageRecorder;
        Intrinsics.checkNotNullParameter(platform, "platform");
        if (pageRecorder != null && (extraInfo = pageRecorder.extraInfo) != null) {
            extraInfo.put("panel_type", "normal");
            extraInfo.put("platform", platform);
            ReportManager.sendEvent("share_content_panel_click", extraInfo);
        }
    }

    public SharePanelPresenter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        View overlayView1 = new View(context);
        overlayView1.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.feedback_bg_mask));
        this.overlayView = overlayView1;
    }

    /**
     * Records the book, recorder and source for the next setBookId call and displays nothing. A
     * null bookInfo makes that later call do nothing.
     */
    @Override
    public void show(String bookId, ApiBookInfo bookInfo, PageRecorder pageRecorder, int shareSource) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(pageRecorder, "pageRecorder");
        this.bookInfo = bookInfo;
        this.shareSource = shareSource;
        this.pageRecorder = pageRecorder;
    }

    /**
     * Opens the share panel, but only if an Activity can be found from the context and show has
     * already stored a non-null bookInfo.
     */
    @Override
    public void setBookId(final String panelId) {
        Intrinsics.checkNotNullParameter(panelId, "panelId");
        Activity activity = MonitorUtils.findActivity(this.context);
        if (activity != null) {
            ApiBookInfo info = this.bookInfo;
            if (info != null) {
                // Set before the panel is requested, so isShowing is already true while the panel
                // is being shown.
                this.panelShowing = true;
                ShareHelper shareHelper = ShareHelper.getInstance();
                // The caller's panel id follows the result listener, and the onDismissed of the
                // trailing DismissCallback reports a cancel click.
                ShareHelper.showSharePanel(shareHelper, activity, info.id, info.author, info.name, info.thumbUrl, shareSource, new ShareCallback() {
                    @Override
                    public void onShow() {
                        SharePanelPresenter presenter = SharePanelPresenter.this;
                        // The overlay is added only while an Activity can still be reached from
                        // the context.
                        if (MonitorUtils.findActivity(presenter.context) != null) {
                            // Dim the content behind the panel with the overlay view
                            Activity hostActivity = AppUtils.getActivity(presenter.context);
                            ViewGroup contentView = null;
                            Window window;
                            View decorView;
                            ViewGroup content;
                            if (hostActivity != null && (window = hostActivity.getWindow()) != null
                                    && (decorView = window.getDecorView()) != null) {
                                // android.R.id.content is the frame that holds the activity's own
                                // layout, so the overlay sits above those views.
                                content = (ViewGroup) decorView.findViewById(android.R.id.content);
                            } else {
                                content = null;
                            }

                            // instanceof also fails on null, so a missing window or content frame
                            // leaves contentView null and no overlay is added.
                            if (content instanceof ViewGroup) {
                                contentView = content;
                            }

                            if (contentView != null) {
                                // -1 is MATCH_PARENT for both width and height, so the overlay
                                // fills the content frame.
                                contentView.addView(presenter.overlayView, new ViewGroup.LayoutParams(-1, -1));
                            }
                        }

                        // The show event is sent even when no overlay could be added.
                        PageRecorder it = SharePanelPresenter.this.pageRecorder;
                        if (it != null) {
                            Map extraInfo = it.extraInfo;
                            if (extraInfo != null) {
                                extraInfo.put("panel_type", "normal");
                                ReportManager.sendEvent("share_content_panel_show", extraInfo);
                            }
                        }

                    }

                    @Override
                    public void onItemClick(ShareItem panelItem) {
                        Intrinsics.checkNotNullParameter(panelItem, "panelItem");
                        // Only these five channels are reported, with SYSTEM reported as more; any
                        // other channel sends nothing.
                        ChannelKey channel = panelItem.getChannelType();
                        if (channel == ChannelType.FACEBOOK) {
                            reportPlatformClick(SharePanelPresenter.this, "facebook");
                        } else if (channel == ChannelType.WHATSAPP) {
                            reportPlatformClick(SharePanelPresenter.this, "whatsapp");
                        } else if (channel == ChannelType.TWITTER) {
                            reportPlatformClick(SharePanelPresenter.this, "twitter");
                        } else if (channel == ChannelType.COPY_LINK) {
                            reportPlatformClick(SharePanelPresenter.this, "copy_link");
                        } else if (channel == ChannelType.SYSTEM) {
                            reportPlatformClick(SharePanelPresenter.this, "more");
                        }

                    }

                    @Override
                    public void onPanelDismiss(boolean clickClose) {
                        SharePanelPresenter presenter = SharePanelPresenter.this;
                        // Cleared first, so isShowing turns false even when the overlay was never
                        // attached.
                        presenter.panelShowing = false;
                        View view = presenter.overlayView;
                        if (view != null) {
                            ViewParent parent = view.getParent();
                            ViewGroup parentGroup;
                            if (parent instanceof ViewGroup) {
                                parentGroup = (ViewGroup) parent;
                            } else {
                                parentGroup = null;
                            }

                            if (parentGroup != null) {
                                // Detaching lets the next onShow add the same view again, since a
                                // View that still has a parent cannot be added to another one.
                                parentGroup.removeView(view);
                            }
                        }

                    }

                    // The panel's wrapper reports its closing here.
                    @Override
                    public void onDismiss() {
                        // Sends the wrapper's close through the same cleanup as onPanelDismiss,
                        // with clickClose set to false.
                        onPanelDismiss(false);
                    }

                    // The share content is filled in by ShareHelper's wrapper.
                    @Override
                    public boolean prepareShare(ShareItem item, ShareContent2 content, ShareActionListener listener) {
                        return false;
                    }

                    @Override
                    public void onPanelVisibilityChanged(boolean visible) {
                    }

                }, new ShareResultListener(), panelId, new DismissCallback() {
                    @Override
                    public void onDismissed() {
                        // Reports the cancel through the same helper as the platform clicks, so it
                        // lands in the same extraInfo map.
                        reportPlatformClick(SharePanelPresenter.this, "cancel");
                    }
                }, false, null, null, 7168);
            }
        }

    }

    @Override
    public boolean isShowing() {
        // Returns only this presenter's flag; the panel itself is not queried.
        return this.panelShowing;
    }

    @Override
    public void setInterFeed(boolean isInterFeed) {
    }
}
