/*
 * Plain value holder, not a Realm model, that pairs each of the usd, btc and eth values with a
 * date string. The getters and setters only read and write the fields, with no parsing or checks.
 */
package com.talrirex.coincodexapp.models;

public class AthData {

    /**
     * The boxed Double lets a missing value stay null instead of defaulting to zero.
     */
    private Double ath_usd;
    /**
     * Dates are kept as raw strings, and no format is enforced here.
     */
    private String ath_usd_date;
    private Double ath_btc;
    private String ath_btc_date;
    private Double ath_eth;
    private String ath_eth_date;

    public Double getAth_usd() {
        return ath_usd;
    }

    public void setAth_usd(Double ath_usd) {
        this.ath_usd = ath_usd;
    }

    public String getAth_usd_date() {
        return ath_usd_date;
    }

    public void setAth_usd_date(String ath_usd_date) {
        this.ath_usd_date = ath_usd_date;
    }

    public Double getAth_btc() {
        return ath_btc;
    }

    public void setAth_btc(Double ath_btc) {
        this.ath_btc = ath_btc;
    }

    public String getAth_btc_date() {
        return ath_btc_date;
    }

    public void setAth_btc_date(String ath_btc_date) {
        this.ath_btc_date = ath_btc_date;
    }

    public Double getAth_eth() {
        return ath_eth;
    }

    public void setAth_eth(Double ath_eth) {
        this.ath_eth = ath_eth;
    }

    public String getAth_eth_date() {
        return ath_eth_date;
    }

    public void setAth_eth_date(String ath_eth_date) {
        this.ath_eth_date = ath_eth_date;
    }
}
