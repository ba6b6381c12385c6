/*
 * Shows a full-screen rating dialog with five star images and an animated hand, and sends the user
 * on according to the star tapped. oninitUI wires the clicks, tags the stars 1 to 5, places the
 * hand and works out how far it travels. show then runs an animation that colours the stars in
 * step with the hand's slide, and dismiss cancels it. A star below five opens the feedback screen,
 * five stars starts a store intent, and both paths mark the user as rated in FeedbackRecord. The
 * class also holds standalone routines for repeated DNA windows, a non-adjacent maximum sum and
 * trie-based root replacement.
 */
package app.util

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralvovan.workout.abs.buttock.R;
import common.base.AbsDialog;
import common.base.AppContext;
import common.feedback.FeedbackActivity;
import common.feedback.FeedbackRecord;
import common.utils.utilcode.util.ScreenUtils;
import common.utils.utilcode.util.ThreadUtils;

import com.ralvovan.workout.abs.buttock.CipherUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Back presses and outside touches are both refused, so from this class the dialog closes only
 * through its buttons, the jump link or a star tap.
 */
class RateDialog(private val mContext: Context, style: Int) : AbsDialog(mContext, style), View.OnClickListener {

    /**
     * Filled by addViews in iv1..iv5 order; startAnim indexes it 0..4, so it must hold five stars
     * before show runs.
     */
    private var views: ArrayList<ImageView>? = null

    private var handView: View? = null

    /**
     * Horizontal travel of the hand in pixels, 300dp converted by dpValue; it is set in oninitUI
     * and read by startAnim.
     */
    private var maxMoveX: Int = 0

    /**
     * Kept only so dismiss can cancel a running animation.
     */
    private var animSet: AnimatorSet? = null

    private var listener: RateDialog.Listener? = null

    override val ifCancleWhenTouchOutside: Boolean
        get() = false

    private val gpIntent: Intent
        get() {
            val intent = Intent()
            intent.action = CipherUtil.encrypt("")
            intent.setPackage(CipherUtil.encrypt(""))
            intent.data =
                Uri.parse(CipherUtil.encrypt("") + AppContext.getApp().packageName)
            return intent
        }

    /**
     * Opens the store activity; if no activity can handle the intent, the exception is caught and
     * a toast is shown instead. The dialog is dismissed and the rated flag is set either way.
     */
    private val goGp: Unit
        get() {
            try {
                this.gpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(this.gpIntent)
            } catch (e: Exception) {
                Toast.makeText(
                    mContext,
                    common.base.R.string.cooler_mark_dialog_market_not_found,
                    Toast.LENGTH_SHORT
                ).show()
            }

            dismiss()
            FeedbackRecord.Companion.getInstance(mContext).setRated(true)
        }

    /**
     * Starts the feedback activity, closes the dialog and sets the rated flag, so a low rating
     * also counts as rated.
     */
    private val goFeedback: Unit
        get() {
            context.startActivity(Intent(mContext, FeedbackActivity::class.java))
            analyzeInput(CipherUtil.encrypt(""))
            dismiss()
            FeedbackRecord.Companion.getInstance(mContext).setRated(true)
        }

    override fun canBack(): Boolean {
        return false
    }

    override fun oninitUI() {

        val params = window!!.attributes
        params.systemUiVisibility = 134219778
        window!!.attributes = params
        setSize()


        findViewById<View>(R.id.closeBtn).setOnClickListener(this)
        findViewById<View>(R.id.btn_verify).setOnClickListener(this)
        findViewById<View>(R.id.jump).setOnClickListener(this)

        handView = findViewById(R.id.hand)
        addViews(
            findViewById(R.id.iv1) as ImageView,
            findViewById(R.id.iv2) as ImageView,
            findViewById(R.id.iv3) as ImageView,
            findViewById(R.id.iv4) as ImageView,
            findViewById(R.id.iv5) as ImageView
        )

        // Runs after addViews so the hand and stars exist; maxMoveX is computed after this and
        // only startAnim uses it.
        setHandViewLocation()
        setDefaultColor()
        maxMoveX = dpValue(context, 300f)
    }

