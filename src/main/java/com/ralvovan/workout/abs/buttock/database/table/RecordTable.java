/*
 * Keeps one workout record per formatted calendar date in a SQLite table and rebuilds RecordInfo
 * objects from it. insertInfo checks for an existing row with isExist, then runs either the update
 * statement or an insert. Both paths end in execSQL on the writable database. getInfo and getInfos
 * query by date and fill RecordInfo fields through the null-tolerant column helpers, with the
 * actions column turned back into RecordAction objects by JsonHelper. The class also carries array
 * and string routines. Several helpers call findMin on a fresh ten-element array before their own
 * work, and findMin in turn builds two Pascal rows it discards.
 */
package com.ralvovan.workout.abs.buttock.database.table;

import app.util.Intrinsics;
import util.JsonHelper;
import app.util.ListUtils;
import app.util.NotNull;
import util.StringSplitter;
import app.util.KotlinStrings;
import app.util.ViewNotFoundException;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;
import com.ralvovan.workout.abs.buttock.model.RecordAction;
import com.ralvovan.workout.abs.buttock.model.RecordInfo;
import com.ralvovan.workout.abs.buttock.model.action.TrainLevel;

import common.base.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Table helper on top of BaseTable. Its createTable and upgradeTable overrides both run the same
 * CREATE_TABLE text on the database they are handed.
 */
public final class RecordTable extends BaseTable {

    private final String TAG = CipherUtil.encrypt("");
    private final String TABLE_NAME = CipherUtil.encrypt("");
    /**
     * The date column is the lookup key for every read, the existence check and the update; it is
     * stored as the text that CalendarInfo.format produces.
     */
    private final String COL_DATE = CipherUtil.encrypt("");
    private final String COL_LEVEL = CipherUtil.encrypt("");
    private final String COL_PROGRESS = CipherUtil.encrypt("");
    private final String COL_TIME = CipherUtil.encrypt("");
    private final String COL_CALORIE = CipherUtil.encrypt("");
    private final String COL_ACTIONS = CipherUtil.encrypt("");
    /**
     * Schema text assembled by interleaving fixed fragments with the table and column fields, so
     * renaming a column field changes the created schema as well.
     */
    private final String CREATE_TABLE =
            CipherUtil.encrypt("")
                    + TABLE_NAME
                    + CipherUtil.encrypt("")
                    + COL_DATE
                    + CipherUtil.encrypt("")
                    + COL_LEVEL
                    + CipherUtil.encrypt("")
                    + COL_PROGRESS
                    + CipherUtil.encrypt("")
                    + COL_TIME
                    + CipherUtil.encrypt("")
                    + COL_CALORIE
                    + CipherUtil.encrypt("")
                    + COL_ACTIONS
                    + CipherUtil.encrypt("");

    /**
     * Runs one write statement, then closes the database returned by a second getWriteAbleDb call.
     */
    private void execSQL(String sql) {
        getWriteAbleDb().execSQL(sql);
        findMin(new int[10]);
        getWriteAbleDb().close();
    }

    /**
     * getColumnIndex gives a negative index for an absent column, so this returns 0 instead of
     * letting cursor.getInt fail.
     */
    private int getInt(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        findMin(new int[10]);
        if (columnIndex < 0) return 0;
        return cursor.getInt(columnIndex);
    }

    /**
     * Same absent-column rule as getInt, returning 0L.
     */
    private long getLong(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        findMin(new int[10]);
        if (columnIndex < 0) return 0L;
        return cursor.getLong(columnIndex);
    }

    private String getString(Cursor cursor, String columnName) {
        int columnIndex = cursor.getColumnIndex(columnName);
        findMin(new int[10]);
        // An absent column yields the CipherUtil fallback string rather than a cursor lookup with
        // a negative index.
        if (columnIndex < 0) return CipherUtil.encrypt("");
        String string = cursor.getString(columnIndex);
        Intrinsics.checkNotNullExpressionValue(string, CipherUtil.encrypt(""));
        return string;
    }

