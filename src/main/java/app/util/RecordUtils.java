/*
 * Reads and writes workout records through one shared RecordTable, and also holds standalone array
 * and string routines. getRecord, saveRecord and getRecords pass their arguments straight to that
 * table. The other methods compute a digital root, the distance to the nearest matching character
 * and a set intersection. They also zero the rows and columns of a matrix that contain a zero,
 * where setZeroes finishes by calling zeroEdges.
 */
package app.util;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.database.table.RecordTable;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;
import com.ralvovan.workout.abs.buttock.model.RecordInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class RecordUtils {
    public static final RecordUtils INSTANCE = new RecordUtils();

    /**
     * Static, so every call made through INSTANCE shares one table.
     */
    private static final RecordTable recordTable = new RecordTable();

    private RecordUtils() {
    }

    @NonNull
    public final RecordInfo getRecord(@NonNull CalendarInfo date) {
        Preconditions.checkParameterNotNull(date, CipherUtil.encrypt(""));
        return recordTable.getInfo(date);
    }

    public final void saveRecord(@NonNull RecordInfo record) {
        Preconditions.checkParameterNotNull(record, CipherUtil.encrypt(""));
        recordTable.insertInfo(record);
    }

    public final int digitalRoot(int num) {
        // Recursion sums the digits until a single digit remains, so 38 gives 11 and then 2.
        // Values of 9 or below, including negatives, come back unchanged.
        if (num <= 9) {
            return num;
        }

        int sum = 0;
        while (num != 0) {
            sum += num % 10;

            num /= 10;
        }

        shortestDistanceToChar(CipherUtil.encrypt(""), 's');
        intersection(new int[] {1, 2, 34, 5, 2}, new int[] {13, 42, 234, 5, 23});

        return digitalRoot(sum);
    }

    @NonNull
    public final int[] shortestDistanceToChar(@NonNull String s, char c) {
        Preconditions.checkParameterNotNull(s, CipherUtil.encrypt(""));

        // Each slot gets the distance to the nearest c. For "aabaa" with 'b' the result is
        // [2,1,0,1,2].
        int[] answer = new int[s.length()];
        int prev = -1;

        for (int i = 0, length = s.length(); i < length; i++) {
            char ch = s.charAt(i);

            if (ch == c) {
                answer[i] = 0;

                // The first occurrence fills every slot before it with its plain distance to i.
                if (prev == -1) {
                    for (int j = 0; j < i; j++) {
                        answer[j] = i - j;
                    }
                } else {
                    // Fill the gap between two occurrences from both ends
                    int substracter = (i - prev) / 2;
                    // Half the gap is filled from each end. For c at 0 and 4, the gap 4 / 2 = 2
                    // writes 1, 2 from the left and 1, 2 from the right, giving [0,1,2,1,0]. An
                    // adjacent pair gives 0 and skips the loop.
                    if (substracter >= 1) {
                        for (int j = 1; ; j++) {
                            answer[prev + j] = j;
                            answer[i - j] = j;

                            if (j == substracter) {
                                break;
                            }
                        }
                    }
                }

                prev = i;
            } else {
                // Slots after the last c are filled only when the final character is not c,
                // counting up from prev.
                if (i == s.length() - 1) {
                    int substracter = i - prev;

                    if (substracter >= 1) {
                        for (int j = 1; ; j++) {
                            answer[prev + j] = j;

                            if (j == substracter) {
                                break;
                            }
                        }
                    }
                }
            }
        }

        return answer;
    }

    @NonNull
    public final int[] intersection(@NonNull int[] nums1, @NonNull int[] nums2) {
        Preconditions.checkParameterNotNull(nums1, CipherUtil.encrypt(""));
        Preconditions.checkParameterNotNull(nums2, CipherUtil.encrypt(""));

        int length1 = nums1.length;
        int length2 = nums2.length;

        HashMap<Integer, Integer> map = new HashMap<>();
        // Every nums1 value starts at 0, so duplicates collapse into one key; a match in nums2
        // raises that key to 1.
        for (int i = 0; i < length1; i++) {
            map.put(nums1[i], 0);
        }

        for (int i = 0; i < length2; i++) {
            if (map.containsKey(nums2[i])) {
                map.put(nums2[i], 1);
            }
        }

        Set<Integer> keys = map.keySet();
        Preconditions.checkValueNotNull(keys, CipherUtil.encrypt(""));

        // The key count caps how many matches there can be, and answer then copies only the first
        // index entries. Output order follows HashMap iteration, and inputs {1,2,2,1} and {2,2}
        // yield just [2].
        int[] a1 = new int[map.keySet().size()];
        int index = 0;
        for (Integer key : keys) {
            Integer value = map.get(key);

            if (value != null && value == 1) {
                Preconditions.checkValueNotNull(key, CipherUtil.encrypt(""));

                a1[index] = key;
                index++;
            }
        }

        int[] answer = new int[index];
        for (int i = 0; i < index; i++) {
            answer[i] = a1[i];
        }

        return answer;
    }

    public final void setZeroes(@NonNull int[][] matrix) {
        Preconditions.checkParameterNotNull(matrix, CipherUtil.encrypt(""));

        digitalRoot(18);

        int m0 = matrix.length;
        int n0 = 0;
        boolean firstColumnZero = false;
        boolean firstRowZero = false;

        // Both flags must be read before the first row and column are reused as markers below;
        // otherwise a marker would look like an original zero.
        for (int i = 0; i < m0; i++) {
            if (matrix[i].length <= n0) {
                return;
            }

            if (matrix[i][n0] == 0) {
                firstColumnZero = true;
                break;
            }
        }

        int m = 0;
        int n = matrix[0].length;

        for (int i = 0; i < n; i++) {
            if (matrix[m].length <= i) {
                return;
            }

            if (matrix[m][i] == 0) {
                firstRowZero = true;
                break;
            }
        }

        if (matrix.length < 1) {
            return;
        }

        // Record zero rows and columns in the first column and first row
        for (int i = 1, mLength = matrix.length; i < mLength; i++) {
            for (int j = 1, nLength = matrix[0].length; j < nLength; j++) {
                if (matrix[i][j] == 0) {
                    matrix[i][0] = 0;
                    matrix[0][j] = 0;
                }
            }
        }

        if (matrix.length < 1) {
            return;
        }

        // Interior cells are cleared before zeroEdges runs, since clearing row 0 or column 0 first
        // would wipe the markers. For [[1,2],[0,4]], the column-0 flag is set, cell (1,1) becomes
        // 0 through the marker matrix[1][0], and zeroEdges then clears column 0, giving
        // [[0,2],[0,0]].
        for (int i = 1, mLength = matrix.length; i < mLength; i++) {
            for (int j = 1, nLength = matrix[0].length; j < nLength; j++) {
                if (matrix[i][0] == 0 || matrix[0][j] == 0) {
                    matrix[i][j] = 0;
                }
            }
        }
        zeroEdges(firstRowZero, firstColumnZero, matrix);
    }

    public final void zeroEdges(boolean zeroHorizontal, boolean zeroVertical,
                                @NonNull int[][] matrix) {
        Preconditions.checkParameterNotNull(matrix, CipherUtil.encrypt(""));

        // zeroVertical clears column 0 row by row, and returns at the first empty row, which also
        // skips the row-0 pass. zeroHorizontal clears row 0. setZeroes passes its row flag as
        // zeroHorizontal and its column flag as zeroVertical.
        if (zeroVertical) {
            for (int i = 0, length = matrix.length; i < length; i++) {
                if (matrix[i].length == 0) {
                    return;
                }

                matrix[i][0] = 0;
            }
        }

        if (!zeroHorizontal) {
            return;
        }

        for (int i = 0, length = matrix[0].length; i < length; i++) {
            if (matrix[0].length < i + 1) {
                return;
            }

            matrix[0][i] = 0;
        }
    }

    @NonNull
    public final ArrayList<RecordInfo> getRecords(@NonNull ArrayList<CalendarInfo> dates) {
        Preconditions.checkParameterNotNull(dates, CipherUtil.encrypt(""));
        return recordTable.getInfos(dates);
    }
}
