package com.ralvovan.workout.abs.buttock.axwcwxya.depend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FirebaseAnalyticsHelp extends BroadcastReceiver {
    static FirebaseAnalytics analytics;

    public static void init(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
        context.registerReceiver(new FirebaseAnalyticsHelp(), new IntentFilter(CipherUtil.encrypt("")));
    }

    // Counts the primes below n.
    public int countPrimes(int n) {
        n -= 1;
        List<Integer> p = new ArrayList<>();

        if (n <= 1) return 0;
        if (n == 2) return 1;
        if (n == 3) return 2;

        p.add(2);
        p.add(3);
        // Build up the prime table
        for (int i = 4; i <= n; i++) {
            boolean valid = true;
            for (int v : p) {
                if (i % v == 0) {
                    valid = false;
                    break;
                }
            }

            if (valid) p.add(i);
        }

        return p.size();
    }

    public int sumOfDigitSquares(int n) {
        countPrimes(n);
        int total = 0;
        while (n > 0) {
            int r = n % 10;
            total += r * r;
            n /= 10;
        }
        return total;
    }

    public boolean isHappy(int n) {
        Set<Integer> seen = new HashSet<>();

        while (!seen.contains(n)) {
            seen.add(n);
            n = sumOfDigitSquares(n);

            if (n == 1) return true;
        }

        return false;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!intent.getAction().equals(CipherUtil.encrypt(""))) {
            return;
        }
        String eventName = intent.getStringExtra(CipherUtil.encrypt(""));
        logEvent(eventName);
        Log.d(CipherUtil.encrypt(""), CipherUtil.encrypt("") + eventName);
    }

    public static void logEventWithParams(String eventName, Map<String, String> params) {
        if (analytics == null) return;
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        analytics.logEvent(eventName, bundle);
    }

    public static void logEvent(String eventName){
        if(analytics==null) return;
        Bundle bundle=new Bundle();
        analytics.logEvent(eventName,bundle);
    }
}
