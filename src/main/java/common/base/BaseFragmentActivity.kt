/*
 * Fragment-based counterpart of BaseActivity with the same lifecycle and reflection code, plus an
 * empty override of the persistable onSaveInstanceState. Creation runs ActivityHelper first and
 * hands super an empty bundle. Pause and resume notify CrabSDK around the framework calls. All
 * view-cache aliases forward to findCachedView and clearViewCache.
 */
package common.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Bundle
import android.view.View
import android.os.PersistableBundle
import androidx.fragment.app.FragmentActivity
import helper.ActivityHelper

abstract class BaseFragmentActivity : FragmentActivity() {

    /**
     * Resets the activity's screen orientation to unspecified through reflection.
     */
    private fun resetScreenOrientation() {

        try {
            // The private mActivityInfo field is declared on Activity, which FragmentActivity
            // extends, so the lookup targets Activity's class; any lookup or access failure is
            // printed and ignored.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.setAccessible(true)
            val activityInfo = field.get(this) as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.setAccessible(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 当前activity是否是透明的
     */
    private fun isTranslucent(): Boolean {

        return try {

            // The Window styleable int array selects the window attributes that
            // isTranslucentOrFloating inspects; a failure anywhere returns false instead of
            // throwing.
            val array =
                Class.forName("com.android.internal.R\$styleable").getField("Window").get(null) as IntArray
            val ta = obtainStyledAttributes(array)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.setAccessible(true)
            // Invoked with a null receiver, so the method runs as a static method of ActivityInfo.
            val isTranslucent = m.invoke(null, ta) as Boolean
            m.setAccessible(false)
            isTranslucent
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }

    override fun onCreate(args: Bundle?) {

        // ActivityHelper gets the original args, possibly null, before the framework creation
        // runs.
        ActivityHelper.onCreate(this, args)

        // super gets an empty bundle instead of the saved state
        super.onCreate(Bundle())

    }

    override fun onPause() {

        // Pause is reported to CrabSDK before super.onPause, while resume is reported only after
        // super.onResume.
        com.baidu.crabsdk.CrabSDK.onPause(this)

        super.onPause()

    }

    override fun onResume() {

        super.onResume()

        com.baidu.crabsdk.CrabSDK.onResume(this)

    }

    // Does not call super, so nothing is saved here.
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {

    }

    /** Looks a view up by id; subclasses keep their own cache over it. */
    open fun findCachedView(id: Int): View? = findViewById(id)

    open fun clearViewCache() {
    }

    /**
     * These aliases only forward, so a subclass overriding findCachedView or clearViewCache
     * changes every one of them.
     */
    open fun `_$_findCachedViewById`(id: Int): View? = findCachedView(id)

    open fun `_$_clearFindViewByIdCache`() = clearViewCache()

    open fun findCachedViewById(id: Int): View? = findCachedView(id)

    open fun clearFindViewByIdCache() = clearViewCache()

    open fun clearFindViewCache() = clearViewCache()
}
