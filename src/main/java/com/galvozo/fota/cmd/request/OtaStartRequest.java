/*
 * Builds the start-command payload: little-endian start address and length, followed by the raw
 * data bytes.
 */
package com.galvozo.fota.cmd.request;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class OtaStartRequest extends OtaRequest {
    private final byte[] payload;

    public OtaStartRequest(final int startAddress, final int dataLen, final byte[] data) {
        super(COMMAND_OTA_START);

        // Eight bytes cover the two ints, so a 16-byte data array gives a 24-byte payload. dataLen
        // is written as passed and is not derived from data.length.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(startAddress);
        byteBuffer.putInt(dataLen);
        byteBuffer.put(data);

        this.payload = byteBuffer.array();
    }

    @Override
    public byte[] getPayload() {
        return this.payload;
    }
}
