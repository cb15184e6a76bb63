package series.sdk.core.impl.common.service.param;

/**
 * Params that the series pages attach to their reports.
 */
public interface ReportParamService {
    void setMultiWindowMode(boolean multiWindowMode);
}
