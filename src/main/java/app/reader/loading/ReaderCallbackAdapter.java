/*
 * Provides empty implementations of the ReaderHostWithConfig methods, so a subclass overrides only
 * what it needs; an override of onDestroy must call super.
 */
package app.reader.loading;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import reader.ReaderClient;
import app.reader.api.ReaderHostWithConfig;
import reader.args.PagesArgs;

public class ReaderCallbackAdapter implements ReaderHostWithConfig {

    @Override
    public void attachReader(ReaderClient readerClient) {

    }

    @CallSuper
    @Override
    public void onDestroy() {
    }

    @NonNull
    @Override
    public void setConfig(PagesArgs args) {
    }
}
