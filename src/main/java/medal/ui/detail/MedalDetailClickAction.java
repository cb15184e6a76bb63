/*
 * Click action for a medal item that opens the author medal detail web page and reports the click.
 * It asks the mine service for the user's author medals and navigates only when both authorInfo
 * and medals are present. Otherwise it logs a message, and it also shows a toast when verbose
 * debugging is on. Any throwable raised along the way, checked ones included, is rethrown
 * unchanged from invoke.
 */
package medal.ui.detail;

import app.debug.DebugFlags;
import analytics.event.Params;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.navigation.AppNavigator;
import app.widget.scheme.ServiceLocator;
import app.webview.bridge.WebUrlConfigHolder;

import com.fenrivel.novel.feature.mine.IMine;
import com.fenrivel.novel.feature.mine.medal.viewholder.MedalWithNameViewHolder;
import com.fenrivel.novel.rpc.model.I18nMedalData;

import java.net.URLEncoder;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MedalDetailClickAction extends Lambda implements Function0 {
    public final I18nMedalData medal;
    public final MedalWithNameViewHolder holder;
    /**
     * Zero-based position of the medal; the report sends this value plus one.
     */
    public final int rank;
    public final String userId;

    public MedalDetailClickAction(String userId, I18nMedalData i18nMedalData, MedalWithNameViewHolder medalWithNameViewHolder, int rank) {
        super(0);
        this.userId = userId;
        this.medal = i18nMedalData;
        this.holder = medalWithNameViewHolder;
        this.rank = rank;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        try {
            ServiceLocator serviceLocator = ServiceLocator.instance;
            JSONObject authorMedals = ServiceLocator.getService(IMine.class).getAuthorMedals(this.userId);
            // isNull is true both when a key is missing and when it maps to JSON null, so either
            // case takes the fallback branch.
            if (!authorMedals.isNull("authorInfo") && !authorMedals.isNull("medals")) {
                WebUrlConfigHolder webUrlConfigHolder = WebUrlConfigHolder.instance;
                // The detail URL, with its uid and type query parameters, is URL-encoded as UTF-8
                // and appended as the url parameter of the schema string. This keeps its own ? and
                // & from splitting the outer query.
                String url = "undefine&needUserLang=1&url=" + URLEncoder.encode(WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getAuthorMedalDetailUrl() + "?uid=" + this.userId + "&type=" + this.medal.medalId, "utf-8");
                AppNavigator.openSchema(AppNavigator.INSTANCE, this.holder.container.getContext(), url, null, null, false, 28);
                String reportUserId = this.userId;
                String name = this.medal.name;
                Intrinsics.checkNotNullExpressionValue(name, "data.name");
                // The reported rank is one-based, so rank 0 is reported as 1.
                int reportRank = this.rank + 1;
                Intrinsics.checkNotNullParameter(reportUserId, "userId");
                Intrinsics.checkNotNullParameter(name, "name");
                Params params = new Params();
                params.put("user_id", reportUserId);
                params.put("name", name);
                params.put("rank", reportRank);
                ReportManager.reportEvent("click_metal_detail", params);
            } else {
                LogUtils2.debugLog("MedalWithNameViewHolder", "can not jump to medal detail page because info is null");
                if (DebugFlags.isVerboseEnabled) {
                    ToastUtils.showTextToast("info is null");
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // rethrow lets the checked UnsupportedEncodingException from URLEncoder.encode escape
            // invoke, which declares no checked exceptions.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
