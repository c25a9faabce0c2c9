/*
 * Base class for screens. onCreate inflates the layout from initContentView, binds views, hides
 * the keyboard and creates the loading dialog, and only then calls init, so subclasses can use
 * bound views and the dialog there. It also offers toolbar setup, toast messages and a shared
 * CompositeDisposable. onDestroy dismisses the dialog, detaches any presenter and clears every
 * added disposable, which stops requests registered through addDisposable.
 */
package com.lorvolia.jihao.base;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvolia.jihao.R;
import com.lorvolia.jihao.utlis.ToastUtils;
import com.lorvolia.jihao.view.LoadingDialog;
import com.kingja.loadsir.core.LoadService;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * P is the presenter type; subclasses that set presenter get detachView called on destroy.
 */
public abstract class BaseActivity<P extends BaseContact.BasePresenter> extends AppCompatActivity implements BaseContact.BaseView {
    public static int NEW_LOAD = 1;
    public static int REFRESH = 2;
    public static int LOAD_MORE = 3;
    protected P presenter;
    protected Dialog loadingDialog;
    public CompositeDisposable mCompositeDisposable;
    protected LoadService loadService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        // Binding must follow setContentView, since the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        loadingDialog = LoadingDialog.createLoadingDialog(this);
        init();
    }

    public void showLoading() {
        if (loadingDialog != null) {
            // The dialog's layout is expected to contain loading_view; the ring is recolored and
            // restarted on every show.
            LVCircularRing ringview = loadingDialog.findViewById(R.id.loading_view);
            ringview.setBarColor(Color.rgb(190, 190, 190));
            ringview.setViewColor(Color.rgb(255, 255, 255));
            ringview.startAnim();
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            LVCircularRing ringview = loadingDialog.findViewById(R.id.loading_view);
            ringview.stopAnim();
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }


    /**
     * The toolbar's own title is blanked and the text goes into its toolbar_title view instead; a
     * null toolbar leaves the screen untouched.
     */
    public void initToolbar(Toolbar toolbar, String title, boolean backState) {
        if (toolbar != null) {
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(backState);
            setTitle(title, toolbar);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled by initToolbar closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setTitle(String text, Toolbar toolbar) {
        this.setTitle("");
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        title.setText(text);
    }

    protected String getStringTrim(EditText et) {
        return et.getText().toString().trim();
    }

    protected void showShort(String msg) {
        ToastUtils.showToast(this, msg);
    }


    protected abstract void init();

    protected abstract int initContentView();

    @Override
    public void showMessage(String msg) {
        showShort(msg);
    }

    public void addDisposable(Disposable disposable) {
        // Created lazily on first use, so screens that never subscribe hold no container.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes the members but leaves the container usable for later additions.
            mCompositeDisposable.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        // Nulled after dismissing, so later showLoading or dismissLoading calls, such as from a
        // late response, do nothing.
        loadingDialog = null;
        if (presenter != null) {
            presenter.detachView();
        }
        clearDisposable();
    }
}
