/*
 * Wraps a StatsManager flush as a Runnable, handing its stored flushNow flag to flush when run.
 */
package push.stats;

public class FlushTask implements Runnable {

	public final StatsManager manager;
	public final boolean flushNow;

	public FlushTask(StatsManager manager, boolean flushNow) {
		this.manager = manager;
		this.flushNow = flushNow;
	}

	@Override
	public void run() {
		manager.flush(flushNow);
	}
}
