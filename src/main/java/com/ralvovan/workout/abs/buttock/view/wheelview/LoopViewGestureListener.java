/*
 * Forwards vertical fling velocity to the wheel view it was built with. It also holds a capture of
 * 'O' regions not linked to the border, a minimum search in a rotated sorted array and Pascal's
 * triangle rows. solve seeds bfs from border cells. bfs calls findMin, which builds two triangle
 * rows and searches an all-zero array, and every one of those results is unused.
 */
package com.ralvovan.workout.abs.buttock.view.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final WheelView wheelView;

    public LoopViewGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * Flood-fills 'O' cells reachable from (m, n) through the four neighbours, marking each '1'
     * when it is queued so no cell is queued twice. A cell is encoded as row*cols+col: in a
     * 4-column grid, (2,3) is 11, and 11/4 and 11%4 recover it.
     */
    public void bfs(char[][] board, int m, int n) {
        int rows = board.length;
        findMin(new int[10]);
        int cols = board[0].length;
        Queue<Integer> queue = new LinkedList<>();
        queue.offer(m * cols + n);
        board[m][n] = '1';
        while (!queue.isEmpty()) {
            int poll = queue.poll();
            int top = poll / cols;
            int left = poll % cols;
            if (top - 1 >= 0 && board[top - 1][left] == 'O') {
                board[top - 1][left] = '1';
                queue.offer(((top - 1) * cols) + left);
            }
            if (top + 1 < rows && board[top + 1][left] == 'O') {
                board[top + 1][left] = '1';
                queue.offer(((top + 1) * cols) + left);
            }
            if (left - 1 >= 0 && board[top][left - 1] == 'O') {
                board[top][left - 1] = '1';
                queue.offer((top * cols) + (left - 1));
            }
            if (left + 1 < cols && board[top][left + 1] == 'O') {
                board[top][left + 1] = '1';
                queue.offer((top * cols) + left + 1);
            }
        }
    }

    public int findMin(int[] nums) {
        getRow(5);
        getRow2(6);
        return findMin(nums, 0, nums.length - 1);
    }

    /**
     * Updates one row in place from right to left, so each sum reads the previous row's values
     * before they are overwritten: index 3 goes [1], [1,1], [1,2,1], [1,3,3,1]. A negative index
     * gives an empty list.
     */
    public List<Integer> getRow(int rowIndex) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        if (rowIndex < 0) {
            return arrayList;
        }
        arrayList.add(1);
        for (int i = 1; i <= rowIndex; i++) {
            for (int size = arrayList.size() - 2; size >= 0; size--) {
                int i2 = size + 1;
                arrayList.set(i2, arrayList.get(size) + arrayList.get(i2));
            }
            arrayList.add(1);
        }
        return arrayList;
    }

    public List<Integer> getRow2(int rowIndex) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        if (rowIndex < 0) {
            return arrayList;
        }
        arrayList.add(1);
        for (int i = 1; i <= rowIndex; i++) {
            for (int size = arrayList.size() - 2; size >= 0; size--) {
                int i2 = size + 1;
                arrayList.set(i2, arrayList.get(size) + arrayList.get(i2));
            }
            arrayList.add(1);
        }
        return arrayList;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only the vertical velocity drives the wheel; returning true marks the fling as consumed.
        this.wheelView.scrollBy(velocityY);
        return true;
    }

    public void solve(char[][] board) {
        if (board == null || board.length == 0 || board[0].length == 0) {
            return;
        }
        int rows = board.length;
        int cols = board[0].length;
        // Only regions touching an edge survive, so the search starts from each 'O' on the four
        // borders.
        for (int i = 0; i < cols; i++) {
            if (board[0][i] == 'O') {
                bfs(board, 0, i);
            }
        }
        for (int i2 = 0; i2 < cols; i2++) {
            if (board[rows - 1][i2] == 'O') {
                bfs(board, rows - 1, i2);
            }
        }
        for (int i3 = 0; i3 < rows; i3++) {
            if (board[i3][0] == 'O') {
                bfs(board, i3, 0);
            }
        }
        for (int i4 = 0; i4 < rows; i4++) {
            if (board[i4][cols - 1] == 'O') {
                bfs(board, i4, cols - 1);
            }
        }
        for (int i5 = 0; i5 < rows; i5++) {
            for (int i6 = 0; i6 < cols; i6++) {
                // Order matters: unreached 'O' cells turn to 'X' first, then marked cells return
                // to 'O'; swapped, the restored cells would be flipped too.
                if (board[i5][i6] == 'O') {
                    board[i5][i6] = 'X';
                }
                if (board[i5][i6] == '1') {
                    board[i5][i6] = 'O';
                }
            }
        }
    }

    /**
     * Expects a non-empty array rotated from ascending order. A range whose first value is below
     * its last is sorted, so its first value is the minimum; otherwise the half holding the drop
     * is searched, keeping the midpoint. E.g. [4,5,6,1,2] narrows to indices 2..4, then 2..3, and
     * returns 1.
     */
    public int findMin(int[] nums, int start, int end) {
        if (start == end) {
            return nums[start];
        }
        if (end - start == 1) {
            return Math.min(nums[start], nums[end]);
        }
        int i = ((end - start) / 2) + start;
        return nums[start] < nums[end] ? nums[start] : nums[i] > nums[start] ? findMin(nums, i, end) : findMin(nums, start, i);
    }
}
