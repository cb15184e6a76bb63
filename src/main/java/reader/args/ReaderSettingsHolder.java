/*
 * Wraps a public, replaceable BaseOptions reference.
 */
package reader.args;

import reader.transition.BaseOptions;

public class ReaderSettingsHolder {
    public BaseOptions settings;

    public ReaderSettingsHolder(BaseOptions settings) {
        this.settings = settings;
    }

}
