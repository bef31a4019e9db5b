/*
 * Declares one file-private constant, REMOTE_VIEW_COUNT, equal to 10.
 */
package com.talrirex.coincodexapp.widgets

private const val REMOTE_VIEW_COUNT = 10
