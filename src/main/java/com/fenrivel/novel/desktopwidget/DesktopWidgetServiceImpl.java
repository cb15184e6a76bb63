/*
 * Implements the desktop-widget service by delegating widget lookup to the AppWidgetHelper
 * singleton and guide display to AddWidgetGuideManager, and by assembling a deep-link query string
 * for an audio book from its arguments. It keeps no state of its own, so each call depends only on
 * its parameters and the shared singletons it calls.
 */
package com.fenrivel.novel.desktopwidget;

import android.app.Activity;
import android.net.Uri;

import app.util2.AppUtils;
import app.widget.scheme.SchemeUri;
import appwidget.AppWidgetHelper;
import appwidget.AppWidgetType;
import app.widget.desktop.DesktopWidgetBase;
import app.widget.guide.AddWidgetGuideManager;

import com.fenrivel.novel.push.AppSdkActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DesktopWidgetServiceImpl implements IDesktopWidgetService {
   /**
    * Returns whatever AppWidgetHelper holds for the given type; the callers in
    * BaseAppWidgetProvider check this result for null before using it.
    */
   @Override
   public DesktopWidgetBase getAppWidget(AppWidgetType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      AppWidgetHelper helper = AppWidgetHelper.Companion;
      return AppWidgetHelper.getInstance().getWidget(type);
   }

   /**
    * Delegates to the guide manager's single-book guide, passing false; whether a guide actually
    * appears is decided inside that manager.
    */
   @Override
   public void tryShowSingleBookWidget() {
      AddWidgetGuideManager.getInstance().tryShowSingleBookGuide(false);
   }

   @Override
   public String buildAudioSchema(String tab, String genre, String relatedNovelBookId, String id, String name, String author, String coverUrl, String language, String serialCount, String categoryInfo, String targetChapterId, boolean fromAnchor) {
      // Only tab, genre, relatedNovelBookId, id, name and targetChapterId are checked here and
      // fail fast when null; author, coverUrl, language, serialCount and categoryInfo are not
      // checked.
      Intrinsics.checkNotNullParameter(tab, "tab");
      Intrinsics.checkNotNullParameter(genre, "genre");
      Intrinsics.checkNotNullParameter(relatedNovelBookId, "relatedNovelBookId");
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(targetChapterId, "targetChapterId");
      Intrinsics.checkNotNullParameter(tab, "tab");
      Intrinsics.checkNotNullParameter(genre, "genre");
      Intrinsics.checkNotNullParameter(relatedNovelBookId, "relatedNovelBookId");
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(targetChapterId, "targetChapterId");
      // Each appendFourStrings call appends the value for the previous key, then "&" and the next
      // key name. That keeps keys and values paired only while the calls stay in this order. The
      // result starts as <scheme>://main?tabName=talvetix&switchtab=<tab>&audiogenre=<genre>...
      StringBuilder builder = new StringBuilder(SchemeUri.scheme);
      AppUtils.appendFourStrings(builder, ":", "//main", "?", "tabName");
      AppUtils.appendFourStrings(builder, "=", "talvetix", "&", "switchtab");
      AppUtils.appendFourStrings(builder, "=", tab, "&", "audiogenre");
      AppUtils.appendFourStrings(builder, "=", genre, "&", "audiorelatedid");
      AppUtils.appendFourStrings(builder, "=", relatedNovelBookId, "&", "audiobookid");
      AppUtils.appendFourStrings(builder, "=", id, "&", "audioname");
      // Only name, author and coverUrl pass through Uri.encode, so a name such as "A & B" is
      // written as A%20%26%20B. The other values are inserted exactly as given, so an & or =
      // inside them would be read as a separator.
      AppUtils.appendFourStrings(builder, "=", Uri.encode(name), "&", "audioauthor");
      AppUtils.appendFourStrings(builder, "=", Uri.encode(author), "&", "audiocoverurl");
      AppUtils.appendFourStrings(builder, "=", Uri.encode(coverUrl), "&", "audiolanguage");
      AppUtils.appendFourStrings(builder, "=", language, "&", "audioserialcount");
      AppUtils.appendFourStrings(builder, "=", serialCount, "&", "audiocategoryinfo");
      AppUtils.appendFourStrings(builder, "=", categoryInfo, "&", "audiotargetchapterId");
      AppUtils.appendFourStrings(builder, "=", targetChapterId, "&", "fromAnchor");
      // The last key gets its value here: a true fromAnchor ends the string with fromAnchor=1, and
      // a false one ends it with fromAnchor=0.
      return AppUtils.appendAndBuild(builder.append("="), fromAnchor ? "1" : "0", "StringBuilder(SCHEME_NOV\u2026)\n            .toString()");
   }

   /**
    * Returns the Activity class object itself, not an instance of it.
    */
   @Override
   public Class<? extends Activity> getAppSdkActivity() {
      return AppSdkActivity.class;
   }
}
