/*
 * Builds the channel list for a share panel and turns a clicked channel into a share. The
 * constructor prepares the shared model, picks channels from the manager's panel configuration or
 * a default set, and hands one row of items with a click listener to the dialog. A click either
 * runs performShare at once or, while share info is loading, is parked in pendingItem and
 * clickedView for ShareInfoLoadListener to replay. performShare clones the model, applies matching
 * share info, lets the app callback prepare it, and ends in launchShare, directly or through
 * ShareDirectCallback or ShareTokenCallback.
 */
package share.panel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.ug.sdk.share.impl.network.model.PanelInfo;
import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;

import share.api.callback.ModelReadyCallback;
import share.api.callback.ShareCallback;
import vendor.ug.share.sdk.core.api.callback.ShareManagerListener;
import share.api.model.ShareContent2;
import share.api.model.ChannelKey;
import share.api.model.ChannelType;
import share.api.panel.PanelContent;
import share.api.panel.ShareItem;
import app.share.util.ShareUtils;
import share.channel.api.ShareChannel;
import vendor.ug.share.sdk.core.impl.helper.ShareIdHelper;
import share.manager.token.ServiceRegistry;
import share.manager.token.ShareSdkManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class SharePanelController {
    public ActionDialog dialog;
    /**
     * Share info gathered by ShareInfoLoadListener; performShare applies the first entry matching
     * the clicked channel.
     */
    public List<ShareInfo> shareInfos;
    /**
     * pendingItem and clickedView hold the last click made during a load; a later click overwrites
     * an earlier one, so only one share is replayed.
     */
    public ShareItem pendingItem;
    public View clickedView;
    public boolean itemClicked;
    public ShareContent2 model;
    public ActionDialog.ActionDialogListener clickListener;
    /**
     * While true, clicks are parked instead of shared; volatile so a write made on one thread,
     * such as by the load listener, is visible to the click handler on another.
     */
    public volatile boolean loadingShareInfo = false;
    public volatile boolean pendingShare = false;
    /**
     * Held weakly so the controller does not keep the activity alive; launchShare and the dismiss
     * step skip their work once it is gone.
     */
    public WeakReference<Activity> activityRef;
    public PanelContent config;

    public SharePanelController(PanelContent config, ActionDialog dialog) {
        this.dialog = dialog;
        this.config = config;
        this.model = config.shareContent;
        // With no content the constructor stops here: the dialog gets no data, and shareInfos and
        // clickListener stay null.
        if (model == null) {
            return;
        }
        model.panelId = config.panelId;
        model.extraParams = null;
        // Each panel gets a fresh random share id; performShare later passes the clone's shareId
        // back to attachShareId.
        ShareIdHelper.attachShareId(model, UUID.randomUUID().toString());
        this.activityRef = new WeakReference<>(config.activity);
        this.shareInfos = new ArrayList<>();
        this.clickListener = new ShareDialogCallback(this) {
            @Override
            public void onItemClick(View view, boolean dismiss, ShareItem item) {
                // The click time is stored so performShare can report the delay from click to
                // share.
                ShareUtils.clickedTimeMillis = System.currentTimeMillis();
                ShareCallback shareCallback = SharePanelController.this.config.callback;
                if (shareCallback != null) {
                    shareCallback.onItemClick(item);
                }
                itemClicked = true;
                clickedView = view;
                // During a share info load the click is deferred: the panel is shown and
                // ShareInfoLoadListener later runs performShare with dismiss true.
                if (loadingShareInfo) {
                    if (SharePanelController.this.dialog != null) {
                        SharePanelController.this.dialog.showPanel();
                    }
                    SharePanelController.this.pendingItem = item;
                    SharePanelController.this.pendingShare = true;
                } else {
                    performShare(view, dismiss, item);
                }
            }
        };

        ShareSdkManager mng = ShareSdkManager.Holder.INSTANCE;
        String panelId = this.config.panelId;
        // Panel configuration is requested on first use; the lookup below reads whatever
        // panelInfos holds right after.
        if (!mng.panelListLoaded) {
            mng.loadPanelList();
        }
        ArrayList<ShareItem> shareItems = null;

        // A non-empty panel id with loaded configuration selects that panel's channels; otherwise
        // the default set below is used. If no panel matches the id, the list stays empty.
        if (!TextUtils.isEmpty(panelId) && mng.panelInfos != null && !mng.panelInfos.isEmpty()) {
            shareItems = new ArrayList<>();
            PanelInfo matchedPanel = null;
            // The scan holds the manager's lock, and the first panel with an equal id wins.
            synchronized (mng) {
                for (PanelInfo panelInfo : mng.panelInfos) {
                    if (panelId.equals(panelInfo.getPanelId())) {
                        matchedPanel = panelInfo;
                        break;
                    }
                }
            }

            if (matchedPanel != null) {
                List<String> channels = matchedPanel.getChannelList();
                List<String> filteredChannels = matchedPanel.getFilteredChannelList();
                if (channels != null) {
                    for (String channel : channels) {
                        // Channel names with no known type are dropped.
                        ChannelType type = ChannelType.getShareItemType(channel);
                        if (type == null) {
                            continue;
                        }

                        // Handlers are built lazily when the manager has not prepared them yet.
                        if (!mng.channelsReady) {
                            mng.initChannelHandlers();
                        }

                        ShareItem channelHandler = mng.channelHandlers.get(type);
                        ShareChannel channelObj = ServiceRegistry.getService(type);
                        boolean needFiltered = false;

                        // A channel shows when both its service and its handler exist and it is
                        // not filtered.
                        if (channelObj != null && channelHandler != null) {
                            // a channel listed as filtered is hidden only when its implementation asks for it
                            if (filteredChannels != null && filteredChannels.size() != 0 && !TextUtils.isEmpty(channel) && !TextUtils.isEmpty(channelObj.getPackageName())) {
                                for (String filteredChannel : filteredChannels) {
                                    // Filtering needs all of these: the name in the filtered list,
                                    // a non-empty package name and needFiltered() true; for
                                    // example, a listed channel whose service returns false still
                                    // shows.
                                    if (channel.equals(filteredChannel) && channelObj.needFiltered()) {
                                        needFiltered = true;
                                        break;
                                    }
                                }
                            }

                            if (!needFiltered) {
                                shareItems.add(channelHandler);
                                continue;
                            }
                        }

                        // Channels that failed the check above still appear when they are system,
                        // copy link, SMS or email, added with whatever handler the map returned.
                        if (type == ChannelType.SYSTEM || type == ChannelType.COPY_LINK || type == ChannelType.SMS || type == ChannelType.EMAIL) {
                            shareItems.add(channelHandler);
                        }
                    }
                }
            }

        } else {
            // no panel configuration: default channel set
            if (!mng.channelsReady) {
                mng.initChannelHandlers();
            }

            shareItems = new ArrayList<>();
            // Each default messaging channel appears only if its service is registered and a
            // handler exists, in the order WX, WX_TIMELINE, QQ, QZONE.
            ShareItem channelItem = mng.channelHandlers.get(ChannelType.WX);
            if (ServiceRegistry.getService(ChannelType.WX) != null && channelItem != null) {
                shareItems.add(channelItem);
            }

            channelItem = mng.channelHandlers.get(ChannelType.WX_TIMELINE);
            if (ServiceRegistry.getService(ChannelType.WX_TIMELINE) != null && channelItem != null) {
                shareItems.add(channelItem);
            }

            channelItem = mng.channelHandlers.get(ChannelType.QQ);
            if (ServiceRegistry.getService(ChannelType.QQ) != null && channelItem != null) {
                shareItems.add(channelItem);
            }

            channelItem = mng.channelHandlers.get(ChannelType.QZONE);
            if (ServiceRegistry.getService(ChannelType.QZONE) != null && channelItem != null) {
                shareItems.add(channelItem);
            }

            // System share and copy link are always appended, without a service check.
            shareItems.add(mng.channelHandlers.get(ChannelType.SYSTEM));
            shareItems.add(mng.channelHandlers.get(ChannelType.COPY_LINK));
        }

        // The dialog takes rows of items; this panel always sends exactly one row.
        ArrayList <List<ShareItem>> panelInfoList = new ArrayList<>();
        panelInfoList.add(shareItems);

        ShareManagerListener listener = this.config.managerListener;
        // The listener receives the same list object the dialog gets, before setData.
        if (listener != null) {
            listener.onPanelCreated(this.dialog, panelInfoList);
        }

        this.dialog.setData(config, panelInfoList, clickListener);
    }

    public void performShare(View view, boolean dismiss, ShareItem shareItem) {
        ShareContent2 cloned;
        // A null item is ignored and the dialog is left open.
        if (shareItem == null) {
            return;
        }
        // Each share works on a clone, so the channel type and share info set here are stored on
        // the clone, not on model.
        cloned = model.clone();
        ChannelKey channelKey = shareItem.getChannelType();

        // ChannelType keys take the share-info path; any other ChannelKey takes the token path in
        // the else branch.
        if (channelKey instanceof ChannelType) {
            // Reports the milliseconds since the click recorded by the listener; for example, a
            // click at 1000 and a share at 1250 reports 250.
            ShareUtils.reportShareChannelFailed(0, System.currentTimeMillis() - ShareUtils.clickedTimeMillis);
            cloned.channelType = (ChannelType) channelKey;
            ShareManagerListener listener = this.config.managerListener;
            if (listener != null) {
                listener.onBeforeShare(cloned);
            }

            // Read back after onBeforeShare, so a listener that clears channelType ends the share:
            // cloned becomes null, onShareReady receives null, and the method returns before the
            // dismiss step.
            ChannelType channelType = cloned.channelType;
            if (channelType != null) {
                Iterator<ShareInfo> iterator = shareInfos.iterator();

                while (iterator.hasNext()) {
                    ShareInfo shareInfo = iterator.next();
                    ChannelType type = ChannelType.getShareItemType(shareInfo.getChannel());
                    // Only the first share info whose channel maps to the same type is applied.
                    if (type != null && type == channelType) {
                        cloned = ShareInfo.applyToShareModel(shareInfo, cloned);
                        break;
                    }
                }
            } else {
                cloned = null;
            }
            ShareManagerListener managerListener = this.config.managerListener;
            if (managerListener != null) {
                managerListener.onShareReady(cloned);
            }
            if (cloned == null) {
                return;
            }

            ModelReadyCallback modelReadyCallback = new ShareDirectCallback(this, shareItem, view);
            // Copy-link shares skip reattaching the share id.
            if (cloned.channelType != ChannelType.COPY_LINK) {
                ShareIdHelper.attachShareId(cloned, cloned.shareId);
            }
            ShareCallback shareCallback = this.config.callback;
            // When prepareShare returns true, the launch is left to the ShareDirectCallback passed
            // in, which posts it to the main thread; with no callback, or when it returns false,
            // the share launches at once.
            if (shareCallback == null || !shareCallback.prepareShare(shareItem, cloned, modelReadyCallback)) {
                launchShare(shareItem, view, cloned);
            }

            ShareUtils.reportChannelClick(cloned, true, null);
        } else {
            ShareManagerListener listener = this.config.managerListener;
            if (listener != null) {
                listener.onBeforeShare(cloned);
            }

            if (cloned.channelType != ChannelType.COPY_LINK) {
                ShareIdHelper.attachShareId(cloned, cloned.shareId);
            }

            Iterator<ShareInfo> iterator = shareInfos.iterator();

            while (iterator.hasNext()) {
                final ShareInfo shareInfo = iterator.next();
                ChannelType channelType = ChannelType.getShareItemType(shareInfo.getChannel());
                // The token comes from the first share info for WX, WX_TIMELINE, QQ or QZONE,
                // whatever channel was clicked.
                if (channelType != ChannelType.WX && channelType != ChannelType.WX_TIMELINE
                        && channelType != ChannelType.QQ && channelType != ChannelType.QZONE
                ) {
                    continue;
                } else {
                    cloned = ShareInfo.applyTokenToShareModel(shareInfo, cloned);
                    break;
                }
            }
            ShareTokenCallback callback = new ShareTokenCallback(this, shareItem, view);
            ShareCallback shareCallback = this.config.callback;
            if (shareCallback == null || !shareCallback.prepareShare(shareItem, cloned, callback)) {
                launchShare(shareItem, view, cloned);
            }
            // The manager's shareParams are cleared after each token-path share.
            ShareSdkManager.Holder.INSTANCE.shareParams = null;

            ShareUtils.reportChannelClick(cloned, false, shareItem.getChannelName());
        }

        // Dismissal needs a live, non-finishing activity; errors from dismiss are swallowed so a
        // failed close does not break the share flow.
        if (dismiss) {
            Activity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Throwable t) {
                }
            }
        }
    }

    public void launchShare(ShareItem item, View view, ShareContent2 shareContent2) {
        // If the activity has been collected, the share is silently dropped.
        Context context = activityRef.get();
        if (context != null) {
            item.share(context, view, shareContent2);
        }
    }

    /** The panel's click listener; the dialogs reach the controller through it. */
    public abstract static class ShareDialogCallback implements ActionDialog.ActionDialogListener {
        public final SharePanelController controller;

        public ShareDialogCallback(SharePanelController controller) {
            this.controller = controller;
        }
    }
}
