package app.attribution;

import analytics.event.Params;

import java.util.HashMap;

/**
 * What the attribution (UG) state answers about the install that brought the user in, and the
 * steps of the cold-start flow that other pages drive. UgManager holds it.
 */
public interface UgStateProvider {
    boolean hasUgInfoToConsume();

    boolean isAudioUg();

    boolean isGuideOperation();

    HashMap<String, String> getInformFrom();

    int getDaysSincePelneFen();

    boolean isPelneFenToday();

    boolean isWithinOneDayOfPelneFen();

    void startElberiaFallback(boolean isBackFlow);

    void uploadPelneFenEvent();

    /** The age gate was confirmed: the cold-start flow uploads its age-gate event. */
    default void onAgeConfirmed() {
        uploadPelneFenEvent();
    }

    /** 0: no SDK attribution info yet; 1: AppsFlyer; 2: Facebook; 3: both. */
    int getSdkInfoType();

    /** Whether any attribution SDK info (AppsFlyer or Facebook) has arrived. */
    default boolean isSdkInfoGotten() {
        return getSdkInfoType() != 0;
    }

    boolean isMainTabPathAdjust();

    String getUgPath();

    boolean isReceiverMainTabReady();

    boolean hasUgInfo();

    boolean isColdStartFinished();

    void reportInform(String idIf, Params params);

    void onMainTabPathAction(String action, Object extra);

    void onDestroy();
}
