/*
 * Compares dotted version strings one segment at a time as integers.
 */
package com.gardavo.zhuxinsuan.utils;

public class VersionUtils {

    /**
     * 比较版本号（如 1.2.10 与 1.3）：version1 小于 version2 返回 -1，相等返回 0，大于返回 1；缺少的段按 0 计
     */
    public static int compareVersion(String version1, String version2) {
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
            int n1 = i < v1.length ? Integer.parseInt(v1[i].trim()) : 0;
            int n2 = i < v2.length ? Integer.parseInt(v2[i].trim()) : 0;
            if (n1 != n2) {
                // For 1.2.10 against 1.3, 1 equals 1 and then 2 < 3 gives -1; integer comparison
                // ranks 10 above 9, and 1.0 equals 1 because a missing segment counts as 0.
                return n1 < n2 ? -1 : 1;
            }
        }
        return 0;
    }
}
