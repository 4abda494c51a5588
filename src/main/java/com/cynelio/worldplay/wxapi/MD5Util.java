/*
 * Formats bytes, such as an MD5 digest, as lowercase hexadecimal text.
 */
package com.cynelio.worldplay.wxapi;

/**
 * MD5 摘要转十六进制字符串
 */
public class MD5Util {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private MD5Util() {
    }

    /**
     * 字节数组转小写十六进制字符串
     */
    public static String bytes2Hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask after the shift drops sign extension: byte -1 gives 15 twice, so "ff".
            sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
        }
        return sb.toString();
    }
}
