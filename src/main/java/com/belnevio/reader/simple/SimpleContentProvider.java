/*
 * A content provider used only for its creation hook, with every data operation left empty. When
 * the provider is created, it stores a weak reference to its context in ActivityState.appContext.
 * If the application context is an Application, it also registers an ActivityTracker for activity
 * lifecycle callbacks. Query and insert return null, while update and delete report zero rows.
 */
package com.belnevio.reader.simple;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.reader.service.ActivityState;
import app.reader.service.ActivityTracker;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleContentProvider extends ContentProvider {
   @Override
   public boolean onCreate() {
      Context context = this.getContext();
      if (context != null) {
         Intrinsics.checkNotNullExpressionValue(context, "it");
         Intrinsics.checkNotNullParameter(context, "context");
         // A WeakReference does not keep the context from being garbage collected, so readers of
         // appContext must handle it being cleared.
         ActivityState.appContext = new WeakReference<>(context);
         Context applicationContext = context.getApplicationContext();
         Application application;
         // If the application context is not an Application instance, no lifecycle callbacks are
         // registered and only the weak context is stored.
         if (applicationContext instanceof Application) {
            application = (Application)applicationContext;
         } else {
            application = null;
         }

         if (application != null) {
            application.registerActivityLifecycleCallbacks(new ActivityTracker());
         }
      }

      // Returns true even when getContext() is null, so provider creation is reported as
      // successful whether or not setup ran.
      return true;
   }

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs) {
      // checkNotNullParameter throws if uri is null; otherwise the call does nothing and reports
      // zero deleted rows.
      Intrinsics.checkNotNullParameter(uri, "uri");
      return 0;
   }

   @Override
   public String getType(Uri uri) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      return null;
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      return null;
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      return null;
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      return 0;
   }
}
