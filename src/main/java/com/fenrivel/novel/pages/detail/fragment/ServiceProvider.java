/*
 * A Kotlin zero-argument lambda that returns the current language tag from the LocaleManager2
 * singleton. The tag is fetched on each invoke, so locale changes show up in later calls.
 */
package com.fenrivel.novel.pages.detail.fragment;

import app.locale.LocaleManager2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceProvider extends Lambda implements Function0 {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    public ServiceProvider() {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return LocaleManager2.Companion.getInstance().getLanguageTag();
    }
}
