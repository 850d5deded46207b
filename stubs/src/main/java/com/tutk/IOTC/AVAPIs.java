// Stand-in for the TUTK IOTC SDK (not served by any registry): AV clients on an IOTC session.
// A client that gave the camera's account gets its frames, in order from the first, once video
// is asked for (IO control 0x01FF); no audio. Only the members the app calls.
package com.tutk.IOTC;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class AVAPIs {
    // error codes: the stand-in's own, but for the two the app tells apart (-20010, -20012)
    static final int ER_WRONG_ACCOUNT = -29001;
    static final int ER_INVALID_SID = -20010; // the app reads this as "session can't be used anymore"
    static final int ER_DATA_NOREADY = -20012; // the app retries on this
    static final int ER_DEVICE_OFFLINE = -29002;

    private static final int IOTYPE_VIDEO_START = 0x01FF;

    private static final class Channel {
        final Cameras.Camera camera;
        volatile boolean video;
        int next;

        Channel(Cameras.Camera camera) {
            this.camera = camera;
        }
    }

    private static final AtomicInteger nextIndex = new AtomicInteger();
    private static final Map<Integer, Channel> channels = new ConcurrentHashMap<>();

    public static int avInitialize(int maxChannels) {
        return 0;
    }

    public static int avClientStartEx(St_AVClientStartInConfig in, St_AVClientStartOutConfig out) {
        Cameras.Camera camera = IOTCAPIs.sessions.get(in.iotc_session_id);
        if (camera == null) return ER_INVALID_SID;
        if (!camera.online) return ER_DEVICE_OFFLINE;
        if (!camera.account.equals(in.account_or_identity) || !camera.password.equals(in.password_or_token)) {
            return ER_WRONG_ACCOUNT;
        }
        int index = nextIndex.getAndIncrement();
        channels.put(index, new Channel(camera));
        camera.openClients.incrementAndGet();
        return index;
    }

    public static int avSendIOCtrl(int avIndex, int type, byte[] data, int size) {
        Channel channel = channels.get(avIndex);
        if (channel == null) return ER_INVALID_SID;
        if (type == IOTYPE_VIDEO_START) channel.video = true;
        return 0;
    }

    /** Copies the next frame into [buf]; frameInfo[2] is 1 for a key frame. */
    public static int avRecvFrameData2(int avIndex, byte[] buf, int bufSize, int[] outBufSize, int[] outFrameSize,
                                       byte[] frameInfo, int frameInfoSize, int[] outFrameInfoSize, int[] frameNumber) {
        Channel channel = channels.get(avIndex);
        if (channel == null) return ER_INVALID_SID;
        synchronized (channel) {
            if (!channel.video || channel.next >= channel.camera.frames.size()) return ER_DATA_NOREADY;
            int n = channel.next++;
            byte[] frame = channel.camera.frames.get(n);
            System.arraycopy(frame, 0, buf, 0, frame.length);
            java.util.Arrays.fill(frameInfo, 0, frameInfoSize, (byte) 0);
            frameInfo[2] = (byte) (channel.camera.keyFrames.get(n) ? 1 : 0);
            outBufSize[0] = frame.length;
            outFrameSize[0] = frame.length;
            outFrameInfoSize[0] = frameInfoSize;
            frameNumber[0] = n;
            return frame.length;
        }
    }

    /** Audio frames buffered: the stand-in camera serves none. */
    public static int avCheckAudioBuf(int avIndex) {
        return channels.containsKey(avIndex) ? 0 : ER_INVALID_SID;
    }

    public static int avRecvAudioData(int avIndex, byte[] buf, int bufSize, byte[] frameInfo, int frameInfoSize, int[] frameNumber) {
        return channels.containsKey(avIndex) ? ER_DATA_NOREADY : ER_INVALID_SID;
    }

    public static void avClientStop(int avIndex) {
        Channel channel = channels.remove(avIndex);
        if (channel != null) channel.camera.openClients.decrementAndGet();
    }

    public static void avDeInitialize() {
        for (Integer index : channels.keySet()) avClientStop(index);
    }
}
