package com.talrirex.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

/**
 * Part of the stand-in for the TalriRex API server (see ApiServer): its websocket ticker, on Java-WebSocket's server.
 * Pushes the messages utilities.WebSocketCustomClient reads: {"action":"refresh","what":"all_coins_ticker","data":…}
 * when prices change and {"action":"refresh","what":"user_data"} to the sockets of a user whose data changed. A socket
 * names its user with {"type":"setUserHash"|"userDataChanged","value":{"userHash":sha256(type + email)}};
 * userDataChanged also tells the user's other sockets to reload.
 */
final class Ticker extends WebSocketServer {
    static final String[] COLUMNS = {"coin", "display", "value", "last_price_usd", "volume_24_usd", "supply", "last_market_cap_usd",
            "market_cap_usd", "price_change_1H_percent", "price_change_1D_percent", "price_change_7D_percent", "price_change_30D_percent",
            "price_change_90D_percent", "price_change_180D_percent", "price_change_365D_percent", "price_change_YTD_percent",
            "price_change_3Y_percent", "price_change_5Y_percent", "price_change_ATH_percent", "ath_price_usd", "ath_date", "last_update"};

    /** what a socket asked for in its URL (array=pack, compress=1) and the user it named */
    static final class Client {
        boolean packed, compress;
        volatile String userHash;
    }

    final CountDownLatch started = new CountDownLatch(1);
    volatile Exception failure;
    /** a user hash -> all hashes of the same account (the hash alone when no account matches) */
    private final Function<String, Set<String>> sameUser;

    Ticker(InetSocketAddress address, Function<String, Set<String>> sameUser) {
        super(address);
        this.sameUser = sameUser;
        setReuseAddr(true);
        setDaemon(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String d = conn.getResourceDescriptor();
        Map<String, String> q = ApiServer.query(d.contains("?") ? d.substring(d.indexOf('?') + 1) : "");
        Client c = new Client();
        c.packed = "pack".equals(q.get("array"));
        c.compress = ApiServer.truthy(q.get("compress"));
        conn.setAttachment(c);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        try {
            JsonObject o = JsonParser.parseString(message).getAsJsonObject();
            String type = o.get("type").getAsString(), hash = o.getAsJsonObject("value").get("userHash").getAsString();
            Client c = conn.getAttachment();
            if (type.equals("setUserHash")) {
                c.userHash = hash;
            } else if (type.equals("userDataChanged")) {
                c.userHash = hash;
                pushUserData(sameUser.apply(hash), conn);
            }
        } catch (RuntimeException ignored) {
            // not a message of the app: nothing to do
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** pushes the given coin rows (Market.coinRows) to every socket, packed or not as the socket asked */
    void pushTicker(List<JsonObject> rows) {
        JsonArray plain = new JsonArray(), packed = new JsonArray(), columns = new JsonArray();
        for (String col : COLUMNS) columns.add(col);
        for (JsonObject r : rows) {
            JsonObject o = new JsonObject();
            o.add("coin", r.get("symbol"));
            o.add("value", r.get("last_price_usd"));
            o.add("volume", r.get("volume_24_usd"));
            o.add("currency", r.get("currency"));
            o.add("supply", r.get("supply"));
            for (String per : Market.CHANGES) o.add("price_change_" + per + "_percent", r.get("price_change_" + per + "_percent"));
            plain.add(o);
            JsonArray row = new JsonArray();
            for (String col : COLUMNS) row.add(col.equals("coin") ? r.get("symbol") : col.equals("value") ? r.get("last_price_usd") : r.get(col));
            packed.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("columns", columns);
        data.add("data", packed);
        String plainText = message("all_coins_ticker", plain).toString(), packedText = message("all_coins_ticker", data).toString();
        byte[] plainZlib = zlib(plainText), packedZlib = zlib(packedText);
        for (WebSocket conn : getConnections()) {
            Client c = conn.getAttachment();
            send(conn, c.packed ? packedText : plainText, c.packed ? packedZlib : plainZlib);
        }
    }

    /** tells the sockets of these user hashes (but `except`) to reload the user's data */
    void pushUserData(Set<String> hashes, WebSocket except) {
        String text = message("user_data", null).toString();
        byte[] compressed = zlib(text);
        for (WebSocket conn : getConnections()) {
            Client c = conn.getAttachment();
            if (conn != except && c != null && hashes.contains(c.userHash)) send(conn, text, compressed);
        }
    }

    private static JsonObject message(String what, com.google.gson.JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("action", "refresh");
        o.addProperty("what", what);
        if (data != null) o.add("data", data);
        return o;
    }

    private static byte[] zlib(String text) {
        return ApiServer.zlib(text.getBytes(StandardCharsets.UTF_8));
    }

    /** zlib-compressed binary frames (`compressed`, the text's) to sockets that asked for compression (the app inflates them with InflaterInputStream) */
    private static void send(WebSocket conn, String text, byte[] compressed) {
        Client c = conn.getAttachment();
        try {
            if (c != null && c.compress) {
                conn.send(compressed);
            } else {
                conn.send(text);
            }
        } catch (WebsocketNotConnectedException ignored) {
            // closed meanwhile
        }
    }
}
