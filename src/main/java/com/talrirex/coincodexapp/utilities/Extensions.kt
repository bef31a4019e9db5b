package com.talrirex.coincodexapp.utilities

import com.talrirex.coincodexapp.interfaces.LogInterface

// Logs a caught exception with its stack trace (tagged "ExceptionCaught", pointing at the catching line).
fun printStackTrace(e: Throwable) {
    if (Constants.SHOW_LOGS) {
        LogInterface.writeError(e.stackTraceToString())
    }
}
