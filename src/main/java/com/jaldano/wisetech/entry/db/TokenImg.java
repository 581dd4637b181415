/*
 * Maps one saved media row: an int id, the image name, a type String and the time it was added.
 */
package com.jaldano.wisetech.entry.db;

import java.io.Serializable;

/**
 * A picture ("2") or recording ("1") saved by the play screens; a row of DataManager's table.
 */
public class TokenImg implements Serializable {
    /**
     * id is an int, so it reads 0 until set.
     */
    private int id;
    private String img_name;
    private String type;
    /**
     * add_time is a String, so no date parsing happens here; the underscore names carry into
     * getImg_name and getAdd_time.
     */
    private String add_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg_name() {
        return img_name;
    }

    public void setImg_name(String img_name) {
        this.img_name = img_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
