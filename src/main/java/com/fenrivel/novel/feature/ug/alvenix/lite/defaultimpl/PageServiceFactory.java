/*
 * Zero-argument factory for the DefaultPageService the service returns from getPageService and
 * getModuleHost.
 */
package com.fenrivel.novel.feature.ug.alvenix.lite.defaultimpl;

import com.fenrivel.novel.feature.ug.alvenix.service.DefaultPageService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PageServiceFactory extends Lambda implements Function0 {

    public static final PageServiceFactory INSTANCE = new PageServiceFactory();

    public PageServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Builds a fresh DefaultPageService per call; the Lazy keeps only the first.
        return new DefaultPageService();
    }
}
