package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Intrinsics;
import app.util.Metadata;
import app.util.NotNull;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.R;
import com.ralvovan.workout.abs.buttock.app.ActionResources;
import com.ralvovan.workout.abs.buttock.app.SettingsStore;
import com.ralvovan.workout.abs.buttock.app.VApp;
import com.ralvovan.workout.abs.buttock.model.CalendarInfo;
import com.ralvovan.workout.abs.buttock.model.RecordInfo;
import com.ralvovan.workout.abs.buttock.view.CalendarProgressView;

import common.base.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Lcom/ralvovan/workout/abs/buttock/adapter/HomeCalendarAdapter;", "Landroidx/recyclerview/widget/RecyclerView$Adapter;", "Lcom/ralvovan/workout/abs/buttock/adapter/HomeCalendarAdapter$ViewHolder;", "Landroid/view/View$OnClickListener;", "()V", "mDatas", "Ljava/util/ArrayList;", "Lcom/ralvovan/workout/abs/buttock/model/RecordInfo;", "mOnSelectedDateChangeListener", "Lcom/ralvovan/workout/abs/buttock/adapter/HomeCalendarAdapter$OnSelectedDateChangeListener;", "mSelectDate", "Lcom/ralvovan/workout/abs/buttock/model/CalendarInfo;", "ShortestToChar", "", "S", "", "C", "", "addDigits", "", "num", "dfs", "", "bottom", "map", "Ljava/util/HashMap;", "getItemCount", "help", "", "list", "bottoms", "", "index", "s", "intersection", "nums1", "nums2", "isSelected", "info", "onBindViewHolder", "holder", "position", "onClick", "v", "Landroid/view/View;", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "pyramidTransition", "allowed", "setOnSelectedDateChangeListener", "l", "setProgress", "setSelected", "setSelectedDate", "today", "showViews", "OnSelectedDateChangeListener", "ViewHolder", "app_release"}, k = 1, mv = {1, 1, 15})
public final class HomeCalendarAdapter extends RecyclerView.Adapter<HomeCalendarAdapter.ViewHolder> implements View.OnClickListener {
    private OnSelectedDateChangeListener mOnSelectedDateChangeListener;
    private CalendarInfo mSelectDate = CalendarUtil.INSTANCE.getToday();

    // Checks whether the rows above this bottom row can be built from the allowed blocks
    private final boolean help(String str, HashMap<String, ArrayList<Character>> hashMap) {
        String substring2;
        if (str.length() == 1) {
            return true;
        }
        ArrayList<ArrayList<Character>> arrayList = new ArrayList<>();
        int length = str.length();
        for (int i = 1; i < length; i++) {
            int i2 = i - 1;
            if (str != null) {
                substring2 = str.substring(i2, i + 1);
                Intrinsics.checkExpressionValueIsNotNull(substring2, CipherUtil.encrypt(""));
                if (hashMap.containsKey(substring2)) {
                    ArrayList<Character> arrayList2 = hashMap.get(substring2);
                    if (arrayList2 != null) {
                        arrayList.add(arrayList2);
                    } else {
                        throw new ViewNotFoundException(CipherUtil.encrypt(""));
                    }
                } else {
                    return false;
                }
            } else {
                throw new ViewNotFoundException(CipherUtil.encrypt(""));
            }
        }
        ArrayList arrayList3 = new ArrayList();
        dfs(arrayList, arrayList3, 0, "");
        Iterator it = arrayList3.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            Intrinsics.checkExpressionValueIsNotNull(str2, CipherUtil.encrypt(""));
            if (help(str2, hashMap)) {
                return true;
            }
        }
        return false;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateTv;
        private final View finishView;
        private final CalendarProgressView progressView;
        private final View restView;
        private final View rootView;
        private final TextView weekTv;

        public final View getRestView() {
            return this.restView;
        }

        public final View getRootView() {
            return this.rootView;
        }

        public final TextView getWeekTv() {
            return this.weekTv;
        }

        public final CalendarProgressView getProgressView() {
            return this.progressView;
        }

        public final TextView getDateTv() {
            return this.dateTv;
        }

        public final View getFinishView() {
            return this.finishView;
        }

