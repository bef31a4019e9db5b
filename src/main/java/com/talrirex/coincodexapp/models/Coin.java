/*
 * Stores one coin as a Realm object keyed by its symbol. It holds the coin's price, percentage
 * changes, market figures and per-period chart caches: line series kept as JSON text, and candle
 * series kept as lists of CandlePoint. Period keys such as "1H", "7D", "YTD" or "ALL" are routed
 * to the matching per-period fields through switch dispatchers, and most of them fall back to the
 * 1D fields for an unrecognised key. getGraphBigData and getCandleBigData check how old the cache
 * is, ask the web interface for new points when needed, and then build chart entries, optionally
 * rescaled into another coin currency. Results go back to the caller in a Message whose obj holds
 * the entry list and whose arg1 and arg2 hold the hash codes of the symbol and the period.
 * getGraphDataSynchronously does the same work for line charts but returns the list directly.
 */
package com.talrirex.coincodexapp.models;

import android.os.Handler;
import android.os.Message;

import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

/**
 * Extending RealmObject makes Realm persist every non-static field below, including the value and
 * volume fields declared further down among the methods.
 */
public class Coin extends RealmObject {
	private String name;
	/**
	 * Primary key, so each symbol appears at most once in the Realm. The same symbol is passed to
	 * getCoinsCopy and getBigGraphPoints, and its hashCode goes into arg1 of every reply Message.
	 */
	@PrimaryKey
	private String symbol;
	private String display_symbol;
	private String shortname;
	private Double last_price_usd;
	/**
	 * Set to 0 in the constructor, so a newly built Coin returns 0 here rather than null until
	 * something assigns a score.
	 */
	private Integer filterScore;

	/**
	 * Percentage change of the price over each period key. The Btc- and Eth-suffixed groups below
	 * cover the same periods, and each group has plain getters and setters.
	 */
	private Double price_change_1H_percent;
	private Double price_change_1D_percent;
	private Double price_change_7D_percent;
	private Double price_change_30D_percent;
	private Double price_change_90D_percent;
	private Double price_change_180D_percent;
	private Double price_change_365D_percent;
	private Double price_change_3Y_percent;
	private Double price_change_5Y_percent;
	private Double price_change_YTD_percent;
	private Double price_change_ATH_percent;

	/**
	 * Same set of periods as the group above. This data class only stores and returns these values
	 * and computes none of them.
	 */
	private Double price_change_1H_percentBtc;
	private Double price_change_1D_percentBtc;
	private Double price_change_7D_percentBtc;
	private Double price_change_30D_percentBtc;
	private Double price_change_90D_percentBtc;
	private Double price_change_180D_percentBtc;
	private Double price_change_365D_percentBtc;
	private Double price_change_3Y_percentBtc;
	private Double price_change_5Y_percentBtc;
	private Double price_change_YTD_percentBtc;
	private Double price_change_ATH_percentBtc;

	/**
	 * Third group covering the same periods. Like the other two groups, it has no per-period
	 * string dispatcher, so callers pick the field by name.
	 */
	private Double price_change_1H_percentEth;
	private Double price_change_1D_percentEth;
	private Double price_change_7D_percentEth;
	private Double price_change_30D_percentEth;
	private Double price_change_90D_percentEth;
	private Double price_change_180D_percentEth;
	private Double price_change_365D_percentEth;
	private Double price_change_3Y_percentEth;
	private Double price_change_5Y_percentEth;
	private Double price_change_YTD_percentEth;
	private Double price_change_ATH_percentEth;

	private Double volume_24_usd;
	private String display;
	private Long supply;
	private String flags;
	private String last_update;
	private String ico_end;
	private String currency;
	private String include_supply;
	private Long created;

	/**
	 * Read through getLast_market_cap_usd, which falls back to market_cap_usd when this is null or
	 * zero.
	 */
	private Double last_market_cap_usd;
	private String ath_usd;
	private String ath_date;
	private Double ath_price_usd;
	private Double ath_price_eth;
	private Double ath_price_btc;
	private Integer volume_rank;
	private Integer market_cap_rank;

	/**
	 * Used as the fallback market cap in getLast_market_cap_usd.
	 */
	private Double market_cap_usd;
	private Double market_cap_local;


	/**
	 * Each period has three fields: a candle list, a last-update value and a refresh interval.
	 * There is no ATH group, so getCandlePoints("ATH") and getCandle_time("ATH") fall through to
	 * the 1D fields.
	 */
	private RealmList<CandlePoint> candlePoints_1H;
	private Long last_candle_update_1H;
	/**
	 * The refresh interval for 1H candles is never consulted by getCandleBigData, because that
	 * method always refetches when the period is "1H".
	 */
	private Long candle_time_1H;

	private RealmList<CandlePoint> candlePoints_1D;
	private Long last_candle_update_1D;
	private Long candle_time_1D;

	private RealmList<CandlePoint> candlePoints_7D;
	private Long last_candle_update_7D;
	private Long candle_time_7D;

	private RealmList<CandlePoint> candlePoints_30D;
	private Long last_candle_update_30D;
	private Long candle_time_30D;

	private RealmList<CandlePoint> candlePoints_90D;
	private Long last_candle_update_90D;
	private Long candle_time_90D;

	private RealmList<CandlePoint> candlePoints_180D;
	private Long last_candle_update_180D;
	private Long candle_time_180D;

	private RealmList<CandlePoint> candlePoints_365D;
	private Long last_candle_update_365D;
	private Long candle_time_365D;

	private RealmList<CandlePoint> candlePoints_3Y;
	private Long last_candle_update_3Y;
	private Long candle_time_3Y;

	private RealmList<CandlePoint> candlePoints_5Y;
	private Long last_candle_update_5Y;
	private Long candle_time_5Y;

	private RealmList<CandlePoint> candlePoints_YTD;
	private Long last_candle_update_YTD;
	private Long candle_time_YTD;

	private RealmList<CandlePoint> candlePoints_ALL;
	private Long last_candle_update_ALL;
	private Long candle_time_ALL;

	/**
	 * Holds a JSON array of two-element arrays, each a timestamp at index 0 and a price at index
	 * 1. It is parsed again on every call to the matching getGraphPoints getter.
	 */
	private String graphPoints_1H;
	/**
	 * Compared by getGraphBigData with System.currentTimeMillis(), so this value is read as
	 * milliseconds.
	 */
	private Long last_graph_update_1H;
	/**
	 * Refresh interval in seconds; getGraphBigData multiplies it by 1000 before comparing it with
	 * the millisecond clock.
	 */
	private Long graph_time_1H;

	private String graphPoints_1D;
	private Long last_graph_update_1D;
	private Long graph_time_1D;

	private String graphPoints_7D;
	private Long last_graph_update_7D;
	private Long graph_time_7D;

	private String graphPoints_30D;
	private Long last_graph_update_30D;
	private Long graph_time_30D;

	private String graphPoints_90D;
	private Long last_graph_update_90D;
	private Long graph_time_90D;

	private String graphPoints_180D;
	private Long last_graph_update_180D;
	private Long graph_time_180D;

	private String graphPoints_365D;
	private Long last_graph_update_365D;
	private Long graph_time_365D;

	private String graphPoints_3Y;
	private Long last_graph_update_3Y;
	private Long graph_time_3Y;

	private String graphPoints_5Y;
	private Long last_graph_update_5Y;
	private Long graph_time_5Y;

	private String graphPoints_YTD;
	private Long last_graph_update_YTD;
	private Long graph_time_YTD;

	/**
	 * ATH is the one period that has a line series but no candle series.
	 */
	private String graphPoints_ATH;
	private Long last_graph_update_ATH;
	private Long graph_time_ATH;

	private String graphPoints_ALL;
	private Long last_graph_update_ALL;
	private Long graph_time_ALL;

	private String nativeAd;

	/**
	 * Realm needs a public no-argument constructor to create instances.
	 */
	public Coin() {
		filterScore = 0;
	}

	public Integer getFilterScore() {
		return filterScore;
	}

