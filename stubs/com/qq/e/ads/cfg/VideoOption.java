// Stand-in for the Tencent GDT (qq.e) ad SDK, which no registry here serves: video settings
// for express ads. The placeholder ads play no video, so the settings have no effect.
package com.qq.e.ads.cfg;

public class VideoOption {

    public static class Builder {

        /**
         * The argument is dropped, unlike the SDK's builder, which keeps it.
         */
        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
