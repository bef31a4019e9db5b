/*
 * Drives a home-screen widget that shows one coin's name, price, one-day change, logo and chart.
 * onUpdate wires each widget's click handlers and, when online, hands the widget to updateCoin.
 * The refresh button broadcasts back to this provider, and onReceive turns that broadcast into an
 * updateCoin call for every instance. updateCoin makes layoutOverlay visible and requests the
 * coin. Its success callback fills the texts, colour and images, then hides the overlay, and all
 * of its changes go out as partial updates.
 */
package com.talrirex.coincodexapp.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition
import com.talrirex.coincodexapp.R
import com.talrirex.coincodexapp.activities.splash.SplashActivity
import com.talrirex.coincodexapp.application.MainApplication
import com.talrirex.coincodexapp.interfaces.LogInterface
import com.talrirex.coincodexapp.utilities.Constants
import com.talrirex.coincodexapp.utilities.CurrencyConverter
import com.talrirex.coincodexapp.utilities.ImageUtil

import org.json.JSONObject

/**
 * Implementation of App Widget functionality.
 */
class CoinAppWidget : AppWidgetProvider() {

    /**
     * getPendingSelfIntent stamps this action on the refresh intent and onReceive compares against
     * it, so both sides must use this exact string.
     */
    private val SYNC_CLICKED = "automaticWidgetSyncButtonClick"
    private val OPEN_APP_CLICKED = "openAppButtonClick"

