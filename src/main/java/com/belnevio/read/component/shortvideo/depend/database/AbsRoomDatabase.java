package com.belnevio.read.component.shortvideo.depend.database;

import androidx.room.RoomDatabase;

/**
 * The base of the short video component's Room databases.
 */
public abstract class AbsRoomDatabase extends RoomDatabase {
}
