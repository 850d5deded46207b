// Stand-in for the TUTK IOTC SDK (not served by any registry): what an AV client start gives
// back. The app reads none of it.
package com.tutk.IOTC;

public class St_AVClientStartOutConfig {
}
