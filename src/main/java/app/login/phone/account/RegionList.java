/*
 * Fixed catalogue of 25 phone-login regions, built once when the class is first used. The static
 * block creates each RegionInfo with a country key, a display name fetched through
 * AppUtils.getAppString, a dialing code and a Locale. It then groups them into three lists.
 * popularRegions and defaultRegions each hold the same 20 regions in alphabetical order of English
 * name. allRegions holds all 25. RegionRepository returns popularRegions as its fallback and
 * searches allRegions by country key when a configured code has no entry of its own.
 */
package app.login.phone.account;

import ebooks.reader.mytopia.R;

import app.login.phone.region.RegionInfo;
import app.util2.AppUtils;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

/**
 * 地区列表
 */
public final class RegionList {

    /**
     * Singleton handle with no state of its own; INSTANCE.popularRegions and
     * RegionList.popularRegions read the same static list.
     */
    public static final RegionList INSTANCE;

    /**
     * Declared first but assigned last in the static block. Declaration order does not matter,
     * because every region is assigned before any list is built.
     */
    public static final RegionInfo zimbabweRegion;
    public static final RegionInfo zambiaRegion;

    /**
     * These three use the JDK Locale constants (zh_CN, en_US, ja_JP) rather than the
     * English-language locales used for most regions below.
     */
    public static final RegionInfo chinaRegion;
    public static final RegionInfo usRegion;
    public static final RegionInfo japanRegion;

    /**
     * From here on, regions get an English-language Locale with their own country, e.g.
     * indiaRegion gets en_IN. canadaRegion is the exception and uses Locale.CANADA.
     */
    public static final RegionInfo australiaRegion;
    public static final RegionInfo bangladeshRegion;
    public static final RegionInfo cameroonRegion;
    public static final RegionInfo canadaRegion;
    public static final RegionInfo denmarkRegion;
    public static final RegionInfo egyptRegion;
    public static final RegionInfo hongKongRegion;
    public static final RegionInfo indiaRegion;
    public static final RegionInfo indonesiaRegion;
    public static final RegionInfo jamaicaRegion;
    public static final RegionInfo kenyaRegion;
    public static final RegionInfo malaysiaRegion;
    public static final RegionInfo nepalRegion;
    public static final RegionInfo newZealandRegion;
    public static final RegionInfo nigeriaRegion;
    public static final RegionInfo philippinesRegion;
    public static final RegionInfo pakistanRegion;
    public static final RegionInfo southAfricaRegion;
    public static final RegionInfo spainRegion;
    public static final RegionInfo unitedKingdomRegion;

    /**
     * Twenty regions, alphabetical by English name; China, Japan, Australia, Canada and New
     * Zealand are absent. The list is mutable and shared, so a caller that edits the list returned
     * by RegionRepository changes it for every later caller.
     */
    public static final List<RegionInfo> popularRegions;
    /**
     * Same 20 regions in the same order as popularRegions, but a separate list object, so a change
     * to one does not appear in the other.
     */
    public static final List<RegionInfo> defaultRegions;
    /**
     * All 25 regions: China, the United States and Japan first, then the rest alphabetically.
     * RegionRepository scans it in this order and takes the first countryKey match, so each key
     * should appear only once.
     */
    public static final List<RegionInfo> allRegions;

