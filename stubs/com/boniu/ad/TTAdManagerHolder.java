// Stand-in for the boniu ad helper library, which no registry here serves: holds the one
// (stand-in) Pangle ad manager.
package com.boniu.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;

public class TTAdManagerHolder {

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdManagerHolder() {
    }

    public static TTAdManager get() {
        return MANAGER;
    }
}
