/*
 * Handles a retry click on the page. When h.g returns false for the page context, it shows the
 * premium_toast_network_error text; otherwise it asks the loader, if present, to setProgress at
 * the page's current position.
 */
package app.ug.upload.coldboot.view;

import android.view.View;

import app.image.ToastUtils;
import b.a.o.h.h;
import com.fenrivel.novel.feature.coldboot.bookdetail.widget.ColdBootBookDetailPage;

import ebooks.reader.mytopia.R;

public final class NetworkRetryClickListener implements View.OnClickListener {
    public final ColdBootBookDetailPage page;

    public NetworkRetryClickListener(ColdBootBookDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        if (!h.g(this.page.context)) {
            ToastUtils.showTextToast(this.page.context.getString(R.string.premium_toast_network_error));
        } else if (this.page.loader != null) {
            this.page.loader.setProgress(this.page.position);
        }
    }
}
