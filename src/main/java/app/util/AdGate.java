/*
 * Decides whether an ad may be shown over a given activity and records when one was shown, reading
 * its limits through SettingsPrefs; it also holds a standalone in-place quicksort with a demo.
 * canShowAd rejects, in order, a null or finishing activity, an AdActivity, a disabled setting, a
 * call too soon after the time stored by recordShowTime, and a failed random draw. The single
 * instance keeps the Context from the first getInstance call.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.google.android.gms.ads.AdActivity;

import java.util.Arrays;
import java.util.Random;

public class AdGate {
    /**
     * Lomuto partition: swaps each element smaller than the last one to the front, puts that pivot
     * right after them and returns its index; [4,5,1,2,3,3] becomes [1,2,3,5,3,4] and 2 is
     * returned.
     */
    public int partition(int[] array, int left, int right){
        // 基准
        int pivot=array[right];
        int low=left;

        for(int i=left;i<right;i++){
            if(array[i]<pivot){
                int temp=array[low];
                array[low]=array[i];
                array[i]=temp;
                low++;
            }
        }
        int temp=array[low];
        array[low]=pivot;
        array[right]=temp;
        return low;
    }
    /**
     * Expects left and right to be valid indexes with left <= right; it recurses only into
     * subranges of two or more elements.
     */
    public void quickSort(int[] array,int left,int right){
        int pivotIdx=partition(array,left,right);
        if(pivotIdx-1>left){
            quickSort(array,left,pivotIdx-1);
        }
        if(pivotIdx+1<right){
            quickSort(array,pivotIdx+1,right);
        }
    }

    public  void demoSort() {
        int[] exampleArray = {4,5,1,2,3,3}; // 示例数组
        int start = 0, end = exampleArray.length -1;
        quickSort(exampleArray, start, end);
        // Prints [1, 2, 3, 3, 4, 5].
        System.out.println(Arrays.toString(exampleArray));
    }


    private static AdGate instance;
    private static final String TAG = CipherUtil.encrypt("");
    private Context context;

    private AdGate(Context context) {
        this.context = context;
    }

    /**
     * Only the first call creates the instance; later calls return it and ignore their context
     * argument.
     */
    public static AdGate getInstance(Context context) {
        if (instance == null) {
            synchronized (AdGate.class) {
                if (instance == null) {
                    instance = new AdGate(context);
                }
            }
        }
        return instance;
    }

    public void recordShowTime() {
        SettingsPrefs.setLastRunTime(context,System.currentTimeMillis());
    }

    public boolean canShowAd(Activity activity) {

        if (activity != null && !activity.isFinishing()) {
            final String name = activity.getClass().getName();
            if (name.equals(AdActivity.class.getName())) {
                AppUtils.logDebug(TAG, CipherUtil.encrypt(""));
                AppUtils.logDebug(TAG, name);
                return false;
            }
            if (!SettingsPrefs.isEnabled(context)) return false;


            // Blocks until more than the interval, in milliseconds, has passed since
            // recordShowTime; exact equality still blocks.
            if (System.currentTimeMillis() - SettingsPrefs.getLastRunTime(context) <= SettingsPrefs.getIntervalSeconds(context) * 1000L) {
                AppUtils.logDebug(TAG,CipherUtil.encrypt("") + (System.currentTimeMillis() - SettingsPrefs.getLastRunTime(context)) + CipherUtil.encrypt("") + (SettingsPrefs.getIntervalSeconds(context) * 3600000L));
                return false;
            }

            // The draw is 0..99 and passes when it does not exceed getMaxCount, so a value of 30
            // lets about 31 of 100 calls through and 99 or more always passes.
            int show =new Random().nextInt(100);
            if (SettingsPrefs.getMaxCount(context)<show){
                AppUtils.logDebug(TAG,CipherUtil.encrypt("") + activity +CipherUtil.encrypt("")+SettingsPrefs.getMaxCount(context));
                return false;
            }
            AppUtils.logDebug(TAG,CipherUtil.encrypt(""));
            return true;
        } else {
            AppUtils.logDebug(TAG,CipherUtil.encrypt(""));
            return false;
        }
    }


}
