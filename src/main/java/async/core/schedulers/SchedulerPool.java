package async.core.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The RxJava schedulers the store holders subscribe their background reads on.
 */
public final class SchedulerPool {
    /** Background work: RxJava's io scheduler. */
    public static final Scheduler background = Schedulers.io();

    private SchedulerPool() {
    }
}
