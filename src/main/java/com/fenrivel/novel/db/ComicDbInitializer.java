/*
 * Builds the Room database "comic.db" for MytopiaDbManager and registers its migrations from
 * version 1 through 17. The class is a Kotlin Function0 singleton, so MytopiaDbManager can pass
 * INSTANCE to AppUtilsKt.lazyUnsafe as the supplier behind its databaseLazy field.
 */
package com.fenrivel.novel.db;

import androidx.room.Room;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComicDbInitializer extends Lambda implements Function0 {
    public static final ComicDbInitializer INSTANCE = new ComicDbInitializer();

    @Override
    public Object invoke() {
        // Sixteen migrations chain each version from 1 up to 17, the version declared on
        // MytopiaDbManager; Room opens an older file only if an unbroken path exists, so a new
        // schema version needs its step added here.
        return Room.databaseBuilder(BaseApplication.getAppContext(), MytopiaDbManager.class,
                "comic.db")
            .addMigrations(MytopiaDbManager.migration1To2)//数据库版本更新1-2
            .addMigrations(MytopiaDbManager.migration2To3)//数据库版本更新2-3
            .addMigrations(MytopiaDbManager.migration3To4)//数据库版本更新3-4
            .addMigrations(MytopiaDbManager.migration4To5)//数据库版本更新4-5
            .addMigrations(MytopiaDbManager.migration5To6)//数据库版本更新5-6
            .addMigrations(MytopiaDbManager.migration6To7)//数据库版本更新6-7
            .addMigrations(MytopiaDbManager.migration7To8)
            .addMigrations(MytopiaDbManager.migration8To9)
            .addMigrations(MytopiaDbManager.migration9To10)
            .addMigrations(MytopiaDbManager.migration10To11)
            .addMigrations(MytopiaDbManager.migration11To12)
            .addMigrations(MytopiaDbManager.migration12To13)
            .addMigrations(MytopiaDbManager.migration13To14)
            .addMigrations(MytopiaDbManager.migration14To15)
            .addMigrations(MytopiaDbManager.migration15To16)
            .addMigrations(MytopiaDbManager.migration16To17)
            .build();
    }

    /**
     * Public so the singleton INSTANCE can be created; other code reaches the builder through
     * INSTANCE.
     */
    public ComicDbInitializer() {
        // Kotlin's Lambda base takes the function's arity, and invoke here takes no arguments.
        super(0);
    }
}
