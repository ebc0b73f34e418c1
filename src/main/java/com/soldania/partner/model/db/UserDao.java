/*
 * Room query that returns, as observable LiveData, the tb_user rows whose id is in a given list.
 */
package com.soldania.partner.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface UserDao {
    @Query("SELECT * FROM tb_user WHERE id IN (:ids)")
    public LiveData<List<User>> loadUsersFromRegionsSync(List<String> ids);
}
