/*
 * Holds the detail record for one coin as getters and setters. Its one piece of logic turns a JSON
 * object of exchanges into a list and serves filtered, sorted views of that list.
 * setExchanges_json parses each object value with Gson and replaces exchanges_array, so either it
 * or setExchanges_array must run before the four-argument getExchanges_array. That getter first
 * stores the requested direction in sort_direction, then filters by search text and trust, then
 * sorts with one of three inner comparators. The comparators read sort_direction from the
 * enclosing instance at compare time. All three put trusted exchanges first, then order by name,
 * weighted price or summed volume.
 */
package com.talrirex.coincodexapp.models;

import com.google.gson.Gson;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model Class for Coin Details
 * This Class takes the responsibility of storing the Coin Details data
 */
public class CoinDetails {
    private String symbol;
    private String coin_name;
    private String shortname;
    private String slug;
    private String display_symbol;
    private String display;
    private String release_date;
    private Double ico_price;
    private Double today_open;
    private String description;
    private Double price_high_24_usd;
    private Double price_low_24_usd;
    private String message;
    private String website;
    private String whitepaper;
    private String total_supply;
    private Long supply;
    private String platform;
    private String how_to_buy_url;
    private Double last_price_usd;
    private Double price_change_1H_percent;
    private Double price_change_1D_percent;
    private Double price_change_7D_percent;
    private Double price_change_30D_percent;
    private Double price_change_90D_percent;
    private Double price_change_180D_percent;
    private Double price_change_365D_percent;
    private Double price_change_YTD_percent;
    private Double volume_24_usd;
    private String include_supply;
    private String ath_usd;
    private String ath_date;
    private Double cycle_low_usd;
    private Double cycle_high_usd;
    private String last_update;
    private String ico_end;
    private CoinDetailsSocial social;
    /**
     * Direction read by the three inner comparators. It is written only by the four-argument
     * getExchanges_array, just before it sorts, and it is not part of the coin data itself.
     */
    private Sort sort_direction;
    private CoinDetailsIco ico;
    private CoinDetailsRange ranges;
    private ArrayList<News> news;
    private ArrayList<CoinDetailsPair> pairs;
    /**
     * Exchange list used by both getExchanges_array overloads. It is filled by setExchanges_json
     * or set directly, and it is null until one of them runs.
     */
    private ArrayList<CoinDetailsExchange> exchanges_array;
    /**
     * Raw exchange data as received. setExchanges_json builds exchanges_array from it, but
     * setExchanges_array does not update this field, so after a direct set the two can hold
     * different exchanges.
     */
    private JSONObject exchanges_json;
    private InitialData initial_data;
    private InitialData initial_data_ico;
    private String trading_since;
    private ArrayList<Social> socials;
    private AthData ath_data;
    private Integer market_cap_rank;
    private Integer volume_rank;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCoin_name() {
        return coin_name;
    }

