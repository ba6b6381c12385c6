/*
 * A FrameLayout that inflates a layout holding a ViewPager and two point indicators, highlights
 * the point that matches the shown page, and gets its pages from an ImagePagerAdapter built in
 * setImage. It also holds grid routines that mutate their arguments in place. setZeroes zeroes
 * every row and column that contains a zero, using the first row and column as markers, and
 * setRowAndColumn finishes those two lines. solve turns enclosed 'O' regions into 'X': bfs first
 * marks each border-connected 'O' as '1', then a final pass restores them.
 */
package com.ralvovan.workout.abs.buttock.view;

import app.util.ImagePagerAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.ralvovan.workout.abs.buttock.R;

import java.util.ArrayList;
import java.util.LinkedList;

public final class ActionViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Indicator views in page order; the index in this list is compared with the ViewPager
     * position.
     */
    private ArrayList<View> mPoints = new ArrayList<>();
    private ViewPager mViewPager;

    public ActionViewPager(Context cs, AttributeSet attributeSet) {
        super(cs, attributeSet);
    }

    /**
     * Runs from onFinishInflate, so mViewPager stays null until inflation ends and setImage must
     * not be called before then.
     */
    private final void initView() {

        View view = View.inflate(getContext(), R.layout.view_action_viewpager, null);
        int[][] zeros = new int[10][];
        int i = 0;

        for (int length = zeros.length; i < length; ++i) {
            zeros[i] = new int[2];
        }

        setZeroes(zeros);

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);

        mViewPager = viewPager;

        // This registration is what makes onPageSelected run when the user swipes.
        mViewPager.addOnPageChangeListener(this);

        mPoints.add(view.findViewById(R.id.point1));
        mPoints.add(view.findViewById(R.id.point2));

        // The pager starts on page 0, so the first point is selected up front to match.
        View firstPoint = mPoints.get(0);
        firstPoint.setSelected(true);

        this.addView(view);

    }

    // Marks every 'O' cell connected to (o, p) with '1'.
    public final void bfs(char[][] board, int o, int p) {
        int x = board.length;
        int[][] zeros = new int[10][];
        int i = 0;

        for (int length = zeros.length; i < length; ++i) {
            zeros[i] = new int[2];
        }

        setZeroes(zeros);

        int w = board[0].length;
        LinkedList queue = new LinkedList();
        // A cell is packed as row * width + column; with w = 4, cell (2, 3) becomes 11, and later
        // 11 / 4 = 2 and 11 % 4 = 3 recover it.
        queue.offer(o * w + p);
        if (o > board.length - 1) {
            return;
        } else if (p > board[o].length - 1) {
            return;
        }

        // Cells are marked when they are queued rather than when they are dequeued, so no cell is
        // queued twice and marked cells no longer match 'O'.
        board[o][p] = '1';

        while (!queue.isEmpty()) {
            int head = ((Number) queue.poll()).intValue();
            int r = head / w;
            int c = head % w;
            // 上
            if (r - 1 >= 0 && board[r - 1][c] == 'O') {
                board[r - 1][c] = '1';
                queue.offer((r - 1) * w + c);
            }

            // 下
            if (r + 1 < x && board[r + 1][c] == 'O') {
                board[r + 1][c] = '1';
                queue.offer((r + 1) * w + c);
            }

            // 左
            if (c - 1 >= 0 && board[r][c - 1] == 'O') {
                board[r][c - 1] = '1';
                queue.offer(r * w + (c - 1));
            }

            // 右
            if (c + 1 < w && board[r][c + 1] == 'O') {
                board[r][c + 1] = '1';
                queue.offer(r * w + (c + 1));
            }

        }
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views can only be inflated and looked up once this view has finished
        // inflating.
        this.initView();
    }

    public void onPageSelected(int position) {

        // Page 1 selects point2 and deselects point1.
        for (View v : mPoints) {
            v.setSelected(mPoints.indexOf(v) == position);
        }
    }

    public final void setImage(String gifPath, String musclePath) {
        ViewPager viewPager = mViewPager;

        viewPager.setAdapter(new ImagePagerAdapter(gifPath, musclePath));
    }

    public final void setRowAndColumn(boolean r, boolean c, int[][] matrix) {
        int i;
        int length;
        if (c) {
            i = 0;

            for (length = matrix.length; i < length; ++i) {
                if (matrix[i].length == 0) {
                    return;
                }

                matrix[i][0] = 0;
            }
        }

        if (r) {
            i = 0;

            for (length = matrix[0].length; i < length; ++i) {
                if (matrix[0].length < i + 1) {
                    return;
                }

                matrix[0][i] = 0;
            }
        }

    }

    public final void setZeroes(int[][] matrix) {
        int i;
        int col;
        for (i = 0; i < matrix.length; ++i) {
            if (matrix[i].length <= 0) {
                return;
            }

            if (matrix[i][0] == 0) {
                break;
            }
        }
        // The flags are taken before any marking, because the marking pass writes zeros into row 0
        // and column 0 that would look like original zeros.
        boolean firstColumnZero = i < matrix.length;

        col = 0;

        for (i = matrix[0].length; col < i; ++col) {
            if (matrix[0].length <= 0) {
                return;
            }

            if (matrix[0][col] == 0) {
                break;
            }
        }
        boolean firstRowZero = col < i;

        if (matrix.length < 1) {
            return;
        }

        int row = 1;

        // Mark zero cells in the first row and column.
        for (i = matrix.length; row < i; ++row) {
            int j = 1;

            for (int jlen = matrix[0].length; j < jlen; ++j) {
                if (matrix[row][j] == 0) {
                    matrix[row][0] = 0;
                    matrix[0][j] = 0;
                }
            }
        }

        if (matrix.length < 1) {
            return;
        }

        // Starts at 1 so that the marker row and column are left alone until their own flags are
        // applied.
        i = 1;

        for (int length = matrix.length; i < length; ++i) {
            int l = 1;

            for (int k = matrix[0].length; l < k; ++l) {
                if (matrix[i][0] == 0 || matrix[0][l] == 0) {
                    matrix[i][l] = 0;
                }
            }
        }
        // Zeroes column 0 and row 0 last, only where the flags saved earlier say so.
        setRowAndColumn(firstRowZero, firstColumnZero, matrix);
    }

    // Flips every 'O' region not connected to the border to 'X'.
    public final void solve(char[][] board) {
        if (board != null && board.length != 0) {
            if (board[0].length == 0) {
                return;
            }

            int m = board.length;
            int n = board[0].length;

            int i;
            int rows;
            int j;
            // Only 'O' cells reachable from the four edges survive, so each edge is used as a
            // flood-fill start.
            for (i = 0; i < n; ++i) {
                if (board[0][i] == 'O') {
                    bfs(board, 0, i);
                }
            }

            for (i = 0; i < n; ++i) {
                if (board[m - 1][i] == 'O') {
                    bfs(board, m - 1, i);
                }
            }

            for (i = 0; i < m; ++i) {
                if (board[i][0] == 'O') {
                    bfs(board, i, 0);
                }
            }

            for (i = 0; i < m; ++i) {
                if (board[i][n - 1] == 'O') {
                    bfs(board, i, n - 1);
                }
            }

            i = 0;

            for (rows = m; i < rows; ++i) {
                j = 0;

                for (int cols = n; j < cols; ++j) {
                    // The 'O' check comes before the '1' check, so a cell restored from '1' to 'O'
                    // in this same step is not flipped to 'X'.
                    if (board[i][j] == 'O') {
                        board[i][j] = 'X';
                    }

                    if (board[i][j] == '1') {
                        board[i][j] = 'O';
                    }
                }
            }

        }
    }
}
