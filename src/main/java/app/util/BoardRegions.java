/*
 * Turns every 'O' region that does not touch the board edge into 'X'. solve starts markRegion from
 * each 'O' cell on the four edges. markRegion floods that region breadth-first to the temporary
 * mark '1'. A final sweep then flips unmarked 'O' cells to 'X' and '1' cells back to 'O'. The
 * board is edited in place and must be rectangular, since both methods take the column count from
 * row 0.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.LinkedList;
import java.util.Queue;

public final class BoardRegions {
    public static final BoardRegions INSTANCE = new BoardRegions();

    private BoardRegions() {
    }

    public final void solve(@Nullable char[][] board) {
        if (board == null) {
            return;
        }

        if (board.length == 0) {
            return;
        }

        int length = board[0].length;
        if (length == 0) {
            return;
        }

        // width counts rows and height counts columns, so the loops below walk the top and bottom
        // rows, then the left and right columns. A corner reached twice is filled only once,
        // because after the first fill it holds '1', not 'O'.
        int width = board.length;
        int height = board[0].length;

        for (int i = 0; i < height; i++) {
            if (board[0][i] == 'O') {
                markRegion(board, 0, i);
            }
        }

        for (int i = 0; i < height; i++) {
            if (board[width - 1][i] == 'O') {
                markRegion(board, width - 1, i);
            }
        }

        for (int i = 0; i < width; i++) {
            if (board[i][0] == 'O') {
                markRegion(board, i, 0);
            }
        }

        for (int i = 0; i < width; i++) {
            if (board[i][height - 1] == 'O') {
                markRegion(board, i, height - 1);
            }
        }

        // Cells not reachable from the border become 'X', marked ones go back to 'O'
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                // The 'O' check runs before the '1' restore, so a cell just restored to 'O' is not
                // flipped to 'X' in the same pass.
                if (board[i][j] == 'O') {
                    board[i][j] = 'X';
                }

                if (board[i][j] == '1') {
                    board[i][j] = 'O';
                }
            }
        }
    }

    public final void markRegion(@NonNull char[][] board, int a, int b) {
        Preconditions.checkParameterNotNull(board, CipherUtil.encrypt("BA0WFAY="));

        int width = board.length;
        int height = board[0].length;

        Queue<Integer> queue = new LinkedList<>();
        // Cells are queued as col + row * height. With 3 columns, cell (2,1) becomes 7, and it
        // decodes back as row 7 / 3 = 2 and column 7 % 3 = 1.
        queue.offer(b + a * height);

        if (a > board.length - 1) {
            return;
        }

        if (b > board[a].length - 1) {
            return;
        }

        // Each cell is marked when it is queued, not when it is polled, so no cell can enter the
        // queue twice.
        board[a][b] = '1';

        while (!queue.isEmpty()) {
            int pos = queue.poll();

            int row = pos / height;
            int col = pos % height;

            if (row - 1 >= 0 && board[row - 1][col] == 'O') {
                board[row - 1][col] = '1';

                queue.offer(col + (row - 1) * height);
            }

            if (row + 1 < width && board[row + 1][col] == 'O') {
                board[row + 1][col] = '1';

                queue.offer(col + (row + 1) * height);
            }

            if (col - 1 >= 0 && board[row][col - 1] == 'O') {
                board[row][col - 1] = '1';

                queue.offer(col - 1 + row * height);
            }

            if (col + 1 < height && board[row][col + 1] == 'O') {
                board[row][col + 1] = '1';

                queue.offer(col + 1 + row * height);
            }
        }
    }
}
