/*
 * Integer puzzles: counting primes below n by trial division, summing the squares of decimal
 * digits, and detecting happy numbers by iterating that sum. isHappy drives digitSquareSum, which
 * also calls countPrimes on its argument.
 */
package app.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class NumberTheory {
    /**
     * Counts primes strictly below n, testing each candidate from 4 to n - 1 against every prime
     * found so far; n = 10 gives 2, 3, 5, 7, so 4, and any n up to 2 gives 0.
     */
    public final int countPrimes(int n) {
        int num = n - 1;
        List primes = new ArrayList();
        if (num <= 1) {
            return 0;
        } else if (num == 2) {
            return 1;
        } else if (num == 3) {
            return 2;
        } else {
            primes.add(2);
            primes.add(3);
            int i = 4;
            if (4 <= num) {
                while (true) {
                    Iterator iterator = primes.iterator();

                    int isPrime;
                    while (true) {
                        if (iterator.hasNext()) {
                            int p = ((Number) iterator.next()).intValue();
                            if (i % p == 0) {
                                isPrime = 0;
                                break;
                            }
                            continue;
                        }

                        isPrime = 1;
                        break;
                    }

                    if (isPrime != 0) {
                        primes.add(i);
                    }

                    if (i != num) {
                        ++i;
                        continue;
                    }

                    return primes.size();
                }
            }

            return primes.size();
        }
    }

    public final int digitSquareSum(int n) {
        this.countPrimes(n);

        int nn;
        int digit;
        // Peels off the last decimal digit each pass: 19 gives 1 + 81 = 82, and zero or negative
        // input gives 0.
        for (nn = 0; n > 0; n /= 10) {
            digit = n % 10;
            nn += digit * digit;
        }

        return nn;
    }

    public final boolean isHappy(int n) {
        Set seen = (Set) (new HashSet());

        while (true) {
            boolean result;
            // A repeated value means a cycle that misses 1, so the answer is false; 19 runs 82,
            // 68, 100, 1 and gives true.
            if (!seen.contains(n)) {
                seen.add(n);
                n = this.digitSquareSum(n);
                if (n != 1) {
                    continue;
                }

                result = true;
            } else {
                result = false;
            }

            return result;
        }
    }
}
