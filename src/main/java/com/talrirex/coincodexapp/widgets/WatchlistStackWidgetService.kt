/*
 * On each onGetViewFactory call, a new WatchlistStackRemoteViewsFactory is created with the
 * application context and the widget's intent, and it supplies the widget's item views.
 */
package com.talrirex.coincodexapp.widgets

import android.content.Intent
import android.widget.RemoteViewsService

private const val REMOTE_VIEW_COUNT: Int = 10

class WatchlistStackWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return WatchlistStackRemoteViewsFactory(this.applicationContext, intent)
    }
}
