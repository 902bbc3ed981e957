/*
 * Builds the fixed 12-byte little-endian payload for the get-info command: version, then the hash
 * bytes, then the data size.
 */
package com.galvozo.fota.cmd.request;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class OtaInfoRequest extends OtaRequest {
    private final byte[] payload;

    public OtaInfoRequest(final int version, final byte[] hashData, final int dataSize) {
        super(COMMAND_OTA_GET_INFO);

        // The 12 bytes hold two 4-byte ints, which leaves exactly 4 bytes for hashData. A longer
        // array throws BufferOverflowException. A shorter one moves dataSize forward and leaves
        // zero bytes at the end.
        byte[] payload = new byte[12];
        ByteBuffer byteBuffer = ByteBuffer.allocate(payload.length).order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.putInt(version);
        byteBuffer.put(hashData);
        byteBuffer.putInt(dataSize);

        this.payload = byteBuffer.array();
    }

    @Override
    public byte[] getPayload() {
        return this.payload;
    }
}
