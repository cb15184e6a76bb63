/*
 * Mutable holder for share panel state: activity, share entries, image path, interceptor, request
 * and flags. Its only constructor is private, so only code inside this class can create one.
 */
package app.share.ui.panel;

import android.app.Activity;

import share.api.callback.ShareInterceptor;
import share.api.model.ShareContent2;

import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;

import java.util.List;

public class SharePanelContext {

    public Activity activity;
    public List<ShareInfo> shareInfos;//支持的SharePanel列表
    public String imagePath;//分享图片路径
    public ShareInterceptor listener;
    public ShareContent2 request;//分享内容
    public boolean finished;//标记是否已经finish状态
    public boolean filterEnabled;

    private SharePanelContext() {}
}
