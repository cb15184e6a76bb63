package com.fenrivel.novel.config;

/**
 * This flavor turns every distribution and search switch off, including search result expansion
 * whatever hasClickSearch is. It is mapped in by IDistributionFlavorConfig__ServiceProxy, and when
 * ServiceLocator returns it, it replaces the mostly-on defaults in
 * IDistributionFlavorConfig.Companion.
 */
public final class MyTopiaDistributionConfig implements IDistributionFlavorConfig {

    @Override
    public boolean isSearchResultSupportExpand(boolean hasClickSearch) {
        return false;
    }

    @Override
    public boolean isReaderBookDistributionEnable() {
        return  false;
    }

    @Override
    public boolean isMeContinueReadEnable() {
        return  false;
    }

    @Override
    public boolean isSequelBookEnable() {
        return  false;
    }

    @Override
    public boolean isUnlimitedSimilarBookEnable() {
        return false;
    }


    @Override
    public boolean isSearchFilterEnable() {
        return  false;
    }

    @Override
    public boolean isSearchScrollEnable() {
        return false;
    }

    @Override
    public boolean isSearchFilterTipsEnable() {
        return  false;
    }

    @Override
    public boolean isCategoryFilterEnable() {
        return  false;
    }
}
