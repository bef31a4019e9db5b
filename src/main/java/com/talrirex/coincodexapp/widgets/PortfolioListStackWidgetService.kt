/*
 * The system calls onGetViewFactory when a collection widget needs its items; each call builds a
 * new PortfolioListStackRemoteViewsFactory from the application context and the widget's intent.
 */
@file:JvmName("PortfolioListStackWidgetServiceKt")

package com.talrirex.coincodexapp.widgets

import android.content.Intent
import android.widget.RemoteViewsService

private const val REMOTE_VIEW_COUNT: Int = 10

class PortfolioListStackWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return PortfolioListStackRemoteViewsFactory(this.applicationContext, intent)
    }
}
