/*
 * Retrofit-style POST to the author event-counts endpoint. It sends the event type and language as
 * query parameters and emits the raw response string once.
 */
package com.fenrivel.novel.author;

import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;

import io.reactivex.Single;

public interface IAuthorCenterApi {
    @POST("/api/author/home/event/counts/v0/")
    Single<String> getEventCount(@Query("event_type") int eventType, @Query("language") String language);
}
