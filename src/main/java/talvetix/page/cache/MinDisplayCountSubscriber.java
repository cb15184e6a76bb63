/*
 * Measures how many characters of a sample text fit on the first line of a TextView in the app's
 * text style. The line is as wide as the screen minus the description margin on both sides. It
 * multiplies that count by a number of lines to get the minimum display count. It writes the
 * result to MinDisplayCountCache and to the stored preference and removes an older preference key.
 * It then completes without emitting a value, which triggers CompletionResetAction through the
 * cache's subscription. An exception thrown here reaches ErrorResetConsumer through
 * ObservableCreate.
 */
package talvetix.page.cache;

import android.content.Context;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

import app.config.model.CommentDialogConfig;
import app.config4.EnableConfig;
import app.image.LocalConfig;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;

import ebooks.reader.mytopia.R;

import java.util.Objects;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;
import kotlin.jvm.internal.Intrinsics;

public final class MinDisplayCountSubscriber<T> implements ObservableOnSubscribe<Boolean> {
    public final MinDisplayCountCache pageState;
    public final Context context;

    public MinDisplayCountSubscriber(MinDisplayCountCache pageState, Context context) {
        this.pageState = pageState;
        this.context = context;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "it");
        Objects.requireNonNull(this.pageState);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        TextView textView = new TextView(this.context, null, 0, R.style.TextStyle_OP_Regular_12);
        Context context = this.context;
        // Example: a 1080 px screen with a 32 px margin leaves 1016 px for the layout.
        int screenWidth = ScreenUtils.getScreenWidth(context) - (context.getResources().getDimensionPixelOffset(R.dimen.bookdetail_des_horizontal_margin) * 2);
        // 用样本文本测量单行可容纳的字符数
        Layout staticLayout = new StaticLayout("asdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfaasdfadfa", textView.getPaint(), screenWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int lineEnd = staticLayout.getLineEnd(0);
        EnableConfig config = (EnableConfig) SsConfigManager.getValueNoRemote("landing_page_book_expand_enable", null);
        // A present config with enable 0 gives 5 lines, and anything else gives 11. For example,
        // 30 characters per line over 11 lines gives 330.
        int lineCount = ((config != null && config.getEnable() == 0) ? 4 : 10) + 1;
        MinDisplayCountCache minDisplayCountCache = this.pageState;
        minDisplayCountCache.minDisplayCount = lineCount * lineEnd;
        LogUtils2.infoLogAlt("getMaxBookDesCount", AppUtils.newBuilderStrIntStr("singleTextCount:", lineEnd, ", cost ").append(SystemClock.elapsedRealtime() - elapsedRealtime).append("ms").toString());
        // Written to the _v2 key, which is the one getMinDisplayCount reads.
        LocalConfig.getInstance().putInt("bookdetail_des_min_display_count_v2", this.pageState.minDisplayCount);
        LocalConfig localConfig = LocalConfig.getInstance();
        Objects.requireNonNull(localConfig);
        Intrinsics.checkNotNullParameter("bookdetail_des_min_display_count", "key");
        // The older key is removed only if it exists.
        if (localConfig.preferences.contains("bookdetail_des_min_display_count")) {
            LocalConfig localConfig2 = LocalConfig.getInstance();
            Objects.requireNonNull(localConfig2);
            Intrinsics.checkNotNullParameter("bookdetail_des_min_display_count", "key");
            localConfig2.preferences.edit().remove("bookdetail_des_min_display_count").apply();
        }
        ((io.reactivex.ObservableEmitter) emitter).onComplete();
    }
}
