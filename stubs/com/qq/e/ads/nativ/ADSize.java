// Stand-in for the Tencent GDT (qq.e) ad SDK, which no registry here serves: requested ad size
// in dp; a value of 0 or below means "fit" and leaves the placeholder at its natural size.
package com.qq.e.ads.nativ;

public class ADSize {

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