    static {
        // Created before the regions, but it holds no state, so nothing depends on this order.
        INSTANCE = new RegionList();

        // Each display name is fetched once, at class initialisation, and kept in a final field;
        // it is never fetched again.
        chinaRegion = new RegionInfo("CN",
                AppUtils.getAppString(R.string.region_China,
                        "BaseApplication.getConte\u2026ng(R.string.region_China)"),
                "86",
                Locale.CHINA);
        // The United States and Canada share dialing code "1", so a lookup by phoneAreaCode alone
        // cannot tell them apart; countryKey can.
        usRegion = new RegionInfo("US",
                AppUtils.getAppString(R.string.region_UnitedStates,
                        "BaseApplication.getConte\u2026ring.region_UnitedStates)"),
                "1",
                Locale.US);
        // Locale.JAPAN gives the language "ja", unlike the "en" used for most regions below.
        japanRegion = new RegionInfo("JP",
                AppUtils.getAppString(R.string.region_Japan,
                        "BaseApplication.getConte\u2026ng(R.string.region_Japan)"),
                "81",
                Locale.JAPAN);

        // Worked example: this builds countryKey "AU", dialing code "61" and Locale en_AU.
        // RegionRepository returns this object for a configured "AU" that has no phone code map
        // entry.
        australiaRegion = new RegionInfo("AU",
                AppUtils.getAppString(R.string.region_Australia,
                        "BaseApplication.getConte\u2026.string.region_Australia)"),
                "61",
                new Locale("en", "AU"));
        bangladeshRegion = new RegionInfo("BD",
                AppUtils.getAppString(R.string.region_Bangladesh,
                        "BaseApplication.getConte\u2026string.region_Bangladesh)"),
                "880",
                new Locale("en", "BD"));
        cameroonRegion = new RegionInfo("CM",
                AppUtils.getAppString(R.string.region_Cameroon,
                        "BaseApplication.getConte\u2026R.string.region_Cameroon)"),
                "237",
                new Locale("en", "CM"));
        canadaRegion = new RegionInfo("CA",
                AppUtils.getAppString(R.string.region_Canada,
                        "BaseApplication.getConte\u2026g(R.string.region_Canada)"),
                "1",
                Locale.CANADA);
        denmarkRegion = new RegionInfo("DK",
                AppUtils.getAppString(R.string.region_Denmark,
                        "BaseApplication.getConte\u2026(R.string.region_Denmark)"),
                "45",
                new Locale("en", "DK"));
        egyptRegion = new RegionInfo("EG",
                AppUtils.getAppString(R.string.region_Egypt,
                        "BaseApplication.getConte\u2026ng(R.string.region_Egypt)"),
                "20",
                new Locale("en", "EG"));
        // Hong Kong has its own key "HK", dialing code "852" and Locale en_HK.
        hongKongRegion = new RegionInfo("HK",
                AppUtils.getAppString(R.string.region_HongKong,
                        "BaseApplication.getConte\u2026R.string.region_HongKong)"),
                "852",
                new Locale("en", "HK"));
        indiaRegion = new RegionInfo("IN",
                AppUtils.getAppString(R.string.region_India,
                        "BaseApplication.getConte\u2026ng(R.string.region_India)"),
                "91",
                new Locale("en", "IN"));
        indonesiaRegion = new RegionInfo("ID",
                AppUtils.getAppString(R.string.region_Indonesia,
                        "BaseApplication.getConte\u2026.string.region_Indonesia)"),
                "62",
                new Locale("en", "ID"));
        // Dialing codes are strings of varying length: four digits here, one for the United
        // States. Code that formats numbers must not assume a fixed width.
        jamaicaRegion = new RegionInfo("JM",
                AppUtils.getAppString(R.string.region_Jamaica,
                        "BaseApplication.getConte\u2026(R.string.region_Jamaica)"),
                "1876",
                new Locale("en", "JM"));
        kenyaRegion = new RegionInfo("KE",
                AppUtils.getAppString(R.string.region_Kenya,
                        "BaseApplication.getConte\u2026ng(R.string.region_Kenya)"),
                "254",
                new Locale("en", "KE"));
        malaysiaRegion = new RegionInfo("MY",
                AppUtils.getAppString(R.string.region_Malaysia,
                        "BaseApplication.getConte\u2026R.string.region_Malaysia)"),
                "60",
                new Locale("en", "MY"));
        nepalRegion = new RegionInfo("NP",
                AppUtils.getAppString(R.string.region_Nepal,
                        "BaseApplication.getConte\u2026ng(R.string.region_Nepal)"),
                "977",
                new Locale("en", "NP"));
        newZealandRegion = new RegionInfo("NZ",
                AppUtils.getAppString(R.string.region_NewZealand,
                        "BaseApplication.getConte\u2026string.region_NewZealand)"),
                "64",
                new Locale("en", "NZ"));
        nigeriaRegion = new RegionInfo("NG",
                AppUtils.getAppString(R.string.region_Nigeria,
                        "BaseApplication.getConte\u2026(R.string.region_Nigeria)"),
                "234",
                new Locale("en", "NG"));
        // Pakistan is built before the Philippines, although the fields are declared in the other
        // order. Only the order inside the lists below is visible to callers.
        pakistanRegion = new RegionInfo("PK",
                AppUtils.getAppString(R.string.region_Pakistan,
                        "BaseApplication.getConte\u2026R.string.region_Pakistan)"),
                "92",
                new Locale("en", "PK"));
        philippinesRegion = new RegionInfo("PH",
                AppUtils.getAppString(R.string.region_Philippines,
                        "BaseApplication.getConte\u2026tring.region_Philippines)"),
                "63",
                new Locale("en", "PH"));
        southAfricaRegion = new RegionInfo("ZA",
                AppUtils.getAppString(R.string.region_SouthAfrica,
                        "BaseApplication.getConte\u2026tring.region_SouthAfrica)"),
                "27",
                new Locale("en", "ZA"));
        spainRegion = new RegionInfo("ES",
                AppUtils.getAppString(R.string.region_Spain,
                        "BaseApplication.getConte\u2026ng(R.string.region_Spain)"),
                "34",
                new Locale("en", "ES"));
        unitedKingdomRegion = new RegionInfo("GB",
                AppUtils.getAppString(R.string.region_UnitedKingdom,
                        "BaseApplication.getConte\u2026ing.region_UnitedKingdom)"),
                "44",
                new Locale("en", "GB"));
        zambiaRegion = new RegionInfo("ZM",
                AppUtils.getAppString(R.string.region_Zambia,
                        "BaseApplication.getConte\u2026g(R.string.region_Zambia)"),
                "260",
                new Locale("en", "ZM"));
        // After this line every RegionInfo field is non-null, which the list builders below rely
        // on.
        zimbabweRegion = new RegionInfo("ZW",
                AppUtils.getAppString(R.string.region_Zimbabwe,
                        "BaseApplication.getConte\u2026R.string.region_Zimbabwe)"),
                "263",
                new Locale("en", "ZW"));

        // The array is filled with the current field values, so this must come after all regions
        // are assigned; otherwise the list would hold nulls.
        popularRegions = CollectionsKt.mutableListOf(new RegionInfo[]{
                bangladeshRegion,
                cameroonRegion,
                denmarkRegion,
                egyptRegion,
                hongKongRegion,
                indiaRegion,
                indonesiaRegion,
                jamaicaRegion,
                kenyaRegion,
                malaysiaRegion,
                nepalRegion,
                nigeriaRegion,
                pakistanRegion,
                philippinesRegion,
                southAfricaRegion,
                spainRegion,
                unitedKingdomRegion,
                usRegion,
                zambiaRegion,
                zimbabweRegion
        });

        // Built from its own array, which gives an independent list with identical contents.
        defaultRegions = CollectionsKt.mutableListOf(new RegionInfo[]{
                bangladeshRegion,
                cameroonRegion,
                denmarkRegion,
                egyptRegion,
                hongKongRegion,
                indiaRegion,
                indonesiaRegion,
                jamaicaRegion,
                kenyaRegion,
                malaysiaRegion,
                nepalRegion,
                nigeriaRegion,
                pakistanRegion,
                philippinesRegion,
                southAfricaRegion,
                spainRegion,
                unitedKingdomRegion,
                usRegion,
                zambiaRegion,
                zimbabweRegion
        });

        // 全部
        allRegions = CollectionsKt.mutableListOf(new RegionInfo[]{
                chinaRegion,
                usRegion,
                japanRegion,
                australiaRegion,
                bangladeshRegion,
                cameroonRegion,
                canadaRegion,
                denmarkRegion,
                egyptRegion,
                hongKongRegion,
                indiaRegion,
                indonesiaRegion,
                jamaicaRegion,
                kenyaRegion,
                malaysiaRegion,
                nepalRegion,
                newZealandRegion,
                nigeriaRegion,
                pakistanRegion,
                philippinesRegion,
                southAfricaRegion,
                spainRegion,
                unitedKingdomRegion,
                zambiaRegion,
                zimbabweRegion
        });
    }
}
