/*
 * Immutable name and value string pair with value equality. Both parts are checked for null, so
 * equals, hashCode and toString never meet a null field.
 */
package app.net.request;

import kotlin.jvm.internal.Intrinsics;

public final class NameValuePair {

    public final String name;
    public final String value;

    public NameValuePair(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;

        this.value = value;

    }

    /**
     * Only another object of exactly this class can be equal, and then only when both the name and
     * the value match.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && Intrinsics.areEqual(NameValuePair.class, obj.getClass())) {
                NameValuePair nameValuePair = (NameValuePair)obj;
                if (!Intrinsics.areEqual(this.name, nameValuePair.name)) {
                    return false;
                }

                return Intrinsics.areEqual(this.value, nameValuePair.value);

            }

            return false;
        } else {
            return true;
        }

    }

   public int hashCode() {
        // Combines the two string hashes so equal pairs hash alike; for example name "a" (97) and
        // value "b" (98) give 97 * 31 + 98 = 3105.
        return (this.name.hashCode() * 31 + this.value.hashCode());
    }

    /**
     * Renders as "name: value", for example "Accept: json".
     */
    public String toString() {
      StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append(": ");
        sb.append(this.value);
        return sb.toString();
    }
}
