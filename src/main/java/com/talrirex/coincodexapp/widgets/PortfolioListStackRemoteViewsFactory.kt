/*
 * Builds the rows of a home-screen collection widget from the signed-in user's portfolio holdings.
 * onCreate and onDataSetChanged fill widgetItems from the locally stored holdings. getItems
 * requests fresh data for their symbols and rebuilds the list in its callback. The setItems and
 * downloadItems flags let each outside refresh start one fetch, whose own notify call ends in a
 * reload that uses local data only. getViewAt draws each coin with its price, daily change, icon
 * and chart.
 */
package com.talrirex.coincodexapp.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.bumptech.glide.Glide
import com.talrirex.coincodexapp.R
import com.talrirex.coincodexapp.application.MainApplication
import com.talrirex.coincodexapp.interfaces.LogInterface
import com.talrirex.coincodexapp.models.Coin
import com.talrirex.coincodexapp.models.PortfolioItem
import com.talrirex.coincodexapp.utilities.Constants
import com.talrirex.coincodexapp.utilities.CurrencyConverter
import com.talrirex.coincodexapp.utilities.ImageUtil

import io.realm.Sort

import java.util.concurrent.ExecutionException

class PortfolioListStackRemoteViewsFactory(private val context: Context, intent: Intent) : RemoteViewsService.RemoteViewsFactory {

