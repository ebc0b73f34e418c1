/*
 * Room database at schema version 1 that holds User rows and exposes UserDao.
 */
package com.soldania.partner.model.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {User.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao userDao();
}
