/*
 * Supplies the rows of a stack widget in which each row shows two coins side by side. The coin ids
 * come from the semicolon-separated topCoins preference and are paired into at most three
 * DoubleCoin entries held in widgetItems, which getCount and getViewAt read. onCreate builds the
 * list and starts getItems, which asks webInterface for data on those ids and rebuilds the list
 * when its first callback runs. The setItems and downloadItems flags make each system refresh
 * start one download, and the completion of that download triggers one further refresh that does
 * not download again.
 */
package com.talrirex.coincodexapp.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.talrirex.coincodexapp.R
import com.talrirex.coincodexapp.application.MainApplication
import com.talrirex.coincodexapp.interfaces.LogInterface
import com.talrirex.coincodexapp.models.DoubleCoin
import com.talrirex.coincodexapp.utilities.CurrencyConverter

class TopCoinsDoubleStackRemoteViewsFactory(
    private val context: Context, intent: Intent
) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Replaced with a new list on every rebuild rather than edited in place, except for the clear
     * in onDataSetChanged; getCount and getViewAt read whichever list is current.
     */
    private lateinit var widgetItems: ArrayList<DoubleCoin>
    private val appWidgetId: Int
    /**
     * Key under which each fill-in intent carries the row position.
     */
    private val EXTRA_ITEM = "stackwidget.EXTRA_ITEM"
    /**
     * Set by the download callback just before it notifies the widget, so the refresh it causes
     * skips a new download and resets this flag to false.
     */
    private var setItems = false
    /**
     * True from the moment onDataSetChanged starts a download until its callback runs; only in
     * that state does the callback notify the widget.
     */
    private var downloadItems = false

    init {
        // Falls back to INVALID_APPWIDGET_ID when the intent has no id; the value is only used to
        // notify the widget manager after a download.
        appWidgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
    }

    override fun onCreate() {
        try {
            val st = MainApplication.getInstance().preferenceInterface!!.topCoins!!.split(";")
                .toTypedArray()

            LogInterface.writeLogKt("widgetttp", "" + st.size)

            widgetItems = ArrayList()
            var coin = DoubleCoin()
            var position = 1
            // For any count other than six, ids are paired in order: a;b;c;d;e gives (a,b), (c,d)
            // and then e alone, and eight ids stop after (e,f) because the loop breaks at three
            // pairs.
            if (st.size != 6) {
                for (id in st) {
                    if (id != null) {
                        if (position == 1) {
                            coin = DoubleCoin()
                            coin.coin1 = MainApplication.getInstance().getCoinsCopy(id)
                            position = 2
                        } else {
                            coin.coin2 = MainApplication.getInstance().getCoinsCopy(id)
                            widgetItems.add(coin)
                            position = 1
                        }
                    }
                    if (widgetItems.size == 3) break
                }
                // A trailing odd id is kept as a pair whose coin2 stays null; getViewAt then
                // leaves the second half of that row unset.
                if (position == 2 && coin.coin1 != null) {
                    widgetItems.add(coin)
                }
            } else {
                // Exactly six coins: the first three are paired with the last three
                val coin1 = DoubleCoin()
                coin1.coin1 = MainApplication.getInstance().getCoinsCopy(st[0])
                coin1.coin2 = MainApplication.getInstance().getCoinsCopy(st[3])
                widgetItems.add(coin1)
                val coin2 = DoubleCoin()
                coin2.coin1 = MainApplication.getInstance().getCoinsCopy(st[1])
                coin2.coin2 = MainApplication.getInstance().getCoinsCopy(st[4])
                widgetItems.add(coin2)
                val coin3 = DoubleCoin()
                coin3.coin1 = MainApplication.getInstance().getCoinsCopy(st[2])
                coin3.coin2 = MainApplication.getInstance().getCoinsCopy(st[5])
                widgetItems.add(coin3)
            }
            LogInterface.writeLogKt("widgetttc", "" + widgetItems.size)
            // getItems rebuilds widgetItems with the in-order pairing, replacing the list built
            // above, and requests fresh data; downloadItems is still false here, so its callback
            // does not notify the widget.
            getItems()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDataSetChanged() {
        // Without a connection the list is emptied, so getCount returns 0 and the stack shows no
        // rows until a later refresh.
        if (!MainApplication.getInstance().hasInternet()) {
            widgetItems.clear()
            return
        }
        // Trace: on the first system refresh both flags are false, so downloadItems becomes true
        // and getItems runs at the end. Its callback sets setItems and notifies the widget. The
        // refresh this causes leaves downloadItems false and only resets setItems, so the next
        // system refresh downloads again.
        if (!setItems && !downloadItems) {
            downloadItems = true
        }
        LogInterface.writeLogKt("widgetttt", "onDataSetChanged")
        val st =
            MainApplication.getInstance().preferenceInterface!!.topCoins!!.split(";").toTypedArray()
        LogInterface.writeLogKt("widgetttp", "" + st.size)
        // Rebuilds from getCoinsCopy with the same in-order pairing that getItems uses, so rows
        // are available before any download completes.
        widgetItems = ArrayList()
        var coin = DoubleCoin()
        var position = 1
        for (id in st) {
            if (id != null) {
                if (position == 1) {
                    coin = DoubleCoin()
                    coin.coin1 = MainApplication.getInstance().getCoinsCopy(id)
                                position = 2
                } else {
                    coin.coin2 = MainApplication.getInstance().getCoinsCopy(id)
                                widgetItems.add(coin)
                    position = 1
                }
            }
            if (widgetItems.size == 3) break
        }
        if (position == 2 && coin.coin1 != null) {
            widgetItems.add(coin)
        }
        LogInterface.writeLogKt("widgetttc", "" + widgetItems.size)
        if (downloadItems) getItems() else setItems = false

    }

    private fun getItems() {
        try {
            val st =
                MainApplication.getInstance().preferenceInterface!!.topCoins!!.split(";").toTypedArray()
            LogInterface.writeLogKt("widgetttp", "" + st.size)
            widgetItems = ArrayList()
            var coin = DoubleCoin()
            var position = 1
            for (id in st) {
                if (id != null) {
                    if (position == 1) {
                        coin = DoubleCoin()
                        coin.coin1 = MainApplication.getInstance().getCoinsCopy(id)
                        position = 2
                    } else {
                        coin.coin2 = MainApplication.getInstance().getCoinsCopy(id)
                        widgetItems.add(coin)
                        position = 1
                    }
                }
                if (widgetItems.size == 3) break
            }
            if (position == 2 && coin.coin1 != null) {
                widgetItems.add(coin)
            }
            // Every id from the preference is sent, not only the ones that fit in three pairs.
            val ids = ArrayList<String>()
            for (id in st) {
                if (id != null) {
                    ids.add(id)
                } else {
                    ids.add(id)
                }
            }
            // The first lambda rebuilds the list from getCoinsCopy when the request reports back.
            // Only when onDataSetChanged started the download does it flip the flags and notify
            // stack_view, which makes the host call onDataSetChanged again. The second lambda
            // returns false and does nothing else.
            MainApplication.getInstance().webInterface.getCoinsInArray(
                ids,
                true,
                { mes: Message ->
                    val st = MainApplication.getInstance().preferenceInterface!!.topCoins!!.split(";")
                        .toTypedArray()
                    LogInterface.writeLogKt("widgetttp", "" + st.size)
                    widgetItems = ArrayList()
                    var coin = DoubleCoin()
                    var position = 1
                    for (id in st) {
                        if (id != null) {
                            if (position == 1) {
                                coin = DoubleCoin()
                                coin.coin1 = MainApplication.getInstance().getCoinsCopy(id)
                                position = 2
                            } else {
                                coin.coin2 = MainApplication.getInstance().getCoinsCopy(id)
                                widgetItems.add(coin)
                                position = 1
                            }
                        }
                        if (widgetItems.size == 3) break
                    }
                    if (position == 2 && coin.coin1 != null) {
                        widgetItems.add(coin)
                    }
                    if (downloadItems) {
                        setItems = true
                        downloadItems = false
                        AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.stack_view)
                    }
                    LogInterface.writeLogKt("widgetttt", "onDataSetChangedDone")
                    false
                }) { mes: Message -> false }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // In onDestroy() you should tear down anything that was setup for your data source,
// eg. cursors, connections, etc.
    }

    override fun getCount(): Int {
        return widgetItems.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        // position will always range from 0 to getCount() - 1.
// We construct a remote views item based on our widget item xml file, and set the
// text based on the position.
        val rv = RemoteViews(
            context.packageName,
            R.layout.item_widget_top_coin_double
        )
        try {
            // On API levels above 30 the two line views are made INVISIBLE, which still keeps
            // their space in the layout; every other level shows them. Both branches set
            // visibility because each call starts from a fresh RemoteViews.
            if (Build.VERSION.SDK_INT > 30) {
                rv.setViewVisibility(
                    R.id.layoutLine1,
                    View.INVISIBLE
                )
                rv.setViewVisibility(
                    R.id.layoutLine2,
                    View.INVISIBLE
                )
            } else {
                rv.setViewVisibility(
                    R.id.layoutLine1,
                    View.VISIBLE
                )
                rv.setViewVisibility(
                    R.id.layoutLine2,
                    View.VISIBLE
                )
            }
            // If the list was replaced by a shorter one since getCount was read, the exception is
            // caught and the partly filled views are returned.
            val doubleCoin = widgetItems[position]
            val coin1 = doubleCoin.coin1
            val coin2 = doubleCoin.coin2
            var name1 = ""
            var name2 = ""
            var sym1 = ""
            var sym2 = ""
            var cap1 = ""
            var cap2 = ""
            var price1 = ""
            var price2 = ""
            var change1 = ""
            var change2 = ""
            // These stay at 0.0 when a coin is missing, which the colour check below treats as a
            // rise.
            var colorWidget1 = 0.0
            var colorWidget2 = 0.0
            /** Coin1  */
            if (coin1 != null) {
                price1 =
                    CurrencyConverter.convertValueToString(coin1.last_price_usd)
                sym1 = coin1.symbol
                // sym1 ends up as display_symbol, and that is what fills textCoinName1.
                sym1 = coin1.display_symbol
                name1 = coin1.name
                cap1 = coin1.shortname
                // The one-day percentage drives both the text colour and the label, which is
                // formatted to 2 decimals.
                colorWidget1 =
                    CurrencyConverter.getPercentage(coin1, "1D").toDouble()
                change1 = CurrencyConverter.formatPercentage(colorWidget1, 2)
            }
            /** Coin2  */
            if (coin2 != null) {
                price2 =
                    CurrencyConverter.convertValueToString(coin2.last_price_usd)
                sym2 = coin2.symbol
                sym2 = coin2.display_symbol
                name2 = coin2.name
                cap2 = coin2.shortname
                colorWidget2 =
                    CurrencyConverter.getPercentage(coin2, "1D").toDouble()
                change2 = CurrencyConverter.formatPercentage(colorWidget2, 2)
            }
            // Zero counts as a rise: a change of 0.0 is green, and only values below zero, such as
            // -0.5, are red.
            if (colorWidget1 >= 0.0) {
                rv.setTextColor(
                    R.id.textCoinChange1,
                    context.resources.getColor(R.color.colorV2green)
                )
            } else {
                rv.setTextColor(
                    R.id.textCoinChange1,
                    context.resources.getColor(R.color.colorChartRedLine)
                )
            }
            rv.setTextViewText(R.id.textCoinName1, sym1)
            rv.setTextViewText(R.id.textCoinLongName1, name1)
            rv.setTextViewText(R.id.textCoinPrice1, price1)
            rv.setTextViewText(R.id.textCoinChange1, change1)
            // Next, we set a fill-intent which will be used to fill-in the pending intent template
// which is set on the collection view.
            val fillInIntent1 = Intent()
            val extras1 = Bundle()
            extras1.putInt(EXTRA_ITEM, position)
            extras1.putString("url", "talrirex://coinoverview/general/$cap1[widget][compact]")
            fillInIntent1.putExtras(extras1)
            // Make it possible to distinguish the individual on-click
// action of a given item
            rv.setOnClickFillInIntent(R.id.layoutCoin1Widget, fillInIntent1)
            // When coin2 is null, the second half keeps the layout's own text and gets no click
            // intent.
            if (coin2 != null) {
                if (colorWidget2 >= 0.0) {
                    rv.setTextColor(
                        R.id.textCoinChange2,
                        context.resources.getColor(R.color.colorV2green)
                    )
                } else {
                    rv.setTextColor(
                        R.id.textCoinChange2,
                        context.resources.getColor(R.color.colorChartRedLine)
                    )
                }
                rv.setTextViewText(R.id.textCoinName2, sym2)
                rv.setTextViewText(R.id.textCoinLongName2, name2)
                rv.setTextViewText(R.id.textCoinPrice2, price2)
                rv.setTextViewText(R.id.textCoinChange2, change2)
                val fillInIntent2 = Intent()
                val extras2 = Bundle()
                // Both halves carry the same position, so the url is what tells them apart.
                extras2.putInt(EXTRA_ITEM, position)
                extras2.putString("url", "talrirex://coinoverview/general/$cap2[widget][compact]")
                fillInIntent2.putExtras(extras2)
                // Make it possible to distinguish the individual on-click
// action of a given item
                rv.setOnClickFillInIntent(R.id.layoutCoin2Widget, fillInIntent2)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rv
    }

    override fun getLoadingView(): RemoteViews? {
        // You can create a custom loading view (for instance when getViewAt() is slow.) If you
// return null here, you will get the default loading view.
        return null
    }

    override fun getViewTypeCount(): Int {
// Treat all items in the ListView the same
        return 1
    }

    /**
     * Every row reports id 0; because hasStableIds returns false, the host does not rely on these
     * ids.
     */
    override fun getItemId(position: Int): Long {
        return 0L
    }

    override fun hasStableIds(): Boolean {
        return false
    }
}
