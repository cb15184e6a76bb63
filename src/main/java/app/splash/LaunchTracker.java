/*
 * Builds and sends cold-start analytics: shows and clicks of the gender, age and birthday popups,
 * a device storage snapshot and a library readiness status. Each one is a Params map passed to
 * ReportManager.reportEvent. Static state is shared with the rest of the launch flow:
 * launchStartMillis, set by onAppStart, is the base of the popup show duration, and
 * AppLaunchCallbacks reads and sets hasLoggedLaunch. The static methods with a defaultsMask
 * argument take a bit mask whose set bits swap chosen arguments for fixed defaults before the
 * event is built.
 */
package app.splash;

import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import analytics.event.Params;

import app.image.LogUtils2;
import app.image.ViewUtils;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.NovelGender;

import io.reactivex.Observable;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import push.util.PushUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class LaunchTracker {
    public static boolean splashEnabled = true;
    /**
     * Milliseconds of SystemClock.elapsedRealtime at onAppStart; it stays 0 until that call, which
     * makes later durations count from device boot.
     */
    public static long launchStartMillis = 0;
    /**
     * Set once AppLaunchCallbacks has registered its BackgroundLogger; as a plain static it resets
     * only when the process restarts.
     */
    public static boolean hasLoggedLaunch = false;
    public static final LaunchTracker INSTANCE = new LaunchTracker();

    /** Marks the start of the launch that the popup durations are measured from. */
    public final void onAppStart() {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // durations taken against it are not thrown off by clock adjustments.
        launchStartMillis = SystemClock.elapsedRealtime();
    }

    /** The age-and-gender popup's show, under the name the splash reports it by. */
    public static void trackPopupShow(String popupType) {
        INSTANCE.trackSplashShow(popupType);
    }

    /** The same popup's gender side, reported with where it came from as its type. */
    public static void trackPopupFrom(String popupFrom) {
        INSTANCE.trackGenderPopupShow(popupFrom, null);
    }

    /**
     * Sends cold_start_gender_popup_show with the given type, popup_type gender and tab_name;
     * tabName is put even when it is null.
     */
    public final void trackGenderPopupShow(String type, String tabName) {
        Params appLogEventParams = AppUtils.newTwoPairEntry("type", type, "popup_type", "gender");
        appLogEventParams.put("tab_name", tabName);
        ReportManager.reportEvent("cold_start_gender_popup_show", appLogEventParams);
    }

    /**
     * Bit 1 of the mask replaces type with null.
     */
    public static void trackGenderPopupShowDefault(LaunchTracker splash, String type, String tabName, int defaultsMask) {
        // Bit 2 likewise nulls tabName: mask 3 sends both as null, and mask 0 passes both through
        // unchanged.
        splash.trackGenderPopupShow((defaultsMask & 1) != 0 ? null : type, (defaultsMask & 2) != 0 ? null : tabName);
    }

    public final void trackSplashShow(String popupType) {
        Params appLogEventParams = AppUtils.newSixStringEntry(popupType, "popupType", "popup_type", popupType, "popup_from", "first_launch");
        // Time since onAppStart: a start at 5,000 ms and a show at 7,500 ms give 2,500. Without
        // onAppStart it is the whole time since boot.
        appLogEventParams.put("duration", SystemClock.elapsedRealtime() - launchStartMillis);
        ReportManager.reportEvent("cold_start_popup_show", appLogEventParams);
        TimerLogConsumer timer = TimerLogConsumer.INSTANCE;
        TimerErrorConsumer timerError = TimerErrorConsumer.INSTANCE;
        // The tick is observed on the main thread and handed to TimerLogConsumer, and any error
        // goes to TimerErrorConsumer. The returned Disposable is dropped, so nothing here can
        // cancel the timer.
        Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<? super Long>) timer, (Consumer<? super Throwable>) timerError);
    }

    /**
     * Sends cold_start_gender_popup_click; the gender field is male, female or both, and the empty
     * string for a null genderType or any other constant.
     */
    public final void trackGenderPopupClick(String selection, NovelGender genderType, String popType) {
        String sex = "";
        Params appLogEventParams = AppUtils.newTwoPairEntry("popup_type", "gender", "clicked_content", selection);
        if (genderType != null) {
            switch (genderType) {
                case MALE:
                    sex = "male";
                    break;
                case FEMALE:
                    sex = "female";
                    break;
                case NOSET:
                    sex = "both";
                    break;
                default:
                    break;
            }
        }
        // Put directly, so an empty gender still appears in this event, unlike the putIfNotEmpty
        // call used in trackColdStartPopupClick.
        appLogEventParams.put("gender", sex);
        appLogEventParams.put("type", popType);
        ReportManager.reportEvent("cold_start_gender_popup_click", appLogEventParams);
    }

    /** The mask forms under the $default names their callers use. */
    public static void trackColdStartPopupClick$default(LaunchTracker splash, String clickType, String from, AgeRange ageRange, NovelGender novelGender, String type, int defaultsMask) {
        trackColdStartPopupClick(splash, clickType, from, ageRange, novelGender, type, defaultsMask);
    }

    public static void trackPelneFenBirthdayClick$default(LaunchTracker splash, String clickType, String from, AgeRange ageRange, String birthYear, Date date, int defaultsMask) {
        trackPelneFenBirthdayClick(splash, clickType, from, ageRange, birthYear, date, defaultsMask);
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public static void trackColdStartPopupClick(LaunchTracker splash, String clickType, String from, AgeRange ageRange, NovelGender novelGender, String type, int defaultsMask) {
        String ageRangeLogString;
        // Bits 2, 4, 8 and 16 default from, ageRange, novelGender and type; clickType has no
        // default bit. Mask 6, for example, sets from to first_launch and ageRange to
        // AgeRange.Unknown and keeps the rest as passed.
        if ((defaultsMask & 2) != 0) {
            from = "first_launch";
        }
        if ((defaultsMask & 4) != 0) {
            ageRange = AgeRange.Unknown;
        }
        if ((defaultsMask & 8) != 0) {
            novelGender = NovelGender.UNKNOWN;
        }
        if ((defaultsMask & 16) != 0) {
            type = "pelnefen";
        }
        // The checks run after the defaults, so a null from is accepted when bit 2 is set but
        // throws otherwise; novelGender is not checked and may be null.
        Intrinsics.checkNotNullParameter(clickType, "clickType");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(ageRange, "ageRange");
        Intrinsics.checkNotNullParameter(type, "type");
        // Labels follow AgeRange ordinal positions, so reordering that enum's constants changes
        // what is reported. Ordinals not listed give an empty label and no age_range field.
        switch (ageRange.ordinal()) {
            case 2:
                ageRangeLogString = "16-17";
                break;
            case 3:
                ageRangeLogString = "18-24";
                break;
            case 4:
                ageRangeLogString = "25-29";
                break;
            case 5:
                ageRangeLogString = "30-34";
                break;
            case 6:
                ageRangeLogString = "35-39";
                break;
            case 7:
                ageRangeLogString = ">=40";
                break;
            case 8:
                ageRangeLogString = "13-15";
                break;
            case 10:
                ageRangeLogString = "<13";
                break;
            default:
                ageRangeLogString = "";
                break;
        }
        String genderLogString = "";
        if (novelGender != null) {
            switch (novelGender) {
                case MALE:
                    genderLogString = "male";
                    break;
                case FEMALE:
                    genderLogString = "female";
                    break;
                case NOSET:
                    genderLogString = "both";
                    break;
                default:
                    break;
            }
        }
        Params appLogEventParams = AppUtils.newTwoPairEntry("popup_type", type, "popup_from", from);
        appLogEventParams.put("clicked_content", clickType);
        if (ageRangeLogString.length() > 0) {
            appLogEventParams.put("age_range", ageRangeLogString);
        }
        // An unmapped or null gender leaves this as the empty string, which goes to putIfNotEmpty
        // rather than put.
        appLogEventParams.putIfNotEmpty("gender", genderLogString);
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // The IUg service is looked up and its SDK info read on every call, so the event is sent
        // only after that lookup and read succeed.
        appLogEventParams.put("gotten_sdk_info", ServiceLocator.get(IUg.class).getUgInfo().getSdkInfo());
        ReportManager.reportEvent("cold_start_popup_click", appLogEventParams);
    }

    /**
     * Birthday-popup click, sent under the same event name as trackColdStartPopupClick but with
     * popup_type pelnefen_birthday. Bits 2, 4, 8 and 16 default from to first_launch, ageRange to
     * Unknown, birthYear to the empty string and date to null; mask 24 therefore drops both
     * birth_year and birthday.
     */
    public static void trackPelneFenBirthdayClick(LaunchTracker splash, String clickType, String from, AgeRange ageRange, String birthYear, Date date, int defaultsMask) {
        String resolvedFrom;
        String resolvedBirthYear;
        if ((defaultsMask & 2) != 0) {
            resolvedFrom = "first_launch";
        } else {
            resolvedFrom = from;
        }
        if ((defaultsMask & 4) != 0) {
            ageRange = AgeRange.Unknown;
        }
        if ((defaultsMask & 8) != 0) {
            resolvedBirthYear = "";
        } else {
            resolvedBirthYear = birthYear;
        }
        if ((defaultsMask & 16) != 0) {
            date = null;
        }
        Intrinsics.checkNotNullParameter(clickType, "clickType");
        Intrinsics.checkNotNullParameter(resolvedFrom, "from");
        Intrinsics.checkNotNullParameter(ageRange, "ageRange");
        Intrinsics.checkNotNullParameter(resolvedBirthYear, "birthYear");
        String ageRangeLogString = "";
        switch (ageRange.ordinal()) {
            case 2:
                ageRangeLogString = "16-17";
                break;
            case 3:
                ageRangeLogString = "18-24";
                break;
            case 4:
                ageRangeLogString = "25-29";
                break;
            case 5:
                ageRangeLogString = "30-34";
                break;
            case 6:
                ageRangeLogString = "35-39";
                break;
            case 7:
                ageRangeLogString = ">=40";
                break;
            case 8:
                ageRangeLogString = "13-15";
                break;
            case 10:
                ageRangeLogString = "<13";
                break;
            default:
                break;
        }
        Params appLogEventParams = AppUtils.newTwoPairEntry("popup_type", "pelnefen_birthday", "popup_from", resolvedFrom);
        appLogEventParams.put("clicked_content", clickType);
        if (ageRangeLogString.length() > 0) {
            appLogEventParams.put("age_range", ageRangeLogString);
        }
        if (resolvedBirthYear.length() > 0) {
            appLogEventParams.put("birth_year", resolvedBirthYear);
        }
        if (date != null) {
            // Added only when a date is present, formatted with the pattern yyyy-MM-dd.
            appLogEventParams.put("birthday", AppUtilsKt.formatDate(date, "yyyy-MM-dd"));
        }
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        appLogEventParams.put("gotten_sdk_info", ServiceLocator.get(IUg.class).getUgInfo().getSdkInfo());
        ReportManager.reportEvent("cold_start_popup_click", appLogEventParams);
    }

    /**
     * Reports device_info_collect with rom_size, the total size in GiB of the data, secondary
     * external and system partitions, and with the default text size as font_size.
     */
    public final void reportDeviceStorage() {
        Params appLogEventParams = new Params();
        long romSize = 0;
        try {
            String dataPath = Environment.getDataDirectory().getPath();
            // Each part is divided by 2^30 with integer division, so fractions are dropped per
            // part: 57.9 and 3.5 GiB add up to 60, not 61.
            long dataSize = new StatFs(dataPath).getTotalBytes() / ((long) 1073741824);
            long sdSize = 0;
            File[] dirs = ContextCompat.getExternalFilesDirs(BaseApplication.getAppContext(), (String) null);
            Intrinsics.checkNotNullExpressionValue(dirs, "getExternalFilesDirs(getContext(), null)");
            // Index 1 of getExternalFilesDirs is the first secondary storage and exists only when
            // such a volume is present. Unavailable entries can be null, so these checks guard it,
            // and sdSize stays 0 otherwise.
            if (dirs.length > 1 && dirs[0] != null && dirs[1] != null) {
                File file = dirs[1];
                Intrinsics.checkNotNull(file);
                sdSize = new StatFs(file.getPath()).getTotalBytes() / ((long) 1073741824);
            }
            long systemSize = new StatFs(Environment.getRootDirectory().getPath()).getTotalBytes() / ((long) 1073741824);
            // Assigned only after all three reads, so any exception leaves romSize at 0 even if
            // some parts were read.
            romSize = dataSize + sdSize + systemSize;
        } catch (Exception e) {
            String msg = AppUtils.appendExceptionMessage(e, AppUtils.newBuilderWithText("get total rom storage failed, error msg:"));
            LogUtils2.errorLogAlt("StorageUtils", msg);
            PushUtils.reportUnreachable("get total rom storage failed, error msg:" + e.getMessage());
        }
        appLogEventParams.put("rom_size", romSize);
        appLogEventParams.put("font_size", ViewUtils.getDefaultTextSizeSp());
        ReportManager.reportEvent("device_info_collect", appLogEventParams);
    }

    public final void trackLibraryReady(String scene, Boolean ready) {
        Params appLogEventParams = new Params();
        appLogEventParams.put("scene", scene);
        // ready is a boxed Boolean and is put as given, null included.
        appLogEventParams.put("status", ready);
        ReportManager.reportEvent("cold_boot_libra_ready", appLogEventParams);
    }

    /** The gender switch table of the age-range pages: 1 male, 2 female, 3 both (NOSET), 0 for any other. */
    public static final class GenderEnumMapping {
        public static final int[] $SwitchMap$com$fenrivel$novel$rpc$model$NovelGender = new int[NovelGender.values().length];

        static {
            $SwitchMap$com$fenrivel$novel$rpc$model$NovelGender[NovelGender.MALE.ordinal()] = 1;
            $SwitchMap$com$fenrivel$novel$rpc$model$NovelGender[NovelGender.FEMALE.ordinal()] = 2;
            $SwitchMap$com$fenrivel$novel$rpc$model$NovelGender[NovelGender.NOSET.ordinal()] = 3;
        }
    }
}
