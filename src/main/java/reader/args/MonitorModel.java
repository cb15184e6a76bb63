/*
 * Value object for a monitoring record: a service name, three JSON parts and an SDK flag. equals
 * compares all five fields, and hashCode mixes the same five in the same order, so equal records
 * hash alike. JSONObject does not override equals, so two records whose JSON parts have equal
 * contents but are different objects are unequal.
 */
package reader.args;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class MonitorModel {
    public final boolean isSDK;

    public final String serviceName;
    public final JSONObject category;
    public final JSONObject metric;
    public final JSONObject extraLog;

    /**
     * serviceName must be non-null; the three JSON parts are not checked.
     */
    public MonitorModel(String serviceName, JSONObject category, JSONObject metric, JSONObject logExtra, boolean isSDK) {
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        this.serviceName = serviceName;
        this.category = category;
        this.metric = metric;
        this.extraLog = logExtra;
        this.isSDK = isSDK;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MonitorModel)) {
            return false;
        } else {
            MonitorModel other = (MonitorModel) obj;
            // Intrinsics.areEqual treats two nulls as equal, so records whose JSON parts are all
            // null can still match.
            if ( Intrinsics.areEqual(this.serviceName, other.serviceName) && Intrinsics.areEqual(this.category, other.category) &&  Intrinsics.areEqual(this.metric, other.metric) &&  Intrinsics.areEqual(this.extraLog, other.extraLog)) {
                if (this.isSDK == other.isSDK) {
                    return true;
                }
            }
            return false;
        }
    }


    public int hashCode() {
        String name = this.serviceName;
        // Starts from the name hash times 31; each later field is added and the sum multiplied by
        // 31, and the flag adds 1 or 0 last.
        int result = (name != null ? name.hashCode() : 0) * 31;
        JSONObject json = this.category;
        result = (result + (json != null ? json.hashCode() : 0)) * 31;
        json = this.metric;
        result = (result + (json != null ? json.hashCode() : 0)) * 31;
        json = this.extraLog;
        // Example: name hash h, all JSON parts null and isSDK true give h*31^4 + 1, wrapping on
        // int overflow.
        return (result + (json != null ? json.hashCode() : 0)) * 31 + (this.isSDK ? 1 : 0);
    }


    public String toString() {
        return "MonitorModel(serviceName=" + this.serviceName + ", category=" + this.category + ", metric=" + this.metric + ", extraLog=" + this.extraLog + ", isSDK=" + this.isSDK + ")";
    }
}
