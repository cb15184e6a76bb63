/*
 * A themed context wrapper that enforces one stored locale configuration, overwriting whatever
 * override configuration a caller applies before passing it on.
 */
package com.fenrivel.baselib.locale;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.view.ContextThemeWrapper;

public final class LocaleHelper$wrapperContext$1$1 extends ContextThemeWrapper {
    public final Configuration localeConfiguration;

    public LocaleHelper$wrapperContext$1$1(Context context, Configuration configuration, int i) {
        super(context, i);
        this.localeConfiguration = configuration;
    }

    // Any override configuration is replaced by the locale configuration.
    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        if (configuration != null) {
            // setTo copies every field into the caller's object in place, so the Configuration
            // instance the caller passed is changed as well.
            configuration.setTo(this.localeConfiguration);
        }
        super.applyOverrideConfiguration(configuration);
    }
}
