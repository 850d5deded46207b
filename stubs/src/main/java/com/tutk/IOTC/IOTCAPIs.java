// Stand-in for the TUTK IOTC SDK (not served by any registry): sessions to the cameras in
// Cameras, by UID. Only the members the app calls.
package com.tutk.IOTC;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class IOTCAPIs {
    // error codes: the stand-in's own (the app only tells failure by a negative value)
    static final int ER_NOT_INITIALIZED = -901;
    static final int ER_NO_SUCH_UID = -902;
    static final int ER_DEVICE_OFFLINE = -903;

    private static volatile boolean initialized;
    private static final AtomicInteger nextSid = new AtomicInteger();
    /** Open sessions: session id -> camera (null until connected). */
    static final Map<Integer, Cameras.Camera> sessions = new ConcurrentHashMap<>();

    public static int IOTC_Initialize2(int udpPort) {
        if (!TUTKGlobalAPIs.licensed) return ER_NOT_INITIALIZED;
        initialized = true;
        return 0;
    }

    public static int IOTC_Get_SessionID() {
        return initialized ? nextSid.getAndIncrement() : ER_NOT_INITIALIZED;
    }

    public static int IOTC_Connect_ByUID_Parallel(String uid, int sid) {
        if (!initialized) return ER_NOT_INITIALIZED;
        Cameras.Camera camera = Cameras.get(uid);
        if (camera == null) return ER_NO_SUCH_UID;
        camera.connectAttempts.incrementAndGet();
        if (!camera.online) return ER_DEVICE_OFFLINE;
        sessions.put(sid, camera);
        return sid;
    }

    public static void IOTC_Session_Close(int sid) {
        sessions.remove(sid);
    }

    public static int IOTC_DeInitialize() {
        initialized = false;
        sessions.clear();
        return 0;
    }
}
