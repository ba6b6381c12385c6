/*
 * A dialog for picking a height from two wheel pickers: one for a whole number from 40 to 272 and
 * one for the unit, cm or in. oninitUI sizes the dialog, wires the two buttons and fills the
 * wheels, so setUserInfo must be called after it because it moves both wheels. Wheel selections
 * write into mHeight and mUnit, which callers read back through getValue and getUnit. Switching
 * the unit converts the current number and moves the height wheel to match. Both buttons dismiss
 * the dialog and then tell an optional callback, No with onPause and Yes with onResume. The class
 * also holds standalone array and string routines that read and write no dialog field;
 * runStringDemo calls two of them and throws the results away.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.model.UnitHeight;
import com.ralvovan.workout.abs.buttock.model.UserInfo;
import com.ralvovan.workout.abs.buttock.view.wheelview.ArrayWheelAdapter;
import com.ralvovan.workout.abs.buttock.view.wheelview.OnItemSelectedListener;
import com.ralvovan.workout.abs.buttock.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

public final class SetHeightDialog extends AbsDialog {
   private WheelView heightPicker;
   private WheelView unitPicker;
   /**
    * Height wheel index and value map as index = mHeight - 40, so this default of 65 sits at index
    * 25.
    */
   private int mHeight = 65;
   /**
    * Left unset here; the constructor sets it to IN and it is then replaced by setUserInfo or the
    * unit wheel.
    */
   private UnitHeight mUnit;
   private PauseResumeCallback mCallback;
   private TextView tvNo;
   private TextView tvYes;

   @Override
   protected boolean canBack()
   {
      return false;
   }

   @Override
   protected void oninitUI()
   {
      // Touching outside the dialog does not close it; the two buttons do.
      this.setCanceledOnTouchOutside(false);
      this.setSize();
      this.initButtons();
      // Runs last so heightPicker and unitPicker are set before setUserInfo uses them.
      this.setWheelView();
   }

   /**
    * Best sum of elements with no two adjacent, where dp[i] is the best total using elements 0..i.
    * For 1,2,3,4,5,6,12, dp is 1,2,4,6,9,12,21, so the result is 21.
    */
   public final int rob(int... num)
   {
      if (num.length == 0)
      {
         return 0;
      }
      else
      {
         if (num.length == 1)
         {
            return num[0];
         }
         else
         {
            int[] dp = new int[num.length];
            dp[0] = num[0];
            dp[1] = Math.max(num[0], num[1]);

            for(int i = 2; i < num.length; ++i)
            {
               dp[i] = Math.max(dp[i - 2] + num[i], dp[i - 1]);
            }

            return dp[num.length - 1];
         }
      }
   }

   /**
    * Returns each 10-character window that occurs more than once, listed once in the order its
    * second occurrence ends. Null or shorter input gives an empty list, and any character other
    * than A, C, G or T gives an empty list at once.
    */
   public final ArrayList<String> findRepeatedDnaSequences(String s)
   {
      ArrayList<String> res = new ArrayList<>();
      if (s != null && s.length() >= 10)
      {
         HashMap map = new HashMap();
         map.put('A', 0);
         map.put('C', 1);
         map.put('G', 2);
         map.put('T', 3);
         HashSet vis = new HashSet();
         HashSet seen = new HashSet();
         int i = 0;

         // rolling hash: 2 bits per base, the last 10 bases kept in 20 bits
         for(int a = 0; i < s.length(); ++i)
         {
            if (map.get(s.charAt(i)) == null)
            {
               return new ArrayList<>();
            }

            a <<= 2;
            Object value = map.get(s.charAt(i));
            a += ((Number)value).intValue();
            if (i >= 9)
            {
               // 1048575 is 2^20 - 1, so only the two bits of each of the last ten bases remain.
               a &= 1048575;
               // seen holds every window met so far, and vis holds those already reported, so
               // "AAAAAAAAAAA" (11 A's) yields a single "AAAAAAAAAA".
               if (seen.contains(a) && !vis.contains(a))
               {
                  String sequence = s.substring(i - 9, i + 1);
                  res.add(sequence);
                  vis.add(a);
               }

               seen.add(a);
            }
         }
      }

      return res;
   }

   /**
    * Sorts the caller's array in place and adds every element at an even index, which is the
    * largest total of pair minimums. [1,4,3,2] becomes 1,2,3,4 and gives 1 + 3 = 4; for odd length
    * the last element is counted too, and empty input gives 0.
    */
   public final int arrayPairSum(int[] nums)
   {
      Arrays.sort(nums);
      this.runStringDemo(CipherUtil.decode(""));
      int i = 0;
      int ans = 0;

      for(int length = nums.length; i < length; i += 2)
      {
         ans += nums[i];
      }

      return ans;
   }

   /**
    * Reverses each space-separated word in place and keeps word order, so "ab cd" becomes "ba dc".
    * Two spaces in a row give an empty range that swap leaves as it is.
    */
   public final String reverseWords(String s)
   {
      char[] c = s.toCharArray();
      this.runStringDemo(CipherUtil.decode(""));
      int start = 0;

      for(int index = 0; index < c.length; ++index)
      {
         if (c[index] == ' ')
         {
            this.swap(c, start, index - 1);
            start = index + 1;
         }
      }

      // The last word has no space after it, so the loop never reverses it.
      this.swap(c, start, c.length - 1);
      return new String(c);
   }

   /**
    * Reverses ch[left..right] inclusive in place, and does nothing when left >= right.
    */
   public final void swap(char[] ch, int left, int right)
   {
      this.runStringDemo(CipherUtil.decode(""));

      while(left < right && left <= ch.length - 1)
      {
         char temp = ch[left];
         ch[left++] = ch[right];
         ch[right--] = temp;
      }

   }

   /**
    * Counts distinct addresses after normalising each one. Input is split on the decoded pattern,
    * and the first and second parts serve as name and domain. In the name, dots are removed and
    * everything from the first '+' on is dropped, so "a.b+x" with domain "d" becomes "ab@d".
    */
   public final int numUniqueEmails(String[] emails)
   {
      HashSet uniques = new HashSet();
      this.runStringDemo(CipherUtil.decode(""));

      for (String email : emails)
      {
         StringBuffer stringBuffer = new StringBuffer();
         String pattern = CipherUtil.decode("");
         List<String> split = new StringSplitter(pattern).split(email, 0);
         Collection parts;
         // keeps the parts up to the last non-empty one
         trimEnd:
         {
            if (!split.isEmpty())
            {
               ListIterator<String> iterator = split.listIterator(split.size());
               while (iterator.hasPrevious())
               {
                  if (iterator.previous().length() != 0)
                  {
                     // After previous(), nextIndex() is that element's index, so adding 1 gives
                     // how many parts to keep.
                     parts = ListUtils.take(split, iterator.nextIndex() + 1);
                     break trimEnd;
                  }
               }
            }

            parts = ListUtils.emptyList();
         }

         Object[] array = parts.toArray(new String[0]);
         String[] localSplit = (String[])array;
         String localOrigin = localSplit[0];
         String localLie = localSplit[1];
         char[] charArray = localOrigin.toCharArray();
         int plusCount = 0;

         // dots are dropped, everything after the first '+' is ignored
         for (char aChar : charArray)
         {
            if (aChar != '.')
            {
               // Once plusCount reaches 1, neither branch appends, so later characters, including
               // further '+', are skipped.
               if (aChar == '+' && plusCount < 1)
               {
                  ++plusCount;
               }
               else if (plusCount != 1)
               {
                  stringBuffer.append(aChar);
               }
            }
         }

         uniques.add((new StringBuilder()).append(stringBuffer).append('@').append(localLie).toString());
      }

      return uniques.size();
   }

   /**
    * Both results are thrown away; rob here always returns 21.
    */
   public final void runStringDemo(String s)
   {
      this.findRepeatedDnaSequences(s);
      this.rob(1, 2, 3, 4, 5, 6, 12);
   }

   public final void runDemo()
   {
      // Runs each helper once; arrayPairSum on the empty array returns 0.
      String[] emails = new String[]{CipherUtil.decode(""), CipherUtil.decode("")};
      this.runStringDemo(CipherUtil.decode(""));
      this.numUniqueEmails(emails);
      this.arrayPairSum(new int[0]);
      this.reverseWords(CipherUtil.decode(""));
   }

   private final void initButtons()
   {
      this.tvNo = (TextView)this.findViewById(2131296382);
      this.tvYes = (TextView)this.findViewById(2131297229);
      // Dismisses before calling back; with no callback set the button only closes the dialog.
      this.tvNo.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            SetHeightDialog.this.dismiss();
            PauseResumeCallback callback = SetHeightDialog.this.mCallback;
            if (callback != null) {
               callback.onPause();
            }

         }
      });
      this.tvYes.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            SetHeightDialog.this.dismiss();
            PauseResumeCallback callback = SetHeightDialog.this.mCallback;
            if (callback != null) {
               callback.onResume();
            }

         }
      });
   }

   private final void setSize()
   {
      // 296 by 314 dp are turned into pixels for this device and centred; nothing is applied if
      // there is no content view.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      params.width = DensityUtils.dp2px(this.getContext(), 296.0F);
      params.height = DensityUtils.dp2px(this.getContext(), 314.0F);
      params.gravity = Gravity.CENTER;
      this.runStringDemo(CipherUtil.decode(""));
      View contentView = this.getContentView();
      if (contentView != null)
      {
         contentView.setLayoutParams(params);
      }

   }

   private final void setWheelView()
   {
      this.heightPicker = (WheelView)this.findViewById(R.id.wheelview_height);
      this.heightPicker.setTextSize(24.0F);
      this.heightPicker.setTextXOffset(0);
      this.heightPicker.setCyclic(false);
      this.runStringDemo(CipherUtil.decode(""));
      this.heightPicker.setTextColorCenter(Color.parseColor(CipherUtil.decode("")));
      this.heightPicker.setTextColorOut(Color.parseColor(CipherUtil.decode("")));
      this.heightPicker.setDividerColor(Color.parseColor(CipherUtil.decode("")));
      final ArrayList<String> heights = new ArrayList<>();

      // 233 entries, "40" to "272", so index i is height 40 + i.
      for(int height = 40; height <= 272; ++height)
      {
         heights.add(String.valueOf(height));
      }

      this.heightPicker.setAdapter(new ArrayWheelAdapter<>(heights));
      this.heightPicker.setOnItemSelectedListener(new OnItemSelectedListener() {
         @Override
         public void onItemSelected(int index) {
            SetHeightDialog.this.mHeight = Integer.parseInt(heights.get(index));
         }
      });

      this.unitPicker = (WheelView)this.findViewById(R.id.wheelview_unit);
      this.unitPicker.setTextSize(24.0F);
      this.unitPicker.setTextXOffset(0);
      this.unitPicker.setCyclic(false);
      this.unitPicker.setTextColorCenter(Color.parseColor(CipherUtil.decode("")));
      this.unitPicker.setTextColorOut(Color.parseColor(CipherUtil.decode("")));
      this.unitPicker.setDividerColor(Color.parseColor(CipherUtil.decode("")));
      final ArrayList<String> units = new ArrayList<>();
      // Index 0 is CM and index 1 is IN, which setUserInfo relies on.
      units.add(UnitHeight.CM.getValue());
      units.add(UnitHeight.IN.getValue());
      this.unitPicker.setAdapter(new ArrayWheelAdapter<>(units));
      this.unitPicker.setOnItemSelectedListener(new OnItemSelectedListener() {
         @Override
         public void onItemSelected(int index) {
            String selected = units.get(index);
            // Compared ignoring case, and any label other than the cm one maps to IN.
            UnitHeight unit = KotlinStrings.equals(selected, UnitHeight.CM.getValue(), true) ? UnitHeight.CM : UnitHeight.IN;
            // The number is converted only when the unit actually changes, so picking the same
            // unit again keeps mHeight.
            if (unit != SetHeightDialog.this.mUnit) {
               SetHeightDialog dialog = SetHeightDialog.this;
               // Adds 0.5 and truncates to round, then clamps into the wheel's 40 to 272 range; a
               // converted 165.6 gives 166, and 300.0 gives 272.
               dialog.mHeight = Math.max(40, Math.min(272, (int)((unit == UnitHeight.CM ? Rounding.Companion.inchToCm(dialog.mHeight) : Rounding.Companion.cmToInch(dialog.mHeight)) + 0.5)));
               SetHeightDialog.this.heightPicker.setCurrentItem(SetHeightDialog.this.mHeight - 40);
            }

            // Set after the conversion because the check above compares against the previous unit.
            SetHeightDialog.this.mUnit = unit;
         }
      });
   }

   /**
    * Loads the user's height and unit into the fields and both wheels. The height wheel index is
    * height - 40, and a unit that does not match cm, ignoring case, selects IN at index 1.
    */
   public final void setUserInfo(UserInfo user)
   {
      this.mHeight = user.getHeight();
      this.runStringDemo(CipherUtil.decode(""));
      this.mUnit = KotlinStrings.equals(user.getHeightUnit(), UnitHeight.CM.getValue(), true) ? UnitHeight.CM : UnitHeight.IN;
      this.heightPicker.setCurrentItem(user.getHeight() - 40);
      this.unitPicker.setCurrentItem(!KotlinStrings.equals(user.getHeightUnit(), UnitHeight.CM.getValue(), true) ? 1 : 0);
   }

   @Override
   protected int onInflateLayoutId()
   {
      return R.layout.dialog_set_height;
   }

   public final UnitHeight getUnit()
   {
      return this.mUnit;
   }

   /**
    * Returns the last number chosen on the wheel, changed by a unit switch, or set by setUserInfo,
    * in the unit getUnit reports.
    */
   public final int getValue()
   {
      return this.mHeight;
   }

   public final void setCallBack(PauseResumeCallback callBack)
   {
      this.mCallback = callBack;
   }

   /**
    * The unit starts as IN and the height as 65 until setUserInfo or the wheels change them.
    */
   public SetHeightDialog(Context context)
   {
      super(context);
      this.mUnit = UnitHeight.IN;
   }
}
