package share.api.callback;

import com.bytedance.ug.sdk.share.impl.network.model.ShareInfo;

import java.util.List;

/** Hears the answer to a request for the channels' share infos. */
public interface ShareCallback2 {
    void onSuccess(List<ShareInfo> shareInfos);

    void onFailed();
}
