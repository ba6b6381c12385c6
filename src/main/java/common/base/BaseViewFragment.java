/*
 * Base fragment that inflates a layout named by the subclass, keeps that root, and finds views in
 * it directly or through an id cache. Once the view exists, initViews runs and then loadData. The
 * cache is emptied when the view is destroyed.
 */
package common.base;

import app.util.Intrinsics;
import app.util.NotNull;
import app.util.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

public abstract class BaseViewFragment extends Fragment {
    @Nullable
    private View rootView;
    private HashMap viewCache;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The view is inflated with no parent, so the layout root's params are not resolved
        // against container; getLayoutId must return a valid layout resource.
        rootView = View.inflate(getContext(), getLayoutId(), null);
        return rootView;
    }

    protected final void setRootView(@Nullable View view) {
        rootView = view;
    }

    @Nullable
    protected final View findViewInRoot(int id) {
        View view = rootView;
        return view == null ? null : view.findViewById(id);
    }

    @Nullable
    protected final View findView(int id) {
        return findViewInRoot(id);
    }

    @Nullable
    protected final View getRootView() {
        return rootView;
    }

    protected final FragmentActivity getHostActivity() {
        return requireActivity();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initViews();// 初始化view
        loadData();// 加载数据
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null entry, whether absent or stored from a failed lookup, triggers a fresh search on
        // the next call.
        View viewById = (View) this.viewCache.get(id);
        if (viewById == null) {
            // Searches getView(), the view returned by onCreateView, not rootView; before creation
            // or after destruction this returns null and caches nothing.
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            viewById = rootView.findViewById(id);
            this.viewCache.put(id, viewById);
        }
        return viewById;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops references to the destroyed hierarchy from being returned once the
        // view is recreated.
        this.clearViewCache();
    }

    public void clearViewCache() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    protected abstract void initViews();

    protected abstract void loadData();

    protected abstract int getLayoutId();


}
