/*
 * Declares a service for session-scoped impression logging. Implementations start a session by id,
 * log a batch of JSON impression data under a key name for that session, and save a list of
 * impressions asynchronously.
 */
package com.bytedance.article.common.impression.api;

import com.bytedance.news.common.service.manager.IService;

import java.util.List;

import org.json.JSONObject;

public abstract interface ImpressionService extends IService 
{
	public abstract void onLogSessionBatchImpression(long sessionId, String keyName, JSONObject data);

	public abstract void onLogSessionStart(long sessionId);

	public abstract void saveImpressionDataToDBAsync(List<?> impressions);
}
