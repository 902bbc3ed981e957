/*
 * Uses the caller's byte array as the send-data payload, stored by reference and not copied.
 */
package com.galvozo.fota.cmd.request;

public final class OtaSendDataRequest extends OtaRequest {
    private final byte[] payload;

    public OtaSendDataRequest(final byte[] data) {
        super(COMMAND_OTA_SEND_DATA);

        this.payload = data;
    }

    @Override
    public byte[] getPayload() {
        return this.payload;
    }
}
