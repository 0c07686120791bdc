/*
 * Maps each level-1 GB2312 character in a string to its lowercase pinyin initial and keeps every
 * other character. initialOf encodes one character to GB2312, turns its two bytes into a
 * zone-position code and finds the BOUNDARIES range that holds it.
 */
package com.priretec.xj.pinyin;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母。
 * GB2312一级汉字（区位码1601-5589）按拼音排序，依据每个声母首字的区位码即可查出任一一级汉字的拼音首字母；
 * 二级汉字按部首排序，查不出，原样保留。非汉字原样保留。
 */
public class CharacterParser {

    /**
     * 各拼音首字母的第一个一级汉字的区位码（没有以i、u、v开头的拼音）
     */
    private static final int[] BOUNDARIES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    private static CharacterParser instance;

    public static CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * 把字符串中的一级汉字换成其拼音首字母（小写），例如"中山医院"得到"zsyy"
     */
    public String getSpelling(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            // ASCII characters pass through unchanged; text must not be null.
            sb.append(c < 128 ? c : initialOf(c));
        }
        return sb.toString();
    }

    private char initialOf(char c) {
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return c;
        }
        if (bytes.length != 2) {
            return c;
        }
        // Each byte minus 0xA0 gives the zone and the position. Bytes 0xB0 and 0xA1 give 16 * 100
        // + 1 = 1601, the first level-1 code.
        int code = ((bytes[0] & 0xff) - 0xA0) * 100 + ((bytes[1] & 0xff) - 0xA0);
        for (int i = 0; i < LETTERS.length; i++) {
            // i + 1 stays in range because LETTERS is one entry shorter than BOUNDARIES. Code 1700
            // lies in [1637, 1833) and gives 'b'. Codes under 1601, or from 5590 up, match no
            // range.
            if (code >= BOUNDARIES[i] && code < BOUNDARIES[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
