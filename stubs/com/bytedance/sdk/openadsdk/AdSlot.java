// Stand-in for the Pangle (bytedance) ad SDK, which no registry here serves: the request
// settings for one ad load. Only the count and the accepted size are read by the stand-in.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private float expressWidth;
    private float expressHeight;
    private int adCount = 1;

    private AdSlot() {
    }

    /**
     * Number of ads to answer with; anything below 1 counts as 1.
     */
    int getAdCount() {
        return Math.max(1, adCount);
    }

    // Accepted size in dp; 0 means "not given".
    float getExpressViewAcceptedWidth() {
        return expressWidth;
    }

    float getExpressViewAcceptedHeight() {
        return expressHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        // No ad server and no deep links here: these have no effect.
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
