/*
 * Realm model for a price alert on a symbol: a target amount in a currency, a range string, the
 * times the alert was added and filled, a current price and a deleted flag. The setters store
 * values as given, with no validation. Deleted is only a flag, so setting it leaves the row in the
 * store.
 */
package com.talrirex.coincodexapp.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CoinAlert extends RealmObject {
    /**
     * Realm does not generate primary key values, so callers must assign a unique id.
     */
    @PrimaryKey
    private Integer id;
    private String currency;
    private Double amount;
    private String range;
    private String symbol;
    /**
     * Each event is kept twice, as a string and as a Long time, and nothing here keeps the two in
     * step.
     */
    private String added_at;
    private Long time_added_at;
    private String filled_at;
    private Long time_filled_at;
    /**
     * The boxed Boolean can be null as well as true or false, so readers must handle all three.
     */
    private Boolean deleted;
    private Double current_price;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getAdded_at() {
        return added_at;
    }

    public void setAdded_at(String added_at) {
        this.added_at = added_at;
    }

    public Long getTime_added_at() {
        return time_added_at;
    }

    public void setTime_added_at(Long time_added_at) {
        this.time_added_at = time_added_at;
    }

    public String getFilled_at() {
        return filled_at;
    }

    public void setFilled_at(String filled_at) {
        this.filled_at = filled_at;
    }

    public Long getTime_filled_at() {
        return time_filled_at;
    }

    public void setTime_filled_at(Long time_filled_at) {
        this.time_filled_at = time_filled_at;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Double getCurrent_price() {
        return current_price;
    }

    public void setCurrent_price(Double current_price) {
        this.current_price = current_price;
    }
}
