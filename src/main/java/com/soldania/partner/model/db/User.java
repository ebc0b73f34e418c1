/*
 * A Room entity with an int primary key and a name column; the setters let Room fill the private
 * fields.
 */
package com.soldania.partner.model.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of tb_user.
 */
@Entity(tableName = "tb_user")
public class User {
    /**
     * Not autoGenerate, so each inserted row must bring its own distinct id.
     */
    @PrimaryKey
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
