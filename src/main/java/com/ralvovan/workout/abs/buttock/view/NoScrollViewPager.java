/*
 * A ViewPager whose touch paging can be switched off. While isScroll is false it never intercepts
 * touches and consumes its own, so pages change only through setCurrentItem. It also holds
 * standalone routines: a border flood fill over char grids, a prime counter and a digit-square
 * chain test. Its constructors and setScroll call isHappy(10), which reads and writes no field.
 */
package com.ralvovan.workout.abs.buttock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class NoScrollViewPager extends ViewPager {
    /**
     * Starts false, so swiping is off until setScroll(true).
     */
    private boolean isScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
        isHappy(10);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        isHappy(10);
    }

    /**
     * Marks every 'O' cell 4-connected to (i, j) as '1', queuing cells as i*col+j; with col 4,
     * cell (2,3) is 11, decoded as 11/4=2 and 11%4=3. Each cell is marked before it is queued, so
     * no cell is queued twice.
     */
    public void bfs(char[][] grid, int i, int j) {
        int row = grid.length;
        int col = grid[0].length;
        isHappy(10);
        LinkedList<Integer> list = new LinkedList();
        list.offer(i * col + j);
        grid[i][j] = '1';

        while(!list.isEmpty()) {
            int cur = (Integer)list.poll();
            i = cur / col;
            j = cur % col;
            if (i - 1 >= 0) {
                if (grid[i - 1][j] == 'O') {
                    grid[i - 1][j] = '1';
                    list.offer((i - 1) * col + j);
                }
            }

            if (i + 1 < row) {
                if (grid[i + 1][j] == 'O') {
                    grid[i + 1][j] = '1';
                    list.offer((i + 1) * col + j);
                }
            }

            if (j - 1 >= 0) {
                if (grid[i][j - 1] == 'O') {
                    grid[i][j - 1] = '1';
                    list.offer(i * col + j - 1);
                }
            }

            if (j + 1 < col) {
                if (grid[i][j + 1] == 'O') {
                    grid[i][j + 1] = '1';
                    list.offer(i * col + j + 1);
                }
            }
        }

    }

    /**
     * Counts primes below n by trial division against the primes found so far; n=10 checks up to 9
     * and finds 2, 3, 5 and 7, returning 4, while n of 2 or less gives 0.
     */
    public int countPrimes(int n) {
        int i = n - 1;
        List<Integer> list = new ArrayList();
        if (i <= 1) {
            return 0;
        } else if (i == 2) {
            return 1;
        } else if (i == 3) {
            return 2;
        } else {
            list.add(2);
            list.add(3);

            for(int candidate = 4; candidate <= i; ++candidate) {
                boolean iscom = true;
                Iterator iterator = list.iterator();

                while(iterator.hasNext()) {
                    int cur = (Integer)iterator.next();
                    if (candidate % cur == 0) {
                        iscom = false;
                        break;
                    }
                }

                if (iscom) {
                    list.add(candidate);
                }
            }

            return list.size();
        }
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sums the squares of the decimal digits, so 19 gives 1+81=82; a zero or negative n gives 0.
     */
    public int getSum(int n) {
        int sum = countPrimes(n);

        for(sum = 0; n > 0; n /= 10) {
            int temp = n % 10;
            sum += temp * temp;
        }

        return sum;
    }

    /**
     * Replaces n by its digit-square sum until it reaches 1 (true) or repeats a seen value (false,
     * a cycle); 10 gives 1 at once.
     */
    public boolean isHappy(int n) {
        Set<Integer> result = new HashSet();

        while(!result.contains(n)) {
            result.add(n);
            n = this.getSum(n);
            if (n == 1) {
                return true;
            }
        }

        return false;
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting lets child views still receive touches while paging is off.
        return !isScroll ? false : super.onInterceptTouchEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch without passing it to ViewPager keeps a drag from turning the
        // page.
        return !isScroll ? true : super.onTouchEvent(event);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
        isHappy(10);
    }

    /**
     * 'O' regions touching any border are first marked '1', so only enclosed 'O' cells remain. The
     * final sweep turns those into 'X' and restores '1' to 'O'; the 'O' test comes first so a
     * restored cell is not flipped again.
     */
    public void solve(char[][] grid) {
        if (grid != null && grid.length != 0) {
            if (grid[0].length != 0) {
                int row = grid.length;
                int col = grid[0].length;

                int i;
                for(i = 0; i < col; ++i) {
                    if (grid[0][i] == 'O') {
                        this.bfs(grid, 0, i);
                    }
                }

                for(i = 0; i < col; ++i) {
                    if (grid[row - 1][i] == 'O') {
                        this.bfs(grid, row - 1, i);
                    }
                }

                for(i = 0; i < row; ++i) {
                    if (grid[i][0] == 'O') {
                        this.bfs(grid, i, 0);
                    }
                }

                for(i = 0; i < row; ++i) {
                    if (grid[i][col - 1] == 'O') {
                        this.bfs(grid, i, col - 1);
                    }
                }

                for(i = 0; i < row; ++i) {
                    for(int j = 0; j < col; ++j) {
                        if (grid[i][j] == 'O') {
                            grid[i][j] = 'X';
                        }

                        if (grid[i][j] == '1') {
                            grid[i][j] = 'O';
                        }
                    }
                }

            }
        }
    }
}