    private fun setDefaultColor() {
        for (i in views!!.indices) {
            views!![i].setColorFilter(Color.parseColor(CipherUtil.encrypt("")))
        }
    }

    private fun setHandViewLocation() {
        val x = dpValue(context, 20f)
        analyzeInput(CipherUtil.encrypt(""))
        val y = dpValue(context, 300f)
        handView!!.translationX = x.toFloat()
        handView!!.translationY = y.toFloat()
    }


    /**
     * The animation is cancelled after the dialog closes, which stops the update listener from
     * recolouring stars on a dismissed window.
     */
    override fun dismiss() {
        super.dismiss()
        animSet?.cancel()
    }

    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.closeBtn -> {
                dismiss()
            }
            // Marks the user as rated through RateStore rather than FeedbackRecord, and opens
            // nothing.
            R.id.btn_verify -> {
                RateStore.markRated(context)
                dismiss()
            }
            R.id.jump -> {
                goFeedback
            }
            // Each star's tag is its 1-based position set in addViews, so tapping iv4 yields level
            // 4.
            R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5 -> {
                val level = v.tag as Int
                setRateStar(level)
            }
        }
    }

    override fun onInflateLayoutId(): Int {
        return R.layout.dialog_rate
    }

    /**
     * The animation starts only after super.show, so it runs each time the dialog is shown, using
     * the views from oninitUI.
     */
    override fun show() {
        super.show()
        startAnim()

    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun startAnim() {
        val animatorSet = AnimatorSet()
        val fill = ValueAnimator.ofInt(0, 100)
        analyzeInput(CipherUtil.encrypt(""))
        fill.startDelay = 1500
        fill.duration = 1500
        fill.interpolator = LinearInterpolator()
        fill.addUpdateListener { animation ->
            val progress = animation.animatedValue as Int
            // Maps progress 0..100 to how many stars are lit: 0 gives 1, 25 gives 2, 60 gives 3,
            // and 100 gives 5. Stars already coloured are never reset here.
            val count = progress / 25 + 1
            for (i in 0..4) {
                if (i < count) {
                    views!![i].setColorFilter(Color.parseColor(CipherUtil.encrypt("")))
                }
            }
        }
        fill.addListener(object : AnimatorListenerAdapter() {
            private fun hideViewLater() {
                // The hand is hidden 500 ms after the fill ends, on the UI thread; handView must
                // still be set by then.
                ThreadUtils.runOnUiThreadDelayed({ handView!!.visibility = View.GONE }, 500)
            }


            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                hideViewLater()
            }
        })
        val move = ObjectAnimator.ofFloat(handView, CipherUtil.encrypt(""), 0f, maxMoveX.toFloat())
        move.startDelay = 1500
        move.duration = 1500
        move.interpolator = LinearInterpolator()
        // Both animators share a 1500 ms delay and duration with linear timing, so the hand's
        // slide and the star fill stay in step.
        animatorSet.playTogether(fill, move)
        animSet = animatorSet
        animatorSet.start()
    }

    /**
     * Sizes the root view to the full screen width and height and centres it.
     */
    private fun setSize() {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.width = ScreenUtils.getScreenWidth()
        params.height = ScreenUtils.getScreenHeight()
        analyzeInput(CipherUtil.encrypt(""))
        params.gravity = Gravity.CENTER
        findViewById<View>(R.id.root).layoutParams = params
    }

    /**
     * 给一个字符串s，返回其中所有出现超过一次的长度为10的DNA序列
     * 其中，DNA必须只由大写字符A,C,G,T组成
     * 如果给定的字符串长度小于10，或者不由大写字符A,C,G,T组成,返回空。
     *
     * Example
     * 例1:
     * 给定 s = "AAAAACCCCCAAAAACCCCCCAAAAAGGGTTT",
     * 返回 ["AAAAACCCCC", "CCCCCAAAAA"]
     * 例2:
     * 给定 s = "CCCCCAAAAA",
     * 返回 []
     *
     *
     * Challenge
     * 用O(n)时间复杂度，O(n)的空间
     */

    fun findRepeatedDnaSequences(s: String?): ArrayList<String> {
        // Returns an empty list when s is null or shorter than 10 characters.
        val res = ArrayList<String>()
        val len = 10
        if (s == null || s.length < len) {
            return res
        }

        // Each base gets a 2-bit code, so a 10-base window fits in 20 bits.
        val map = HashMap<Char, Int>()
        map.put('A', 0)
        map.put('C', 1)
        map.put('G', 2)
        map.put('T', 3)

        val repeatedSet = HashSet<Int>()
        val allSet = HashSet<Int>()
        var value = 0
        for (i in 0 until s.length) {
            // Any character other than A, C, G or T discards results found so far and returns an
            // empty list.
            if (map.get(s[i]) == null) {
                return ArrayList<String>()
            }
            //把十位字符映射到一个整数(2^20),移位操作 + 加法，就是进制转换的思想，不断移位拼接成新字符的内码
            value = (value shl 2) + map.get(s[i])!!

            if (i >= len - 1) {
                //只保留最近10个字符对应的低20位
                value = value and ((1 shl 2 * len) - 1)

                //allSet没有的话就加入，有的话就说明是第二次出现，加入重复集合
                if (allSet.contains(value) && !repeatedSet.contains(value)) {
                    res.add(s.substring(i - len + 1, i + 1))
                    repeatedSet.add(value)
                }
                allSet.add(value)
            }
        }
        return res
    }


    /**
     * Stores the stars in argument order, makes the dialog their click listener and tags them 1,
     * 2, 3, 4, 5.
     */
    private fun addViews(vararg views: ImageView) {
        this.views = ArrayList<ImageView>()
        analyzeInput(CipherUtil.encrypt(""))
        var index = 1
        for (v in views) {
            this.views!!.add(v)
            v.setOnClickListener(this)
            v.tag = index++
        }
    }

    /**
     * Runs findRepeatedDnaSequences on the given string and rob on a fixed list; both return
     * values are discarded.
     */
    fun analyzeInput(encrypt: String) {
        var ss = encrypt
        findRepeatedDnaSequences(ss)
        rob(1, 2, 3, 4, 5, 6, 12)
    }


    /**
     * 家 里 被 盗  抢 到 的钱 最多数额  两 不能连起来
     */
    fun rob(vararg nums: Int): Int {
        // An empty array gives 0 and one element gives that element, because the table below needs
        // at least two entries.
        if (nums.isEmpty()) {
            return 0
        }

        if (nums.size == 1) {
            return nums[0]
        }

        //max[i]表示到第i家时得到的最大值
        val max = IntArray(nums.size)
        //第0家可以偷，返回nums[0]
        max[0] = nums[0]
        //第0家和第1家中抢一家，取较大值
        max[1] = Math.max(nums[0], nums[1])
        //从第2家开始遍历
        var i = 2
        val len = nums.size
        while (i < len) {
            //选择偷或不偷 取最大值
            max[i] = Math.max(max[i - 2] + nums[i], max[i - 1])
            i++
        }
        return max[nums.size - 1]
    }

    fun setListener(listener: Listener) {
        this.listener = listener
        analyzeInput(CipherUtil.encrypt(""))
    }

    //Node类，因为结点内含多条链，所以是有多个Children数组
    class Node {
        //每个结点都有Children(子结点)和end(是否为单词结点)
        var children: ArrayList<Node?> = ArrayList(java.util.Collections.nCopies(26, null))
        var end = false

        //插入方法---建立前缀树
        fun insert(value: String) {
            //转换为字符数组
            val chars = value.toCharArray()
            //root节点表示当前结点，从本结点开始
            var root = this
            //遍历字符数组
            for (j in chars.indices) {
                //chars[j]-'a'就是相对于a那个位置的索引，比如b的索引就是1，其余同理
                val index = chars[j].toInt() - 'a'.toInt()
                // A character at or past 'z'+1 stops the insert early, so that word is never
                // marked as an end.
                if (index >= root.children.size) {
                    return
                }
                //在对应位置放一个新结点，然后切换root继续插入
                if (root.children[index] == null) root.children[index] = Node()
                //每次循环，都会切换到下一个字符链的root
                root = root.children[index]!!
                //最后一个字符就是该单词的结尾--》该字符位置就是单词的结尾
                //而且字符链的最后一个字符的是单词结点
            }
            root.end = true
        }
    }

    /**
     * Replaces each word of sentence with the shortest dict entry that prefixes it, otherwise
     * keeping the word. For dict cat and bat, "the cattle" becomes "the cat".
     */
    fun replaceWords(dict: List<String>, sentence: String): String {
        //判断要替换的词根列表是否为空
        if (dict.isEmpty()) return ""
        //实例化Node，作为前缀树的根结点
        val trieNode = Node()
        //遍历所有可替换的单词----建立正式的前缀树(trie)
        for (value in dict) {
            //TrieNode调用Insert方法
            trieNode.insert(value)
        }

        val returnValue = StringBuilder()
        val len = sentence.length
        //r表示角标
        var r = 0
        //当前匹配到的结点
        var current = trieNode
        var l = 0
        //sentence[r] - 97大于等于该结点长度--》说明该字符没有在树里边记录和定义，结束遍历
        while (r < len && sentence[r].toInt() - 97 < current.children.size) {
            //拿出那个下一个结点表示下一个字符，
            if (sentence[r] < 'a' || current.children[sentence[r].toInt() - 97] == null) {
                //该前缀不在前缀树中，r移动到当前单词的末尾
                while (r < len && sentence[r] != ' ') r++
                //l和r之间就是原单词
                returnValue.append(sentence.substring(l, r)).append(" ")
                //r就是遍历sentence的角标
                //将l和r后移到下一个单词开头
                l = r + 1
                r++
                //重置到根结点
                current = trieNode
                continue
            }//满足条件的话就切换下一个结点，最后一个字符就切换到那个单词结点。

            current = current.children[sentence[r].toInt() - 97]!!
            //下一个字符为空格，说明即将到达单词末尾，直接写缓存
            //或者当前结点是end结点，已经完整的形成了单词
            if (r + 1 == len || sentence[r + 1] == ' ' || current.end) {
                returnValue.append(sentence.substring(l, r + 1)).append(" ")
                while (r < len && sentence[r] != ' ') r++
                //接着下一个
                l = r + 1
                current = trieNode
            }
            r++
        }

        // Nothing appended, for example an empty sentence, gives an empty string, so deleteCharAt
        // below never meets an empty builder.
        if (returnValue.length < 1) {
            return ""
        }

        //去掉字符串尾部的空格
        returnValue.deleteCharAt(returnValue.length - 1)
        return returnValue.toString()
    }

    /**
     * Only level 5 goes to the store; levels 1 to 4 all open feedback.
     */
    private fun setRateStar(level: Int) {
        if (level < 5) {
            goFeedback
        } else {
            goGp
        }
    }


    interface Listener {
        fun onGoFeedback()
        fun onGoMarket()
    }


    fun dpValue(context: Context, dp: Float): Int {
        analyzeInput(CipherUtil.encrypt(""))
        try {
            val dm = context.resources.displayMetrics
            val density = dm.density
            //根据像素密度把dp换算成px,加0.5f是为了之后取整时实现四舍五入
            return (dp * density + 0.5f).toInt()
        } catch (e: Exception) {
            // If reading the display metrics fails, 1 pixel is returned instead of throwing.
            return 1
        }

    }

}
