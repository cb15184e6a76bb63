// Stand-in for the Spark SDK's color of a schema parameter (lib.common.spark.schema.ui.color), written from its callers: one ARGB int.
package lib.common.spark.schema.ui.color;

public class ColorValue {
    public final int color;

    public ColorValue(int color) {
        this.color = color;
    }
}
