/*
 * Reads the earbuds' one-byte answer to an OTA info request as a Boolean, or as null for any other
 * payload length.
 */
package com.galvozo.fota.cmd.response;

import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;

public class OtaInfoResponseCallable extends PayloadHandler<Boolean> {
    public OtaInfoResponseCallable(byte[] payload) {
        super(payload);
    }

    /**
     * The earbuds answer an OTA info request with one byte: 1 when they take the offered
     * firmware, 0 when they refuse it. Any other length yields null.
     */
    @Override
    public Boolean call() throws Exception {
        byte[] payload = getPayload();
        if (payload.length == 1) {
            // Any byte other than 1, not only 0, reads as false.
            return payload[0] == 1;
        } else {
            return null;
        }
    }
}
