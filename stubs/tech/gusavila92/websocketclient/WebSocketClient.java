/*
 * Every event of the inner Java-WebSocket client goes to one abstract callback here. Frame
 * payloads are copied into new arrays without moving the source buffer's position. A ping is still
 * answered by the library's default handler before the callback runs.
 */
package tech.gusavila92.websocketclient;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;

/**
 * Stand-in for gusavila92's WebSocketClient (tech.gusavila92:java-android-websocket-client, not served by Maven Central):
 * connect(), send(String) and close() hand on to Java-WebSocket for the real connection, whose events come back as the
 * callbacks below (open, text, binary, ping, pong, error, close).
 */
public abstract class WebSocketClient {

    private final org.java_websocket.client.WebSocketClient socket;

    public WebSocketClient(URI uri) {
        socket = new org.java_websocket.client.WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                WebSocketClient.this.onOpen();
            }

            @Override
            public void onMessage(String message) {
                onTextReceived(message);
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                onBinaryReceived(toArray(bytes));
            }

            @Override
            public void onWebsocketPing(WebSocket conn, Framedata f) {
                super.onWebsocketPing(conn, f);
                onPingReceived(toArray(f.getPayloadData()));
            }

            @Override
            public void onWebsocketPong(WebSocket conn, Framedata f) {
                onPongReceived(toArray(f.getPayloadData()));
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                onCloseReceived();
            }

            @Override
            public void onError(Exception e) {
                onException(e);
            }
        };
    }

    private static byte[] toArray(ByteBuffer buffer) {
        byte[] data = new byte[buffer.remaining()];
        buffer.duplicate().get(data);
        return data;
    }

    public abstract void onOpen();

    public abstract void onTextReceived(String message);

    public abstract void onBinaryReceived(byte[] data);

    public abstract void onPingReceived(byte[] data);

    public abstract void onPongReceived(byte[] data);

    public abstract void onException(Exception e);

    public abstract void onCloseReceived();

    public void connect() {
        socket.connect();
    }

    public void send(String message) {
        socket.send(message);
    }

    public void close() {
        socket.close();
    }
}
