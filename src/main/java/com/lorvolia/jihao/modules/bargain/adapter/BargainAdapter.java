/*
 * Binds bargain activity rows: name, price, status text and a Glide-loaded thumbnail. Rows whose
 * status text marks an upcoming start also get an RxJava timer that rewrites the status line every
 * second with a countdown to the start time. Each timer is registered with the host activity's
 * disposables and stored as a tag on the row view. The next bind of that recycled row finds the
 * tag and removes the timer first.
 */
package com.lorvolia.jihao.modules.bargain.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvolia.jihao.R;
import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.loader.GlideApp;
import com.lorvolia.jihao.modules.bargain.bean.BargainBean;
import com.lorvolia.jihao.utlis.DateDistance;
import com.lorvolia.jihao.utlis.Utlis;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BargainAdapter extends BaseQuickAdapter<BargainBean.DataBean, BaseViewHolder> {
    public static final int BECOMMING = 0;
    public static final int NOW = 1;
    public static final int FINISH = 2;
    int status;
    BaseActivity activity;

    /**
     * The activity supplies the disposable container that countdown timers are added to and
     * removed from.
     */
    public BargainAdapter(int layoutResId, @Nullable List<BargainBean.DataBean> data, int status, BaseActivity activity) {
        super(layoutResId, data);
        this.status = status;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BargainBean.DataBean item) {
        String status_str = item.getStatus_str();
        // A reused row's countdown belongs to the row it showed before, so it is stopped first.
        Disposable previous = (Disposable) helper.itemView.getTag(R.id.status_tv);
        if (previous != null) activity.mCompositeDisposable.remove(previous);
        // This is an exact match on the server's status text. Any other text starts no timer, and
        // the row keeps the plain status.
        if (status_str.equals("活动即将开始")) {
            String startTime = Utlis.temp2timePhp(Integer.valueOf(item.getStart_time()));
            // Countdown to the start time, refreshed every second
            Disposable countdown = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // interval holds days, hours, minutes and seconds at indexes 0 to 3,
                        // measured from now to the start time. observeOn moves each tick to the
                        // main thread so the view can be changed.
                        long[] interval = DateDistance.getDistanceTimes(Utlis.temp2timeJava(System.currentTimeMillis()), startTime);
                        helper.setText(R.id.status_tv, "距开始:" +
                                interval[0] + "天" +
                                interval[1] + "时" +
                                interval[2] + "分" +
                                interval[3] + "秒");
                    });
            // The timer is handed to the activity, which stops it at destroy, and kept on the row,
            // whose next bind stops it.
            activity.addDisposable(countdown);
            helper.itemView.setTag(R.id.status_tv, countdown);
        }
        // The plain status text is set even on a counting-down row. interval first fires after one
        // second, so the countdown replaces this text from then on.
        helper.setText(R.id.name_tv, item.getAct_name())
                .setText(R.id.price_tv, item.getShop_price())
                .setText(R.id.status_tv, status_str);
        ImageView imageView = helper.getView(R.id.logo_iv);
        GlideApp.with(mContext).load(item.getGoods_thumb()).into(imageView);
    }
}
