package app.novel.biz.service.feature;

/** Turns a feature on or off. */
public interface IFeatureSwitch {
    void setEnabled(boolean enable);
}