        public ViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, CipherUtil.encrypt(""));
            this.rootView = view.findViewById(R.id.root);
            this.weekTv = view.findViewById(R.id.weekTv);
            this.dateTv = view.findViewById(R.id.dateTv);
            this.finishView = view.findViewById(R.id.finishView);
            this.restView = view.findViewById(R.id.restView);
            this.progressView = view.findViewById(R.id.progressView);
        }
    }

    private final boolean isSelected(RecordInfo recordInfo) {
        return recordInfo.getDate().getYear() == this.mSelectDate.getYear() && recordInfo.getDate().getMonth() == this.mSelectDate.getMonth() && recordInfo.getDate().getDate() == this.mSelectDate.getDate();
    }

    private final ArrayList<RecordInfo> mDatas;

    public interface OnSelectedDateChangeListener {
        void onSelectedDateChanged(@NotNull CalendarInfo calendarInfo);
    }

    private final void setProgress() {
        for (RecordInfo recordInfo : this.mDatas) {
            CalendarInfo date = recordInfo.getDate();
            int daysBetween = CalendarUtil.INSTANCE.daysBetween(SettingsStore.INSTANCE.getCalendarDate(), date);
            recordInfo.setProgress(SettingsStore.INSTANCE.getDayValue(daysBetween + 1));
            Logger.INSTANCE.log(CipherUtil.encrypt(""), CipherUtil.encrypt("") + recordInfo.getProgress());
        }
    }

    public HomeCalendarAdapter() {
        CalendarInfo calendarDate = SettingsStore.INSTANCE.getCalendarDate();
        if (CalendarUtil.INSTANCE.daysBetween(calendarDate, CalendarUtil.INSTANCE.getToday()) < 0) {
            this.mSelectDate = calendarDate;
        }
        ArrayList<CalendarInfo> arrayList = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            arrayList.add(CalendarUtil.INSTANCE.addDays(calendarDate, i));
        }
        this.mDatas = RecordUtils.INSTANCE.getRecords(arrayList);
        setProgress();
    }

    @Override
    public int getItemCount() {
        return this.mDatas.size();
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, CipherUtil.encrypt(""));
        if (view.getId() == R.id.root) {
            Object tag = view.getTag();
            if (tag != null) {
                this.mSelectDate = ((RecordInfo) tag).getDate();
                notifyDataSetChanged();
                OnSelectedDateChangeListener onSelectedDateChangeListener = this.mOnSelectedDateChangeListener;
                if (onSelectedDateChangeListener != null) {
                    onSelectedDateChangeListener.onSelectedDateChanged(this.mSelectDate);
                    return;
                }
                return;
            }
            throw new ViewNotFoundException(CipherUtil.encrypt(""));
        }
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, CipherUtil.encrypt(""));
        VApp app = VApp.Companion.getInstance();
        View inflate = View.inflate(app, R.layout.item_home_calendar_list, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = (DeviceInfo.getScreenWidth(app) - DensityUtils.dp2px(app, 14.0f)) / 7;
        layoutParams.height = DensityUtils.dp2px(app, 60.0f);
        Intrinsics.checkExpressionValueIsNotNull(inflate, CipherUtil.encrypt(""));
        inflate.setLayoutParams(layoutParams);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(viewHolder, CipherUtil.encrypt(""));
        Object obj = this.mDatas.get(i);
        Intrinsics.checkExpressionValueIsNotNull(obj, CipherUtil.encrypt(""));
        RecordInfo recordInfo = (RecordInfo) obj;
        showViews(viewHolder, recordInfo);
        setSelected(viewHolder, recordInfo);
        viewHolder.getWeekTv().setText(recordInfo.getDate().getWeekEnglishSimpleName());
        viewHolder.getDateTv().setText(String.valueOf(recordInfo.getDate().getDate()));
        viewHolder.getProgressView().setProgress(recordInfo.getProgress());
        viewHolder.getRootView().setTag(recordInfo);
        viewHolder.getRootView().setOnClickListener(this);
    }

    private final void setSelected(ViewHolder viewHolder, RecordInfo recordInfo) {
        if (isSelected(recordInfo)) {
            TextView weekTv = viewHolder.getWeekTv();
            Intrinsics.checkExpressionValueIsNotNull(weekTv, CipherUtil.encrypt(""));
            weekTv.setSelected(true);
            TextView dateTv = viewHolder.getDateTv();
            Intrinsics.checkExpressionValueIsNotNull(dateTv, CipherUtil.encrypt(""));
            dateTv.setSelected(true);
            return;
        }
        TextView weekTv2 = viewHolder.getWeekTv();
        Intrinsics.checkExpressionValueIsNotNull(weekTv2, CipherUtil.encrypt(""));
        weekTv2.setSelected(false);
        TextView dateTv2 = viewHolder.getDateTv();
        Intrinsics.checkExpressionValueIsNotNull(dateTv2, CipherUtil.encrypt(""));
        dateTv2.setSelected(false);
    }

    private final void showViews(ViewHolder viewHolder, RecordInfo recordInfo) {
        if (ActionResources.INSTANCE.isRestDay(recordInfo.getDate())) {
            TextView dateTv = viewHolder.getDateTv();
            Intrinsics.checkExpressionValueIsNotNull(dateTv, CipherUtil.encrypt(""));
            dateTv.setVisibility(View.GONE);
            View finishView = viewHolder.getFinishView();
            Intrinsics.checkExpressionValueIsNotNull(finishView, CipherUtil.encrypt(""));
            finishView.setVisibility(View.GONE);
            View restView = viewHolder.getRestView();
            Intrinsics.checkExpressionValueIsNotNull(restView, CipherUtil.encrypt(""));
            restView.setVisibility(View.VISIBLE);
            CalendarProgressView progressView = viewHolder.getProgressView();
            Intrinsics.checkExpressionValueIsNotNull(progressView, CipherUtil.encrypt(""));
            progressView.setVisibility(View.GONE);
        } else if (recordInfo.getProgress() < 100 && recordInfo.getProgress() > 0) {
            TextView dateTv2 = viewHolder.getDateTv();
            Intrinsics.checkExpressionValueIsNotNull(dateTv2, CipherUtil.encrypt(""));
            dateTv2.setVisibility(View.GONE);
            View finishView2 = viewHolder.getFinishView();
            Intrinsics.checkExpressionValueIsNotNull(finishView2, CipherUtil.encrypt(""));
            finishView2.setVisibility(View.GONE);
            View restView2 = viewHolder.getRestView();
            Intrinsics.checkExpressionValueIsNotNull(restView2, CipherUtil.encrypt(""));
            restView2.setVisibility(View.GONE);
            CalendarProgressView progressView2 = viewHolder.getProgressView();
            Intrinsics.checkExpressionValueIsNotNull(progressView2, CipherUtil.encrypt(""));
            progressView2.setVisibility(View.VISIBLE);
        } else if (recordInfo.getProgress() >= 100) {
            TextView dateTv3 = viewHolder.getDateTv();
            Intrinsics.checkExpressionValueIsNotNull(dateTv3, CipherUtil.encrypt(""));
            dateTv3.setVisibility(View.GONE);
            View finishView3 = viewHolder.getFinishView();
            Intrinsics.checkExpressionValueIsNotNull(finishView3, CipherUtil.encrypt(""));
            finishView3.setVisibility(View.VISIBLE);
            View restView3 = viewHolder.getRestView();
            Intrinsics.checkExpressionValueIsNotNull(restView3, CipherUtil.encrypt(""));
            restView3.setVisibility(View.GONE);
            CalendarProgressView progressView3 = viewHolder.getProgressView();
            Intrinsics.checkExpressionValueIsNotNull(progressView3, CipherUtil.encrypt(""));
            progressView3.setVisibility(View.GONE);
        } else {
            TextView dateTv4 = viewHolder.getDateTv();
            Intrinsics.checkExpressionValueIsNotNull(dateTv4, CipherUtil.encrypt(""));
            dateTv4.setVisibility(View.VISIBLE);
            View finishView4 = viewHolder.getFinishView();
            Intrinsics.checkExpressionValueIsNotNull(finishView4, CipherUtil.encrypt(""));
            finishView4.setVisibility(View.GONE);
            View restView4 = viewHolder.getRestView();
            Intrinsics.checkExpressionValueIsNotNull(restView4, CipherUtil.encrypt(""));
            restView4.setVisibility(View.GONE);
            CalendarProgressView progressView4 = viewHolder.getProgressView();
            Intrinsics.checkExpressionValueIsNotNull(progressView4, CipherUtil.encrypt(""));
            progressView4.setVisibility(View.GONE);
        }
    }

    public final int addDigits(int i) {
        if (i <= 9) {
            return i;
        }
        int i2 = 0;
        while (i != 0) {
            i2 += i % 10;
            i /= 10;
        }
        ShortestToChar(CipherUtil.encrypt(""), 's');
        intersection(new int[]{1, 2, 34, 5, 2}, new int[]{13, 42, 234, 5, 23});
        return addDigits(i2);
    }

    @NotNull
    public final int[] ShortestToChar(@NotNull String str, char c) {
        Intrinsics.checkParameterIsNotNull(str, CipherUtil.encrypt(""));
        int[] iArr = new int[str.length()];
        int length = str.length();
        int i = -1;
        for (int i2 = 0; i2 < length; i2++) {
            if (str.charAt(i2) == c) {
                iArr[i2] = 0;
                if (i == -1) {
                    int i3 = 0;
                    while (i3 < i2) {
                        iArr[i3] = i2 - i3;
                        i3++;
                    }
                } else {
                    int i4 = (i2 - i) / 2;
                    int i5 = 1;
                    if (1 <= i4) {
                        while (true) {
                            iArr[i + i5] = i5;
                            iArr[i2 - i5] = i5;
                            if (i5 != i4) {
                                i5++;
                            } else {
                                break;
                            }
                        }
                    }
                }
                i = i2;
            } else if (i2 == str.length() - 1) {
                int i6 = i2 - i;
                int i7 = 1;
                if (1 <= i6) {
                    while (true) {
                        iArr[i + i7] = i7;
                        if (i7 != i6) {
                            i7++;
                        } else {
                            return iArr;
                        }
                    }
                }
            }
        }
        return iArr;
    }

    @NotNull
    public final int[] intersection(@NotNull int[] iArr, @NotNull int[] iArr2) {
        Intrinsics.checkParameterIsNotNull(iArr, CipherUtil.encrypt(""));
        Intrinsics.checkParameterIsNotNull(iArr2, CipherUtil.encrypt(""));
        HashMap hashMap = new HashMap();
        for (int i : iArr) {
            hashMap.put(Integer.valueOf(i), 0);
        }
        for (int i2 : iArr2) {
            if (hashMap.containsKey(Integer.valueOf(i2))) {
                hashMap.put(Integer.valueOf(i2), 1);
            }
        }
        int[] iArr3 = new int[hashMap.keySet().size()];
        Set keySet = hashMap.keySet();
        Intrinsics.checkExpressionValueIsNotNull(keySet, CipherUtil.encrypt(""));
        Iterator it = keySet.iterator();
        int i3 = 0;
        while (it.hasNext()) {
            Integer num = (Integer) it.next();
            if (hashMap.get(num) != null && ((Integer) hashMap.get(num)).intValue() == 1) {
                Intrinsics.checkExpressionValueIsNotNull(num, CipherUtil.encrypt(""));
                iArr3[i3] = num.intValue();
                i3++;
            }
        }
        int[] iArr4 = new int[i3];
        for (int i4 = 0; i4 < i3; i4++) {
            iArr4[i4] = iArr3[i4];
        }
        return iArr4;
    }

    public final void setOnSelectedDateChangeListener(@NotNull OnSelectedDateChangeListener onSelectedDateChangeListener) {
        Intrinsics.checkParameterIsNotNull(onSelectedDateChangeListener, CipherUtil.encrypt(""));
        this.mOnSelectedDateChangeListener = onSelectedDateChangeListener;
    }

    public final void setSelectedDate(@NotNull CalendarInfo calendarInfo) {
        Intrinsics.checkParameterIsNotNull(calendarInfo, CipherUtil.encrypt(""));
        this.mSelectDate = calendarInfo;
        addDigits(18);
        notifyDataSetChanged();
    }

    public final boolean pyramidTransition(@NotNull String str, @NotNull ArrayList<String> arrayList) {
        Intrinsics.checkParameterIsNotNull(str, CipherUtil.encrypt(""));
        Intrinsics.checkParameterIsNotNull(arrayList, CipherUtil.encrypt(""));
        HashMap<String, ArrayList<Character>> hashMap = new HashMap<>();
        for (String str2 : arrayList) {
            if (str2.length() < 3) {
                return false;
            }
            Intrinsics.checkExpressionValueIsNotNull(str2, CipherUtil.encrypt(""));
            if (str2 != null) {
                String substring = str2.substring(0, 2);
                Intrinsics.checkExpressionValueIsNotNull(substring, CipherUtil.encrypt(""));
                char charAt = str2.charAt(2);
                if (!hashMap.containsKey(substring)) {
                    hashMap.put(substring, new ArrayList<>());
                }
                ArrayList<Character> arrayList2 = hashMap.get(substring);
                if (arrayList2 != null) {
                    arrayList2.add(Character.valueOf(charAt));
                } else {
                    return false;
                }
            } else {
                throw new ViewNotFoundException(CipherUtil.encrypt(""));
            }
        }
        return help(str, hashMap);
    }

    private final void dfs(ArrayList<ArrayList<Character>> arrayList, List<String> list, int i, String str) {
        if (i == arrayList.size()) {
            list.add(str);
            return;
        }
        Iterator<Character> it = arrayList.get(i).iterator();
        while (it.hasNext()) {
            dfs(arrayList, list, i + 1, str + it.next());
        }
    }
}
