/*
 * Base for home-screen widgets. Subclasses supply the provider class, widget type, refresh logic
 * and event broadcasting. This class builds RemoteViews, pushes them to every instance of the
 * provider, and binds views to link or audio intents that open the service's SDK activity with
 * widget extras. Log lines are tagged with the concrete subclass's simple name through a lazily
 * created logger.
 */
package app.widget.desktop;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import app.image.TaggedLogger;
import app.settings.ssconfig.AppUtilsKt;
import appwidget.AppWidgetType;
import app.util2.AppUtils;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.desktopwidget.IDesktopWidgetService;
import com.fenrivel.novel.desktopwidget.base.BaseAppWidgetProvider;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class DesktopWidgetBase {

    /**
     * Logs the event and, unless it came from the provider, sends an EVENT_ENABLED broadcast.
     */
    public final void onEnabled(boolean fromProvider) {
        getLogger().log(Log.INFO,
                AppUtils.newBuilderWithText("AppWidget_").append(getWidgetType()
                        .name()).append(", onEnabled, fromProvider= %b").toString(), fromProvider);
        // onEnabledChanged receives the fromProvider flag, not an on/off state, and it runs before
        // any broadcast is sent.
        onEnabledChanged(fromProvider);
        if (!fromProvider) {
            final Intent intent = new Intent();
            intent.putExtra("KEY_EVENT", "EVENT_ENABLED");
            sendEventBroadcast(BaseApplication.getAppContext(), intent);
        }
    }

    /**
     * getClass returns the runtime subclass, so the tag names the concrete widget. Field
     * initializers run before the constructor body, so this is set before the lazy logger can read
     * it.
     */
    public final String providerName = this.getClass().getSimpleName();

    public final Lazy logger;

    public final TaggedLogger getLogger() {
        return (TaggedLogger) this.logger.getValue();
    }

    public DesktopWidgetBase() {
        this.logger = AppUtilsKt.lazyUnsafe(new Function0() {
            @Override
            public Object invoke() {
                return new TaggedLogger(providerName);
            }
        });
    }

    /**
     * Default-argument form of {@link #bindClickIntent}: bit 4 of the mask empties the uri, bit 8 the click content.
     */
    public static void bindClickIntent$default(DesktopWidgetBase widget, RemoteViews views, int viewId, String uri,
            String clickContent, int mask, Object marker) {
        // Each mask bit swaps one argument for "". Mask 12 sets both bits, so the uri and click
        // content both become empty; mask 0 passes both through. The marker is ignored.
        widget.bindClickIntent(views, viewId, (mask & 4) != 0 ? "" : uri, (mask & 8) != 0 ? "" : clickContent);
    }

    public static void bindClick$default(DesktopWidgetBase widget, RemoteViews views, int viewId, String uri,
            String clickContent, int mask, Object marker) {
        // Same behaviour and mask meaning as bindClickIntent$default.
        bindClickIntent$default(widget, views, viewId, uri, clickContent, mask, marker);
    }

    /**
     * Takes a layout resource despite the name viewId. Each call builds a fresh RemoteViews, so
     * the task must set every view state it needs. updateAppWidget with a ComponentName replaces
     * the views of all instances of this provider.
     */
    public final void updateViews(@LayoutRes int viewId, Function1<? super RemoteViews, Unit> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        RemoteViews rv = new RemoteViews(BaseApplication.getAppContext().getPackageName(), viewId);
        task.invoke(rv);
        ComponentName thisWidget = new ComponentName(BaseApplication.getAppContext(), this.getProviderClass());
        AppWidgetManager manager = AppWidgetManager.getInstance(BaseApplication.getAppContext());
        manager.updateAppWidget(thisWidget, rv);
    }

    /**
     * 把uri和views中的某个view绑定起来
     */
    public final void bindClickIntent(RemoteViews views, @IdRes int viewId, String uri, String clickContent) {
        Intrinsics.checkNotNullParameter(views, "views");
        Context context = BaseApplication.getAppContext();
        Class service = IDesktopWidgetService.Companion.service.getAppSdkActivity();
        Intent intent = new Intent(context, service);
        intent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK lets the application context, which is not an activity, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(uri));
        intent.putExtra("from_app_widget", true);
        intent.putExtra("app_widget_type", getWidgetType().name());
        intent.putExtra("app_widget_click_content", clickContent);
        // The request code is always 0. PendingIntents match on action, data and component, not
        // extras, so bindings with different uris stay distinct. Bindings with the same uri share
        // one PendingIntent, and FLAG_UPDATE_CURRENT overwrites its extras with the latest values.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                BaseApplication.getAppContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );
        views.setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * 把收听uri和views中的某个view绑定起来
     */
    public final void bindAudioIntent(
            RemoteViews views,
            @IdRes int viewId,
            String clickContent,
            String genre,
            String relatedNovelBookId,
            String bookId,
            String name,
            String tags,
            String author,
            String coverUrl,
            String chapterPageCount,
            String language,
            String targetChapterId
    ) {
        Intrinsics.checkNotNullParameter(views, "views");
        Intrinsics.checkNotNullParameter(genre, "genre");
        Intrinsics.checkNotNullParameter(relatedNovelBookId, "relatedNovelBookId");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(targetChapterId, "targetChapterId");

        // Link building is delegated to the widget service with a fixed "0" first argument and
        // false last. tags, author, coverUrl, chapterPageCount and language are not null-checked,
        // unlike the parameters above.
        String uri = IDesktopWidgetService.Companion.service.buildAudioSchema(
                "0",
                genre,
                relatedNovelBookId,
                bookId,
                name,
                tags,
                author,
                coverUrl,
                chapterPageCount,
                language,
                targetChapterId,
                false
        );
        bindClickIntent(views, viewId, uri, clickContent);
    }

    public abstract void refresh();

    public abstract void onEnabledChanged(boolean enabled);

    /**
     * onEnabled calls this with an intent that has no target and carries only the KEY_EVENT extra
     * EVENT_ENABLED, so the subclass must set action or receiver.
     */
    public abstract void sendEventBroadcast(Context context, Intent intent);

    /**
     * updateViews builds its ComponentName from this class, so it decides which widget instances
     * receive updates.
     */
    public abstract Class<? extends BaseAppWidgetProvider> getProviderClass();

    /**
     * Its enum name appears in onEnabled's log line and in the app_widget_type extra of each click
     * intent.
     */
    public abstract AppWidgetType getWidgetType();
}
