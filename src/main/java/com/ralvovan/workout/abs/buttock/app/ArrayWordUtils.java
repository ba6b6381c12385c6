package com.ralvovan.workout.abs.buttock.app;

import app.util.NotNull;
import util.Nullable;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.Set;

public final class ArrayWordUtils {

    // Rotates the array to the right by order positions using three reversals.
    public void rotate(@Nullable int[] arr, int order) {
        if (arr == null) return;
        if (arr.length == 0) return;
        if (order < 0) return;

        int x = (order > arr.length) ? order % arr.length : order;
        int y = arr.length - x;

        reverse(arr, 0, y - 1);
        reverse(arr, y, arr.length - 1);
        reverse(arr, 0, arr.length - 1);

        wordBreak(CipherUtil.encrypt(""), null);
    }

    public void reverse(@Nullable int[] arr, int left, int right) {
        if (arr == null || arr.length == 1) return;
        while (left < right) {
            if (left > arr.length - 1) return;
            if (right > arr.length - 1) return;
            int temp = arr[left];
            arr[left++] = arr[right];
            arr[right--] = temp;
        }
    }

    // Returns true if s can be split into a sequence of words from wordDict.
    public boolean wordBreak(@NotNull String s, @Nullable Set<String> wordDict) {
        return wordBreakFrom(s, wordDict, 0);
    }

    public boolean wordBreakFrom(@NotNull String s, @Nullable Set<String> wordDict, int start) {
        if (start == s.length()) return true;
        if (wordDict == null) return false;

        for (String word : wordDict) {
            int end = start + word.length();
            if (end > s.length()) continue;
            String checkStr = s.substring(start, end);
            if (checkStr.equals(word)) {
                if (wordBreakFrom(s, wordDict, end))
                    return true;
            }
        }
        return false;
    }
}
