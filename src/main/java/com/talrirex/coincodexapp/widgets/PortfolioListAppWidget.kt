package com.talrirex.coincodexapp.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.talrirex.coincodexapp.R
import com.talrirex.coincodexapp.interfaces.LogInterface

/**
 * Stack widget whose rows come from PortfolioListStackWidgetService. A row tap is broadcast back
 * here and opens that row's URL.
 */
class PortfolioListAppWidget : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        val mgr = AppWidgetManager.getInstance(context)
        if (SYNC_CLICKED == intent.action) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgets = appWidgetManager.getAppWidgetIds(ComponentName(context.packageName, javaClass.name))
            appWidgets.forEach { appWidgetId ->
                onUpdate(context, appWidgetManager, appWidgets)
            }
        } else if (intent.action == TOAST_ACTION) {
            val appWidgetId = intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID
            )
            val viewIndex = intent.getIntExtra(EXTRA_ITEM, 0)
            // The URL comes from the row's fill-in intent, which is merged into the template set
            // in onUpdate. The template itself carries no URL.
            val url = intent.getStringExtra("url")
            val intentOpenCoin = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                    url
            ))
            intentOpenCoin.setPackage(context.packageName)
            // Needed because the activity is started from a receiver context, not an Activity.
            intentOpenCoin.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            androidx.core.content.ContextCompat.startActivity(context, intentOpenCoin, null)
        }
        // Runs after the custom actions so standard widget broadcasts still reach onUpdate and the
        // others.
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // update each of the widgets with the remote adapter
        appWidgetIds.forEach { appWidgetId ->
            LogInterface.writeLogKt("widgettt", "$appWidgetId")
            // Makes the service's factory reload its rows, so the refresh button fetches fresh
            // data.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.stack_view);
            val remoteAdapter = Intent(context, PortfolioListStackWidgetService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Intent equality ignores extras, so the intent is written into its own data to
                // make each widget id distinct. Otherwise widgets could share one factory.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }

            // Instantiate the RemoteViews object for the app widget layout.
            val views: RemoteViews = RemoteViews(context.packageName, R.layout.portfolio_list_app_widget).apply {
                // Set up the RemoteViews object to use a RemoteViews adapter.
                // This adapter connects
                // to a RemoteViewsService  through the specified intent.
                // This is how you populate the data.
                setRemoteAdapter(R.id.stack_view, remoteAdapter)

                // The empty view is displayed when the collection has no items.
                // It should be in the same layout used to instantiate the RemoteViews
                // object above.
                setEmptyView(R.id.stack_view, R.id.empty_view)
            }

            // This section makes it possible for items to have individualized
            // behavior. It does this by setting up a pending intent template.
            // Individuals items of a collection
            // cannot set up their own pending intents. Instead,
            // the collection as a whole sets
            // up a pending intent template, and the individual items set a
            // fillInIntent to create unique behavior on an item-by-item basis.
            val toastPendingIntent: PendingIntent = Intent(context, PortfolioListAppWidget::class.java).run {
                // Set the action for the intent.
                // When the user touches a particular view, it has the effect of
                // broadcasting TOAST_ACTION.
                action = TOAST_ACTION
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Distinct data per widget stops FLAG_UPDATE_CURRENT from overwriting another
                // widget's template extras.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                PendingIntent.getBroadcast(context, 0, this,
                        PendingIntent.FLAG_UPDATE_CURRENT)
            }
            views.setPendingIntentTemplate(R.id.stack_view, toastPendingIntent)

            views.setOnClickPendingIntent(R.id.btnRefresh, getPendingSelfIntent(context, SYNC_CLICKED));

            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    protected fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, javaClass)
        intent.action = action
        return PendingIntent.getBroadcast(context, 0, intent, 0)
    }
}
