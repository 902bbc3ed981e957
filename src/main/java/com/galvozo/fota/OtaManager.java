/*
 * Turns the earbuds' OTA state notifications into EventListener calls and keeps the updating flag
 * in step with them. onNotify is the entry point: each state byte either maps to one listener call
 * or counts as an error. The started, finished and error cases set or clear updating. cancelOTA
 * sends a cancel through the RequestDelegate only while updating is set, and reset clears the
 * flag, the packet size and the retry callback for the next update.
 */
package com.galvozo.fota;

import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.fota.cmd.request.OtaRequest;

/**
 * Follows a firmware update as the earbuds report it in OTA state notifications (command 0xA3,
 * one state byte, read by OtaStateNotificationCallable) and passes it on to the EventListener.
 */
public class OtaManager implements DeviceCommManager.NotificationCallback<Byte> {

    // States the earbuds notify; any other value is an error code.
    public static final byte STATE_ALLOWED = 0x00;
    public static final byte STATE_REFUSED = 0x01;
    public static final byte STATE_STARTED = 0x02;
    public static final byte STATE_PAUSED = 0x03;
    public static final byte STATE_CONTINUED = 0x04;
    public static final byte STATE_FINISHED = 0x05;
    public static final byte STATE_RETRY = 0x06;

    /** Payload of the OTA state request that tells the earbuds to drop the update. */
    public static final byte REQUEST_CANCEL = 0x00;

    public interface RequestDelegate {
        void sendRequest(Request request);

        void sendRequest(Request request, DeviceCommManager.RequestCallback requestCallback);
    }

    public interface EventListener {
        void onOtaAllowUpdate(boolean bAllow);

        void onOtaStart();

        void onOtaProgress(int progress);

        void onOtaFinish();

        void onOtaPause();

        void onOtaContinue();

        void onOtaError(int errCode);
    }

    /** Called when the earbuds ask for the data again, more slowly. */
    public interface RetryCallback {
        void onRetry();
    }

    private final RequestDelegate requestDelegate;
    private final EventListener eventListener;
    private RetryCallback retryCallback;
    /**
     * Set by the started notification and cleared by finished, any error code, cancelOTA and
     * reset; paused, continued and retry leave it as it is.
     */
    private boolean updating;
    private int packetSize;

    public OtaManager(RequestDelegate requestDelegate, EventListener eventListener) {
        this.requestDelegate = requestDelegate;
        this.eventListener = eventListener;
    }

    public boolean isUpdating() {
        return updating;
    }

    /** Largest piece of firmware sent in one OtaSendDataRequest. */
    public void setPacketSize(int packetSize) {
        this.packetSize = packetSize;
    }

    public void setRetryCallback(RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    /** Tells the earbuds to drop an update under way. */
    public void cancelOTA() {
        if (!updating) {
            return;
        }
        // Cleared before sending, so a second call sends nothing more even if the earbuds have not
        // answered yet.
        updating = false;
        // An anonymous OtaRequest whose payload is the single REQUEST_CANCEL byte, sent without a
        // callback.
        requestDelegate.sendRequest(new OtaRequest(OtaRequest.COMMAND_OTA_STATE) {
            @Override
            public byte[] getPayload() {
                return new byte[]{REQUEST_CANCEL};
            }
        });
    }

    public void reset() {
        updating = false;
        packetSize = 0;
        retryCallback = null;
    }

    @Override
    public void onNotify(Byte state) {
        // A null state is dropped here, since the switch would otherwise throw when unboxing it.
        if (state == null) {
            return;
        }
        switch (state) {
            case STATE_ALLOWED:
                eventListener.onOtaAllowUpdate(true);
                break;
            case STATE_REFUSED:
                eventListener.onOtaAllowUpdate(false);
                break;
            case STATE_STARTED:
                updating = true;
                eventListener.onOtaStart();
                break;
            case STATE_PAUSED:
                eventListener.onOtaPause();
                break;
            case STATE_CONTINUED:
                eventListener.onOtaContinue();
                break;
            case STATE_FINISHED:
                updating = false;
                eventListener.onOtaFinish();
                break;
            // With no retry callback set, a retry request is dropped.
            case STATE_RETRY:
                if (retryCallback != null) {
                    retryCallback.onRetry();
                }
                break;
            default:
                updating = false;
                // The mask turns the signed byte into 0 to 255, so a state of (byte) 0xF0, which
                // is -16, is reported as 240.
                eventListener.onOtaError(state & 0xFF);
        }
    }
}