    public void setCoin_name(String coin_name) {
        this.coin_name = coin_name;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getDisplay_symbol() {
        return display_symbol;
    }

    public void setDisplay_symbol(String display_symbol) {
        this.display_symbol = display_symbol;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public Double getIco_price() {
        return ico_price;
    }

    public void setIco_price(Double ico_price) {
        this.ico_price = ico_price;
    }

    public Double getToday_open() {
        return today_open;
    }

    public void setToday_open(Double today_open) {
        this.today_open = today_open;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getPrice_high_24_usd() {
        return price_high_24_usd;
    }

    public void setPrice_high_24_usd(Double price_high_24_usd) {
        this.price_high_24_usd = price_high_24_usd;
    }

    public Double getPrice_low_24_usd() {
        return price_low_24_usd;
    }

    public void setPrice_low_24_usd(Double price_low_24_usd) {
        this.price_low_24_usd = price_low_24_usd;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWhitepaper() {
        return whitepaper;
    }

    public void setWhitepaper(String whitepaper) {
        this.whitepaper = whitepaper;
    }

    public String getTotal_supply() {
        return total_supply;
    }

    public void setTotal_supply(String total_supply) {
        this.total_supply = total_supply;
    }

    public Long getSupply() {
        return supply;
    }

    public void setSupply(Long supply) {
        this.supply = supply;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getHow_to_buy_url() {
        return how_to_buy_url;
    }

    public void setHow_to_buy_url(String how_to_buy_url) {
        this.how_to_buy_url = how_to_buy_url;
    }

    public Double getLast_price_usd() {
        return last_price_usd;
    }

    public void setLast_price_usd(Double last_price_usd) {
        this.last_price_usd = last_price_usd;
    }

    public Double getPrice_change_1H_percent() {
        return price_change_1H_percent;
    }

    public void setPrice_change_1H_percent(Double price_change_1H_percent) {
        this.price_change_1H_percent = price_change_1H_percent;
    }

    public Double getPrice_change_1D_percent() {
        return price_change_1D_percent;
    }

    public void setPrice_change_1D_percent(Double price_change_1D_percent) {
        this.price_change_1D_percent = price_change_1D_percent;
    }

    public Double getPrice_change_7D_percent() {
        return price_change_7D_percent;
    }

    public void setPrice_change_7D_percent(Double price_change_7D_percent) {
        this.price_change_7D_percent = price_change_7D_percent;
    }

    public Double getPrice_change_30D_percent() {
        return price_change_30D_percent;
    }

    public void setPrice_change_30D_percent(Double price_change_30D_percent) {
        this.price_change_30D_percent = price_change_30D_percent;
    }

    public Double getPrice_change_90D_percent() {
        return price_change_90D_percent;
    }

    public void setPrice_change_90D_percent(Double price_change_90D_percent) {
        this.price_change_90D_percent = price_change_90D_percent;
    }

    public Double getPrice_change_180D_percent() {
        return price_change_180D_percent;
    }

    public void setPrice_change_180D_percent(Double price_change_180D_percent) {
        this.price_change_180D_percent = price_change_180D_percent;
    }

    public Double getPrice_change_365D_percent() {
        return price_change_365D_percent;
    }

    public void setPrice_change_365D_percent(Double price_change_365D_percent) {
        this.price_change_365D_percent = price_change_365D_percent;
    }

    public Double getPrice_change_YTD_percent() {
        return price_change_YTD_percent;
    }

    public void setPrice_change_YTD_percent(Double price_change_YTD_percent) {
        this.price_change_YTD_percent = price_change_YTD_percent;
    }

    public Double getVolume_24_usd() {
        return volume_24_usd;
    }

    public void setVolume_24_usd(Double volume_24_usd) {
        this.volume_24_usd = volume_24_usd;
    }

    public String getInclude_supply() {
        return include_supply;
    }

    public void setInclude_supply(String include_supply) {
        this.include_supply = include_supply;
    }

    public String getAth_usd() {
        return ath_usd;
    }

    public void setAth_usd(String ath_usd) {
        this.ath_usd = ath_usd;
    }

    public String getAth_date() {
        return ath_date;
    }

    public void setAth_date(String ath_date) {
        this.ath_date = ath_date;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public String getIco_end() {
        return ico_end;
    }

    public void setIco_end(String ico_end) {
        this.ico_end = ico_end;
    }

    public CoinDetailsSocial getSocial() {
        return social;
    }

    public void setSocial(CoinDetailsSocial social) {
        this.social = social;
    }

    public CoinDetailsIco getIco() {
        return ico;
    }

    public void setIco(CoinDetailsIco ico) {
        this.ico = ico;
    }

    public CoinDetailsRange getRanges() {
        return ranges;
    }

    public void setRanges(CoinDetailsRange ranges) {
        this.ranges = ranges;
    }

    public ArrayList<News> getNews() {
        return news;
    }

    public void setNews(ArrayList<News> news) {
        this.news = news;
    }

    public ArrayList<CoinDetailsPair> getPairs() {
        return pairs;
    }

    public void setPairs(ArrayList<CoinDetailsPair> pairs) {
        this.pairs = pairs;
    }

    /**
     * Returns the stored list itself, in the order it was built, with no filtering or sorting.
     */
    public ArrayList<CoinDetailsExchange> getExchanges_array() {
        return exchanges_array;
    }

    public InitialData getInitial_data() {
        return initial_data;
    }

    public void setInitial_data(InitialData initial_data) {
        this.initial_data = initial_data;
    }

    public InitialData getInitial_data_ico() {
        return initial_data_ico;
    }

    public void setInitial_data_ico(InitialData initial_data_ico) {
        this.initial_data_ico = initial_data_ico;
    }

    public String getTrading_since() {
        return trading_since;
    }

    public void setTrading_since(String trading_since) {
        this.trading_since = trading_since;
    }

    public ArrayList<Social> getSocials() {
        return socials;
    }

    public void setSocials(ArrayList<Social> socials) {
        this.socials = socials;
    }

    public AthData getAth_data() {
        return ath_data;
    }

    public void setAth_data(AthData ath_data) {
        this.ath_data = ath_data;
    }

    public Double getCycle_low_usd() {
        return cycle_low_usd;
    }

    public void setCycle_low_usd(Double cycle_low_usd) {
        this.cycle_low_usd = cycle_low_usd;
    }

    public Double getCycle_high_usd() {
        return cycle_high_usd;
    }

    public void setCycle_high_usd(Double cycle_high_usd) {
        this.cycle_high_usd = cycle_high_usd;
    }

    public Integer getMarket_cap_rank() {
        return market_cap_rank;
    }

    public void setMarket_cap_rank(Integer market_cap_rank) {
        this.market_cap_rank = market_cap_rank;
    }

    public Integer getVolume_rank() {
        return volume_rank;
    }

    public void setVolume_rank(Integer volume_rank) {
        this.volume_rank = volume_rank;
    }

    /**
     * Function to filter and sort the Exchanges
     *
     * @param search          Search Value
     * @param sort_field      Sorting Field
     * @param sort_direction  Sorting Direction
     * @param exchange_filter Whether only trusted Exchanges are kept
     * @return Returns the filtered and sorted Exchanges
     */
    public ArrayList<CoinDetailsExchange> getExchanges_array(String search, String sort_field, Sort sort_direction, Boolean exchange_filter) {
        // Must be stored before sorting, because the comparators created below read this field
        // while comparing; otherwise the direction from an earlier call would apply.
        this.sort_direction = sort_direction;
        // A new list is returned on each call, so the stored exchanges_array is never reordered;
        // only its elements are shared.
        ArrayList<CoinDetailsExchange> filteredExchanges = new ArrayList<>();
        // A null or empty search skips text matching and falls to the else branch, which applies
        // only the trust filter.
        if (search != null && search.length() > 0) {
            for (CoinDetailsExchange exchange : exchanges_array) {
                // Case-insensitive substring match against either shortname or name. For example,
                // search "ALP" lowercases to "alp" and matches an exchange named "Alpha Exchange"
                // even if its shortname lacks it. Both fields are dereferenced, so each exchange
                // needs them non-null.
                if (exchange.getShortname().toLowerCase().contains(search.toLowerCase())
                        || exchange.getName().toLowerCase().contains(search.toLowerCase())) {
                    // With exchange_filter true, only exchanges whose trusted flag is true are
                    // kept; with false, every matching exchange is kept. exchange_filter is
                    // unboxed here, so it must not be null.
                    if (exchange_filter && exchange.getTrusted()) {
                        filteredExchanges.add(exchange);
                    } else if (!exchange_filter) {
                        filteredExchanges.add(exchange);
                    }
                }
            }
        } else {
            // Same trust rule as the search branch, applied to every exchange without any text
            // matching.
            for (CoinDetailsExchange exchange : exchanges_array) {
                if (exchange_filter && exchange.getTrusted()) {
                    filteredExchanges.add(exchange);
                } else if (!exchange_filter) {
                    filteredExchanges.add(exchange);
                }
            }
        }
        // sort_field must be non-null. "symbol" sorts by exchange name, not by a symbol field. Any
        // other value besides the three listed leaves the filtered list in the order of
        // exchanges_array.
        if (sort_field.equals("symbol")) {
            Collections.sort(filteredExchanges, new ExchangesNameComparator());
        } else if (sort_field.equals("volume_24_usd")) {
            Collections.sort(filteredExchanges, new ExchangesVolumeComparator());
        } else if (sort_field.equals("last_price_usd")) {
            Collections.sort(filteredExchanges, new ExchangesPriceComparator());
        }
        return filteredExchanges;
    }

    public void setExchanges_array(ArrayList<CoinDetailsExchange> exchanges_array) {
        this.exchanges_array = exchanges_array;
    }

    public JSONObject getExchanges_json() {
        return exchanges_json;
    }

    public void setExchanges_json(JSONObject exchanges_json) {
        this.exchanges_json = exchanges_json;
        try {
            Iterator<String> iterator = exchanges_json.keys();
            // Replaces any previous list, so exchanges set earlier through setExchanges_array are
            // dropped.
            exchanges_array = new ArrayList<>();
            Gson gson = new Gson();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Only values that are themselves JSON objects become exchanges. Keys holding
                // arrays, strings, numbers or null are skipped without notice.
                if (this.exchanges_json.get(key) instanceof JSONObject) {
                    // Each object is turned back into a string and parsed by Gson, so its keys map
                    // onto CoinDetailsExchange fields by exact name, such as volume_sum_usd and
                    // price_weighted_usd.
                    CoinDetailsExchange exchange = gson.fromJson(this.exchanges_json.getJSONObject(key).toString(), CoinDetailsExchange.class);
                    // These flags are forced to false after parsing, overriding any values the
                    // JSON carried for them.
                    exchange.setDex(false);
                    exchange.setFiat(false);
                    exchange.setLeverage(false);
                    exchange.setDex(false);
                    exchanges_array.add(exchange);
                }
            }
        } catch (JSONException e) {
            // On a JSONException the error is only printed. exchanges_array keeps whatever
            // exchanges were parsed before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Comparator to sort the exchanges by name, trusted ones first
     */
    public class ExchangesNameComparator implements Comparator<CoinDetailsExchange> {
        /**
         * Trust is compared right against left so trusted exchanges come first in either
         * direction. For a trusted left and an untrusted right, false.compareTo(true) is -1, which
         * places left ahead. Ties on trust are broken by lowercased name, A to Z when ascending
         * and Z to A otherwise. getTrusted and getName must be non-null here.
         */
        public int compare(CoinDetailsExchange leftExchange, CoinDetailsExchange rightExchange) {
            int result;
            // Any direction other than Sort.ASCENDING takes the reversed branch below.
            if (sort_direction.equals(Sort.ASCENDING)) {
                result = rightExchange.getTrusted().compareTo(leftExchange.getTrusted());
                return result == 0 ? leftExchange.getName().toLowerCase().compareTo(rightExchange.getName().toLowerCase()) : result;
            } else {
                result = rightExchange.getTrusted().compareTo(leftExchange.getTrusted());
                return result == 0 ? rightExchange.getName().toLowerCase().compareTo(leftExchange.getName().toLowerCase()) : result;
            }
        }
    }

    /**
     * Comparator to sort the exchanges by price, trusted ones first
     */
    public class ExchangesPriceComparator implements Comparator<CoinDetailsExchange> {
        /**
         * Uses the same trust-first rule as the name comparator, then orders by
         * price_weighted_usd, lowest first when ascending. Both trusted flags and both prices must
         * be non-null.
         */
        public int compare(CoinDetailsExchange leftExchange, CoinDetailsExchange rightExchange) {
            int result;
            if (sort_direction.equals(Sort.ASCENDING)) {
                result = rightExchange.getTrusted().compareTo(leftExchange.getTrusted());
                return result == 0 ? leftExchange.getPrice_weighted_usd().compareTo(rightExchange.getPrice_weighted_usd()) : result;
            } else {
                result = rightExchange.getTrusted().compareTo(leftExchange.getTrusted());
                return result == 0 ? rightExchange.getPrice_weighted_usd().compareTo(leftExchange.getPrice_weighted_usd()) : result;
            }
        }
    }

    /**
     * Comparator to sort the exchanges by volume, trusted ones first
     */
    public class ExchangesVolumeComparator implements Comparator<CoinDetailsExchange> {
        /**
         * Unlike the other two comparators, this one treats a null trusted flag as false. Any
         * exception while comparing, such as a null volume_sum_usd, is printed and the two
         * exchanges count as equal.
         */
        public int compare(CoinDetailsExchange leftExchange, CoinDetailsExchange rightExchange) {
            try {

                // The right exchange's flag goes into trusted_left and the left's into
                // trusted_right, so the compareTo below is right against left. That puts trusted
                // exchanges first, matching the other comparators.
                Boolean trusted_left = rightExchange.getTrusted();
                Boolean trusted_right = leftExchange.getTrusted();
                if (trusted_left == null) {
                    trusted_left = false;
                }
                if (trusted_right == null) {
                    trusted_right = false;
                }
                int result;
                // Within the same trust group, ascending puts the smaller volume_sum_usd first.
                // For example, volumes 500.0 and 1200.0 compare to -1, so the 500.0 exchange comes
                // first.
                if (sort_direction.equals(Sort.ASCENDING)) {
                    result = trusted_left.compareTo(trusted_right);
                    return result == 0 ?
                            leftExchange.getVolume_sum_usd().compareTo(rightExchange.getVolume_sum_usd())
                            : result;
                } else {
                    result = trusted_left.compareTo(trusted_right);
                    return result == 0 ?
                            rightExchange.getVolume_sum_usd().compareTo(leftExchange.getVolume_sum_usd())
                            : result;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
