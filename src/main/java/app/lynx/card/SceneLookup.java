/*
 * Deferred scene lookup for a CardStat. When invoked it reads the "scene" parameter from the
 * owner's page recorder, defaulting to an empty string, or yields null when the card has no
 * recorder.
 */
package app.lynx.card;

import app.report2.PageRecorder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SceneLookup extends Lambda implements Function0 {
    public final CardStat owner;

    @Override
    public Object invoke() {
        PageRecorder pageRecorder = owner.session;
        if (pageRecorder != null) {
            return pageRecorder.getParamAs("scene", "");
        }
        return null;
    }

    public SceneLookup(CardStat cardStat) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        owner = cardStat;
    }
}
