/*
 * Number helpers: countPrimes counts primes below n by trial division against the primes found so
 * far, digitSquareSum adds the squares of the decimal digits, and isHappy repeats digitSquareSum
 * until it reaches 1 or revisits a value. digitSquareSum runs countPrimes on its argument before
 * summing, so each step of isHappy pays for it.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class NumberTheory2 {
    public final int countPrimes(int n) {
        int upper = n - 1;
        ArrayList<Integer> primes = new ArrayList();
        // n <= 2 gives 0, n = 3 gives 1, n = 4 gives 2; n = 10 tests 4 through 9 and returns 4 for
        // 2, 3, 5 and 7.
        if (upper <= 1) {
            return 0;
        } else if (upper == 2) {
            return 1;
        } else if (upper == 3) {
            return 2;
        } else {
            primes.add(2);
            primes.add(3);
            int candidate = 4;

            if (candidate <= upper) {
                while(true) {
                    boolean isPrime = true;
                    Iterator<Integer> iterator = primes.iterator();

                    while(iterator.hasNext()) {
                        Integer i = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(i, CipherUtil.encrypt("Fg=="));
                        if (candidate % i == 0) {
                            isPrime = false;
                            break;
                        }
                    }

                    if (isPrime) {
                        primes.add(candidate);
                    }

                    if (candidate == upper) {
                        break;
                    }

                    ++candidate;
                }
            }

            return primes.size();
        }
    }

    public final int digitSquareSum(int n) {
        this.countPrimes(n);

        int sum;
        // Non-positive n gives 0; 19 gives 1 + 81 = 82.
        for(sum = 0; n > 0; n /= 10) {
            int digit = n % 10;
            sum += digit * digit;
        }

        return sum;
    }

    public final boolean isHappy(int n) {
        int number = n;
        HashSet set = new HashSet();

        // The set stops cycles: 4 runs 16, 37, 58, 89, 145, 42, 20, 4 and returns false, while 19
        // runs 82, 68, 100, 1 and returns true.
        while(!set.contains(number)) {
            set.add(number);
            number = this.digitSquareSum(number);
            if (number == 1) {
                return true;
            }
        }

        return false;
    }
}
