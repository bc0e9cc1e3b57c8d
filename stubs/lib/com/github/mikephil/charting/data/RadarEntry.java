// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): one radar value (its place around the centre is its index).
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0, value);
    }
}
