/*
 * Persists one ratio per symbol in Realm; the symbol is the primary key and can be read but has no
 * setter here.
 */
package com.talrirex.coincodexapp.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FiatRatio extends RealmObject {

    @PrimaryKey
    private String symbol;
    private Double ratio;

    public String getSymbol() {
        return symbol;
    }

    public Double getRatio() {
        return ratio;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }
}
