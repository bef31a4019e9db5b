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
import com.talrirex.coincodexapp.application.MainApplication
import com.talrirex.coincodexapp.interfaces.LogInterface

/**
 * Implementation of App Widget functionality.
 */
class WatchlistAppWidget : AppWidgetProvider() {



    /**
     * Custom actions are handled first. super.onReceive still dispatches the standard widget
     * broadcasts.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val mgr = AppWidgetManager.getInstance(context)

        // The refresh button rebuilds every instance of this provider.
        val isSyncClick: Boolean = SYNC_CLICKED == intent.action
        if (isSyncClick) {
            val mgr = AppWidgetManager.getInstance(context)
            val cn = ComponentName(context.packageName, javaClass.name)
            val appIds = mgr.getAppWidgetIds(cn)

            // Loading data
            for (appWidgetId in appIds) {
                onUpdate(context, mgr, appIds)
            }
        } else if (intent.action == TOAST_ACTION) {
            val appWidgetId = intent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            val viewIndex = intent.getIntExtra(EXTRA_ITEM, 0)
            // The url extra is supplied by the item's fill-in intent.
            val url = intent.getStringExtra("url")

            val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // A receiver context has no task of its own, so the activity needs NEW_TASK.
            storeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ContextCompat.startActivity(context, storeIntent, null)
        }
        super.onReceive(context, intent)

    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {

        // Update each of the widgets with the remote adapter
        for (i in appWidgetIds) {
            LogInterface.writeLog("widgettt",i.toString())
            // Prompts the collection's factory to re-run onDataSetChanged.
            appWidgetManager.notifyAppWidgetViewDataChanged(i, R.id.stack_view)
            // Here we setup the intent which points to the WatchlistStackWidgetService which will
            // provide the views for this collection.
            val intent = Intent(context, WatchlistStackWidgetService::class.java)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, i)

            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
            // When intents are compared, the extras are ignored, so we need to embed the extras
            // into the data so that the extras will not be ignored.

            val widget = RemoteViews(context.packageName, R.layout.watchlist_app_widget)
            widget.setRemoteAdapter(R.id.stack_view, intent)
            // The empty view is displayed when the collection has no items. It should be a sibling
            // of the collection view.
            widget.setEmptyView(R.id.stack_view, R.id.layoutNoSigned)

            // An empty user value shows the sign-in text in the empty view.
            val sessionId = MainApplication.getInstance().preferenceInterface.user
            if (sessionId.isEmpty()) {
                widget.setTextViewText(R.id.textNoSigned, context.getText(R.string.sign_in))
                widget.setTextViewText(
                    R.id.textCheckSignIn,
                    context.getText(R.string.tap_to_sign_and_get_started)
                )
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("talrirex://coinlist[widget][watchlist]")
                widget.setOnClickPendingIntent(
                    R.id.layoutNoSigned,
                    PendingIntent.getActivity(context, 0, intent, 0)
                )

            }

            // This applies whether signed in or not. On layoutNoSigned it replaces the click set
            // just above.
            val coinListIntent = Intent(Intent.ACTION_VIEW)
            coinListIntent.data = Uri.parse("talrirex://coinlist[widget][watchlist]")
            widget.setOnClickPendingIntent(
                R.id.layoutNoSigned,
                PendingIntent.getActivity(context, 0, coinListIntent, 0)
            )

            // Here we setup the a pending intent template. Individuals items of a collection
            // cannot setup their own pending intents, instead, the collection as a whole can
            // setup a pending intent template, and the individual items can set a fillInIntent
            // to create unique behavior on an item to item basis.
            val toastIntent = Intent(context, WatchlistAppWidget::class.java)
            toastIntent.setAction(TOAST_ACTION)
            toastIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, i)
            // Embedding the extras in the data keeps each widget's PendingIntent distinct. Without
            // it, with request code 0 and FLAG_UPDATE_CURRENT, every widget would share one intent
            // and the last one's extras would apply.
            toastIntent.data = Uri.parse(toastIntent.toUri(Intent.URI_INTENT_SCHEME))
            val toastPendingIntent = PendingIntent.getBroadcast(
                context, 0, toastIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            widget.setPendingIntentTemplate(R.id.stack_view, toastPendingIntent)
            // Refresh comes back to onReceive as SYNC_CLICKED.
            widget.setOnClickPendingIntent(
                R.id.btnRefresh, getPendingSelfIntent(
                    context,
                    SYNC_CLICKED
                )
            )

            // Update the widget
            appWidgetManager.updateAppWidget(i, widget)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    protected fun getPendingSelfIntent(context: Context?, action: String?): PendingIntent {
        // javaClass is the runtime class, so the broadcast targets this provider. Intents that
        // differ by action get separate PendingIntents.
        val intent = Intent(context, javaClass)
        intent.setAction(action)
        return PendingIntent.getBroadcast(context, 0, intent, 0)
    }

    override fun onEnabled(context: Context) {}
    override fun onDisabled(context: Context) {}
}
