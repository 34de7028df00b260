// Stand-in for the Pangle (bytedance) ad SDK, which no registry here serves: hands out ad
// loaders. No network, no setup needed.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
