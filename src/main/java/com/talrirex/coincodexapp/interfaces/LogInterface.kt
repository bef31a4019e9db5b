/*
 * Logs a message at info level, then writes a debug line naming the caller's class, method, file
 * and line, which it finds by walking the current thread's stack trace. Each public overload
 * passes an offset so that the frame it reports sits the right distance past the writeLog frames.
 */
package com.talrirex.coincodexapp.interfaces

import android.util.Log

object LogInterface {

    private var fileExtensionNew: String? = null
    private val fileExtension = "java"

    fun writeLog(previousFile: Int, tag: String, message: String?, fileExtensionNew: String?){
        LogInterface.fileExtensionNew = fileExtensionNew ?: this.fileExtension

        Log.i(tag, message ?: "null")

        try {
            // The scan stops one frame after the first writeLog frame, and takes that next frame
            // too if it is a second writeLog, so callerIndex is the last of up to two adjacent
            // writeLog frames plus previousFile. E.g. for writeLogKt, writeLog is at i and
            // writeLogKt at i+1, so offset 2 gives the caller at i+2.
            var findPreviousFile = 0
            var callerIndex = -1
            for (i in 0 until Thread.currentThread().stackTrace.size) {

                if (Thread.currentThread().stackTrace[i].methodName.compareTo("writeLog") == 0) {
                    callerIndex = i + previousFile
                    if (findPreviousFile != 0)
                        break
                    findPreviousFile = 1
                } else if (callerIndex != -1 && findPreviousFile != 0) {
                    break
                }
            }

            // If no writeLog frame is found, callerIndex stays -1, this access throws, and the
            // catch below prints the exception.
            val callingFileName = Thread.currentThread().stackTrace[callerIndex].className

            val callerFileName = callingFileName.substring(callingFileName.lastIndexOf(".") + 1)

            val callerMethod = Thread.currentThread().stackTrace[callerIndex].methodName

            val callerIndexString = Thread.currentThread().stackTrace[callerIndex].lineNumber.toString()

            Log.d("$tag: position", "at $callingFileName.$callerMethod(${callerFileName.split("$")[0]}.${LogInterface.fileExtensionNew}:$callerIndexString)")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun writeLogKt(tag: String, message: String?){
        writeLog(2, tag, message ?: "null", "kt")
    }

    fun writeLog(tag: String, message: String?){
        writeLog(1, tag, message ?: "null", null)
    }

    fun writeError(message: String?){
        writeLog(3, "ExceptionCaught", message ?: "null", null)
    }

    fun writeLog(message: String?){
        writeLog(1, "Log", message ?: "null", null)
    }
}
