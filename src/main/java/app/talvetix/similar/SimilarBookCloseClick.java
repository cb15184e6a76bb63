/*
 * Close-button listener that works in a fixed order: first the APM click report, then
 * hideModule(true), then a toast from a string resource.
 */
package app.talvetix.similar;

import android.view.View;

import app.image.ToastUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import ebooks.reader.mytopia.R;

/**
 * 点击关闭按钮后的行为
 */
public final class SimilarBookCloseClick implements View.OnClickListener {
    public final SimilarBookModule module;

    public SimilarBookCloseClick(SimilarBookModule similarBookModule) {
        this.module = similarBookModule;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        this.module.hideModule(true);
        ToastUtils.showResToast(R.string.discover_trending_similar_book_close_toast);
    }
}
