package app.push.core.pull.service.contract;

/**
 * The periodic pull of red badge and local push data.
 */
public interface PullService {
    void initOnApplication();
}
