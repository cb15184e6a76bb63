package app.novel.base.settings.base;

/** A remote setting whose int switch (enable) a caller may preset as the default. */
public interface BaseSettingModel {
    void setEnable(int enable);
}
