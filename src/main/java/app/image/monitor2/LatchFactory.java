package app.image.monitor2;

import java.util.concurrent.CountDownLatch;

import z.x.b.Function0;
import z.x.c.Lambda;

public final class LatchFactory extends Lambda implements Function0 {
    public static final LatchFactory INSTANCE = new LatchFactory();

    public LatchFactory() {
        super(0);
    }

    @Override // z.x.b.Function0
    public Object invoke() {
        // Count of one, so a single countDown releases every waiting task.
        return new CountDownLatch(1);
    }
}