	public void setFilterScore(Integer filterScore) {
		this.filterScore = filterScore;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getDisplay_symbol() {
		return display_symbol;
	}

	public void setDisplay_symbol(String display_symbol) {
		this.display_symbol = display_symbol;
	}

	public String getShortname() {
		return shortname;
	}

	public void setShortname(String shortname) {
		this.shortname = shortname;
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

	public Double getPrice_change_3Y_percent() {
		return price_change_3Y_percent;
	}

	public void setPrice_change_3Y_percent(Double price_change_3Y_percent) {
		this.price_change_3Y_percent = price_change_3Y_percent;
	}

	public Double getPrice_change_5Y_percent() {
		return price_change_5Y_percent;
	}

	public void setPrice_change_5Y_percent(Double price_change_5Y_percent) {
		this.price_change_5Y_percent = price_change_5Y_percent;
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

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public Long getSupply() {
		return supply;
	}

	public void setSupply(Long supply) {
		this.supply = supply;
	}

	public String getFlags() {
		return flags;
	}

	public void setFlags(String flags) {
		this.flags = flags;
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

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	/**
	 * Prefers a non-null, non-zero stored market cap and otherwise uses market_cap_usd. For
	 * example, last_market_cap_usd 0.0 with market_cap_usd 5.0E9 returns 5.0E9. With both null it
	 * returns null, and with 0.0 and a null market_cap_usd it returns 0.0.
	 */
	public Double getLast_market_cap_usd() {
		if (last_market_cap_usd != null && last_market_cap_usd != 0) {
			return last_market_cap_usd;
		} else if (market_cap_usd != null) {
			return market_cap_usd;
		} else {
			return last_market_cap_usd;
		}
	}

	public void setLast_market_cap_usd(Double last_market_cap_usd) {
		this.last_market_cap_usd = last_market_cap_usd;
	}

	private Double value;

	public Double getValue() {
		return value;
	}

	public void setValue(Double value) {
		this.value = value;
	}

	private Double volume;

	public Double getVolume() {
		return volume;
	}

	public void setVolume(Double volume) {
		this.volume = volume;
	}

	/**
	 * Returns a new list on every call, so changes to the list do not reach the stored JSON text.
	 * A null field gives an empty list. For example, "[[100,2.5],[160,2.75]]" yields two points,
	 * (100, 2.5) and (160, 2.75).
	 */
	public ArrayList<GraphPoint> getGraphPoints_1D() {
		ArrayList<GraphPoint> graphPoints = new ArrayList<>();
		try {
			if (graphPoints_1D == null) {
				return graphPoints;
			}
			// If the text cannot be parsed, or any element lacks a numeric index 0 or 1, the catch
			// below discards every point parsed so far and returns an empty list instead of a
			// partial one.
			JSONArray jsonArray = new JSONArray(graphPoints_1D);

			for (int i = 0; i < jsonArray.length(); i++) {
				long timestamp = jsonArray.getJSONArray(i).getLong(0);
				double price = jsonArray.getJSONArray(i).getDouble(1);

				GraphPoint graphPoint = new GraphPoint();
				graphPoint.setTime(timestamp);
				graphPoint.setPrice(price);
				graphPoints.add(graphPoint);
			}
		} catch (Exception e) {
			ExtensionsKt.printStackTrace(e);
			return new ArrayList<>();
		}
		return graphPoints;
	}

	public void setGraphPoints_1D(String graphPoints_1D) {
		this.graphPoints_1D = graphPoints_1D;
	}

	public Long getLast_graph_update_1D() {
		return last_graph_update_1D;
	}

	public void setLast_graph_update_1D(Long last_graph_update_1D) {
		this.last_graph_update_1D = last_graph_update_1D;
	}

	public Long getGraph_time_1D() {
		// This is the only graph interval getter with a default, so for "1D" the freshness test in
		// getGraphBigData always has an interval. The other periods return null when unset, which
		// makes the time-based refresh clause false.
		if (graph_time_1D == null) return (long) Constants.SYNC_GRAPH_SEC;
		return graph_time_1D;
	}

	public void setGraph_time_1D(Long graph_time_1D) {
		this.graph_time_1D = graph_time_1D;
	}

	/**
	 * Parses the same way as the 1D getter: a null field or any malformed element gives an empty
	 * list.
	 */
	public ArrayList<GraphPoint> getGraphPoints_7D() {
		ArrayList<GraphPoint> graphPoints = new ArrayList<>();
		try {
			if (graphPoints_7D == null) {
				return graphPoints;
			}
			JSONArray jsonArray = new JSONArray(graphPoints_7D);

			for (int i = 0; i < jsonArray.length(); i++) {
				long timestamp = jsonArray.getJSONArray(i).getLong(0);
				double price = jsonArray.getJSONArray(i).getDouble(1);
				GraphPoint graphPoint = new GraphPoint();
				graphPoint.setTime(timestamp);
				graphPoint.setPrice(price);
				graphPoints.add(graphPoint);
			}
		} catch (Exception e) {
			ExtensionsKt.printStackTrace(e);
			return new ArrayList<>();
		}
		return graphPoints;
	}

	public void setGraphPoints_7D(String graphPoints_7D) {
		this.graphPoints_7D = graphPoints_7D;
	}

	public Long getLast_graph_update_7D() {
		return last_graph_update_7D;
	}

	public void setLast_graph_update_7D(Long last_graph_update_7D) {
		this.last_graph_update_7D = last_graph_update_7D;
	}

	/**
	 * A null return here means getGraphBigData refetches 7D points only when the parsed list is
	 * empty.
	 */
	public Long getGraph_time_7D() {
		return graph_time_7D;
	}

	public void setGraph_time_7D(Long graph_time_7D) {
		this.graph_time_7D = graph_time_7D;
	}


	/**
	 * Same parsing and failure rule as the 1D getter, applied to the 30D text.
	 */
	public ArrayList<GraphPoint> getGraphPoints_30D() {
		ArrayList<GraphPoint> graphPoints = new ArrayList<>();
		try {
			if (graphPoints_30D == null) {
				return graphPoints;
			}
			JSONArray jsonArray = new JSONArray(graphPoints_30D);

			for (int i = 0; i < jsonArray.length(); i++) {
				long timestamp = jsonArray.getJSONArray(i).getLong(0);
				double price = jsonArray.getJSONArray(i).getDouble(1);
				GraphPoint graphPoint = new GraphPoint();
				graphPoint.setTime(timestamp);
				graphPoint.setPrice(price);
				graphPoints.add(graphPoint);
			}
		} catch (Exception e) {
			ExtensionsKt.printStackTrace(e);
			return new ArrayList<>();
		}
		return graphPoints;
	}

	public void setGraphPoints_30D(String graphPoints_30D) {
		this.graphPoints_30D = graphPoints_30D;
	}

	public Long getLast_graph_update_30D() {
		return last_graph_update_30D;
	}

	public void setLast_graph_update_30D(Long last_graph_update_30D) {
		this.last_graph_update_30D = last_graph_update_30D;
	}

	public Long getGraph_time_30D() {
		return graph_time_30D;
	}

	public void setGraph_time_30D(Long graph_time_30D) {
		this.graph_time_30D = graph_time_30D;
	}

	/**
	 * Same parsing and failure rule as the 1D getter, applied to the 90D text.
	 */
	public ArrayList<GraphPoint> getGraphPoints_90D() {
		ArrayList<GraphPoint> graphPoints = new ArrayList<>();
		try {
			if (graphPoints_90D == null) {
				return graphPoints;
			}
			JSONArray jsonArray = new JSONArray(graphPoints_90D);

			for (int i = 0; i < jsonArray.length(); i++) {
				long timestamp = jsonArray.getJSONArray(i).getLong(0);
				double price = jsonArray.getJSONArray(i).getDouble(1);
				GraphPoint graphPoint = new GraphPoint();
				graphPoint.setTime(timestamp);
				graphPoint.setPrice(price);
				graphPoints.add(graphPoint);
			}
		} catch (Exception e) {
			ExtensionsKt.printStackTrace(e);
			return new ArrayList<>();
		}
		return graphPoints;
	}

	public void setGraphPoints_90D(String graphPoints_90D) {
		this.graphPoints_90D = graphPoints_90D;
	}

	public Long getLast_graph_update_90D() {
		return last_graph_update_90D;
	}

	public void setLast_graph_update_90D(Long last_graph_update_90D) {
		this.last_graph_update_90D = last_graph_update_90D;
	}

	public Long getGraph_time_90D() {
		return graph_time_90D;
	}

	public void setGraph_time_90D(Long graph_time_90D) {
		this.graph_time_90D = graph_time_90D;
	}

	/**
	 * Same parsing and failure rule as the 1D getter, applied to the 180D text.
	 */
	public ArrayList<GraphPoint> getGraphPoints_180D() {
		ArrayList<GraphPoint> graphPoints = new ArrayList<>();
		try {
			if (graphPoints_180D == null) {
				return graphPoints;
			}
			JSONArray jsonArray = new JSONArray(graphPoints_180D);

			for (int i = 0; i < jsonArray.length(); i++) {
				long timestamp = jsonArray.getJSONArray(i).getLong(0);
				double price = jsonArray.getJSONArray(i).getDouble(1);
				GraphPoint graphPoint = new GraphPoint();
				graphPoint.setTime(timestamp);
				graphPoint.setPrice(price);
				graphPoints.add(graphPoint);
			}
		} catch (Exception e) {
			ExtensionsKt.printStackTrace(e);
			return new ArrayList<>();
		}
		return graphPoints;
	}

	public void setGraphPoints_180D(String graphPoints_180D) {
		this.graphPoints_180D = graphPoints_180D;
	}

	public Long getLast_graph_update_180D() {
		return last_graph_update_180D;
	}

	public void setLast_graph_update_180D(Long last_graph_update_180D) {
		this.last_graph_update_180D = last_graph_update_180D;
	}

	public Long getGraph_time_180D() {
		return graph_time_180D;
	}

	public void setGraph_time_180D(Long graph_time_180D) {
		this.graph_time_180D = graph_time_180D;
	}

	/**
	 * Same parsing and failure rule as the 1D getter, applied to the 365D text.
	 */
	public ArrayList<GraphPoint> getGraphPoints_365D() {
		ArrayList<GraphPoint> graphPoints = new ArrayList<>();
		try {
			if (graphPoints_365D == null) {
				return graphPoints;
			}
			JSONArray jsonArray = new JSONArray(graphPoints_365D);

			for (int i = 0; i < jsonArray.length(); i++) {
				long timestamp = jsonArray.getJSONArray(i).getLong(0);
				double price = jsonArray.getJSONArray(i).getDouble(1);
				GraphPoint graphPoint = new GraphPoint();
				graphPoint.setTime(timestamp);
				graphPoint.setPrice(price);
				graphPoints.add(graphPoint);
			}
		} catch (Exception e) {
			ExtensionsKt.printStackTrace(e);
			return new ArrayList<>();
		}
		return graphPoints;
	}

	public void setGraphPoints_365D(String graphPoints_365D) {
		this.graphPoints_365D = graphPoints_365D;
	}

	public Long getLast_graph_update_365D() {
		return last_graph_update_365D;
	}

	public void setLast_graph_update_365D(Long last_graph_update_365D) {
		this.last_graph_update_365D = last_graph_update_365D;
	}

	public Long getGraph_time_365D() {
		return graph_time_365D;
	}

	public void setGraph_time_365D(Long graph_time_365D) {
		this.graph_time_365D = graph_time_365D;
	}

	/**
	 * Same parsing and failure rule as the 1D getter, applied to the 3Y text.
	 */
	public ArrayList<GraphPoint> getGraphPoints_3Y() {
		ArrayList<GraphPoint> graphPoints = new ArrayList<>();
		try {
			if (graphPoints_3Y == null) {
				return graphPoints;
			}
			JSONArray jsonArray = new JSONArray(graphPoints_3Y);

			for (int i = 0; i < jsonArray.length(); i++) {
				long timestamp = jsonArray.getJSONArray(i).getLong(0);
				double price = jsonArray.getJSONArray(i).getDouble(1);
				GraphPoint graphPoint = new GraphPoint();
				graphPoint.setTime(timestamp);
				graphPoint.setPrice(price);
				graphPoints.add(graphPoint);
			}
		} catch (Exception e) {
			ExtensionsKt.printStackTrace(e);
			return new ArrayList<>();
		}
		return graphPoints;
	}

	public void setGraphPoints_3Y(String graphPoints_3Y) {
		this.graphPoints_3Y = graphPoints_3Y;
	}

	public Long getLast_graph_update_3Y() {
		return last_graph_update_3Y;
	}

	public void setLast_graph_update_3Y(Long last_graph_update_3Y) {
		this.last_graph_update_3Y = last_graph_update_3Y;
	}

	public Long getGraph_time_3Y() {
		return graph_time_3Y;
	}

	public void setGraph_time_3Y(Long graph_time_3Y) {
		this.graph_time_3Y = graph_time_3Y;
	}

	/**
	 * Same parsing and failure rule as the 1D getter, applied to the 5Y text.
	 */
	public ArrayList<GraphPoint> getGraphPoints_5Y() {
		ArrayList<GraphPoint> graphPoints = new ArrayList<>();
		try {
			if (graphPoints_5Y == null) {
				return graphPoints;
			}
			JSONArray jsonArray = new JSONArray(graphPoints_5Y);

			for (int i = 0; i < jsonArray.length(); i++) {
				long timestamp = jsonArray.getJSONArray(i).getLong(0);
				double price = jsonArray.getJSONArray(i).getDouble(1);
				GraphPoint graphPoint = new GraphPoint();
				graphPoint.setTime(timestamp);
				graphPoint.setPrice(price);
				graphPoints.add(graphPoint);
			}
		} catch (Exception e) {
			ExtensionsKt.printStackTrace(e);
			return new ArrayList<>();
		}
		return graphPoints;
	}

	public void setGraphPoints_5Y(String graphPoints_5Y) {
		this.graphPoints_5Y = graphPoints_5Y;
	}

	public Long getLast_graph_update_5Y() {
		return last_graph_update_5Y;
	}

	public void setLast_graph_update_5Y(Long last_graph_update_5Y) {
		this.last_graph_update_5Y = last_graph_update_5Y;
	}

	public Long getGraph_time_5Y() {
		return graph_time_5Y;
	}

	public void setGraph_time_5Y(Long graph_time_5Y) {
		this.graph_time_5Y = graph_time_5Y;
	}

	/**
	 * Same parsing and failure rule as the 1D getter, applied to the 1H text.
	 */
	public ArrayList<GraphPoint> getGraphPoints_1H() {
		ArrayList<GraphPoint> graphPoints = new ArrayList<>();
		try {
			if (graphPoints_1H == null) {
				return graphPoints;
			}
			JSONArray jsonArray = new JSONArray(graphPoints_1H);

			for (int i = 0; i < jsonArray.length(); i++) {
				long timestamp = jsonArray.getJSONArray(i).getLong(0);
				double price = jsonArray.getJSONArray(i).getDouble(1);
				GraphPoint graphPoint = new GraphPoint();
				graphPoint.setTime(timestamp);
				graphPoint.setPrice(price);
				graphPoints.add(graphPoint);
			}
		} catch (Exception e) {
			ExtensionsKt.printStackTrace(e);
			return new ArrayList<>();
		}
		return graphPoints;
	}

	public void setGraphPoints_1H(String graphPoints_1H) {
		this.graphPoints_1H = graphPoints_1H;
	}

	public Long getLast_graph_update_1H() {
		return last_graph_update_1H;
	}

	public void setLast_graph_update_1H(Long last_graph_update_1H) {
		this.last_graph_update_1H = last_graph_update_1H;
	}

	public Long getGraph_time_1H() {
		return graph_time_1H;
	}

	public void setGraph_time_1H(Long graph_time_1H) {
		this.graph_time_1H = graph_time_1H;
	}

	/**
	 * Same parsing and failure rule as the 1D getter, applied to the YTD text.
	 */
	public ArrayList<GraphPoint> getGraphPoints_YTD() {
		ArrayList<GraphPoint> graphPoints = new ArrayList<>();
		try {
			if (graphPoints_YTD == null) {
				return graphPoints;
			}
			JSONArray jsonArray = new JSONArray(graphPoints_YTD);

			for (int i = 0; i < jsonArray.length(); i++) {
				long timestamp = jsonArray.getJSONArray(i).getLong(0);
				double price = jsonArray.getJSONArray(i).getDouble(1);
				GraphPoint graphPoint = new GraphPoint();
				graphPoint.setTime(timestamp);
				graphPoint.setPrice(price);
				graphPoints.add(graphPoint);
			}
		} catch (Exception e) {
			ExtensionsKt.printStackTrace(e);
			return new ArrayList<>();
		}
		return graphPoints;
	}

	/**
	 * Same parsing and failure rule as the 1D getter. prepareGraphDataSyncronously always takes
	 * its unconverted path for this period.
	 */
	public ArrayList<GraphPoint> getGraphPoints_ATH() {
		ArrayList<GraphPoint> graphPoints = new ArrayList<>();
		try {
			if (graphPoints_ATH == null) {
				return graphPoints;
			}
			JSONArray jsonArray = new JSONArray(graphPoints_ATH);

			for (int i = 0; i < jsonArray.length(); i++) {
				long timestamp = jsonArray.getJSONArray(i).getLong(0);
				double price = jsonArray.getJSONArray(i).getDouble(1);
				GraphPoint graphPoint = new GraphPoint();
				graphPoint.setTime(timestamp);
				graphPoint.setPrice(price);
				graphPoints.add(graphPoint);
			}
		} catch (Exception e) {
			ExtensionsKt.printStackTrace(e);
			return new ArrayList<>();
		}
		return graphPoints;
	}

	/**
	 * Same parsing and failure rule as the 1D getter, applied to the ALL text.
	 */
	public ArrayList<GraphPoint> getGraphPoints_ALL() {
		ArrayList<GraphPoint> graphPoints = new ArrayList<>();
		try {
			if (graphPoints_ALL == null) {
				return graphPoints;
			}
			JSONArray jsonArray = new JSONArray(graphPoints_ALL);

			for (int i = 0; i < jsonArray.length(); i++) {
				long timestamp = jsonArray.getJSONArray(i).getLong(0);
				double price = jsonArray.getJSONArray(i).getDouble(1);
				GraphPoint graphPoint = new GraphPoint();
				graphPoint.setTime(timestamp);
				graphPoint.setPrice(price);
				graphPoints.add(graphPoint);
			}
		} catch (Exception e) {
			ExtensionsKt.printStackTrace(e);
			return new ArrayList<>();
		}
		return graphPoints;
	}

	public void setGraphPoints_ATH(String graphPoints_ATH) {
		this.graphPoints_ATH = graphPoints_ATH;
	}

	public void setGraphPoints_YTD(String graphPoints_YTD) {
		this.graphPoints_YTD = graphPoints_YTD;
	}

	public void setGraphPoints_ALL(String graphPoints_ALL) {
		this.graphPoints_ALL = graphPoints_ALL;
	}

	public Long getLast_graph_update_YTD() {
		return last_graph_update_YTD;
	}

	public Long getLast_graph_update_ATH() {
		return last_graph_update_ATH;
	}

	public Long getLast_graph_update_ALL() {
		return last_graph_update_ALL;
	}

	public void setLast_graph_update_YTD(Long last_graph_update_YTD) {
		this.last_graph_update_YTD = last_graph_update_YTD;
	}

	public Long getGraph_time_YTD() {
		return graph_time_YTD;
	}

	public Long getGraph_time_ATH() {
		return graph_time_ATH;
	}

	public Long getGraph_time_ALL() {
		return graph_time_ALL;
	}

	public void setGraph_time_YTD(Long graph_time_YTD) {
		this.graph_time_YTD = graph_time_YTD;
	}

	/**
	 * An unrecognised key writes the 1D interval, for example "2W" sets graph_time_1D. A null
	 * period throws NullPointerException, since switching on a null String does.
	 */
	public void setGraph_time(Long graph_time, String period) {
		switch (period) {
			case "1H":
				this.graph_time_1H = graph_time;
				break;
			case "1D":
				this.graph_time_1D = graph_time;
				break;
			case "7D":
				this.graph_time_7D = graph_time;
				break;
			case "30D":
				this.graph_time_30D = graph_time;
				break;
			case "90D":
				this.graph_time_90D = graph_time;
				break;
			case "180D":
				this.graph_time_180D = graph_time;
				break;
			case "365D":
				this.graph_time_365D = graph_time;
				break;
			case "3Y":
				this.graph_time_3Y = graph_time;
				break;
			case "5Y":
				this.graph_time_5Y = graph_time;
				break;
			case "YTD":
				this.graph_time_YTD = graph_time;
				break;
			case "ATH":
				this.graph_time_ATH = graph_time;
				break;
			case "ALL":
				this.graph_time_ALL = graph_time;
				break;
			default:
				this.graph_time_1D = graph_time;
				break;
		}
	}

	/**
	 * Uses the same key-to-field mapping and 1D fallback as setGraph_time. The two must stay in
	 * step, or the freshness test would pair one period's interval with another period's
	 * timestamp.
	 */
	public void setLast_graph_update(Long last_graph_update, String period) {
		switch (period) {
			case "1H":
				this.last_graph_update_1H = last_graph_update;
				break;
			case "1D":
				this.last_graph_update_1D = last_graph_update;
				break;
			case "7D":
				this.last_graph_update_7D = last_graph_update;
				break;
			case "30D":
				this.last_graph_update_30D = last_graph_update;
				break;
			case "90D":
				this.last_graph_update_90D = last_graph_update;
				break;
			case "180D":
				this.last_graph_update_180D = last_graph_update;
				break;
			case "365D":
				this.last_graph_update_365D = last_graph_update;
				break;
			case "3Y":
				this.last_graph_update_3Y = last_graph_update;
				break;
			case "5Y":
				this.last_graph_update_5Y = last_graph_update;
				break;
			case "YTD":
				this.last_graph_update_YTD = last_graph_update;
				break;
			case "ATH":
				this.last_graph_update_ATH = last_graph_update;
				break;
			case "ALL":
				this.last_graph_update_ALL = last_graph_update;
				break;
			default:
				this.last_graph_update_1D = last_graph_update;
				break;
		}
	}

	/**
	 * A key that matches no case falls out of the switch to the 1D getter, which means it also
	 * gets the default interval from getGraph_time_1D.
	 */
	public Long getGraph_time(String period) {
		switch (period) {
			case "1H":
				return getGraph_time_1H();
			case "1D":
				return getGraph_time_1D();
			case "7D":
				return getGraph_time_7D();
			case "30D":
				return getGraph_time_30D();
			case "90D":
				return getGraph_time_90D();
			case "180D":
				return getGraph_time_180D();
			case "365D":
				return getGraph_time_365D();
			case "3Y":
				return getGraph_time_3Y();
			case "5Y":
				return getGraph_time_5Y();
			case "YTD":
				return getGraph_time_YTD();
			case "ATH":
				return getGraph_time_ATH();
			case "ALL":
				return getGraph_time_ALL();
		}
		return getGraph_time_1D();
	}

	/**
	 * Has no "ATH" case, so that key and any other unknown key return the 1D candle interval.
	 */
	public Long getCandle_time(String period) {
		switch (period) {
			case "1H":
				return getCandle_time_1H();
			case "1D":
				return getCandle_time_1D();
			case "7D":
				return getCandle_time_7D();
			case "30D":
				return getCandle_time_30D();
			case "90D":
				return getCandle_time_90D();
			case "180D":
				return getCandle_time_180D();
			case "365D":
				return getCandle_time_365D();
			case "3Y":
				return getCandle_time_3Y();
			case "5Y":
				return getCandle_time_5Y();
			case "YTD":
				return getCandle_time_YTD();
			case "ALL":
				return getCandle_time_ALL();
		}
		return getCandle_time_1D();
	}

	/**
	 * Maps keys the same way as getGraph_time. getGraphBigData and getCandleBigData both read
	 * their last-update value from here.
	 */
	public Long getLast_graph_update(String period) {
		switch (period) {
			case "1H":
				return getLast_graph_update_1H();
			case "1D":
				return getLast_graph_update_1D();
			case "7D":
				return getLast_graph_update_7D();
			case "30D":
				return getLast_graph_update_30D();
			case "90D":
				return getLast_graph_update_90D();
			case "180D":
				return getLast_graph_update_180D();
			case "365D":
				return getLast_graph_update_365D();
			case "3Y":
				return getLast_graph_update_3Y();
			case "5Y":
				return getLast_graph_update_5Y();
			case "YTD":
				return getLast_graph_update_YTD();
			case "ATH":
				return getLast_graph_update_ATH();
			case "ALL":
				return getLast_graph_update_ALL();
		}
		return getLast_graph_update_1D();
	}

	/**
	 * Each call parses the stored JSON again, so callers that check the size and then iterate do
	 * the parsing twice.
	 */
	public ArrayList<GraphPoint> getGraphPoints(String period) {
		switch (period) {
			case "1H":
				return getGraphPoints_1H();
			case "1D":
				return getGraphPoints_1D();
			case "7D":
				return getGraphPoints_7D();
			case "30D":
				return getGraphPoints_30D();
			case "90D":
				return getGraphPoints_90D();
			case "180D":
				return getGraphPoints_180D();
			case "365D":
				return getGraphPoints_365D();
			case "3Y":
				return getGraphPoints_3Y();
			case "5Y":
				return getGraphPoints_5Y();
			case "YTD":
				return getGraphPoints_YTD();
			case "ATH":
				return getGraphPoints_ATH();
			case "ALL":
				return getGraphPoints_ALL();
		}
		return getGraphPoints_1D();
	}

	/**
	 * Returns the stored text without parsing it, and null when nothing was stored for that
	 * period.
	 */
	public String getGraphPointsJsonArray(String period) {
		switch (period) {
			case "1H":
				return graphPoints_1H;
			case "1D":
				return graphPoints_1D;
			case "7D":
				return graphPoints_7D;
			case "30D":
				return graphPoints_30D;
			case "90D":
				return graphPoints_90D;
			case "180D":
				return graphPoints_180D;
			case "365D":
				return graphPoints_365D;
			case "3Y":
				return graphPoints_3Y;
			case "5Y":
				return graphPoints_5Y;
			case "YTD":
				return graphPoints_YTD;
			case "ATH":
				return graphPoints_ATH;
			case "ALL":
				return graphPoints_ALL;
		}
		return graphPoints_1D;
	}

	/**
	 * Stores the text as given, with no validation. Malformed text only shows up later, as an
	 * empty list from the period getter.
	 */
	public void setGraphPoints(String period, String jsonArray) {
		switch (period) {
			case "1H":
				setGraphPoints_1H(jsonArray);
				break;
			case "1D":
				setGraphPoints_1D(jsonArray);
				break;
			case "7D":
				setGraphPoints_7D(jsonArray);
				break;
			case "30D":
				setGraphPoints_30D(jsonArray);
				break;
			case "90D":
				setGraphPoints_90D(jsonArray);
				break;
			case "180D":
				setGraphPoints_180D(jsonArray);
				break;
			case "365D":
				setGraphPoints_365D(jsonArray);
				break;
			case "3Y":
				setGraphPoints_3Y(jsonArray);
				break;
			case "5Y":
				setGraphPoints_5Y(jsonArray);
				break;
			case "YTD":
				setGraphPoints_YTD(jsonArray);
				break;
			case "ATH":
				setGraphPoints_ATH(jsonArray);
				break;
			case "ALL":
				setGraphPoints_ALL(jsonArray);
				break;
			default:
				setGraphPoints_1D(jsonArray);
				break;
		}
	}

	/**
	 * The result can be null when no candles were stored, and "ATH" maps to the 1D list.
	 */
	public RealmList<CandlePoint> getCandlePoints(String period) {
		switch (period) {
			case "1H":
				return getCandlePoints_1H();
			case "1D":
				return getCandlePoints_1D();
			case "7D":
				return getCandlePoints_7D();
			case "30D":
				return getCandlePoints_30D();
			case "90D":
				return getCandlePoints_90D();
			case "180D":
				return getCandlePoints_180D();
			case "365D":
				return getCandlePoints_365D();
			case "3Y":
				return getCandlePoints_3Y();
			case "5Y":
				return getCandlePoints_5Y();
			case "YTD":
				return getCandlePoints_YTD();
			case "ALL":
				return getCandlePoints_ALL();
		}
		return getCandlePoints_1D();
	}

	/**
	 * Because && binds tighter than ||, this refetches when the interval and last update are both
	 * known and the last update is older than now minus the interval times 1000, or when the
	 * parsed list is empty. For example, an interval of 300 with a last update 400000 ms ago gives
	 * 400000 > 300000, so the data is stale and is fetched.
	 */
	public void getGraphBigData(final String period, final Handler.Callback callback, final String toCurrency) {
		if (getGraph_time(period) != null && getLast_graph_update(period) != null &&
				getLast_graph_update(period) < System.currentTimeMillis() - getGraph_time(period) * 1000 ||
				getGraphPoints(period) == null || getGraphPoints(period).size() == 0) {

			// Both callbacks given to getBigGraphPoints run prepareGraphData, so the caller's
			// callback is reached through whichever one is invoked, built from whatever points are
			// stored by then.
			MainApplication.getInstance().getWebInterface().getBigGraphPoints(symbol, period, new Handler.Callback() {
				@Override
				public boolean handleMessage(Message message) {
					prepareGraphData(period, callback, toCurrency);
					return false;
				}
			}, new Handler.Callback() {
				@Override
				public boolean handleMessage(Message message) {
					prepareGraphData(period, callback, toCurrency);
					return false;
				}
			});
		} else {
			// Fresh, non-empty data skips the network and builds the entries straight away.
			prepareGraphData(period, callback, toCurrency);
		}
	}

	/**
	 * Uses stored candles only when the period is not "1H", the list is non-empty, and either the
	 * interval or the last update is missing or the last update falls within the interval.
	 * Anything else fetches first, so "1H" candles are requested on every call.
	 */
	public void getCandleBigData(final String period, final Handler.Callback callback, String toCurrency) {
		if (!period.equals("1H") &&
				(getCandle_time(period) == null || getLast_graph_update(period) == null ||
				getLast_graph_update(period) >= System.currentTimeMillis() - getCandle_time(period) * 1000) &&
				getCandlePoints(period) != null && getCandlePoints(period).size() != 0) {
			prepareCandleData(period, callback, toCurrency);
		} else {
			// As in getGraphBigData, both callbacks run prepareCandleData, so the same preparation
			// happens whichever one the web interface invokes.
			MainApplication.getInstance().getWebInterface().getBigCandlePoints(symbol, period, new Handler.Callback() {
				@Override
				public boolean handleMessage(Message message) {
					prepareCandleData(period, callback, toCurrency);
					return false;
				}
			}, new Handler.Callback() {
				@Override
				public boolean handleMessage(Message message) {
					prepareCandleData(period, callback, toCurrency);
					return false;
				}
			});
		}
	}

	/**
	 * With a null toCurrency, the currency comes from preferences. A target that is a different
	 * coin in COIN_CURRENCY_LIST takes the conversion path. Anything else, including the coin's
	 * own symbol, takes the plain path below.
	 */
	private void prepareGraphData(final String period, final Handler.Callback callback, String toCurrency) {
		if (toCurrency == null) toCurrency = MainApplication.getInstance().getPreferenceInterface().getCurrency();

		if (!toCurrency.equals(symbol) && Constants.COIN_CURRENCY_LIST.contains(toCurrency)) {
			final String finalToCurrency = toCurrency;
			// The target currency's own series is fetched first, because the conversion needs its
			// historical prices for this period.
			MainApplication.getInstance().getWebInterface().getBigGraphPoints(toCurrency, period, new Handler.Callback() {
				@Override
				public boolean handleMessage(Message message) {
					// Computes the window start in seconds as now minus the period length: 1H is
					// 3600, 1D is 86400, 7D is 7 times 86400, and ALL is 473040000. "ATH" and
					// unknown keys leave first at 0, which keeps every point.
					Integer first = 0;
					Integer ts = (int) (System.currentTimeMillis() / 1000);
					if (period.equals("1H")) {
						first = ts - 3600;
					} else if (period.equals("1D")) {
						first = ts - 86400;
					} else if (period.equals("7D")) {
						first = ts - 604800;
					} else if (period.equals("30D")) {
						first = ts - 2592000;
					} else if (period.equals("90D")) {
						first = ts - 7776000;
					} else if (period.equals("180D")) {
						first = ts - 15552000;
					} else if (period.equals("365D")) {
						first = ts - 31536000;
					} else if (period.equals("3Y")) {
						first = ts - 94608000;
					} else if (period.equals("5Y")) {
						first = ts - 157680000;
					} else if (period.equals("ALL")) {
						first = ts - 473040000;
					} else if (period.equals("YTD")) {
						// YTD subtracts the day-of-year count in whole days. On day 40 that is 40
						// times 86400, or 3456000 seconds.
						Calendar calendar = Calendar.getInstance();
						int day = calendar.get(Calendar.DAY_OF_YEAR);
						int seconds = ((day * 24 * 60 * 60));
						first = ts - seconds;
					}
					List<Entry> values = new ArrayList<>();
					List<Entry> currencyData = new ArrayList<>();
					// This lookup is dereferenced on the next line without a null check, so it
					// relies on getCoinsCopy returning a coin for the target symbol.
					Coin currencyCoin = MainApplication.getInstance().getCoinsCopy(finalToCurrency);

					// Reads the target currency's series from getCurrencyGraph under a key built
					// from the period and the count, for example "OFF_DB_7D_150" for 7D.
					if (!currencyCoin.getSymbol().equals(symbol) && Constants.COIN_CURRENCY_LIST.contains(currencyCoin.getSymbol())) {
						Integer count = 150;
						String key = "OFF_DB_" + period + "_" + String.valueOf(count);
						currencyData = MainApplication.getInstance().getCurrencyGraph(key, period, currencyCoin.getSymbol());
					}

					for (GraphPoint graphPoint : getGraphPoints(period)) {
						try {
							// Point times are compared with the second-based window start, so this
							// code treats them as epoch seconds.
							if (first > graphPoint.getTime()) {
								if (Constants.SHOW_LOGS)
									LogInterface.INSTANCE.writeLog("GRAPH", "first > graphPoint.getTime() period " + period);
								continue;
							}
							// The nearest-entry search below uses this shifted time, so the shift
							// must match the x values that getCurrencyGraph produces.
							Long timeLong = graphPoint.getTime() - Constants.GRAPH_SUBSTRACT_AMOUNT;

							// nearest currency entry by time
							Entry currEntry = null;
							// Walks currencyData and stops at the first entry that is no closer
							// than the previous one, which finds the true nearest only if entries
							// ascend by x. For example, with x values 100, 200 and 300 and a
							// target of 210, the distances are 110, 10 and 90, so it stops at 300
							// and keeps 200. On a tie it keeps the earlier entry.
							Long distance = null;
							for (Entry entry : currencyData) {
								if (distance != null) {
									if (distance <= Math.abs(timeLong - (long) entry.getX())) {
										break;
									}
								}
								distance = Math.abs(timeLong - (long) entry.getX());
								currEntry = entry;
							}

							// Rescales the price as the own price divided by the currency's price
							// at that time, times the currency's latest USD price. For example, 50
							// divided by 25000, times 30000, gives 60. An empty currencyData
							// leaves currEntry null, so the exception is caught and that point is
							// skipped.
							Double price = graphPoint.getPrice() / currEntry.getY() * currencyCoin.getLast_price_usd();
							values.add(new Entry(timeLong, price.floatValue()));
						} catch (Exception e) {
							ExtensionsKt.printStackTrace(e);
						}
					}
					if (callback != null) {
						if (Constants.SHOW_LOGS)
							LogInterface.INSTANCE.writeLog("GRAPH", "callback data=" + values.size() + " period " + period);
						// The symbol and period hash codes let the receiver tell which coin and
						// period this reply belongs to.
						Message msg = new Message();
						msg.obj = values;
						msg.arg1 = symbol.hashCode();
						msg.arg2 = period.hashCode();
						callback.handleMessage(msg);
					}
					return false;
				}
			}, new Handler.Callback() {
				// On the failure callback the caller still gets a Message with an empty list and
				// the same identifying arguments.
				@Override
				public boolean handleMessage(Message message) {
					if (callback != null) {
						Message msg = new Message();
						msg.obj = new ArrayList<>();
						msg.arg1 = symbol.hashCode();
						msg.arg2 = period.hashCode();
						callback.handleMessage(msg);
					}
					return false;
				}
			});
			// Returning here stops the plain path from also running and sending a second Message.
			return;
		}

		Integer first = 0;
		Integer ts = (int) (System.currentTimeMillis() / 1000);
		if (period.equals("1H")) {
			first = ts - 3600;
		} else if (period.equals("1D")) {
			first = ts - 86400;
		} else if (period.equals("7D")) {
			first = ts - 604800;
		} else if (period.equals("30D")) {
			first = ts - 2592000;
		} else if (period.equals("90D")) {
			first = ts - 7776000;
		} else if (period.equals("180D")) {
			first = ts - 15552000;
		} else if (period.equals("365D")) {
			first = ts - 31536000;
		} else if (period.equals("3Y")) {
			first = ts - 94608000;
		} else if (period.equals("5Y")) {
			first = ts - 157680000;
		} else if (period.equals("ALL")) {
			first = ts - 473040000;
		} else if (period.equals("YTD")) {
			Calendar calendar = Calendar.getInstance();
			int day = calendar.get(Calendar.DAY_OF_YEAR);
			int seconds = ((day * 24 * 60 * 60));
			first = ts - seconds;
		}
		List<Entry> values = new ArrayList<>();

		// If this instance has no points, it reads them from the coin that getCoinsCopy returns
		// for the same symbol, and uses an empty list if there is none.
		ArrayList<GraphPoint> graphPoints = getGraphPoints(period);
		if (graphPoints == null || graphPoints.size() == 0) {
			Coin currencyCoin = MainApplication.getInstance().getCoinsCopy(symbol);
			if (currencyCoin != null)
				graphPoints = currencyCoin.getGraphPoints(period);
			else
				graphPoints = new ArrayList<>();
		}
		for (GraphPoint graphPoint : graphPoints) {
			if (first > graphPoint.getTime()) {
				continue;
			}
			float price = graphPoint.getPrice().floatValue();
			// When the target is the coin itself, every entry is set to the current USD price, so
			// the chart is a flat line. For example, a last price of 3.2 makes every y value 3.2.
			if (toCurrency.equals(symbol)) price = last_price_usd.floatValue();
			values.add(new Entry(graphPoint.getTime() - Constants.GRAPH_SUBSTRACT_AMOUNT, price));
		}

		if (callback != null) {
			Message msg = new Message();
			msg.obj = values;
			msg.arg1 = symbol.hashCode();
			msg.arg2 = period.hashCode();
			callback.handleMessage(msg);
		}
	}

	/**
	 * Follows the same currency routing as prepareGraphData, but applies it to open, high, low and
	 * close candles.
	 */
	private void prepareCandleData(final String period, final Handler.Callback callback, String toCurrency) {
		if (toCurrency == null) toCurrency = MainApplication.getInstance().getPreferenceInterface().getCurrency();

		if (!toCurrency.equals(symbol) && Constants.COIN_CURRENCY_LIST.contains(toCurrency)) {
			final String finalToCurrency = toCurrency;
			MainApplication.getInstance().getWebInterface().getBigCandlePoints(toCurrency, period, new Handler.Callback() {
				@Override
				public boolean handleMessage(Message message) {
					Integer first = 0;
					Integer ts = (int) (System.currentTimeMillis() / 1000);
					if (period.equals("1H")) {
						first = ts - 3600;
					} else if (period.equals("1D")) {
						first = ts - 86400;
					} else if (period.equals("7D")) {
						first = ts - 604800;
					} else if (period.equals("30D")) {
						first = ts - 2592000;
					} else if (period.equals("90D")) {
						first = ts - 7776000;
					} else if (period.equals("180D")) {
						first = ts - 15552000;
					} else if (period.equals("365D")) {
						first = ts - 31536000;
					} else if (period.equals("3Y")) {
						first = ts - 94608000;
					} else if (period.equals("5Y")) {
						first = ts - 157680000;
					} else if (period.equals("ALL")) {
						first = ts - 473040000;
					} else if (period.equals("YTD")) {
						Calendar calendar = Calendar.getInstance();
						int day = calendar.get(Calendar.DAY_OF_YEAR);
						int seconds = ((day * 24 * 60 * 60));
						first = ts - seconds;
					}
					List<CandleEntry> values = new ArrayList<>();
					// Reads its candles from the coin that getCoinsCopy returns for this symbol,
					// not from this instance's own fields, so it sees whatever that copy holds
					// after the fetch.
					RealmList<CandlePoint> candles = MainApplication.getInstance().getCoinsCopy(symbol).getCandlePoints(period);
					Coin currencyCoin = MainApplication.getInstance().getCoinsCopy(finalToCurrency);
					RealmList<CandlePoint> currencyCandles = currencyCoin.getCandlePoints(period);
					Long lastCurrencyTime = null;
					// Records the start time of element 0 in each list, or null and 0 when a list
					// is empty. These act as lower bounds in the filter below.
					if (currencyCandles != null && currencyCandles.size() > 0) {
						lastCurrencyTime = currencyCandles.get(0).getTime_start();
					}
					Long lastCandleTime = 0L;
					if (candles != null && candles.size() > 0) {
						lastCandleTime = candles.get(0).getTime_start();
					}
					for (CandlePoint candlePoint : candles) {
						try {
							if (first > candlePoint.getTime_start()) {
								if (Constants.SHOW_LOGS)
									LogInterface.INSTANCE.writeLog("GRAPH", "first > graphPoint.getTime() period " + period);
								continue;
							}
							Long timeLong = candlePoint.getTime_start();
							// nearest currency candle by start time
							CandlePoint currEntry = null;
							Long distance = null;
							// Uses the same early-stopping nearest search as the line chart, keyed
							// on candle start times, so it also depends on ascending order.
							for (CandlePoint entry : currencyCandles) {
								if (distance != null) {
									if (distance <= Math.abs(timeLong - entry.getTime_start())) {
										break;
									}
								}
								distance = Math.abs(timeLong - entry.getTime_start());
								currEntry = entry;
							}
							// Each of the four prices is divided by the same component of the
							// matched currency candle. For example, a high of 50 over a currency
							// high of 25000, times a last price of 30000, gives a high of 60.
							Double priceHigh = candlePoint.getPrice_high_usd() / currEntry.getPrice_high_usd() * currencyCoin.last_price_usd;
							Double priceLow = candlePoint.getPrice_low_usd() / currEntry.getPrice_low_usd() * currencyCoin.last_price_usd;
							Double priceOpen = candlePoint.getPrice_open_usd() / currEntry.getPrice_open_usd() * currencyCoin.last_price_usd;
							Double priceClose = candlePoint.getPrice_close_usd() / currEntry.getPrice_close_usd() * currencyCoin.last_price_usd;
							// Drops every candle when the currency has no candles, and drops any
							// candle that starts before element 0 of either list. This runs after
							// the ratios, so a null match has already thrown and been caught by
							// this point.
							if (lastCurrencyTime == null || timeLong < lastCandleTime || timeLong < lastCurrencyTime) {
								continue;
							}
							values.add(new CandleEntry(candlePoint.getTime_start(), priceHigh.floatValue(), priceLow.floatValue(),
									priceOpen.floatValue(), priceClose.floatValue()));
						} catch (Exception e) {
							ExtensionsKt.printStackTrace(e);
						}
					}
					if (callback != null) {
						if (Constants.SHOW_LOGS)
							LogInterface.INSTANCE.writeLog("GRAPH", "callback data=" + values.size() + " period " + period);
						Message msg = new Message();
						msg.obj = values;
						msg.arg1 = symbol.hashCode();
						msg.arg2 = period.hashCode();
						callback.handleMessage(msg);
					}
					return false;
				}
			}, new Handler.Callback() {
				// Unlike the line-chart version, this failure callback does not call the caller's
				// callback, so the caller receives no Message on this path.
				@Override
				public boolean handleMessage(Message message) {
					return false;
				}
			});
			return;
		}

		Integer first = 0;
		Integer ts = (int) (System.currentTimeMillis() / 1000);
		if (period.equals("1H")) {
			first = ts - 3600;
		} else if (period.equals("1D")) {
			first = ts - 86400;
		} else if (period.equals("7D")) {
			first = ts - 604800;
		} else if (period.equals("30D")) {
			first = ts - 2592000;
		} else if (period.equals("90D")) {
			first = ts - 7776000;
		} else if (period.equals("180D")) {
			first = ts - 15552000;
		} else if (period.equals("365D")) {
			first = ts - 31536000;
		} else if (period.equals("3Y")) {
			first = ts - 94608000;
		} else if (period.equals("5Y")) {
			first = ts - 157680000;
		} else if (period.equals("ALL")) {
			first = ts - 473040000;
		} else if (period.equals("YTD")) {
			Calendar calendar = Calendar.getInstance();
			int day = calendar.get(Calendar.DAY_OF_YEAR);
			int seconds = ((day * 24 * 60 * 60));
			first = ts - seconds;
		}
		List<CandleEntry> values = new ArrayList<>();

		// The try covers the lookup and the loop, so a missing coin or a null candle list stops
		// processing, but the callback below still receives whatever was collected, possibly an
		// empty list.
		try {
			RealmList<CandlePoint> candles = MainApplication.getInstance().getCoinsCopy(symbol).getCandlePoints(period);
			for (CandlePoint candlePoint : candles) {
				if (first > candlePoint.getTime_start()) {
					continue;
				}
				float priceHigh = candlePoint.getPrice_high_usd().floatValue();
				float priceLow = candlePoint.getPrice_low_usd().floatValue();
				float priceOpen = candlePoint.getPrice_open_usd().floatValue();
				float priceClose = candlePoint.getPrice_close_usd().floatValue();
				// As on the line path, a target equal to the coin's own symbol makes all four
				// values the current price.
				if (toCurrency.equals(symbol)) {
					priceHigh = last_price_usd.floatValue();
					priceLow = last_price_usd.floatValue();
					priceOpen = last_price_usd.floatValue();
					priceClose = last_price_usd.floatValue();
				}
				values.add(new CandleEntry(candlePoint.getTime_start(), priceHigh, priceLow, priceOpen, priceClose));
			}
		} catch (Exception e){
			ExtensionsKt.printStackTrace(e);
		}

		if (callback != null) {
			Message msg = new Message();
			msg.obj = values;
			msg.arg1 = symbol.hashCode();
			msg.arg2 = period.hashCode();
			callback.handleMessage(msg);
		}
	}

	/**
	 * Applies the same staleness test as getGraphBigData, but blocks on
	 * getBigGraphPointsSyncronously. The fetched array is used only for the log line, and both
	 * branches return what prepareGraphDataSyncronously builds.
	 */
	public List<Entry> getGraphDataSynchronously(final Realm realmInThread, final String period) {
		if (getGraph_time(period) != null && getLast_graph_update(period) != null &&
				getLast_graph_update(period) < System.currentTimeMillis() - getGraph_time(period) * 1000 ||
				getGraphPoints(period) == null || getGraphPoints(period).size() == 0) {
			if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("GRAPHCHECK", "no data period " + period);
			JSONArray jsonArray = MainApplication.getInstance().getWebInterface().getBigGraphPointsSyncronously(symbol, period);
			if (Constants.SHOW_LOGS)
				LogInterface.INSTANCE.writeLog("GRAPHCHECK", "jsonArray " + jsonArray.length());
			return prepareGraphDataSyncronously(period);
		}
		if (Constants.SHOW_LOGS) LogInterface.INSTANCE.writeLog("GRAPHCHECK", "has data period " + period);
		return prepareGraphDataSyncronously(period);
	}

	/**
	 * Takes the unconverted path for "ATH", for a preferred currency equal to this symbol, or for
	 * one outside COIN_CURRENCY_LIST. The asynchronous path does not treat "ATH" specially.
	 */
	private List<Entry> prepareGraphDataSyncronously(final String period) {
		if (period.equals("ATH") || MainApplication.getInstance().getPreferenceInterface().getCurrency().equals(symbol) ||
				!Constants.COIN_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
			List<Entry> values = new ArrayList<>();

			ArrayList<GraphPoint> graphPoints = getGraphPoints(period);
			if (graphPoints == null || graphPoints.size() == 0) {
				// The fallback copy is dereferenced without a null check, unlike the null-checked
				// fallback in prepareGraphData.
				graphPoints = MainApplication.getInstance().getCoinsCopy(symbol).getGraphPoints(period);
			}

			Integer first = 0;
			Integer ts = (int) (System.currentTimeMillis() / 1000);
			if (period.equals("1H")) {
				first = ts - 3600;
			} else if (period.equals("1D")) {
				first = ts - 86400;
			} else if (period.equals("7D")) {
				first = ts - 604800;
			} else if (period.equals("30D")) {
				first = ts - 2592000;
			} else if (period.equals("90D")) {
				first = ts - 7776000;
			} else if (period.equals("180D")) {
				first = ts - 15552000;
			} else if (period.equals("365D")) {
				first = ts - 31536000;
			} else if (period.equals("3Y")) {
				first = ts - 94608000;
			} else if (period.equals("5Y")) {
				first = ts - 157680000;
			} else if (period.equals("ALL")) {
				first = ts - 473040000;
			} else if (period.equals("YTD")) {
				Calendar calendar = Calendar.getInstance();
				int day = calendar.get(Calendar.DAY_OF_YEAR);
				int seconds = ((day * 24 * 60 * 60));
				first = ts - seconds;
			}

			for (GraphPoint graphPoint : graphPoints) {
				if (first > graphPoint.getTime()) {
					continue;
				}
				float price = graphPoint.getPrice().floatValue();
				// The preferred currency is looked up again for every point. A match with this
				// symbol replaces each price with last_price_usd.
				if (MainApplication.getInstance().getPreferenceInterface().getCurrency().equals(symbol))
					price = last_price_usd.floatValue();
				values.add(new Entry(graphPoint.getTime() - Constants.GRAPH_SUBSTRACT_AMOUNT, price));
			}
			return values;
		}

		// This blocking fetch runs before the conversion. Its return value is not kept, and the
		// currency series is read next through getCurrencyGraph.
		MainApplication.getInstance().getWebInterface().getBigGraphPointsSyncronously(MainApplication.getInstance().getPreferenceInterface().getCurrency(), period);
		List<Entry> values = new ArrayList<>();
		List<Entry> currencyData = new ArrayList<>();

		// Repeats the test that routed execution here, so when the preference is unchanged it
		// holds and currencyData is loaded under a key such as "OFF_DB_30D_150".
		if (!MainApplication.getInstance().getPreferenceInterface().getCurrency().equals(symbol)
				&& Constants.COIN_CURRENCY_LIST.contains(MainApplication.getInstance().getPreferenceInterface().getCurrency())) {
			Integer count = 150;
			String key = "OFF_DB_" + period + "_" + String.valueOf(count);
			currencyData = MainApplication.getInstance().getCurrencyGraph(key, period,
					MainApplication.getInstance().getPreferenceInterface().getCurrency());
		}

		// Uses the same window start as the asynchronous path, for example now minus 2592000
		// seconds for "30D".
		Integer first = 0;
		Integer ts = (int) (System.currentTimeMillis() / 1000);
		if (period.equals("1H")) {
			first = ts - 3600;
		} else if (period.equals("1D")) {
			first = ts - 86400;
		} else if (period.equals("7D")) {
			first = ts - 604800;
		} else if (period.equals("30D")) {
			first = ts - 2592000;
		} else if (period.equals("90D")) {
			first = ts - 7776000;
		} else if (period.equals("180D")) {
			first = ts - 15552000;
		} else if (period.equals("365D")) {
			first = ts - 31536000;
		} else if (period.equals("3Y")) {
			first = ts - 94608000;
		} else if (period.equals("5Y")) {
			first = ts - 157680000;
		} else if (period.equals("ALL")) {
			first = ts - 473040000;
		} else if (period.equals("YTD")) {
			Calendar calendar = Calendar.getInstance();
			int day = calendar.get(Calendar.DAY_OF_YEAR);
			int seconds = ((day * 24 * 60 * 60));
			first = ts - seconds;
		}

		// This loop reads this instance's points directly, with no fallback to the copy from
		// getCoinsCopy like the unconverted path has.
		for (GraphPoint graphPoint : getGraphPoints(period)) {
			try {
				if (first > graphPoint.getTime()) {
					if (Constants.SHOW_LOGS)
						LogInterface.INSTANCE.writeLog("GRAPH", "first > graphPoint.getTime() period " + period);
					continue;
				}
				Long timeLong = graphPoint.getTime() - Constants.GRAPH_SUBSTRACT_AMOUNT;

				// nearest currency entry by time
				Entry currEntry = null;
				Long distance = null;
				for (Entry entry : currencyData) {
					if (distance != null) {
						if (distance <= Math.abs(timeLong - (long) entry.getX())) {
							break;
						}
					}
					distance = Math.abs(timeLong - (long) entry.getX());
					currEntry = entry;
				}

				// The multiplier comes from getCurrencyCoin() rather than from a coin looked up by
				// the preferred symbol. A missing nearest entry throws here and the point is
				// skipped.
				Double price = graphPoint.getPrice() / currEntry.getY() *
						MainApplication.getInstance().getCurrencyCoin().getLast_price_usd();
				values.add(new Entry(timeLong, price.floatValue()));
			} catch (Exception e) {
				ExtensionsKt.printStackTrace(e);
				continue;
			}
		}
		return values;
	}

	public String getInclude_supply() {
		return include_supply;
	}

	public void setInclude_supply(String include_supply) {
		this.include_supply = include_supply;
	}

	public void setMarket_cap_usd(Double market_cap_usd) {
		this.market_cap_usd = market_cap_usd;
	}

	public Double getMarket_cap_usd() {
		return market_cap_usd;
	}

	public Double getMarket_cap_local() {
		return market_cap_local;
	}

	public void setMarket_cap_local(Double market_cap_local) {
		this.market_cap_local = market_cap_local;
	}

	/**
	 * Returns the stored list itself rather than a copy built by parsing, unlike the line-series
	 * getters.
	 */
	public RealmList<CandlePoint> getCandlePoints_1H() {
		return candlePoints_1H;
	}

	public void setCandlePoints_1H(RealmList<CandlePoint> candlePoints_1H) {
		this.candlePoints_1H = candlePoints_1H;
	}

	public Long getLast_candle_update_1H() {
		return last_candle_update_1H;
	}

	public void setLast_candle_update_1H(Long last_candle_update_1H) {
		this.last_candle_update_1H = last_candle_update_1H;
	}

	public Long getCandle_time_1H() {
		return candle_time_1H;
	}

	public void setCandle_time_1H(Long candle_time_1H) {
		this.candle_time_1H = candle_time_1H;
	}

	public RealmList<CandlePoint> getCandlePoints_1D() {
		return candlePoints_1D;
	}

	public void setCandlePoints_1D(RealmList<CandlePoint> candlePoints_1D) {
		this.candlePoints_1D = candlePoints_1D;
	}

	public Long getLast_candle_update_1D() {
		return last_candle_update_1D;
	}

	public void setLast_candle_update_1D(Long last_candle_update_1D) {
		this.last_candle_update_1D = last_candle_update_1D;
	}

	public Long getCandle_time_1D() {
		return candle_time_1D;
	}

	public void setCandle_time_1D(Long candle_time_1D) {
		this.candle_time_1D = candle_time_1D;
	}

	public RealmList<CandlePoint> getCandlePoints_7D() {
		return candlePoints_7D;
	}

	public void setCandlePoints_7D(RealmList<CandlePoint> candlePoints_7D) {
		this.candlePoints_7D = candlePoints_7D;
	}

	public Long getLast_candle_update_7D() {
		return last_candle_update_7D;
	}

	public void setLast_candle_update_7D(Long last_candle_update_7D) {
		this.last_candle_update_7D = last_candle_update_7D;
	}

	public Long getCandle_time_7D() {
		return candle_time_7D;
	}

	public void setCandle_time_7D(Long candle_time_7D) {
		this.candle_time_7D = candle_time_7D;
	}

	public RealmList<CandlePoint> getCandlePoints_30D() {
		return candlePoints_30D;
	}

	public void setCandlePoints_30D(RealmList<CandlePoint> candlePoints_30D) {
		this.candlePoints_30D = candlePoints_30D;
	}

	public Long getLast_candle_update_30D() {
		return last_candle_update_30D;
	}

	public void setLast_candle_update_30D(Long last_candle_update_30D) {
		this.last_candle_update_30D = last_candle_update_30D;
	}

	public Long getCandle_time_30D() {
		return candle_time_30D;
	}

	public void setCandle_time_30D(Long candle_time_30D) {
		this.candle_time_30D = candle_time_30D;
	}

	public RealmList<CandlePoint> getCandlePoints_90D() {
		return candlePoints_90D;
	}

	public void setCandlePoints_90D(RealmList<CandlePoint> candlePoints_90D) {
		this.candlePoints_90D = candlePoints_90D;
	}

	public Long getLast_candle_update_90D() {
		return last_candle_update_90D;
	}

	public void setLast_candle_update_90D(Long last_candle_update_90D) {
		this.last_candle_update_90D = last_candle_update_90D;
	}

	public Long getCandle_time_90D() {
		return candle_time_90D;
	}

	public void setCandle_time_90D(Long candle_time_90D) {
		this.candle_time_90D = candle_time_90D;
	}

	public RealmList<CandlePoint> getCandlePoints_180D() {
		return candlePoints_180D;
	}

	public void setCandlePoints_180D(RealmList<CandlePoint> candlePoints_180D) {
		this.candlePoints_180D = candlePoints_180D;
	}

	public Long getLast_candle_update_180D() {
		return last_candle_update_180D;
	}

	public void setLast_candle_update_180D(Long last_candle_update_180D) {
		this.last_candle_update_180D = last_candle_update_180D;
	}

	public Long getCandle_time_180D() {
		return candle_time_180D;
	}

	public void setCandle_time_180D(Long candle_time_180D) {
		this.candle_time_180D = candle_time_180D;
	}

	public RealmList<CandlePoint> getCandlePoints_365D() {
		return candlePoints_365D;
	}

	public void setCandlePoints_365D(RealmList<CandlePoint> candlePoints_365D) {
		this.candlePoints_365D = candlePoints_365D;
	}

	public Long getLast_candle_update_365D() {
		return last_candle_update_365D;
	}

	public void setLast_candle_update_365D(Long last_candle_update_365D) {
		this.last_candle_update_365D = last_candle_update_365D;
	}

	public Long getCandle_time_365D() {
		return candle_time_365D;
	}

	public void setCandle_time_365D(Long candle_time_365D) {
		this.candle_time_365D = candle_time_365D;
	}

	public RealmList<CandlePoint> getCandlePoints_3Y() {
		return candlePoints_3Y;
	}

	public void setCandlePoints_3Y(RealmList<CandlePoint> candlePoints_3Y) {
		this.candlePoints_3Y = candlePoints_3Y;
	}

	public Long getLast_candle_update_3Y() {
		return last_candle_update_3Y;
	}

	public void setLast_candle_update_3Y(Long last_candle_update_3Y) {
		this.last_candle_update_3Y = last_candle_update_3Y;
	}

	public Long getCandle_time_3Y() {
		return candle_time_3Y;
	}

	public void setCandle_time_3Y(Long candle_time_3Y) {
		this.candle_time_3Y = candle_time_3Y;
	}

	public RealmList<CandlePoint> getCandlePoints_5Y() {
		return candlePoints_5Y;
	}

	public void setCandlePoints_5Y(RealmList<CandlePoint> candlePoints_5Y) {
		this.candlePoints_5Y = candlePoints_5Y;
	}

	public Long getLast_candle_update_5Y() {
		return last_candle_update_5Y;
	}

	public void setLast_candle_update_5Y(Long last_candle_update_5Y) {
		this.last_candle_update_5Y = last_candle_update_5Y;
	}

	public Long getCandle_time_5Y() {
		return candle_time_5Y;
	}

	public void setCandle_time_5Y(Long candle_time_5Y) {
		this.candle_time_5Y = candle_time_5Y;
	}

	/**
	 * YTD and ALL are the last two candle periods. "ALL" is the widest window at 473040000
	 * seconds.
	 */
	public RealmList<CandlePoint> getCandlePoints_YTD() {
		return candlePoints_YTD;
	}

	public RealmList<CandlePoint> getCandlePoints_ALL() {
		return candlePoints_ALL;
	}

	public void setCandlePoints_YTD(RealmList<CandlePoint> candlePoints_YTD) {
		this.candlePoints_YTD = candlePoints_YTD;
	}

	public void setCandlePoints_ALL(RealmList<CandlePoint> candlePoints_ALL) {
		this.candlePoints_ALL = candlePoints_ALL;
	}

	public Long getLast_candle_update_YTD() {
		return last_candle_update_YTD;
	}

	public Long getLast_candle_update_ALL() {
		return last_candle_update_ALL;
	}

	public void setLast_candle_update_YTD(Long last_candle_update_YTD) {
		this.last_candle_update_YTD = last_candle_update_YTD;
	}

	public void setLast_candle_update_ALL(Long last_candle_update_ALL) {
		this.last_candle_update_ALL = last_candle_update_ALL;
	}

	public Long getCandle_time_YTD() {
		return candle_time_YTD;
	}

	public Long getCandle_time_ALL() {
		return candle_time_ALL;
	}

	public void setCandle_time_YTD(Long candle_time_YTD) {
		this.candle_time_YTD = candle_time_YTD;
	}

	public void setCandle_time_ALL(Long candle_time_ALL) {
		this.candle_time_ALL = candle_time_ALL;
	}

	public String getAth_date() {
		return ath_date;
	}

	public void setAth_date(String ath_date) {
		this.ath_date = ath_date;
	}

	public Double getAth_price_usd() {
		return ath_price_usd;
	}

	public void setAth_price_usd(Double ath_price_usd) {
		this.ath_price_usd = ath_price_usd;
	}

	public Double getAth_price_eth() {
		return ath_price_eth;
	}

	public void setAth_price_eth(Double ath_price_eth) {
		this.ath_price_eth = ath_price_eth;
	}

	public Double getAth_price_btc() {
		return ath_price_btc;
	}

	public void setAth_price_btc(Double ath_price_btc) {
		this.ath_price_btc = ath_price_btc;
	}

	public Integer getVolume_rank() {
		return volume_rank;
	}

	public void setVolume_rank(Integer volume_rank) {
		this.volume_rank = volume_rank;
	}

	public Integer getMarket_cap_rank() {
		return market_cap_rank;
	}

	/**
	 * Treats the value 100000 as no rank and returns null for it. For example, 100000 returns
	 * null, 42 returns 42, and null returns null, while getMarket_cap_rank returns the raw value.
	 */
	public Integer getMarket_cap_rank_number() {
		if (market_cap_rank != null && market_cap_rank.equals(100000)) {
			return null;
		}
		return market_cap_rank;
	}

	public void setMarket_cap_rank(Integer market_cap_rank) {
		this.market_cap_rank = market_cap_rank;
	}

	public String getAth_usd() {
		return ath_usd;
	}

	public void setAth_usd(String ath_usd) {
		this.ath_usd = ath_usd;
	}

	public Double getPrice_change_ATH_percent() {
		return price_change_ATH_percent;
	}

	public void setPrice_change_ATH_percent(Double price_change_ATH_percent) {
		this.price_change_ATH_percent = price_change_ATH_percent;
	}

	public String getNativeAd() {
		return nativeAd;
	}

	public void setNativeAd(String nativeAd) {
		this.nativeAd = nativeAd;
	}

	/**
	 * Plain accessors for the Btc-suffixed change group. Nothing in this class derives these
	 * values.
	 */
	public Double getPrice_change_1H_percentBtc() {
		return price_change_1H_percentBtc;
	}

	public void setPrice_change_1H_percentBtc(Double price_change_1H_percentBtc) {
		this.price_change_1H_percentBtc = price_change_1H_percentBtc;
	}

	public Double getPrice_change_1D_percentBtc() {
		return price_change_1D_percentBtc;
	}

	public void setPrice_change_1D_percentBtc(Double price_change_1D_percentBtc) {
		this.price_change_1D_percentBtc = price_change_1D_percentBtc;
	}

	public Double getPrice_change_7D_percentBtc() {
		return price_change_7D_percentBtc;
	}

	public void setPrice_change_7D_percentBtc(Double price_change_7D_percentBtc) {
		this.price_change_7D_percentBtc = price_change_7D_percentBtc;
	}

	public Double getPrice_change_30D_percentBtc() {
		return price_change_30D_percentBtc;
	}

	public void setPrice_change_30D_percentBtc(Double price_change_30D_percentBtc) {
		this.price_change_30D_percentBtc = price_change_30D_percentBtc;
	}

	public Double getPrice_change_90D_percentBtc() {
		return price_change_90D_percentBtc;
	}

	public void setPrice_change_90D_percentBtc(Double price_change_90D_percentBtc) {
		this.price_change_90D_percentBtc = price_change_90D_percentBtc;
	}

	public Double getPrice_change_180D_percentBtc() {
		return price_change_180D_percentBtc;
	}

	public void setPrice_change_180D_percentBtc(Double price_change_180D_percentBtc) {
		this.price_change_180D_percentBtc = price_change_180D_percentBtc;
	}

	public Double getPrice_change_365D_percentBtc() {
		return price_change_365D_percentBtc;
	}

	public void setPrice_change_365D_percentBtc(Double price_change_365D_percentBtc) {
		this.price_change_365D_percentBtc = price_change_365D_percentBtc;
	}

	public Double getPrice_change_3Y_percentBtc() {
		return price_change_3Y_percentBtc;
	}

	public void setPrice_change_3Y_percentBtc(Double price_change_3Y_percentBtc) {
		this.price_change_3Y_percentBtc = price_change_3Y_percentBtc;
	}

	public Double getPrice_change_5Y_percentBtc() {
		return price_change_5Y_percentBtc;
	}

	public void setPrice_change_5Y_percentBtc(Double price_change_5Y_percentBtc) {
		this.price_change_5Y_percentBtc = price_change_5Y_percentBtc;
	}

	public Double getPrice_change_YTD_percentBtc() {
		return price_change_YTD_percentBtc;
	}

	public void setPrice_change_YTD_percentBtc(Double price_change_YTD_percentBtc) {
		this.price_change_YTD_percentBtc = price_change_YTD_percentBtc;
	}

	public Double getPrice_change_ATH_percentBtc() {
		return price_change_ATH_percentBtc;
	}

	public void setPrice_change_ATH_percentBtc(Double price_change_ATH_percentBtc) {
		this.price_change_ATH_percentBtc = price_change_ATH_percentBtc;
	}

	/**
	 * Plain accessors for the Eth-suffixed change group, covering the same eleven period keys as
	 * the other two groups.
	 */
	public Double getPrice_change_1H_percentEth() {
		return price_change_1H_percentEth;
	}

	public void setPrice_change_1H_percentEth(Double price_change_1H_percentEth) {
		this.price_change_1H_percentEth = price_change_1H_percentEth;
	}

	public Double getPrice_change_1D_percentEth() {
		return price_change_1D_percentEth;
	}

	public void setPrice_change_1D_percentEth(Double price_change_1D_percentEth) {
		this.price_change_1D_percentEth = price_change_1D_percentEth;
	}

	public Double getPrice_change_7D_percentEth() {
		return price_change_7D_percentEth;
	}

	public void setPrice_change_7D_percentEth(Double price_change_7D_percentEth) {
		this.price_change_7D_percentEth = price_change_7D_percentEth;
	}

	public Double getPrice_change_30D_percentEth() {
		return price_change_30D_percentEth;
	}

	public void setPrice_change_30D_percentEth(Double price_change_30D_percentEth) {
		this.price_change_30D_percentEth = price_change_30D_percentEth;
	}

	public Double getPrice_change_90D_percentEth() {
		return price_change_90D_percentEth;
	}

	public void setPrice_change_90D_percentEth(Double price_change_90D_percentEth) {
		this.price_change_90D_percentEth = price_change_90D_percentEth;
	}

	public Double getPrice_change_180D_percentEth() {
		return price_change_180D_percentEth;
	}

	public void setPrice_change_180D_percentEth(Double price_change_180D_percentEth) {
		this.price_change_180D_percentEth = price_change_180D_percentEth;
	}

	public Double getPrice_change_365D_percentEth() {
		return price_change_365D_percentEth;
	}

	public void setPrice_change_365D_percentEth(Double price_change_365D_percentEth) {
		this.price_change_365D_percentEth = price_change_365D_percentEth;
	}

	public Double getPrice_change_3Y_percentEth() {
		return price_change_3Y_percentEth;
	}

	public void setPrice_change_3Y_percentEth(Double price_change_3Y_percentEth) {
		this.price_change_3Y_percentEth = price_change_3Y_percentEth;
	}

	public Double getPrice_change_5Y_percentEth() {
		return price_change_5Y_percentEth;
	}

	public void setPrice_change_5Y_percentEth(Double price_change_5Y_percentEth) {
		this.price_change_5Y_percentEth = price_change_5Y_percentEth;
	}

	public Double getPrice_change_YTD_percentEth() {
		return price_change_YTD_percentEth;
	}

	public void setPrice_change_YTD_percentEth(Double price_change_YTD_percentEth) {
		this.price_change_YTD_percentEth = price_change_YTD_percentEth;
	}

	public Double getPrice_change_ATH_percentEth() {
		return price_change_ATH_percentEth;
	}

	public void setPrice_change_ATH_percentEth(Double price_change_ATH_percentEth) {
		this.price_change_ATH_percentEth = price_change_ATH_percentEth;
	}

	/**
	 * No method in this class reads or sets created apart from this getter and setter.
	 */
	public Long getCreated() {
		return created;
	}

	public void setCreated(Long created) {
		this.created = created;
	}
}
