/*
 * Checks that LzmaInflater.inflate gives back the original text of a frame compressed with
 * java.util.zip's DeflaterOutputStream, whose default output is zlib-wrapped deflate data.
 */
package com.talrirex.coincodexapp.utilities;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LzmaInflaterTest {

    @Test
    public void inflatesACompressedWebsocketFrame() throws Exception {
        String frame = "{\"action\":\"refresh\",\"what\":\"all_coins_ticker\",\"data\":[{\"coin\":\"BTC\",\"value\":64000.5}]}";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources finishes the deflate data, so the bytes are
        // complete before toByteArray.
        try (DeflaterOutputStream out = new DeflaterOutputStream(bytes)) {
            out.write(frame.getBytes(StandardCharsets.UTF_8));
        }
        // WebSocketCustomClient.onMessage(ByteBuffer) hands the frame's backing array to the inflater
        ByteBuffer buffer = ByteBuffer.wrap(bytes.toByteArray());

        assertEquals(frame, new LzmaInflater().inflate(buffer.array()));
    }
}
