/*
 * Reads one JSON asset into a static JSONObject on construction and turns it into list models.
 * getNutriList builds one Niutri per top-level key, with a display name and a full name.
 * getNutriDetails maps a display name back to a key and reads one named array into NiutriDetail
 * objects. getInstance keeps a single repository, so the asset is normally read once. The two
 * edit-distance routines are repeated here as well.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.model.Niutri;
import com.ralvovan.workout.abs.buttock.model.NiutriDetail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NutriRepository {

    /**
     * Shared by all instances and replaced by every constructor call. The getters read it
     * directly, so a failed parse leaves it null or holding earlier data.
     */
    private static JSONObject data;

    private static NutriRepository instance;

    public NutriRepository(Context context) {
        loadData(context);
    }

    /**
     * Joins lines without separators, since readLine drops them. On an IOException it returns
     * whatever was read before the failure.
     */
    public static String readAsset(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assets = context.getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(fileName)));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    private void loadData(Context context) {
        String jsonData = readAsset(context, CipherUtil.encrypt(""));
        try {
            data = new JSONObject(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public int editDistanceMemo(String s, String t) {
        int sLen = s.length();
        int tLen = t.length();
        int[][] memo = new int[sLen][tLen];
        for (int[] it : memo) {
            Arrays.fill(it, -1);
        }
        return distanceRecursive(s, t, memo, sLen - 1, tLen - 1);
    }

    public int editDistance(String s, String t) {
        int sLen = s.length();
        int tLen = t.length();
        int[][] dp = new int[sLen + 1][tLen + 1];
        for (int i = 0; i <= sLen; i++) {
            dp[i][0] = i;
        }
        for (int j = 0; j <= tLen; j++) {
            dp[0][j] = j;
        }
        for (int i = 0; i < sLen; i++) {
            char c1 = s.charAt(i);
            for (int j = 0; j < tLen; j++) {
                if (c1 == t.charAt(j)) {
                    dp[i + 1][j + 1] = dp[i][j];
                } else {
                    int replace = dp[i][j] + 1;
                    int insert = dp[i][j + 1] + 1;
                    int delete = dp[i + 1][j] + 1;
                    int min = Math.min(replace, insert);
                    min = Math.min(min, delete);
                    dp[i + 1][j + 1] = min;
                }
            }
        }
        return dp[sLen][tLen];
    }

    /**
     * Synchronized lazy creation: only the first call builds the repository, using the application
     * context, and later calls return it whatever context they pass.
     */
    public static synchronized NutriRepository getInstance(Context context) {
        if (instance == null) {
            instance = new NutriRepository(context.getApplicationContext());
        }
        return instance;
    }

    public void runDemo() {
        editDistance(CipherUtil.encrypt(""), CipherUtil.encrypt(""));
    }

    private int distanceRecursive(String s, String t, int[][] memo, int i, int j) {
        if (i < 0) {
            return j + 1;
        }
        if (j < 0) {
            return i + 1;
        }
        if (memo[i][j] != -1) {
            return memo[i][j];
        }
        if (s.charAt(i) == t.charAt(j)) {
            memo[i][j] = distanceRecursive(s, t, memo, i - 1, j - 1);
        } else {
            memo[i][j] = Math.min(Math.min(distanceRecursive(s, t, memo, i, j - 1), distanceRecursive(s, t, memo, i - 1, j)), distanceRecursive(s, t, memo, i - 1, j - 1)) + 1;
        }
        return memo[i][j];
    }


    public ArrayList<Niutri> getNutriList() {
        ArrayList<Niutri> niutriList = new ArrayList<>();
        try {
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                // This default full name is kept when no array entry matches.
                String fullName = CipherUtil.encrypt("");
                String type = keys.next();
                JSONArray array = data.getJSONObject(type).getJSONArray(CipherUtil.encrypt(""));
                // Scans the key's array; when several entries match, the last one wins.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (object.getString(CipherUtil.encrypt("")).toString().equals(CipherUtil.encrypt(""))) {
                        fullName = object.getString(CipherUtil.encrypt("")).replaceAll(CipherUtil.encrypt(""), "");
                    }
                }
                type = type.replaceAll(CipherUtil.encrypt(""), " ");
                // Capitalizes the first character; an empty key makes substring throw
                // StringIndexOutOfBoundsException.
                type = type.substring(0, 1).toUpperCase() + type.substring(1);
                niutriList.add(new Niutri(type, fullName));
            }
        } catch (JSONException e) {
            // A JSON error stops the scan, but entries added before it are still returned.
            e.printStackTrace();
        }
        return niutriList;
    }

    public ArrayList<NiutriDetail> getNutriDetails(String item, String type) {
        ArrayList<NiutriDetail> niutriDetailList = new ArrayList<>();
        try {
            // Mirrors the formatting of getNutriList in reverse: spaces are replaced and the first
            // character is lowercased to form the lookup key.
            item = item.replaceAll(" ", CipherUtil.encrypt(""));
            item = item.substring(0, 1).toLowerCase() + item.substring(1);
            // type names the array inside that key's object. Each entry needs both string fields,
            // or getString throws and the loop ends with a partial list.
            JSONArray array = data.getJSONObject(item).getJSONArray(type);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                niutriDetailList.add(new NiutriDetail(object.getString(CipherUtil.encrypt("")), object.getString(CipherUtil.encrypt(""))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return niutriDetailList;
    }
}
