/*
 * Supplies the rows of a stacked home-screen watchlist widget, one per starred coin, ordered by
 * USD market cap. Each load rebuilds the list from the application's starred symbols and its coin
 * copies. getViewAt fills one row with name, price and one-day change, colored by sign, plus a
 * coin image loaded synchronously through Glide and a stored chart bitmap. The flags setItems and
 * downloadItems coordinate refreshes: a download is started from onCreate and from some
 * onDataSetChanged calls, and its callback asks AppWidgetManager to reload the widget so rows show
 * the fresh data.
 */
package com.talrirex.coincodexapp.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.bumptech.glide.Glide
import com.talrirex.coincodexapp.R
import com.talrirex.coincodexapp.application.MainApplication
import com.talrirex.coincodexapp.interfaces.LogInterface
import com.talrirex.coincodexapp.models.Coin
import com.talrirex.coincodexapp.utilities.Constants
import com.talrirex.coincodexapp.utilities.CurrencyConverter
import com.talrirex.coincodexapp.utilities.ImageUtil
import java.util.concurrent.ExecutionException

class WatchlistStackRemoteViewsFactory(private val context: Context, intent: Intent) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Bundle key under which a row's position is put in its click fill-in intent.
     */
    private val EXTRA_ITEM = "stackwidget.EXTRA_ITEM"
    private lateinit var widgetItemsSorted: List<Coin>
    private lateinit var widgetItems: ArrayList<Coin>
    /**
     * setItems becomes true only after a download completes, and the next non-empty
     * onDataSetChanged clears it; downloadItems marks that a download is wanted or in progress.
     */
    private var setItems = false
    private var downloadItems = false
    /**
     * Read from the launching intent in init; it tells notifyAppWidgetViewDataChanged which widget
     * to reload.
     */
    private val appWidgetId: Int
    override fun onCreate() {
        try {
            val symbols = MainApplication.getInstance().starredCoinsSymbols
            LogInterface.writeLogKt("widgetttp", symbols.size.toString())
            widgetItems = ArrayList()
            for (symbol in symbols) {
                if (symbol != null)
                    // Null symbols are skipped, so the list can be shorter than the symbol
                    // collection.
                    widgetItems.add(MainApplication.getInstance().getCoinsCopy(symbol))
            }
            // sortedWith returns a new sorted list and leaves widgetItems in starred order; rows
            // are always read from widgetItemsSorted.
            widgetItemsSorted = widgetItems.sortedWith(comparator)
            LogInterface.writeLogKt("widgetttc", widgetItems.size.toString())

            getItems();

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Orders coins by market cap, largest first, those without one last
    val comparator: Comparator<Coin> = Comparator {
        coinA, coinB -> compareByMarketCap(coinA, coinB)
    }

    private fun compareByMarketCap(coinA: Coin?, coinB: Coin?): Int {
        var order = 0;

        if (coinA != null && coinB != null) {
            // The arguments are swapped to get descending order: if A has cap 5 and B has cap 9,
            // compareValues(9, 5) is positive, so A goes after B. When either coin is null the
            // order stays 0.
            order = compareValues(coinB.last_market_cap_usd, coinA.last_market_cap_usd)
        }

        return order
    }

    override fun onDestroy() {}
    override fun getCount(): Int {
        return widgetItemsSorted.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.item_widget_watchlist)

        try {
            // SDK levels above 30 hide layoutLine but keep its space, since INVISIBLE is used
            // rather than GONE.
            if (Build.VERSION.SDK_INT > 30) {
                rv.setViewVisibility(R.id.layoutLine, View.INVISIBLE)
            } else {
                rv.setViewVisibility(R.id.layoutLine, View.VISIBLE)
            }

            val coin = widgetItemsSorted[position]
            val price = CurrencyConverter.convertValueToString(coin.last_price_usd)
            val symbol = coin.symbol
            val name = coin.display_symbol
            val longName = coin.name
            val slug = coin.shortname
            val percentage = CurrencyConverter.getPercentage(coin, "1D")
            val formattedPercentage = CurrencyConverter.formatPercentage(percentage, 2)
            // The image URL is formed by substituting the coin's shortname for the "[shortname]"
            // placeholder.
            val url = Constants.ASSET_URL.replace("[shortname]", coin.shortname)

            // submit(200, 200) returns a future, and get() blocks this thread until the bitmap
            // arrives; if loading fails, only the coin image is left unset and the row is still
            // built.
            val target =
                Glide.with(context).asBitmap().load(url)
                    .submit(200, 200);
            try {
                rv.setImageViewBitmap(R.id.imageCoin, target.get())
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            }

            // A change of exactly zero counts as non-negative and is shown in green.
            if (percentage >= 0) {
                rv.setTextColor(R.id.textCoinChange, context.resources.getColor(R.color.colorV2green))
            } else {
                rv.setTextColor(R.id.textCoinChange, context.resources.getColor(R.color.colorChartRedLine))
            }

            try {
                LogInterface.writeLog("SEARCHHRRAY", "show bitmap " + coin.symbol + "\n" + MainApplication.getInstance().preferenceInterface.getBitmapChartSymbol(symbol))
                // The chart bitmap is fetched from preferences by symbol and decoded by ImageUtil;
                // any failure leaves the graph image unset without aborting the row.
                rv.setImageViewBitmap(R.id.imageGraph,
                    ImageUtil.convert(MainApplication.getInstance().preferenceInterface.getBitmapChartSymbol(symbol)))
                LogInterface.writeLog("SEARCHHRRAY", "showed bitmap " + coin.symbol)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            rv.setTextViewText(R.id.textCoinName, name)
            rv.setTextViewText(R.id.textCoinLongName, longName)
            rv.setTextViewText(R.id.textCoinPrice, price)
            rv.setTextViewText(R.id.textCoinChange, formattedPercentage)

            // The overlay is hidden on every row that reaches this point.
            rv.setViewVisibility(R.id.layoutOverlay, View.GONE)

            // This intent is merged with the collection's pending-intent template on click; it
            // carries the row position and a deep link built from the coin's shortname.
            val fillInIntent = Intent()
            val extras = Bundle()
            extras.putInt(EXTRA_ITEM, position)
            extras.putString(
                "url",
                "talrirex://coinoverview/general/$slug[widget][watchlist]"
            )
            fillInIntent.putExtras(extras)
            rv.setOnClickFillInIntent(R.id.layoutCoinWidget, fillInIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rv
    }

    override fun getLoadingView(): RemoteViews {
        // The row layout itself, unfilled, is shown while a row is being built.
        return RemoteViews(context.packageName, R.layout.item_widget_watchlist)
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, consistent with hasStableIds returning false.
        return 0
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun onDataSetChanged() {
        // A download is requested only when neither flag is set. Right after a download callback,
        // setItems is true, so no new download starts, and the non-empty branch below clears
        // setItems.
        if (!setItems && !downloadItems)
            downloadItems = true
        LogInterface.writeLogKt("widgetttt", "onDataSetChanged")
        val symbols = MainApplication.getInstance().starredCoinsSymbols
        LogInterface.writeLogKt("widgetttp", symbols.size.toString())
        widgetItems = ArrayList()
        for (symbol in symbols) {
            if (symbol != null)
                widgetItems.add(MainApplication.getInstance().getCoinsCopy(symbol))
        }
        widgetItemsSorted = widgetItems.sortedWith(comparator)
        LogInterface.writeLogKt("widgetttc", widgetItems.size.toString())
        // With an empty list neither flag changes.
        if (widgetItemsSorted.size != 0) {
            if (downloadItems) {
                getItems()
            } else setItems = false
        }
    }

    private fun getItems() {
        try {
            val symbols = MainApplication.getInstance().starredCoinsSymbols
            LogInterface.writeLogKt("widgetttp", symbols.size.toString())
            widgetItems = ArrayList()
            for (symbol in symbols) {
                if (symbol != null)
                    widgetItems.add(MainApplication.getInstance().getCoinsCopy(symbol))
            }
            widgetItemsSorted = widgetItems.sortedWith(comparator)

            try {
                for (position in 0..getCount()) {
                    getViewAt(position).setViewVisibility(R.id.layoutOverlay, View.VISIBLE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val coinsSlugs = ArrayList<String>()
            for (symbol in symbols) {
                coinsSlugs.add(symbol)
            }
            // Both callbacks return false. On success, the list is rebuilt from the refreshed coin
            // copies. If downloadItems is still set, the flags flip and the widget is notified,
            // which makes the host call onDataSetChanged and then getViewAt again.
            MainApplication.getInstance().webInterface.getCoinsInArray(coinsSlugs, true,
                { message ->
                    val symbols = MainApplication.getInstance().starredCoinsSymbols
                    LogInterface.writeLogKt("widgetttp", symbols.size.toString())
                    widgetItems = ArrayList()
                    for (symbol in symbols) {
                        if (symbol != null)
                            widgetItems.add(MainApplication.getInstance().getCoinsCopy(symbol))
                    }
                    widgetItemsSorted = widgetItems.sortedWith(comparator)

                    if (downloadItems) {
                        setItems = true
                        downloadItems = false
                        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.stack_view)
                    }
                    LogInterface.writeLogKt("widgetttt", "onDataSetChangedDone")
                    false
                }
            ) { message -> false }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    init {
        // Falls back to INVALID_APPWIDGET_ID when the launching intent lacks the extra.
        appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
    }
}
