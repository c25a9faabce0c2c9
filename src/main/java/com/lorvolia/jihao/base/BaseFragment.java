package com.lorvolia.jihao.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.core.LoadService;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.utlis.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Shared fragment setup, the fragment twin of BaseActivity. A page of a ViewPager loads its data
 * the first time it is shown with its view created, and again each time the pager makes its view
 * anew; a fragment added outside a pager loads itself.
 */
public abstract class BaseFragment extends Fragment {
    public static int NEW_LOAD = 1;
    public static int REFRESH = 2;
    public static int LOAD_MORE = 3;
    protected LoadService loadService;
    private CompositeDisposable mCompositeDisposable;
    private boolean paged;
    private boolean loaded;

    protected abstract void loadData();

    protected abstract void initView();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a pager sets the hint, so only pages load lazily.
        paged = true;
        lazyLoad();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }

    private void lazyLoad() {
        if (paged && getView() != null && getUserVisibleHint() && !loaded) {
            loaded = true;
            loadData();
        }
    }

    protected void initToolbar(Toolbar toolbar, String title) {
        TextView titleTv = toolbar.findViewById(R.id.toolbar_title);
        titleTv.setText(title);
    }

    public void showMessage(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
