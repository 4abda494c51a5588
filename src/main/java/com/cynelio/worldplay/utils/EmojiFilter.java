/*
 * Detects and strips every char outside NUL, tab, newline, carriage return and the ranges
 * 0x20-0xD7FF and 0xE000-0xFFFD. Both public methods use the same test per char, so an emoji
 * stored as a surrogate pair loses both halves.
 */
package com.cynelio.worldplay.utils;

/**
 * 过滤表情符号（四字节字符等）
 */
public class EmojiFilter {
    private EmojiFilter() {
    }

    private static boolean isEmojiCharacter(char c) {
        // True for surrogate halves, 0xFFFE, 0xFFFF and control chars other than NUL, tab, LF and
        // CR.
        return !(c == 0x0 || c == 0x9 || c == 0xA || c == 0xD
                || (c >= 0x20 && c <= 0xD7FF) || (c >= 0xE000 && c <= 0xFFFD));
    }

    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        for (int i = 0; i < source.length(); i++) {
            if (isEmojiCharacter(source.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 去掉表情符号，null 原样返回
     */
    public static String filterEmoji(String source) {
        // Text with nothing to remove is returned as the same instance, without copying.
        if (source == null || !containsEmoji(source)) {
            return source;
        }
        StringBuilder sb = new StringBuilder(source.length());
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (!isEmojiCharacter(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
