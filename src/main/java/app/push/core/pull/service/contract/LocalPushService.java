package app.push.core.pull.service.contract;

/**
 * Decides when local push is asked for.
 */
public interface LocalPushService {
}
