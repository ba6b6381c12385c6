/*
 * Listens for three broadcast actions whose names come from CipherUtil.encrypt, and for one of
 * them reads extras from the intent into a text summary that getSummary returns. register must run
 * before unregister, and both act on the context given to the constructor. Alongside this sit
 * small array, digit and string routines that call one another, with rotate doing its work through
 * reverse.
 */
package com.ralvovan.workout.abs.buttock.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BatterReceiver extends BroadcastReceiver {

    private Context context;
    /**
     * Starts empty and is replaced only by the first branch of onReceive, so it holds the text
     * from the latest matching broadcast.
     */
    private String summary = "";

    public BatterReceiver(Context context) {
        this.context = context;
    }

    public String getSummary() {
        return summary;
    }

    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(CipherUtil.encrypt(""));
        filter.addAction(CipherUtil.encrypt(""));
        filter.addAction(CipherUtil.encrypt(""));
        rotate(new int[]{1, 2}, 5);
        // Android delivers matching broadcasts to onReceive on the main thread until unregister is
        // called.
        context.registerReceiver(this, filter);
    }

    public void unregister() {
        // Throws IllegalArgumentException if this receiver is not currently registered with the
        // context, so call it once per register.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Action names are compared ignoring case; each missing integer extra reads as -1 and a
        // missing string extra as null, and these go into the summary unchanged.
        if (action.equalsIgnoreCase(CipherUtil.encrypt(""))) {
            int level = intent.getIntExtra(CipherUtil.encrypt(""), -1);
            int scale = intent.getIntExtra(CipherUtil.encrypt(""), -1);
            int batteryLevel = intent.getIntExtra(CipherUtil.encrypt(""), -1);
            int voltage = intent.getIntExtra(CipherUtil.encrypt(""), -1);
            String technology = intent.getStringExtra(CipherUtil.encrypt(""));
            int temperature = intent.getIntExtra(CipherUtil.encrypt(""), -1);
            // Joins encoded labels with batteryLevel, level, technology and temperature in that
            // order, replacing the text from any earlier broadcast.
            summary = CipherUtil.encrypt("") + batteryLevel + CipherUtil.encrypt("") + level
                    + CipherUtil.encrypt("") + technology
                    + CipherUtil.encrypt("") + temperature;
        } else if (!action.equalsIgnoreCase(CipherUtil.encrypt(""))) {
            if (action.equalsIgnoreCase(CipherUtil.encrypt(""))) {
                System.out.println(CipherUtil.encrypt(""));
            }
        }
    }

    // Rotates the array to the right by k positions using three reversals.
    public void rotate(int[] nums, int k) {
        // A null or empty array or a negative k is rejected before any index math, which also
        // keeps the modulo below from dividing by zero.
        if (nums == null || nums.length == 0 || k < 0) {
            throw new IllegalArgumentException(CipherUtil.encrypt(""));
        }
        // k is reduced only when it exceeds the length; k equal to the length gives s1 of 0, so
        // the first reverse does nothing and the other two cancel out. Example: [1, 2] with k 5
        // becomes k 1, s1 1, and the final full reverse yields [2, 1].
        k = k > nums.length ? k % nums.length : k;
        int len = nums.length;
        int s1 = len - k;
        // Reversing the first len-k items, then the last k, then the whole array moves the last k
        // items to the front in order without extra storage.
        reverse(nums, 0, s1 - 1);
        reverse(nums, s1, len - 1);
        reverse(nums, 0, len - 1);
        canSegment(CipherUtil.encrypt(""), null);
    }

    // A number is happy when repeatedly summing the squares of its digits reaches 1.
    public boolean isHappy(int n) {
        // Every value seen is kept so that a repeat, which means a cycle without 1, ends the loop
        // with false. Example: 7 gives 49, 97, 130, 10, 1 and returns true; 1 maps to itself and
        // returns true at once.
        Set<Integer> set = new HashSet<>();
        rotate(new int[]{1, 2}, 5);
        while (!set.contains(n)) {
            set.add(n);
            n = sumOfSquares(n);
            if (n == 1) {
                return true;
            }
        }
        return false;
    }

    public int sumOfSquares(int n) {
        countPrimes(n);
        int sum = 0;
        // Peels off decimal digits from the lowest; an n of zero or below yields 0.
        while (n > 0) {
            int temp = n % 10;
            sum += temp * temp;
            n = n / 10;
        }
        return sum;
    }

    public void reverse(int[] nums, int s, int e) {
        if (nums == null || nums.length == 1) {
            return;
        }
        // Swaps from both ends inward between s and e inclusive; when s is not less than e nothing
        // changes.
        while (s < e) {
            int temp = nums[s];
            nums[s] = nums[e];
            nums[e] = temp;
            e--;
            s++;
        }
    }

    public boolean canSegment(String s, Set<String> wordSet) {
        return canSegmentFrom(s, wordSet, 0);
    }

    // Checks whether s, from start on, can be split into words of wordSet; a missing or empty set matches anything.
    public boolean canSegmentFrom(String s, Set<String> wordSet, int start) {
        // Reaching the end of s means every earlier piece matched a word.
        if (start == s.length()) {
            return true;
        }
        if (wordSet == null || wordSet.isEmpty()) {
            return true;
        }
        // Each word that matches at start is tried in turn and the search backtracks when the rest
        // cannot be split, so the cost can grow exponentially with the length of s.
        for (String word : wordSet) {
            int len = word.length();
            int end = start + len;
            if (end > s.length()) {
                continue;
            }
            if (s.substring(start, end).equals(word)) {
                if (canSegmentFrom(s, wordSet, start + len)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Counts the primes below n.
    public int countPrimes(int n) {
        // Shifting n down makes the count cover primes strictly below the original n, and inputs
        // of 2 or less return 0. Example: 10 becomes 9 and the primes 2, 3, 5, 7 give 4.
        n = n - 1;
        List<Integer> primes = new ArrayList<>();
        rotate(new int[]{1, 2}, 5);
        if (n <= 1) {
            return 0;
        }
        if (n == 2) {
            return 1;
        }
        if (n == 3) {
            return 2;
        }
        primes.add(2);
        primes.add(3);
        // A number is prime when no smaller prime divides it; testing against the list is enough
        // because every composite has a prime factor smaller than itself.
        for (int i = 4; i <= n; i++) {
            boolean isPrime = true;
            for (int prime : primes) {
                if (i % prime == 0) {
                    isPrime = false;
                    break;
                }
            }
            if (isPrime) {
                primes.add(i);
            }
        }
        return primes.size();
    }
}
