package app.share.panel;

import app.image.ToastUtils;

import b.a.s0.a.d.a.a.i;
import b.a.s0.a.d.a.c.j;
import b.a.s0.a.d.a.d.d;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a result toast for every channel except Twitter.
 */
public final class ShareResultListener extends i.a {
    @Override
    public void a(j result) {
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.b_4 != d.TWITTER) {
            // Only code 10000 counts as success; any other code shows the failure toast.
            if (result.a == 10000) {
                ToastUtils.showResToast2(R.string.share_succeed);
            } else {
                ToastUtils.showResToast2(R.string.share_failed);
            }
        }
    }
}
