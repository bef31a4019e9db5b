/*
 * Supplies the rows of the top-coins stack widget, one per coin in the ';'-separated top-coins
 * preference, skipping coins in the stable-coin list. Each row shows the coin's price, one-day
 * change, logo and a stored chart image. The coin list is rebuilt from the application's coin
 * cache on create, on each data change and after each network refresh. Two flags, downloadItems
 * and setItems, make a data change start a download whose callback notifies the widget once. The
 * data change that follows then only reloads the cache instead of downloading again.
 */
package com.talrirex.coincodexapp.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.talrirex.coincodexapp.R
import com.talrirex.coincodexapp.application.MainApplication
import com.talrirex.coincodexapp.interfaces.LogInterface
import com.talrirex.coincodexapp.models.Coin
import com.talrirex.coincodexapp.utilities.Constants
import com.talrirex.coincodexapp.utilities.CurrencyConverter
import com.talrirex.coincodexapp.utilities.ImageUtil

import java.util.concurrent.ExecutionException

class TopCoinsStackRemoteViewsFactory(private val context: Context, intent: Intent) :
    RemoteViewsService.RemoteViewsFactory {
    /**
     * Widget this factory serves, read from the launching intent, or 0 if the extra is missing;
     * the download callback notifies this id.
     */
    private val appWidgetId: Int
    /**
     * Coins shown, one per row; each rebuild assigns a new list, and going offline clears it.
     */
    private lateinit var widgetItems: ArrayList<Coin>
    /**
     * Extras key under which a row's position is put into its fill-in intent.
     */
    private val EXTRA_ITEM = "stackwidget.EXTRA_ITEM"
    /**
     * Raised by the download callback just before it notifies the widget, so the next
     * onDataSetChanged skips downloading; that call clears it again.
     */
    private var setItems = false
    /**
     * True while a download started from onDataSetChanged is pending; only then does the callback
     * raise setItems and notify the widget.
     */
    private var downloadItems = false

    init {
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
    }

    /**
     * Fills the list from the cache, then starts a refresh. downloadItems is still false here, so
     * that refresh updates widgetItems without notifying the widget. Exceptions are printed and
     * ignored.
     */
    override fun onCreate() {
        try {
            val topCoins = MainApplication.getInstance().preferenceInterface.topCoins
            val splitTopCoins =
                topCoins.split(";").toTypedArray()
            LogInterface.writeLogKt("widgetttp", splitTopCoins.size.toString())
            widgetItems = ArrayList()
            for (i in splitTopCoins.indices) {
                // Keeps a symbol unless a stable-coin list exists and contains it. For example,
                // "BTC;ETH;USDT" with USDT listed as stable gives two rows, BTC then ETH, each a
                // copy taken from the application cache.
                if (splitTopCoins[i] != null && (MainApplication.getInstance().stableCoinList == null || !MainApplication.getInstance().stableCoinList.contains(
                        splitTopCoins[i]
                    ))
                ) widgetItems.add(MainApplication.getInstance().getCoinsCopy(splitTopCoins[i]))
            }
            LogInterface.writeLogKt("widgetttc", widgetItems.size.toString())
            getItems()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDataSetChanged() {
        val haveInternet = MainApplication.getInstance().hasInternet()
        // Offline, the list is emptied and count becomes 0, so no rows are shown and no download
        // starts.
        if (!haveInternet) {
            widgetItems.clear()
            return
        }
        // The flags alternate. The first call sets downloadItems and downloads, and the callback
        // notifies. The next call sees setItems, rebuilds from the refreshed cache and only clears
        // setItems, so the change after that downloads again.
        if (!setItems && !downloadItems) {
            downloadItems = true
        }
        LogInterface.writeLogKt("widgetttt", "onDataSetChanged")
        // This is triggered when you call AppWidgetManager notifyAppWidgetViewDataChanged
        // on the collection view corresponding to this factory.
        val topCoins = MainApplication.getInstance().preferenceInterface.topCoins
        val splitTopCoins =
            topCoins.split(";").toTypedArray()
        LogInterface.writeLogKt("widgetttp", splitTopCoins.size.toString())
        widgetItems = ArrayList()
        for (i in splitTopCoins.indices) {
            if (splitTopCoins[i] != null && (MainApplication.getInstance().stableCoinList == null || !MainApplication.getInstance().stableCoinList.contains(
                    splitTopCoins[i]
                ))
            ) widgetItems.add(MainApplication.getInstance().getCoinsCopy(splitTopCoins[i]))
        }
        LogInterface.writeLogKt("widgetttc", widgetItems.size.toString())
        // Clearing setItems here is what lets the following change download again instead of
        // skipping forever.
        if (downloadItems) getItems() else setItems = false
    }

    override fun onDestroy() {
        // In onDestroy() you should tear down anything that was setup for your data source,
        // eg. cursors, connections, etc.
    }

    override fun getCount(): Int {
        return widgetItems.size
    }

    // Similar to getView of Adapter where instead of View
    // we return RemoteViews
    override fun getViewAt(position: Int): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.item_widget_top_coin)
        try {
            // API level 31 and above hide the layoutLine view, while earlier levels show it.
            if (Build.VERSION.SDK_INT > 30) {
                rv.setViewVisibility(R.id.layoutLine, View.INVISIBLE)
            } else {
                rv.setViewVisibility(R.id.layoutLine, View.VISIBLE)
            }

            if (widgetItems[position] != null) {
                val coin = widgetItems[position]
                val price = CurrencyConverter.convertValueToString(coin.last_price_usd)
                val symbol = coin.symbol
                val formatedSymbol = coin.display_symbol
                val fullName = coin.name
                val nameCoin = coin.shortname
                // One-day change as a number; it picks the text colour below and is shown with two
                // decimals.
                val coinChange = CurrencyConverter.getPercentage(coin,"1D")
                val cahangePercent = CurrencyConverter.formatPercentage(coinChange.toDouble(),2)

                // Create the request manually
                val futureTarget: FutureTarget<Bitmap> = Glide.with(context)
                    .asBitmap()
                    .load(Constants.ASSET_URL.replace("[shortname]", coin.shortname))
                    .submit(200, 200)


                // get() blocks until the 200x200 logo loads. If it is interrupted or the load
                // fails, the row has no logo but the remaining fields are still filled.
                try {
                    rv.setImageViewBitmap(R.id.imageCoin, futureTarget.get())
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                }
                // A change of exactly zero counts as a rise and is shown in green.
                if (coinChange >= 0) {
                    rv.setTextColor(
                        R.id.textCoinChange,
                        context.resources.getColor(R.color.colorV2green)
                    )
                } else {
                    rv.setTextColor(
                        R.id.textCoinChange,
                        context.resources.getColor(R.color.colorChartRedLine)
                    )
                }

                try {
                    LogInterface.writeLog(
                        "SEARCHHRRAY",
                        "show bitmap " + coin.symbol + "\n" + MainApplication.getInstance().preferenceInterface.getBitmapChartSymbol(symbol)
                    )
                    // The chart is a value stored in preferences for the coin's symbol, converted
                    // to a bitmap by ImageUtil. A failure leaves the chart unset without stopping
                    // the texts below.
                    rv.setImageViewBitmap(
                        R.id.imageGraph,
                        ImageUtil.convert(MainApplication.getInstance().preferenceInterface.getBitmapChartSymbol(symbol))
                    )
                    LogInterface.writeLog("SEARCHHRRAY", "showed bitmap " + coin.symbol)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                rv.setTextViewText(R.id.textCoinName, formatedSymbol)
                rv.setTextViewText(R.id.textCoinLongName, fullName)
                rv.setTextViewText(R.id.textCoinPrice, price)
                rv.setTextViewText(R.id.textCoinChange, cahangePercent)
                // A filled row hides its overlay.
                rv.setViewVisibility(R.id.layoutOverlay, View.GONE)

                // Next, we set a fill-intent which will be used to fill-in the pending intent template
                // which is set on the collection view.
                val fillInIntent = Intent()
                val extras = Bundle()
                extras.putInt(EXTRA_ITEM, position)
                extras.putString(
                    "url",
                    "talrirex://coinoverview/general/$nameCoin[widget][topcoins]"
                )
                fillInIntent.putExtras(extras)
                // Make it possible to distinguish the individual on-click
                // action of a given item
                rv.setOnClickFillInIntent(R.id.layoutCoinWidget, fillInIntent)
            }
        } catch (e: Exception) {
            // Any failure is printed, including a position beyond widgetItems, and the partly
            // filled RemoteViews is still returned.
            e.printStackTrace()
        }

        return rv
    }

    /**
     * While a row is loading, it shows the unfilled item layout.
     */
    override fun getLoadingView(): RemoteViews {
        // You can create a custom loading view (for instance when getViewAt() is slow.) If you
        // return null here, you will get the default loading view.
        return RemoteViews(context.packageName, R.layout.item_widget_top_coin)
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Every row reports id 0 and ids are declared unstable.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Rebuilds the list from the cache, then asks the web interface for fresh data on the symbols.
     * The first callback rebuilds the list from the cache again, and the second does nothing.
     */
    private fun getItems() {
        try {
            val topCoins = MainApplication.getInstance().preferenceInterface.topCoins
            val splitTopCoins =
                topCoins.split(";").toTypedArray()
            LogInterface.writeLogKt("widgetttp", splitTopCoins.size.toString())
            widgetItems = ArrayList()
            for (i in splitTopCoins.indices) {
                if (splitTopCoins[i] != null && (MainApplication.getInstance().stableCoinList == null || !MainApplication.getInstance().stableCoinList.contains(
                        splitTopCoins[i]
                    ))
                ) widgetItems.add(MainApplication.getInstance().getCoinsCopy(splitTopCoins[i]))
            }

            // Unlike widgetItems, the request includes stable coins.
            val requestedObjects: MutableList<String> = ArrayList()
            for (symbol in splitTopCoins) {
                requestedObjects.add(symbol)
            }
            try {
                val count = count
                if (count >= 0) {
                    for (y in 0..count) {
                        getViewAt(y).setViewVisibility(R.id.layoutOverlay, View.VISIBLE)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            MainApplication.getInstance().webInterface.getCoinsInArray(
                requestedObjects, true,
                {
                    val topCoins2 =
                        MainApplication.getInstance().preferenceInterface.topCoins
                    val splitTopCoins2 = topCoins2.split(";").toTypedArray()
                    LogInterface.writeLogKt("widgetttp", splitTopCoins2.size.toString())
                    widgetItems = ArrayList()
                    for (i in splitTopCoins2.indices) {
                        if (splitTopCoins2[i] != null && (MainApplication.getInstance().stableCoinList == null || !MainApplication.getInstance().stableCoinList.contains(
                                splitTopCoins2[i]
                            ))
                        ) widgetItems.add(MainApplication.getInstance().getCoinsCopy(splitTopCoins2[i]))
                    }
                    // Only a download started by onDataSetChanged notifies the widget. setItems is
                    // raised before the notify so the resulting onDataSetChanged does not download
                    // again.
                    if (downloadItems) {
                        setItems = true
                        downloadItems = false
                        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.stack_view)
                    }
                    LogInterface.writeLogKt("widgetttt", "onDataSetChangedDone")
                    false
                },
                { false }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
