/*
 * Declares a file-private constant remote view count of ten.
 */
@file:JvmName("PortfolioListStackRemoteViewsFactoryKt")

package com.talrirex.coincodexapp.widgets

private const val REMOTE_VIEW_COUNT: Int = 10
