/*
 * Room entity stored in table t_video_collect_anim, keyed by series_id.
 */
package app.shortvideo.storage;

import androidx.room.Entity;

@Entity(primaryKeys = {"series_id"}, tableName = "t_video_collect_anim")
public final class VideoCollectAnimEntity {
}
