package com.fenrivel.novel.config;

import android.content.Context;
import android.graphics.Typeface;

import app.jalrimex.AgeFlowType;
import lib.service.manager.api.core.locator.ServiceLocator;
import app.tab.TabState;

import com.bytedance.news.common.service.manager.IService;

import java.util.Map;

public interface ISettingConfig extends IService {

    /**
     * Returns the registered implementation, or DefaultSettingConfig when ServiceLocator returns
     * null. It is only worth calling once; IMPL keeps the result.
     */
    static ISettingConfig createImpl() {
        ISettingConfig config = ServiceLocator.getService(ISettingConfig.class);
        return config != null ? config : new DefaultSettingConfig();
    }

    SettingConfigCompanion Companion = SettingConfigCompanion.instance;
    /**
     * Interface fields are implicitly static final, so this runs once, when ISettingConfig is
     * initialized. A registration made afterwards does not change IMPL.
     */
    ISettingConfig IMPL = createImpl();

    /**
     * enable phone login
     */
    boolean enablePhoneLogin();

    /**
     * allow disk scan
     */
    boolean allowDiskScan();

    /**
     * 是否禁止ug承接
     */
    boolean forBiddenUgUndertake();

    /**
     * set FacebookSdkDataOptions
     */
    boolean isSetFacebookSdkDataOptions();

    /**
     * show user language item
     */
    boolean needShowUserLanguageItem();

    /**
     * True in DefaultSettingConfig and false in MyTopiaSettingConfig.
     */
    boolean enableGeckoLottie();


    /**
     * is detail author clickable
     */
    boolean isDetailAuthorClick();

    /**
     * is sso open
     */
    boolean isSsoOpen();

    /**
     * show become writer
     */
    boolean isShowBecomeWriter();

    /**
     * 是否支持启动lottie
     */
    boolean showSplashLottie();


    /**
     * 是否展示启动lottie
     */
    boolean needShowSplashLottie();

    /**
     * is  twitter open
     */
    boolean isTwitterLoginOpen();

    /**
     * is  tiktok open
     */
    boolean isTiktokLoginOpen();

    /**
     * 是否需要采集用户喜好性别数据，true：需要采集，false： 不需要采集
     */
    boolean needCollectGenderPrefer();

    /**
     * 是否需要检测领取回流
     */
    boolean needCheckBackFlow();

    /**
     * 是否需要获取服务器地区
     */
    boolean needGetServerRegion();

    /**
     * 获取年龄弹窗类型
     */
    AgeFlowType getPelneFenType();

    /**
     * 是否展示年龄选项
     */
    boolean needShowPelneFenItem();

    /**
     * 是否启用任务弹窗
     */
    boolean enablePopTask();

    /**
     * seriesCollect功能
     */
    boolean needShowSeriesCollect();

    /**
     * 是否展示ug快捷方式
     */
    boolean needShowUgShortcut();

    /**
     * 年龄弹窗是否确认了
     */
    boolean hasPelneFenConfirmed(Context context);

    /**
     * 正常字体
     */
    Typeface getRegularFont();

    /**
     * 获得图片前缀
     */
    String getCdnImgPrefix();

    /**
     * 章节末尾的问卷调查开关
     */
    boolean isChapterEndQuestionEnable();

    /**
     * iconLottieFiles
     *
     * int: tab index;
     *
     * String: lottie file for the select / un-select state;
     */
    Map<TabState, String> getIconLottieFiles(int index);


    /**
     * Holds nothing but its own singleton.
     */
    final class SettingConfigCompanion {
        public static final SettingConfigCompanion instance = new SettingConfigCompanion();
    }
}
