/*
 * FlagOptions subclass that passes its boolean status straight to the parent.
 */
package app.reader.state;

import reader.transition.FlagOptions;

public final class ReaderStateSwitch extends FlagOptions {

    public ReaderStateSwitch(boolean status) {
        super(status);
    }
}
