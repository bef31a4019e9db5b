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
 * Implementation of App Widget functionality.
 */
class TopCoinsAppWidget : AppWidgetProvider() {
    /**
     * Refresh and row taps are handled here. super still runs so standard widget broadcasts reach
     * onUpdate.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val mgr: AppWidgetManager = AppWidgetManager.getInstance(context)

        if (SYNC_CLICKED == intent.action) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Built from the runtime class, so only this provider's widgets are refreshed.
            val thisAppWidget = ComponentName(context.packageName,
                    javaClass.name)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(thisAppWidget)
            for (appWidgetId in appWidgetIds) {
                onUpdate(context, appWidgetManager,
                        appWidgetIds)
            }
        } else  if (intent.action == TOAST_ACTION) {
            // This intent is the item template merged with the tapped row's fill-in extras.
            val viewIndex = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)

            val clickedPosition = intent.getIntExtra(EXTRA_ITEM, 0)
            val value = intent.getStringExtra("url")

            val i = Intent(Intent.ACTION_VIEW, Uri.parse(value))
            // Restricting the package keeps the deep link inside this app.
            i.setPackage(context.packageName)
            // Starting an activity from a receiver context requires a new task.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ContextCompat.startActivity(context, i, null)
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            // Here we setup the intent which points to the StackViewService which will
            // provide the views for this collection.
            LogInterface.writeLogKt("widgettt", appWidgetId.toString())
            // Existing factories reload their data before the adapter is set again.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.stack_view);

            var intent = Intent(context, TopCoinsStackWidgetService::class.java).apply {
                // Add the app widget ID to the intent extras.
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Encoding the intent into its data makes each widget id's intent distinct under
                // filterEquals. Otherwise extras are ignored, and widgets would share one adapter
                // and PendingIntent.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
            // Instantiate the RemoteViews object for the app widget layout.
            val rv = RemoteViews(context.packageName, R.layout.top_coins_app_widget).apply {
                // Set up the RemoteViews object to use a RemoteViews adapter.

                setRemoteAdapter(R.id.stack_view, intent)
                // The no-connection layout shows while the list is empty, and tapping it opens the
                // coin list.
                setEmptyView( R.id.stack_view, R.id.layoutNoConnection)
                var intent2 = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("talrirex://coinlist[widget]")
                }
                var pendingChartIntent = PendingIntent.getActivity(context, 0, intent2, 0)
                setOnClickPendingIntent(R.id.layoutNoConnection,pendingChartIntent)
            }

            var clickIntent = Intent(context, TopCoinsAppWidget::class.java).apply {
                action = TOAST_ACTION
                // Add the app widget ID to the intent extras.
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }
            // The request code is 0 for every widget, but the distinct data keeps one
            // PendingIntent per widget. UPDATE_CURRENT refreshes its extras.
            var clickPendingIntentTemplate = PendingIntent.getBroadcast(context, 0, clickIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // Set the PendingIntent template for each item in
            // the collection
            rv.setPendingIntentTemplate(R.id.stack_view, clickPendingIntentTemplate);

            // The refresh button broadcasts SYNC_CLICKED back to this provider.
            rv.setOnClickPendingIntent(R.id.btnRefresh, getPendingSelfIntent(context, SYNC_CLICKED));

            // Update the widget
            appWidgetManager.updateAppWidget(appWidgetId, rv)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    protected fun getPendingSelfIntent(context: Context?, action: String?): PendingIntent? {
        val intent = Intent(context, javaClass)
        intent.action = action
        return PendingIntent.getBroadcast(context, 0, intent, 0)
    }


    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
