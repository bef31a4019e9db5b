/*
 * Serves a collection widget's items: every onGetViewFactory call returns a fresh
 * TopCoinsStackRemoteViewsFactory built from the application context and the requesting intent.
 */
package com.talrirex.coincodexapp.widgets

import android.content.Intent
import android.widget.RemoteViewsService

private const val REMOTE_VIEW_COUNT = 10

class TopCoinsStackWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return TopCoinsStackRemoteViewsFactory(this.applicationContext, intent)
    }
}
