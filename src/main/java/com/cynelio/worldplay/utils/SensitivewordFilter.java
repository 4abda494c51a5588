/*
 * Finds listed words in text with a character trie of nested HashMaps, built on first use from an
 * asset file. getSensitiveWord tries each start position, checkSensitiveWord walks the trie from
 * there, and wordMap builds and caches the trie under the class lock. Application.getInstance()
 * must be ready before the first lookup.
 */
package com.cynelio.worldplay.utils;

import com.cynelio.worldplay.Application;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 敏感词过滤（DFA）：词库是 assets/sensitive_words.txt，一行一个词
 */
public class SensitivewordFilter {
    /**
     * Key added to a trie node where a word ends; only its presence is checked.
     */
    private static final Character END = '\0';
    /**
     * Null until the first lookup, then shared by every caller; each key maps to a child node.
     */
    private static Map<Character, Object> wordMap;

    private SensitivewordFilter() {
    }

    /**
     * 文本里出现的敏感词
     *
     * @param matchType 1 最短匹配，2 最长匹配
     */
    public static Set<String> getSensitiveWord(String txt, int matchType) {
        Set<String> words = new HashSet<>();
        // A null txt throws NullPointerException; an empty one returns an empty set.
        for (int i = 0; i < txt.length(); i++) {
            int length = checkSensitiveWord(txt, i, matchType);
            if (length > 0) {
                words.add(txt.substring(i, i + length));
                // Jumps past the match, with the loop's i++ supplying the last step, so
                // overlapping words are not reported. With words ab and abc in xabcd, type 1
                // yields {ab} and type 2 yields {abc}.
                i = i + length - 1;
            }
        }
        return words;
    }

    /**
     * 从 begin 开始的敏感词长度，没有时为 0
     */
    @SuppressWarnings("unchecked")
    private static int checkSensitiveWord(String txt, int begin, int matchType) {
        Map<Character, Object> node = wordMap();
        int length = 0;
        int matched = 0;
        for (int i = begin; i < txt.length(); i++) {
            node = (Map<Character, Object>) node.get(txt.charAt(i));
            if (node == null) {
                break;
            }
            length++;
            if (node.containsKey(END)) {
                matched = length;
                // Any matchType other than 1 keeps walking to find the longest match.
                if (matchType == 1) {
                    break;
                }
            }
        }
        // Returns the last complete word seen, not the depth reached: with only abc listed, the
        // text abd gives 0.
        return matched;
    }

    @SuppressWarnings("unchecked")
    private static synchronized Map<Character, Object> wordMap() {
        // Once set, the map is reused even if reading failed, so a failed load is not retried and
        // lookups see only what was read.
        if (wordMap == null) {
            wordMap = new HashMap<>();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        Application.getInstance().getAssets().open("sensitive_words.txt"), "UTF-8"));
                String word;
                while ((word = reader.readLine()) != null) {
                    word = word.trim();
                    if (word.isEmpty()) {
                        continue;
                    }
                    Map<Character, Object> node = wordMap;
                    for (char c : word.toCharArray()) {
                        Map<Character, Object> next = (Map<Character, Object>) node.get(c);
                        if (next == null) {
                            next = new HashMap<>();
                            node.put(c, next);
                        }
                        node = next;
                    }
                    // Words that are prefixes of others share nodes: ab puts END on a node that
                    // can also hold the child c.
                    node.put(END, Boolean.TRUE);
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return wordMap;
    }
}
