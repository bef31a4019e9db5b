/*
 * Wraps the WebSocket client library with handlers that only log events under the "WEBSOCKET" tag.
 * Received text, binary, ping and pong payloads are logged by event name only, and their content
 * is not read. onOpen, setUserHash and userDataChanged have empty bodies.
 */
package com.talrirex.coincodexapp.utilities;

import com.talrirex.coincodexapp.interfaces.LogInterface;

import java.net.URI;

import tech.gusavila92.websocketclient.WebSocketClient;

public class WebSocketCustomClient2 extends WebSocketClient {



    public WebSocketCustomClient2(URI uri) {
        super(uri);
        // Only logs the target URI; the constructor does not open a connection.
        LogInterface.INSTANCE.writeLog("WEBSOCKET", "WebSocketCustomClient2: "+uri.toString());
    }



    @Override
    public void onOpen() {
    }

    public void setUserHash(){
    }

    public void userDataChanged(){
    }

    @Override
    public void onTextReceived(String s) {
        LogInterface.INSTANCE.writeLog("WEBSOCKET", "onTextReceived");
    }

    @Override
    public void onBinaryReceived(byte[] data) {
        LogInterface.INSTANCE.writeLog("WEBSOCKET", "onBinaryReceived");
    }

    @Override
    public void onPingReceived(byte[] data) {
        LogInterface.INSTANCE.writeLog("WEBSOCKET", "onPingReceived");
    }

    @Override
    public void onPongReceived(byte[] data) {

        LogInterface.INSTANCE.writeLog("WEBSOCKET", "onPongReceived");
    }

    @Override
    public void onException(Exception e) {
        // Logs the localized message and prints the stack trace; the exception is not rethrown.
        LogInterface.INSTANCE.writeLog("WEBSOCKET", "onException: "+e.getLocalizedMessage());
        e.printStackTrace();
    }

    @Override
    public void onCloseReceived() {
        LogInterface.INSTANCE.writeLog("WEBSOCKET", "onCloseReceived");
    }

}
