// Stand-in for the TUTK IOTC SDK (not served by any registry): the licence check. The stand-in
// needs no particular key, but refuses to start without one.
package com.tutk.IOTC;

public class TUTKGlobalAPIs {
    static final int ER_NO_LICENSE_KEY = -900;

    static volatile boolean licensed;

    public static int TUTK_SDK_Set_License_Key(String key) {
        licensed = key != null && !key.trim().isEmpty();
        return licensed ? 0 : ER_NO_LICENSE_KEY;
    }
}