    /**
     * A null id array does nothing. Each id gets a fresh full RemoteViews, pushed with
     * updateAppWidget at the end of the loop, after updateCoin has already sent its partial
     * update.
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?
    ) {
        // There may be multiple widgets active, so update all of them
        if(appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {

                var views = RemoteViews(context.packageName, R.layout.coin_app_widget)

                // No internet connection
                if(!MainApplication.getInstance().hasInternet()){
                    // Offline, only the no-connection layout shows, but its refresh button is
                    // still wired so a tap can trigger a refresh.
                    views.setViewVisibility(R.id.layoutNoConnection, View.VISIBLE)
                    views.setViewVisibility(R.id.layoutCoinWidget, View.GONE)
                    views.setViewVisibility(R.id.layoutOverlay, View.GONE)
                    views.setOnClickPendingIntent(R.id.btnRefresh, getPendingSelfIntent(context, SYNC_CLICKED));
                }
                else{

                    views.setViewVisibility(R.id.layoutNoConnection, View.GONE)
                    views.setViewVisibility(R.id.layoutCoinWidget, View.VISIBLE)

                    views.setOnClickPendingIntent(R.id.btnRefresh, getPendingSelfIntent(context, SYNC_CLICKED));

                    // open app when click logo
                    var openAppIntent = Intent(context, SplashActivity::class.java)
                    // Both activity PendingIntents use request code 0 and flags 0. This one
                    // targets SplashActivity, while the deep-link intent has ACTION_VIEW and a
                    // data URI, so the two do not match and stay separate.
                    var pendingIntent = PendingIntent.getActivity(context, 0, openAppIntent, 0)
                    views.setOnClickPendingIntent(R.id.imageLogo, pendingIntent);

                    // open coin screen when click coin layout
                    var deepLink =
                        "talrirex://coinoverview/general/${MainApplication.getInstance().preferenceInterface.getWidgetShortname(appWidgetId)}[widget]"

                    var intentDeepLink = Intent(Intent.ACTION_VIEW)
                    intentDeepLink.data = Uri.parse(deepLink)
                    intentDeepLink.putExtra("screen", "Desktop")
                    intentDeepLink.putExtra("label", "coinTicker")
                    intentDeepLink.putExtra("action", "click")
                    intentDeepLink.putExtra("category", "Widget")

                    // The data URI varies with the shortname, so widgets showing different coins
                    // get distinct PendingIntents. With no update flag, an existing matching
                    // PendingIntent keeps its original extras.
                    pendingIntent = PendingIntent.getActivity(context, 0, intentDeepLink, 0)
                    views.setOnClickPendingIntent(R.id.layoutCoinWidget, pendingIntent)

                    updateCoin(context, appWidgetId, appWidgetManager)
                }

                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }

    /**
     * super.onReceive dispatches the standard widget broadcasts, such as the update that reaches
     * onUpdate, so only the custom refresh action is handled here.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if(SYNC_CLICKED == intent.action) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Refresh covers every instance of this provider, looked up by its runtime class name.
            // It calls only updateCoin, so connectivity is not rechecked and click handlers are
            // not rebuilt.
            val thisAppWidgetComponentName = ComponentName(context.packageName, javaClass.name)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(thisAppWidgetComponentName)

            for(appWidgetId in appWidgetIds){
                updateCoin(context, appWidgetId, appWidgetManager)
            }
        }
    }

    /**
     * The locals below are captured and overwritten by the success callback. If parsing fails they
     * keep these defaults, so the widget shows empty texts and treats the change as 0.0, which is
     * green.
     */
    private fun updateCoin(context: Context, appWidgetId: Int, appWidgetManager: AppWidgetManager){
        LogInterface.writeLogKt("widgetttt", "updateCoin $appWidgetId")

        var views = RemoteViews(context.packageName, R.layout.coin_app_widget)
        val listShortNames = ArrayList<String>()
        listShortNames.add(MainApplication.getInstance().preferenceInterface.getWidgetSymbol(appWidgetId))

        var doubleChange = 0.0
        var smallSymbolStrings = ""
        var priceString = ""
        var changeString = ""
        var imageWidgetCoinString = ""
        var coinNameString = ""
        var symbolString = ""

        MainApplication.getInstance().webInterface.getCoinsInArray(listShortNames, true,
            { msg ->

                Log.i("widgetttt", "onReceive 8")
                try {
                    // Any failure here, such as a non-JSONObject obj, a missing data key or an
                    // empty array making getJSONObject(0) throw, jumps to the catch and leaves
                    // every field at its default.
                    val jsonObject = msg.obj as JSONObject
                    val data = jsonObject.getJSONArray("data")
                    val json = data.getJSONObject(0)

                    // update widgets values
                    val coin = MainApplication.getInstance().getCoin(MainApplication.getInstance().preferenceInterface.getWidgetSymbol(appWidgetId))
                    // The values come from the coin that MainApplication.getCoin returns for the
                    // stored symbol, not from the json object read above.
                    priceString = CurrencyConverter.convertValueToString(coin.last_price_usd)
                    changeString = ""
                    coinNameString = ""
                    symbolString = ""

                    symbolString = coin.display_symbol
                    smallSymbolStrings = coin.symbol
                    coinNameString = coin.name
                    doubleChange = CurrencyConverter.getPercentage(coin, "1D")
                    changeString = CurrencyConverter.formatPercentage(doubleChange, 2)
                    // The logo URL is built by replacing the [shortname] placeholder in
                    // Constants.ASSET_URL with the coin's shortname.
                    imageWidgetCoinString = Constants.ASSET_URL.replace("[shortname]", coin.shortname)

                    LogInterface.writeLogKt("widgetttt", "symbol $symbolString")
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                // set coin automatic widget image
                try {
                    // The override puts the bitmap on the same views object and sends its own
                    // partial update when Glide delivers it, which can come after the text update
                    // below.
                    var target = object : AppWidgetTarget(context.applicationContext, R.id.imageCoin, views, appWidgetId){
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            views.setImageViewBitmap(R.id.imageCoin, resource)
                            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
                        }
                    }

                    // Requests a 300 by 300 pixel bitmap and shows the placeholder drawable until
                    // the logo arrives.
                    var options = RequestOptions().override(300, 300).placeholder(R.drawable.placeholder)

                    Glide.with(context.applicationContext)
                        .asBitmap()
                        .load(imageWidgetCoinString)
                        .apply(options)
                        .into(target)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                LogInterface.writeLogKt("widgetttt", "onReceive 9")

                // set coin chart image
                views.setImageViewBitmap(R.id.imageGraph,
                    ImageUtil.convert(MainApplication.getInstance().preferenceInterface.getBitmapChartSymbol(smallSymbolStrings))
                )

                views.setTextViewText(R.id.textCoinName, coinNameString)
                views.setTextViewText(R.id.textCoinPrice, priceString)
                views.setTextViewText(R.id.textCoinChange, changeString)

                // Zero counts as a gain: 0.0 and 2.5 render green, while -0.01 renders red.
                if(doubleChange >= 0){
                    views.setTextColor(R.id.textCoinChange, context.resources.getColor(R.color.colorV2green))
                }
                else{
                    views.setTextColor(R.id.textCoinChange, context.resources.getColor(R.color.colorChartRedLine))
                }

                views.setViewVisibility(R.id.layoutOverlay, View.GONE)
                appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)

                LogInterface.writeLogKt("widgetttt", "onReceive 10")

                false
            }, { msg ->
                LogInterface.writeLogKt("widgetttt", "error 11")
                // Only the success path hides the overlay, so on error the widget stays as the
                // last partial update left it.
                false
            })

        // This runs after getCoinsInArray returns; the partial update below makes layoutOverlay
        // visible on the widget.
        views.setViewVisibility(R.id.layoutOverlay, View.VISIBLE)
        LogInterface.writeLogKt("widgetttt", "onReceive 6")
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
        LogInterface.writeLogKt("widgetttt", "onReceive 7")
    }

    /**
     * Sends an explicit broadcast to this provider class carrying the action. With request code 0
     * and flags 0, calls with the same action resolve to the same PendingIntent.
     */
    protected fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, javaClass)
        intent.action = action
        return PendingIntent.getBroadcast(context, 0, intent, 0)
    }
}
