/*
 * Keeps a home-screen widget showing the signed-in user's portfolio total, in the preferred
 * currency, and its value-weighted one-day change. onUpdate sets the click targets for each widget
 * and installs the full layout, then calls getItems to fill in the content. A tap on refresh comes
 * back through onReceive, which reruns getItems for every placed instance. getItems shows one of
 * three states: no connection, signed out, or portfolio. In the portfolio state it shows an
 * overlay, requests coin data for the held symbols, and in the success callback recomputes the
 * shared totals before a partial update.
 */
package com.talrirex.coincodexapp.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews

import com.talrirex.coincodexapp.R
import com.talrirex.coincodexapp.activities.splash.SplashActivity
import com.talrirex.coincodexapp.application.MainApplication
import com.talrirex.coincodexapp.interfaces.LogInterface
import com.talrirex.coincodexapp.models.Coin
import com.talrirex.coincodexapp.utilities.CurrencyConverter

import io.realm.Sort

import java.util.ArrayList

class PortfolioAppWidget : AppWidgetProvider() {

    /**
     * Action of the broadcast attached to btnRefresh; onReceive matches on it to start a refresh.
     */
    private val SYNC_CLICKED = "automaticWidgetSyncButtonClick"
    private val OPEN_APP_CLICKED = "openAppButtonClick"
    /**
     * Sum of each coin's 1D percentage times that coin's share of the total value; reset to 0.0 at
     * the start of each success callback.
     */
    var percentAll = 0.0
    /**
     * Portfolio total in the preferred currency, built in the first pass and used as the
     * denominator in the second.
     */
    var value = 0.0
    var valueAll = 0.0
    var valueAllUsd = 0.0

