/*
 * Service interface with two queries: canReportTea, and getExperimentTypes, which returns
 * string-keyed value pairs.
 */
package com.fenrivel.baselib.sync;

import com.bytedance.news.common.service.manager.IService;

import java.util.List;

import kotlin.Pair;

public interface ILaunchExperiment extends IService {
    boolean canReportTea();

    List<Pair<String, Object>> getExperimentTypes();
}