    /**
     * The widget id comes from the service intent, falling back to INVALID_APPWIDGET_ID, and it is
     * the id notified when a fetch finishes.
     */
    private val appWidgetId: Int = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID)

    /**
     * Holds only holdings whose coin is non-null, so every index below getCount maps to a coin for
     * getViewAt.
     */
    private var widgetItems = ArrayList<Coin>()
    /**
     * setItems is true only from a finished fetch until the onDataSetChanged call that fetch
     * triggers, and downloadItems is true while a fetch started by onDataSetChanged is pending.
     */
    private var setItems = false
    private var downloadItems = false

    private val EXTRA_ITEM = "stackwidget.EXTRA_ITEM"

    override fun onCreate() {
        val sort: Sort = Sort.DESCENDING
        var productsFromWishlist = ArrayList<PortfolioItem>()
        if (MainApplication.getInstance().user != null) {
            try {
                productsFromWishlist = MainApplication.getInstance().user.settings.getPortfolioItems("holdings", sort == Sort.ASCENDING, true)

                LogInterface.writeLogKt("widgetttp", productsFromWishlist.size.toString())



                widgetItems = ArrayList()
                productsFromWishlist.forEach { realmwishlistproduct ->
                    if(realmwishlistproduct.coin != null){
                        widgetItems.add(realmwishlistproduct.coin)
                    }
                }
                LogInterface.writeLogKt("widgetttc", widgetItems.size.toString())

                // downloadItems is still false here, so the fetch callback rebuilds widgetItems
                // but sends no notify call.
                getItems()
            }catch (e : Exception){
                e.printStackTrace()
            }
        }


    }


    override fun onDataSetChanged() {
        // Example cycle: with both flags false, downloadItems becomes true and getItems fetches.
        // The callback then sets setItems, clears downloadItems and notifies, which calls this
        // method again. This time the else branch resets setItems, so the next outside refresh
        // fetches again.
        if(!setItems && !downloadItems){
            downloadItems = true
        }
        LogInterface.writeLogKt("widgetttt", "onDataSetChanged")
        val sort: Sort = Sort.DESCENDING
        var productsFromWishlist = ArrayList<PortfolioItem>()
        // With no user or settings this returns early and leaves downloadItems true, so the next
        // call still fetches.
        productsFromWishlist = MainApplication.getInstance().user?.settings?.getPortfolioItems("holdings", sort == Sort.ASCENDING, true) ?: return

        LogInterface.writeLogKt("widgetttp", productsFromWishlist.size.toString())



        widgetItems = ArrayList()
        productsFromWishlist.forEach { realmwishlistproduct ->
            if(realmwishlistproduct.coin != null){
                widgetItems.add(realmwishlistproduct.coin)
            }
        }
        LogInterface.writeLogKt("widgetttc", widgetItems.size.toString())
        if(downloadItems){
            getItems()
        }else{
            setItems = false
        }

    }

    private fun getItems(){
        try {
            val sort: Sort = Sort.DESCENDING
            var productsFromWishlist = ArrayList<PortfolioItem>()
            productsFromWishlist = MainApplication.getInstance().user.settings.getPortfolioItems("holdings", sort == Sort.ASCENDING, true)
            val linkArrayList = ArrayList<String>()
            productsFromWishlist.forEach { portfolioItem: PortfolioItem ->
                if(portfolioItem.coin == null){
                    linkArrayList.add(portfolioItem.symbol)
                }else{
                    linkArrayList.add(portfolioItem.symbol)
                }
            }

            // The first callback reads the holdings again after the fetch and rebuilds
            // widgetItems, and the second only returns false.
            MainApplication.getInstance().webInterface.getCoinsInArray(linkArrayList, true, Handler.Callback {
                val sort: Sort = Sort.DESCENDING
                var productsFromWishlist = ArrayList<PortfolioItem>()
                productsFromWishlist = MainApplication.getInstance().user.settings.getPortfolioItems("holdings", sort == Sort.ASCENDING, true)

                widgetItems = ArrayList()
                productsFromWishlist.forEach { realmwishlistproduct ->
                    if(realmwishlistproduct.coin != null){
                        widgetItems.add(realmwishlistproduct.coin)
                    }
                }
                // Notifying only for a fetch started by onDataSetChanged keeps the
                // notify-and-refresh loop to one round.
                if(downloadItems){
                    setItems = true
                    downloadItems = false
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.stack_view)
                }

                LogInterface.writeLogKt("widgetttt", "onDataSetChangedDone")
                false

            }, Handler.Callback {
                false
            })
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun onDestroy() {

    }

    override fun getCount(): Int {
        return widgetItems.size
    }

    /**
     * RemoteViewsFactory calls this off the main thread, where blocking is allowed, so the icon
     * load below waits synchronously.
     */
    override fun getViewAt(position: Int): RemoteViews {


        val row = RemoteViews(context.packageName, R.layout.item_widget_portfolio)
        val coin = widgetItems[position]

        val price = CurrencyConverter.convertValueToString(coin.last_price_usd)
        val symbol = coin.symbol
        val coinName = coin.name
        val shortName = coin.shortname
        val percentage = CurrencyConverter.getPercentage(coin, "1D")
        val percentageString = CurrencyConverter.formatPercentage(percentage, 2)

        var url = Constants.ASSET_URL.replace("[shortname]", coin.shortname)
        val builder = Glide.with(context)
                .asBitmap()
                .load(url)
                .submit(200, 200)
        try {
            // get() blocks until Glide delivers a 200 by 200 bitmap, and if it fails the icon
            // stays unset while the row still renders.
            row.setImageViewBitmap(R.id.imageCoin, builder.get())
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }


        // A change of exactly 0 counts as a gain and is drawn green.
        if (percentage >= 0) {
            row.setTextColor(R.id.textCoinChange, context.resources.getColor(R.color.colorV2green))
        } else {
            row.setTextColor(R.id.textCoinChange, context.resources.getColor(R.color.colorChartRedLine))
        }

        try {
            LogInterface.writeLog("SEARCHHRRAY", "show bitmap " + coin.symbol +"\n"+
                    MainApplication.getInstance().preferenceInterface.getBitmapChartSymbol(symbol))
            // The chart is a bitmap stored in preferences for this symbol, and any exception
            // leaves the graph empty without stopping the row.
            row.setImageViewBitmap(R.id.imageGraph, ImageUtil.convert(MainApplication.getInstance().preferenceInterface.getBitmapChartSymbol(symbol)))
            LogInterface.writeLog("SEARCHHRRAY","showed bitmap " + coin.symbol)
        }catch (e : Exception){
            e.printStackTrace()
        }



        row.setTextViewText(R.id.textCoinName, coinName)
        row.setTextViewText(R.id.textCoinPrice, price)
        row.setTextViewText(R.id.textCoinChange, percentageString)


        // The fill-in intent's extras are merged into the collection's click template on tap,
        // carrying the position and a deep link built from the shortname.
        val i= Intent()

        // Set the item position that needs to be open
        val extras = Bundle()
        extras.putInt(EXTRA_ITEM, position)
        extras.putString("url", "talrirex://coinoverview/general/" + shortName + "[widget]")

// Make it possible to distinguish the individual on-click
// action of a given item
        i.putExtras(extras)
        row.setOnClickFillInIntent(
            R.id.layoutCoinWidget,
            i
        )





        return row
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Every row gets id 0, which agrees with hasStableIds returning false.
     */
    override fun getItemId(position: Int): Long {
        return 0;
    }

    override fun hasStableIds(): Boolean {
        return false
    }
}
