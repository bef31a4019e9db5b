/*
 * Caches a JSON array of chart data as a string in Realm under a unique name, together with a
 * timestamp that the caller sets.
 */
package com.talrirex.coincodexapp.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class JsonArrayGraph extends RealmObject {

    /**
     * Primary key, so each name maps to at most one cached row.
     */
    @PrimaryKey
    private String name;
    private String jsonArrayData;
    /**
     * Boxed Long, so a row saved without a timestamp reads back as null.
     */
    private Long timestamp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJsonArrayData() {
        return jsonArrayData;
    }

    public void setJsonArrayData(String jsonArrayData) {
        this.jsonArrayData = jsonArrayData;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
