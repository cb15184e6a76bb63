/*
 * Click handler that records the click with ClickAgent and then runs the held activity's back
 * handling, as if the system back key were pressed.
 */
package app.webview3;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.webview.WebViewActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public BackClickListener(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        this.activity.onBackPressed();
    }
}
