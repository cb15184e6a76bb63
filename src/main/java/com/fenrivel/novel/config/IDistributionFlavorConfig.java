/*
 * Declares the feature switches for book distribution and search, and resolves one shared
 * implementation when the class loads. Companion's static block asks ServiceLocator for a
 * registered IDistributionFlavorConfig. When none comes back, it uses an anonymous set of
 * defaults. The interface fields impl and instance, and Companion.IMPL, all point at that single
 * resolved object, so reading any of them first runs the lookup once during class initialization.
 */
package com.fenrivel.novel.config;

import lib.service.manager.api.core.locator.ServiceLocator;

import com.bytedance.news.common.service.manager.IService;

public interface IDistributionFlavorConfig extends IService {
    Companion COMPANION = Companion.instance;

    /**
     * 阅读器图书分发功能
     */
    boolean isReaderBookDistributionEnable();

    /**
     * 是否支持推荐续集作品
     */
    boolean isSequelBookEnable();

    /**
     * 我的页继续阅读功能
     */
    boolean isMeContinueReadEnable();

    /**
     * 不限量的相似作品推荐
     */
    boolean isUnlimitedSimilarBookEnable();


    /**
     * 搜索的基本篩選功能
     */
    boolean isSearchFilterEnable();

    /**
     * 搜索是否支持滚动
     */
    boolean isSearchScrollEnable();

    /**
     * 搜索结果是否支持展开
     */
    boolean isSearchResultSupportExpand(boolean hasClickSearch);

    /**
     * 搜索筛选提示
     */
    boolean isSearchFilterTipsEnable();

    /**
     * Whether category filtering is on; both the fallback below and MyTopiaDistributionConfig
     * answer false.
     */
    boolean isCategoryFilterEnable();

    /**
     * The resolved implementation (Companion.impl), under the name Kotlin callers read.
     */
    IDistributionFlavorConfig impl = Companion.impl;

    /** The resolved implementation (Companion.impl), under the name the comic page reads. */
    IDistributionFlavorConfig instance = Companion.impl;

    /** Companion.instance under the name some callers read. */
    Companion companionInstance = Companion.instance;

    /**
     * 查找已注册的实现，未注册时使用默认值
     */
    final class Companion {
        public static final Companion instance = new Companion();
        public static final IDistributionFlavorConfig impl;

        static {
            // A non-null service wins outright; the defaults below apply only when the lookup
            // returns null.
            IDistributionFlavorConfig temp = ServiceLocator.getService(IDistributionFlavorConfig.class);
            if (temp == null) {
                // These defaults differ from MyTopiaDistributionConfig, which turns every switch
                // off. Here reader distribution, sequel books, me-page continue reading, unlimited
                // similar books and search scrolling are on.
                temp = new IDistributionFlavorConfig() {
                    @Override
                    public boolean isSearchResultSupportExpand(boolean hasClickSearch) {
                        return false;
                    }

                    @Override
                    public boolean isUnlimitedSimilarBookEnable() {
                        return true;
                    }

                    @Override
                    public boolean isSearchFilterEnable() {
                        return false;
                    }

                    @Override
                    public boolean isSearchScrollEnable() {
                        return true;
                    }

                    @Override
                    public boolean isSearchFilterTipsEnable() {
                        return false;
                    }

                    @Override
                    public boolean isReaderBookDistributionEnable() {
                        return true;
                    }

                    @Override
                    public boolean isSequelBookEnable() {
                        return true;
                    }

                    @Override
                    public boolean isMeContinueReadEnable() {
                        return true;
                    }

                    @Override
                    public boolean isCategoryFilterEnable() {
                        return false;
                    }
                };
            }
            // impl is a blank final, so it must be assigned exactly once in this block. IMPL is
            // declared after the block so that it reads the assigned value.
            impl = temp;
        }

        /** The resolved implementation (impl) under the name the search page reads. */
        public static final IDistributionFlavorConfig IMPL = impl;
    }
}
