/*
 * Declares a Room database whose only entity is VideoCollectAnimEntity, at schema version 2.
 * SeriesDataBase_Impl supplies the concrete open helper, invalidation tracker and table clearing.
 */
package com.belnevio.read.component.shortvideo.impl.db;

import androidx.room.Database;

import app.shortvideo.storage.VideoCollectAnimEntity;

import com.belnevio.read.component.shortvideo.depend.database.AbsRoomDatabase;

@Database(entities = VideoCollectAnimEntity.class, version = 2)
public abstract class SeriesDataBase extends AbsRoomDatabase {
}
