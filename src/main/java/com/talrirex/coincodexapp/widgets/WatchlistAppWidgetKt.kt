package com.talrirex.coincodexapp.widgets

/**
 * The refresh button's PendingIntent and onReceive must use this same action.
 */
internal const val SYNC_CLICKED = "automaticWidgetSyncButtonClick"

/**
 * Extra key holding the clicked stack position.
 */
internal const val EXTRA_ITEM = "stackwidget.EXTRA_ITEM"

/**
 * Broadcast action sent when an item of the stack view is clicked.
 */
internal const val TOAST_ACTION = "stackwidget.TOAST_ACTION"
