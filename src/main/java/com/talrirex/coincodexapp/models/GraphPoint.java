/*
 * Stores one chart point in Realm, pairing a time value with a price; both are boxed types, so
 * either can hold null.
 */
package com.talrirex.coincodexapp.models;

import io.realm.RealmObject;

public class GraphPoint extends RealmObject {

    private Long time;
    private Double price;

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
