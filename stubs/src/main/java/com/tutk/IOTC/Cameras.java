// Stand-in for the TUTK IOTC SDK (not served by any registry): the cameras' side, which tests set.
// Which UIDs exist and are online, the account they accept, and the frames they serve: a short
// made-up H.264 byte stream (start codes, a key frame every few frames), no real video.
package com.tutk.IOTC;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Cameras {
    private static final Map<String, Camera> cameras = new ConcurrentHashMap<>();

    public static final class Camera {
        public final String uid;
        public volatile boolean online = true;
        final String account;
        final String password;
        /** The frames served to each client from its start, in order; key frames are flagged. */
        public final List<byte[]> frames;
        public final List<Boolean> keyFrames;
        /** Connections asked for, and AV clients open now. */
        public final AtomicInteger connectAttempts = new AtomicInteger();
        public final AtomicInteger openClients = new AtomicInteger();

        Camera(String uid, String account, String password, int count, int keyEvery) {
            this.uid = uid;
            this.account = account;
            this.password = password;
            List<byte[]> f = new ArrayList<>();
            List<Boolean> k = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                boolean key = i % keyEvery == 0;
                f.add(frame(i, key));
                k.add(key);
            }
            frames = Collections.unmodifiableList(f);
            keyFrames = Collections.unmodifiableList(k);
        }
    }

    /** A camera [uid] accepting [account]/[password], serving [count] frames, a key frame every [keyEvery]. */
    public static Camera add(String uid, String account, String password, int count, int keyEvery) {
        Camera camera = new Camera(uid, account, password, count, keyEvery);
        cameras.put(uid, camera);
        return camera;
    }

    static Camera get(String uid) {
        return uid == null ? null : cameras.get(uid);
    }

    /** Frame [n]: start-coded NAL units (parameter sets and an IDR slice for a key frame, else a slice). */
    static byte[] frame(int n, boolean key) {
        int payload = 24 + n % 7;
        byte[] head = key
                ? new byte[]{0, 0, 0, 1, 0x67, 0x42, 0, 0x1e, 0, 0, 0, 1, 0x68, (byte) 0xce, 0x3c, (byte) 0x80, 0, 0, 0, 1, 0x65}
                : new byte[]{0, 0, 0, 1, 0x41};
        byte[] out = new byte[head.length + 2 + payload];
        System.arraycopy(head, 0, out, 0, head.length);
        out[head.length] = (byte) (n >> 8);
        out[head.length + 1] = (byte) n;
        for (int i = 0; i < payload; i++) out[head.length + 2 + i] = (byte) (0x10 + (n * 31 + i) % 0xe0);
        return out;
    }
}
