package app.reader.scroll;

import z.Unit;
import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Stateless Function0 that does nothing and returns Unit; it is the default action in
 * loadWithDefaults$default.
 */
public final class NoopAction extends Lambda implements Function0 {
    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
