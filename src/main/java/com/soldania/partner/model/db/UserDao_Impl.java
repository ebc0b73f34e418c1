/*
 * Implements UserDao by building the IN query with one placeholder per id and binding the ids to
 * it. It then hands a reading callable to Room's invalidation tracker, which returns LiveData that
 * runs the query again whenever tb_user changes. Every re-run reuses the same bound statement,
 * which is released only when the callable is finalized.
 */
package com.soldania.partner.model.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDao_Impl implements UserDao {
    private final RoomDatabase __db;

    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    public LiveData<List<User>> loadUsersFromRegionsSync(List<String> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM tb_user WHERE id IN (");
        // A null list throws here. The size also fixes the placeholder count, which must match the
        // number of values the loop below binds.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
        // SQLite arguments are 1-based, so for ["3","7"] the query ends "IN (?,?)" and the two ids
        // bind at indexes 1 and 2. A null entry binds SQL NULL.
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // false means the query does not run inside a transaction. The callable runs while an
        // observer is active and again each time tb_user is invalidated.
        return __db.getInvalidationTracker().createLiveData(new String[]{"tb_user"}, false, new Callable<List<User>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<User> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // The list is pre-sized to the cursor's row count, and rows are added in
                    // cursor order.
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final User _item;
                        _item = new User();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally also covers a missing column, which getColumnIndexOrThrow
                    // reports by throwing.
                    _cursor.close();
                }
            }
        });
    }
}