    /**
     * The formatted date is concatenated inside single quotes into the query. A null cursor counts
     * as "no row". The cursor is closed before the count is compared.
     */
    private boolean isExist(RecordInfo recordInfo) {
        String sql = CipherUtil.encrypt("")
                + TABLE_NAME
                + CipherUtil.encrypt("")
                + COL_DATE
                + CipherUtil.encrypt("")
                + recordInfo.getDate().format() + "'";
        Cursor cursor = getReadAbleDb().rawQuery(sql, null);
        if (cursor == null) return false;
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    /**
     * Format arguments come in column/value pairs, with the date pair last. The actions list is
     * serialized to JSON text, and the statement is logged before it runs.
     */
    private void update(RecordInfo recordInfo) {
        String sql = String.format(
                CipherUtil.encrypt(""),
                TABLE_NAME,
                COL_LEVEL, recordInfo.getLevel().getValue(),
                COL_PROGRESS, recordInfo.getProgress(),
                COL_TIME, recordInfo.getTime(),
                COL_CALORIE, recordInfo.getCalorie(),
                COL_ACTIONS, JsonHelper.converter.toJson(recordInfo.getActions()),
                COL_DATE, recordInfo.getDate().format());
        Intrinsics.checkNotNullExpressionValue(sql, CipherUtil.encrypt(""));
        Logger.Companion.log(TAG, CipherUtil.encrypt("") + sql);
        execSQL(sql);
    }

    /**
     * Sorts nums in place, which changes the caller's array, then adds the values at indexes 0, 2,
     * 4 and so on, because i is recomputed as k*2 after each k++. Example: [1,4,3,2] sorts to
     * [1,2,3,4] and gives 1+3 = 4. An empty array gives 0.
     */
    public final int arrayPairSum(@NotNull int[] nums) {
        Intrinsics.checkParameterIsNotNull(nums, CipherUtil.encrypt(""));
        Arrays.sort(nums);
        findMin(new int[10]);
        int sum = 0;
        int k = 0;
        for (int i = 0; i < nums.length; i = k * 2) {
            sum += nums[i];
            k++;
        }
        return sum;
    }

    @Override
    public void createTable(@NotNull SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkParameterIsNotNull(sqLiteDatabase, CipherUtil.encrypt(""));
        Logger.Companion.log(TAG, CipherUtil.encrypt(""));
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    /**
     * The getRow and getRow2 results are discarded. For an empty array right becomes -1, and the
     * three-argument overload returns 0.
     */
    public final int findMin(@NotNull int[] nums) {
        Intrinsics.checkParameterIsNotNull(nums, CipherUtil.encrypt(""));
        getRow(5);
        getRow2(6);
        return findMin(nums, 0, nums.length - 1);
    }

    @NotNull
    // 获取Info信息
    public final RecordInfo getInfo(@NotNull CalendarInfo date) {
        Intrinsics.checkParameterIsNotNull(date, COL_DATE);
        final String sql =
                String.format(
                        CipherUtil.encrypt(""),
                        TABLE_NAME,
                        COL_DATE,
                        date.format());
        Intrinsics.checkNotNullExpressionValue(sql, CipherUtil.encrypt(""));
        Cursor cursor = getReadAbleDb().rawQuery(sql, null);
        RecordInfo recordInfo = new RecordInfo();
        recordInfo.setDate(date);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                recordInfo.setLevel(TrainLevel.valueOf(getString(cursor, COL_LEVEL)));
                recordInfo.setProgress(getInt(cursor, COL_PROGRESS));
                recordInfo.setTime(getLong(cursor, COL_TIME));
                recordInfo.setCalorie(getLong(cursor, COL_CALORIE));
                recordInfo.setActions(
                        JsonHelper.converter.fromJson(
                                getString(cursor, COL_ACTIONS), RecordAction.class));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return recordInfo;
    }

    @NotNull
    // 获取List信息
    public final ArrayList<RecordInfo> getInfos(@NotNull ArrayList<CalendarInfo> dates) {
        Intrinsics.checkParameterIsNotNull(dates, CipherUtil.encrypt(""));
        StringBuilder bu = new StringBuilder();
        findMin(new int[10]);
        int index = 0;
        Iterator<CalendarInfo> dateIterator = dates.iterator();
        while (dateIterator.hasNext()) {
            // 日期循环
            CalendarInfo it = dateIterator.next();
            // The last date is appended with a different trailing fragment from the earlier ones,
            // so the final condition ends differently.
            if (index == dates.size() - 1) {
                // 循环结束
                bu.append(COL_DATE + CipherUtil.encrypt("") + it.format() + CipherUtil.encrypt(""));
            } else {
                bu.append(COL_DATE + CipherUtil.encrypt("") + it.format() + CipherUtil.encrypt(""));
            }
            index++;
        }
        final String sql =
                String.format(
                        CipherUtil.encrypt(""),
                        TABLE_NAME,
                        bu.toString());
        Intrinsics.checkNotNullExpressionValue(sql, CipherUtil.encrypt(""));
        Cursor cursor = getReadAbleDb().rawQuery(sql, null);
        ArrayList<RecordInfo> list = new ArrayList<>();
        Iterator<CalendarInfo> infoIterator = dates.iterator();
        while (infoIterator.hasNext()) {
            // 日期循环
            CalendarInfo date = infoIterator.next();
            RecordInfo recordInfo = new RecordInfo();
            Intrinsics.checkNotNullExpressionValue(date, COL_DATE);
            recordInfo.setDate(date);
            list.add(recordInfo);
        }
        if (cursor != null) {
            // 判断是否有数据
            if (cursor.getCount() > 0) {
                // The cursor stays before the first row, so the loop's first moveToNext lands on
                // row 0 and every row is visited.
                cursor.moveToPrevious();
                while (cursor.moveToNext()) {
                    // 获取日期
                    String dateText = cursor.getString(cursor.getColumnIndex(COL_DATE));

                    ArrayList<RecordInfo> matched = new ArrayList<>();
                    for (RecordInfo element : list) {
                        if (KotlinStrings.equalsIgnoreCase(element.getDate().format(), dateText, true)) {
                            matched.add(element);
                        }
                    }

                    // 当前Info
                    RecordInfo info = matched.get(0);
                    // 等级
                    info.setLevel(TrainLevel.valueOf(getString(cursor, COL_LEVEL)));
                    // 进度
                    info.setProgress(getInt(cursor, COL_PROGRESS));
                    // 时间
                    info.setTime(getLong(cursor, COL_TIME));
                    // 卡路里
                    info.setCalorie(getLong(cursor, COL_CALORIE));
                    // Action
                    info.setActions(
                            JsonHelper.converter.fromJson(
                                    getString(cursor, COL_ACTIONS), RecordAction.class));
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    @NotNull
    public final ArrayList<Integer> getRow(int rowIndex) {
        ArrayList<Integer> row = new ArrayList<>();
        if (rowIndex < 0) return row;
        row.add(1);
        for (int i = 1; i <= rowIndex; ++i) {
            for (int j = row.size() - 2; j >= 0; --j) {
                row.set(j + 1, (Integer) row.get(j) + (Integer) row.get(j + 1));
            }
            row.add(1);
        }

        return row;
    }

    @NotNull
    public final ArrayList<Integer> getRow2(int rowIndex) {
        ArrayList<Integer> row = new ArrayList<>();
        if (rowIndex < 0) return row;
        row.add(1);

        for (int i = 1; i <= rowIndex; ++i) {
            for (int j = row.size() - 2; j >= 0; --j) {
                row.set(j + 1, ((Number) row.get(j)).intValue() + ((Number) row.get(j + 1)).intValue());
            }

            row.add(1);
        }
        return row;
    }

    /**
     * Works as an upsert keyed on the date: an existing row is rewritten through update. Otherwise
     * the format gets the table, the six column names, then the six values in the same order,
     * inlined into the SQL text.
     */
    public final void insertInfo(@NotNull RecordInfo info) {
        Intrinsics.checkParameterIsNotNull(info, CipherUtil.encrypt(""));
        if (isExist(info)) {
            update(info);
            return;
        }
        String sql =
                String.format(
                        CipherUtil.encrypt(""),
                        TABLE_NAME,
                        COL_DATE,
                        COL_LEVEL,
                        COL_PROGRESS,
                        COL_TIME,
                        COL_CALORIE,
                        COL_ACTIONS,
                        info.getDate().format(),
                        info.getLevel().getValue(),
                        info.getProgress(),
                        info.getTime(),
                        info.getCalorie(),
                        JsonHelper.converter.toJson(info.getActions()));
        Intrinsics.checkNotNullExpressionValue(sql, CipherUtil.encrypt(""));
        Logger.Companion.log(TAG, CipherUtil.encrypt("") + sql);
        execSQL(sql);
    }

    /**
     * Calls four routines with fixed inputs and discards every result.
     */
    public final void moveToNum() {
        numUniqueEmails(new String[]{CipherUtil.encrypt(""), CipherUtil.encrypt(""),});
        findMin(new int[10]);
        arrayPairSum(new int[]{});
        reverseWords(CipherUtil.encrypt(""));
    }

    /**
     * Counts distinct normalized addresses. Each email is split by StringSplitter on a CipherUtil
     * separator, with trailing empty pieces dropped. The first piece is the local name and the
     * second the domain, so fewer than two pieces makes atList[1] throw. Duplicates after
     * normalization count once in the HashSet.
     */
    public final int numUniqueEmails(@NotNull String[] emails) {
        Intrinsics.checkParameterIsNotNull(emails, CipherUtil.encrypt(""));
        HashSet<String> uniqueEmails = new HashSet<>();
        for (String email : emails) {
            StringBuffer local = new StringBuffer();

            List<String> parts = new StringSplitter(CipherUtil.encrypt("")).split(email, 0);
            // 去掉末尾的空串
            Collection<String> trimmed = null;
            // Walks back from the end to the last non-empty piece. After previous(), nextIndex()
            // is that piece's index p, so take keeps p+1 pieces. If every piece is empty, trimmed
            // stays null and becomes an empty list.
            if (!parts.isEmpty()) {
                ListIterator<String> iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        trimmed = ListUtils.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            if (trimmed == null) {
                trimmed = ListUtils.emptyList();
            }

            Object[] array = trimmed.toArray(new String[0]);
            if (array == null) throw new ViewNotFoundException(CipherUtil.encrypt(""));
            String[] atList = (String[]) array;
            String localName = atList[0];
            String domain = atList[1];
            if (localName == null) throw new ViewNotFoundException(CipherUtil.encrypt(""));
            char[] chars = localName.toCharArray();
            Intrinsics.checkNotNullExpressionValue(chars, CipherUtil.encrypt(""));
            int plusCount = 0;

            // Dots are skipped everywhere. The first '+' sets plusCount to 1, after which neither
            // branch appends, so the rest of the local name is dropped. Example: "a.b+x" becomes
            // "ab".
            for (char c : chars) {
                if (c != '.') {
                    if (c == '+' && plusCount < 1) {
                        plusCount++;
                    } else if (plusCount != 1) {
                        local.append(c);
                    }
                }
            }

            uniqueEmails.add(local + "@" + domain);
        }

        return uniqueEmails.size();
    }

    @NotNull
    public final String reverseWords(@NotNull String s) {
        Intrinsics.checkParameterIsNotNull(s, CipherUtil.encrypt(""));
        char[] chars = s.toCharArray();
        Intrinsics.checkNotNullExpressionValue(chars, CipherUtil.encrypt(""));
        int begin = 0;
        int end = 0;
        for (int length = chars.length; end < length; ++end) {
            if (chars[end] == (char) 32) {
                swap(chars, begin, end - 1);
                begin = end + 1;
            }
        }
        swap(chars, begin, chars.length - 1);
        return new String(chars);
    }

    /**
     * Zeroes every row and column that holds a zero, using row 0 and column 0 as markers. The
     * matrix must be non-empty, since matrix[0] is read. Whether row 0 or column 0 held a zero is
     * recorded first, because marking overwrites them.
     */
    public final void setZeroes(@NotNull int[][] matrix) {
        Intrinsics.checkParameterIsNotNull(matrix, CipherUtil.encrypt(""));
        int i = 0;

        // The loop stops at the first row whose first cell is zero; reaching the end means column
        // 0 had none.
        for (int rows = matrix.length; i < rows && matrix[i][0] != 0; ++i) {

        }
        boolean firstColumnZero = i < matrix.length;

        i = 0;

        for (int columns = matrix[0].length; i < columns; ++i) {
            if (matrix[0][i] == 0) {
                break;
            }
        }
        boolean firstRowZero = i < matrix[0].length;

        int row;
        int rowCount;
        // Any zero in the interior zeroes the first cell of its row and the top cell of its
        // column.
        for (i = 1; i < matrix.length; ++i) {
            int column = 1;

            for (int columnCount = matrix[0].length; column < columnCount; ++column) {
                if (matrix[i][column] == 0) {
                    matrix[i][0] = matrix[0][column] = 0;
                }
            }
        }

        row = 1;

        // The interior is cleared from the markers before row 0 and column 0 are touched; clearing
        // them first would spread zeros through every row and column. Example: [[1,2],[3,0]] marks
        // matrix[1][0] and matrix[0][1] and ends as [[1,0],[0,0]].
        for (rowCount = matrix.length; row < rowCount; ++row) {
            int column = 1;

            for (int columnCount = matrix[0].length; column < columnCount; ++column) {
                if (matrix[row][0] == 0 || matrix[0][column] == 0) {
                    matrix[row][column] = 0;
                }
            }
        }
        for (row = 0; firstColumnZero && row < matrix.length; ++row) {
            matrix[row][0] = 0;
        }
        for (i = 0; firstRowZero && i < matrix[0].length; ++i) {
            matrix[0][i] = 0;
        }
    }

    /**
     * Reverses schar from a to b inclusive by swapping the two ends and moving inward. If a ever
     * goes past the last index, the method returns early.
     */
    public final void swap(@NotNull char[] schar, int a, int b) {
        Intrinsics.checkParameterIsNotNull(schar, CipherUtil.encrypt(""));
        findMin(new int[10]);

        while (a < b) {
            if (a > schar.length - 1) return;
            char tmp = schar[a];
            schar[a] = schar[b];
            schar[b] = tmp;
            ++a;
            --b;
        }

    }


    /**
     * The old and new version numbers are not consulted; it runs the same CREATE_TABLE statement
     * as createTable.
     */
    @Override
    public void upgradeTable(@NotNull SQLiteDatabase sqLiteDatabase,
                             int oldVersion,
                             int newVersion) {
        Intrinsics.checkParameterIsNotNull(sqLiteDatabase, CipherUtil.encrypt(""));
        Logger.Companion.log(TAG, CipherUtil.encrypt(""));
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    // 二分法查最小值
    public final int findMin(@NotNull int[] nums, int left, int right) {
        Intrinsics.checkParameterIsNotNull(nums, CipherUtil.encrypt(""));
        if (left == right) {
            return nums[left];
        } else if (right - left == 1) {
            return Math.min(nums[left], nums[right]);
        } else {
            int mid = left + (right - left) / 2;
            int result;

            // When left or right lies past the last index, the method returns 0. An empty array
            // reaches this path with left 0 and right -1.
            if (nums.length - 1 >= left && nums.length - 1 >= right) {
                // 最左面的数小直接返回
                if (nums[left] < nums[right]) {
                    result = nums[left];
                } else if (nums[mid] > nums[left]) {
                    result = this.findMin(nums, mid, right);
                } else {
                    result = this.findMin(nums, left, mid);
                }
            } else {
                result = 0;
            }

            return result;
        }
    }
}
