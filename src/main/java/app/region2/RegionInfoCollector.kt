/*
 * Fills a request parameter map with region signals: the app's region code, the network operator,
 * the SIM country, the system locale country and a three-character MCC taken from the operator
 * code. On CDMA phones that MCC is read from a system property through reflection. In debug or
 * local channels, a configured fake region is written last and overrides current_region.
 */
package app.region2

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.channel.ChannelChecker
import app.debug.DebugSettings
import app.image.LogUtils2
import app.region.RegionManager
import com.fenrivel.baselib.base.BaseApplication
import push.util.PushUtils
import java.lang.reflect.InvocationTargetException

/**
 * 国家地区信息收集器
 */
object RegionInfoCollector {
    @JvmStatic
    fun fillRegionParams(map: MutableMap<String, String>) {
        map["current_region"] = RegionManager.getInstance().regionCode
        // networkOperator is the MCC followed by the MNC; any exception while reading it leaves an
        // empty string.
        val mcc_mnc = try {
            (BaseApplication.getAppContext()
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperator
        } catch (e: Exception) {
            LogUtils2.errorLog("initMelveRen", e.message)
            e.printStackTrace()
            ""
        }

        map["mcc_mnc"] = mcc_mnc

        // A null SIM country is stored as an empty string.
        map["carrier_region"] = PushUtils.getSimCountryCode(BaseApplication.getAppContext())?:""

        // Uses the system resources' locale, not the app's, so the device's own country setting is
        // reported.
        val sys_region = Resources.getSystem().configuration.locale.country
        map["sys_region"] = sys_region

        // Copied before the debug override below, so app_region keeps the real region even when
        // current_region is faked.
        map["app_region"] = map["current_region"]?:""

        // The first three characters of the operator code form the MCC, so "31026" gives "310".
        // CDMA phones read it from the ro.cdma.home.operator.numeric system property through
        // reflection on SystemProperties, and each listed reflection or string failure yields an
        // empty string.
        val carrierRegionV2 = if ((BaseApplication.getAppContext()
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
            try {
                val c = Class.forName("android.os.SystemProperties")
                val gat = c.getMethod("get", String::class.java)
                val out = gat.invoke(c, "ro.cdma.home.operator.numeric") as String
                // Empty values and values shorter than three characters become an empty string
                // instead of being cut.
                if (!TextUtils.isEmpty(out) && out.length >= 3) out.substring(0, 3) else ""
            } catch (ex: ClassNotFoundException) {
                ""
            } catch (ex: NoSuchMethodException) {
                ""
            } catch (ex: IllegalAccessException) {
                ""
            } catch (ex: InvocationTargetException) {
                ""
            } catch (ex: NullPointerException) {
                ""
            } catch (ex: StringIndexOutOfBoundsException) {
                ""
            }
        } else {
            val networkOperator = try {
                (BaseApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperator
            } catch (e: Exception) {
                LogUtils2.errorLog("initMelveRen", e.message)
                e.printStackTrace()
                ""
            }
            if (!TextUtils.isEmpty(networkOperator) && networkOperator.length >= 3) networkOperator.substring(0, 3) else ""
        }

        map["carrier_region_v2"] = carrierRegionV2

        // Runs after all other keys so the fake region wins for current_region, and it is also
        // recorded under fake_priority_region.
        if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext())) {
            val fakeRegion = DebugSettings.getInstance().fakeRegion
            if (!TextUtils.isEmpty(fakeRegion)) {
                map["fake_priority_region"] = fakeRegion
                map["current_region"] = fakeRegion
            }
        }
    }
}
