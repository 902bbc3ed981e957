/*
 * Reads a notification payload and returns its single byte, or null when the payload is not
 * exactly one byte long.
 */
package com.galvozo.fota.cmd.notification;

import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;

public class OtaStateNotificationCallable extends PayloadHandler<Byte> {
    public OtaStateNotificationCallable(byte[] payload) {
        super(payload);
    }

    @Override
    public Byte call() throws Exception {
        byte[] payload = getPayload();
        // Empty or multi-byte payloads give null instead of a truncated value.
        if (payload.length == 1) {
            return payload[0];
        } else {
            return null;
        }
    }
}