    private var widgetItems: ArrayList<Coin>? = null
    private var setItems = false
    private var downloadItems = false


    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager,
                          appWidgetIds: IntArray) {

        // Each id gets its own RemoteViews because the coin deep link depends on that widget's
        // stored short name.
        for (appWidgetId in appWidgetIds) {

                LogInterface.writeLogKt("widgetttt", "onUpdate ")
                val views = RemoteViews(context.packageName, R.layout.portfolio_app_widget)
                // The broadcast targets this provider with SYNC_CLICKED and is handled in
                // onReceive.
                views.setOnClickPendingIntent(R.id.btnRefresh, getPendingSelfIntent(context, SYNC_CLICKED))

                val pendingIntent = PendingIntent.getActivity(context, 0, Intent(
                        context, SplashActivity::class.java), 0)
                views.setOnClickPendingIntent(R.id.imageLogo, pendingIntent)

                val url = "talrirex://coinoverview/general/" + MainApplication.getInstance().preferenceInterface.getWidgetShortname(appWidgetId) + "[widget]"
                val intentOpenCoin = Intent(Intent.ACTION_VIEW)
                intentOpenCoin.data = Uri.parse(url)
                // Limits resolution of the view intent to this app's own activities.
                intentOpenCoin.setPackage(context.packageName)

                views.setOnClickPendingIntent(R.id.layoutCoinWidget, PendingIntent.getActivity(context, 0, intentOpenCoin, 0))

                // The full update installs the base layout and click handlers first; getItems then
                // layers only its changes on top with a partial update.
                appWidgetManager.updateAppWidget(appWidgetId, views)
                updatePortfolio(context, appWidgetId, appWidgetManager)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Calling super first lets the standard widget broadcasts still reach onUpdate; only the
        // custom action is handled below.
        super.onReceive(context, intent)
        LogInterface.writeLogKt("widgetttt", "onReceive ${intent.action}")
        if (SYNC_CLICKED == intent.action) {
            LogInterface.writeLogKt("widgetttt", "onReceive 1")
            val appWidgetManager = AppWidgetManager.getInstance(context)
            LogInterface.writeLogKt("widgetttt", "onReceive 2")
            // Looks up every instance of this provider by class name, so one tap refreshes all
            // placed widgets.
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context.packageName, javaClass.name))
            for (appWidgetId in ids) {
                updatePortfolio(context, appWidgetId, appWidgetManager)
            }
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    private fun updatePortfolio(context: Context, appWidgetId: Int, appWidgetManager: AppWidgetManager) {
        getItems(context, appWidgetId, appWidgetManager)
    }

    private fun getItems(context: Context, appWidgetId: Int, appWidgetManager: AppWidgetManager) {

        // Starts from a fresh RemoteViews that carries only the changes set below, so the partial
        // update keeps the handlers set in onUpdate.
        val views = RemoteViews(context.packageName, R.layout.portfolio_app_widget)

        // When offline, only the no-connection panel stays visible; the signed-out panel is left
        // as it was.
        if (!MainApplication.getInstance().hasInternet()) {
            views.setViewVisibility(R.id.layoutNoConnection, View.VISIBLE)
            views.setViewVisibility(R.id.layoutPortfolioWidget, View.GONE)
            views.setViewVisibility(R.id.layoutOverlay, View.GONE)
        } else {
            views.setViewVisibility(R.id.layoutNoConnection, View.GONE)
            views.setViewVisibility(R.id.layoutNoSigned, View.GONE)

            // With no signed-in user, the sign-in panel is shown and tapping it opens the
            // portfolio overview link.
            if (MainApplication.getInstance().user == null) {
                views.setViewVisibility(R.id.layoutNoSigned, View.VISIBLE)
                views.setViewVisibility(R.id.layoutPortfolioWidget, View.GONE)

                val url = "talrirex://portfolio/overview[widget]"
                val intentOpenCoin = Intent(Intent.ACTION_VIEW)
                intentOpenCoin.data = Uri.parse(url)
                intentOpenCoin.setPackage(context.packageName)

                views.setOnClickPendingIntent(R.id.layoutNoSigned, PendingIntent.getActivity(context, 0, intentOpenCoin, 0))
            } else {
                views.setViewVisibility(R.id.layoutPortfolioWidget, View.VISIBLE)
                try {

                    // Sort.DESCENDING == Sort.ASCENDING always evaluates to false, and that false
                    // is what gets passed as the sort flag.
                    val it = MainApplication
                            .getInstance()
                            .user!!
                            .settings.getPortfolioItems("holdings", Sort.DESCENDING == Sort.ASCENDING, true)
                    // Only the symbols are sent in the coin request; the amounts are read again
                    // from the holdings in the callback.
                    val itSymbol = ArrayList<String>()
                    for (portfolioItem in it) {
                        itSymbol.add(portfolioItem.symbol)
                    }

                    // Once the coins are loaded, sum the portfolio value and its value-weighted 1D change
                    MainApplication
                            .getInstance()
                            .webInterface
                            .getCoinsInArray(itSymbol, true, { message ->
                                this.valueAll = 0.0
                                // The holdings are read again inside the callback, so the sums use
                                // the items as they stand when it runs.
                                this.percentAll = 0.0
                                try {
                                    LogInterface.writeLogKt("widgetttt", "onReceive 3")
                                    val it = MainApplication
                                            .getInstance()
                                            .user!!
                                            .settings.getPortfolioItems("holdings", Sort.DESCENDING == Sort.ASCENDING, true)
                                    this.percentAll = 0.0
                                    this.value = 0.0
                                    // First pass, which finds the total: items missing a coin, a
                                    // USD price or an amount are skipped, and an item whose
                                    // conversion throws adds nothing.
                                    for (portfolioItem in it) {
                                        if (portfolioItem.coin != null && portfolioItem.coin!!.last_price_usd != null && portfolioItem.value != null) {
                                            try {

                                                this.value += CurrencyConverter.convertValueToOtherCurrency(
                                                        portfolioItem.coin!!.last_price_usd!! * portfolioItem.value!!,
                                                        MainApplication.getInstance().preferenceInterface.currency)

                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                    // Second pass, which weights each change by value share; for
                                    // example 600 at +10% and 400 at -5% give 10×0.6 + (-5)×0.4 =
                                    // 4.0.
                                    for (portfolioItem in it) {
                                        if (portfolioItem.coin != null && portfolioItem.coin!!.last_price_usd != null && portfolioItem.value != null) {
                                            try {

                                                val value = CurrencyConverter.convertValueToOtherCurrency(
                                                        portfolioItem.coin!!.last_price_usd!! * portfolioItem.value!!,
                                                        MainApplication.getInstance().preferenceInterface.currency)

                                                val percent = CurrencyConverter.getPercentage(portfolioItem.coin, "1D", MainApplication.getInstance().preferenceInterface.currency)
                                                // Uses the total from the first pass, so the two
                                                // loops must keep the same skip conditions or the
                                                // weights no longer add up to 1.
                                                this.percentAll += (percent * (value / this.value))

                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                    views.setViewVisibility(R.id.layoutOverlay, View.GONE)
                                    views.setTextViewText(R.id.textPortfolio, CurrencyConverter.formatAmountToString(this.value))
                                    views.setTextViewText(R.id.textPortfolioChange, CurrencyConverter.formatPercentage(this.percentAll,2))
                                    // A change of exactly zero counts as a gain and is shown in
                                    // green.
                                    views.setTextColor(R.id.textPortfolioChange,
                                            if (this.percentAll >= 0) context.resources.getColor(R.color.colorChartGreenLine)
                                            else context.resources.getColor(R.color.colorChartRedLine))

                                    // Pushes the captured views object, which also still holds the
                                    // visibility settings made before the request.
                                    appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)
                                    LogInterface.writeLogKt("widgetttt", "onReceive 7")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                false
                            }, { message ->
                                false
                            })

                    // The error callback changes nothing, so on failure the overlay shown here
                    // stays visible.
                    views.setViewVisibility(R.id.layoutOverlay, View.VISIBLE)
                    val url = "talrirex://portfolio/overview[widget]"
                    val intentOpenCoin = Intent(Intent.ACTION_VIEW)
                    intentOpenCoin.data = Uri.parse(url)
                    intentOpenCoin.setPackage(context.packageName)
                    // Tapping anywhere on the portfolio area opens the portfolio overview link.
                    views.setOnClickPendingIntent(R.id.layoutPortfolioWidget, PendingIntent.getActivity(context, 0, intentOpenCoin, 0))

                    LogInterface.writeLogKt("widgetttt", "onReceive 7")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Sends whichever state was built above for this widget id, in all three branches.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views)

    }

    /**
     * Returns a broadcast back to this provider class with the given action and no extras.
     */
    protected fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, javaClass)
        intent.action = action
        return PendingIntent.getBroadcast(context, 0, intent, 0)
    }
}
