/*
 * Tab icon kinds. Gson reads the JSON strings "1" and "2" as Image and Lottie. The constructor
 * discards its int argument, and Companion is empty.
 */
package app.tab;

public enum IconType {
    @com.google.gson.annotations.SerializedName("1") Image(1),
    @com.google.gson.annotations.SerializedName("2") Lottie(2);

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    IconType(int value) {
    }
}
