/*
 * Turns the asynchronous answer to a Fresco disk-cache lookup into one resource-usage report for a
 * comic page. monitorCacheEvent in EncryptComicViewHolder creates it with a fresh JSON object and
 * the page, then subscribes it to the pipeline's isInDiskCache data source on a thread pool. When
 * a finished result arrives, the subscriber writes one label into both the JSON object and the
 * page's image URL field, reports a comic_page_content_use_resource event and logs the outcome.
 */
package com.fenrivel.novel.feature.comic.provider.pagehandler;

import app.comic.model.EncryptImagePageData;
import app.image.LogUtils2;

import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import core.monitor.EventReporter;

import org.json.JSONObject;

public final class CacheCheckSubscriber extends BaseDataSubscriber<Boolean> {
        /**
         * Filled in here with the resource_type key just before the event is sent, so the caller
         * passes it empty.
         */
        public final JSONObject object;
        public final EncryptImagePageData pageData;

        public CacheCheckSubscriber(JSONObject object, EncryptImagePageData pageData) {
            this.object = object;
            this.pageData = pageData;
        }

        @Override
        public void onNewResultImpl(DataSource<Boolean> dataSource) {
            try {
                // Nothing is reported unless dataSource.isFinished() is true.
                if (dataSource.isFinished()) {
                    Boolean it = dataSource.getResult();
                    // A null result is treated as not cached, so the page is reported as coming
                    // from the network.
                    if (it == null) {
                        it = Boolean.FALSE;
                    }
                    if (!it.booleanValue()) {
                        this.object.put("resource_type", "network");
                        this.pageData.setImageUrl("network");
                        EventReporter.reportEvent("comic_page_content_use_resource", this.object, null, null);
                        LogUtils2.infoLogAlt("EncryptComicViewHolder",
                                "[EncryptImageViewHolderHandlerEvent][monitorCacheEvent]page:" + this.pageData.pageIndex + "  req to network");
                        return;
                    }
                    this.object.put("resource_type", "disk_cache");
                    this.pageData.setImageUrl("disk_cache");
                    EventReporter.reportEvent("comic_page_content_use_resource", this.object, null, null);
                    LogUtils2.infoLogAlt("EncryptComicViewHolder",
                            "[EncryptImageViewHolderHandlerEvent][monitorCacheEvent]page:" + this.pageData.pageIndex + " already in disk cache");
                }
            } catch (Throwable th) {
                // Rethrows anything from JSONObject.put or the reporter unchanged, including the
                // checked JSONException, which this overridden method cannot declare.
                throw sneakyThrow(th);
            }
        }

        @Override
        public void onFailureImpl(DataSource<Boolean> dataSource) {
            // Nothing is reported when the cache check fails.
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
