// Stand-in for the Pangle (bytedance) ad SDK, which no registry here serves: interaction types
// an ad can report.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    // Opens a page in a browser; what the stand-in ads report.
    public static final int INTERACTION_TYPE_BROWSER = 2;
    // Downloads an app; the stand-in ads never report it.
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
