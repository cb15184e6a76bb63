/*
 * Implements PolarisApi with an appWidgetService that returns an EmptyInfoProvider as its
 * PageDataSource. The provider lives in a static Lazy holder, so every
 * DefaultPolarisApiServiceImpl instance reads the same delegate.
 */
package com.fenrivel.novel.component.polaris;

import app.settings.ssconfig.AppUtilsKt;

import app.storage.provider.EmptyInfoProvider;

import com.fenrivel.novel.feature.ug.PolarisApi;

import java.util.Objects;

import alvenix.page.data.PageDataSource;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultPolarisApiServiceImpl implements PolarisApi {
    public static final Companion Companion = new Companion(null);
    
    private static final Lazy<EmptyInfoProvider> appWidgetService$delegate = AppUtilsKt.lazyUnsafe(new Function0<EmptyInfoProvider>() {
        @Override
        public EmptyInfoProvider invoke() {
            return new EmptyInfoProvider();
        }
    });

    @Override
    public PageDataSource appWidgetService() {
        Objects.requireNonNull(Companion);
        Lazy<EmptyInfoProvider> lazy = appWidgetService$delegate;

        // Lazy.getValue returns the same stored instance on every call, so all callers share one
        // provider.
        return lazy.getValue();
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; the single Companion is built with null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
