package com.lorvolia.jihao.model;

import android.widget.TextView;

import com.lorvolia.jihao.base.BaseActivity;
import com.lorvolia.jihao.utlis.DateDistance;
import com.lorvolia.jihao.utlis.TimeUtil;
import com.lorvolia.jihao.utlis.Utlis;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Shows a countdown that refreshes every second. An instance drives one subscription at a time.
 */
public class TimerModel {
    Disposable disposable =null;

    public void setTimer(BaseActivity activity, long startt, long endt, TextView tv){
        // Stops the previous ticker so two timers do not write to the same view.
        if(disposable!=null){
            disposable.dispose();
        }
        long ct=System.currentTimeMillis();
        // startt and endt are in seconds and are scaled to milliseconds to compare with the clock.
        // For example, 1700000000 becomes 1700000000000.
        boolean sort= TimeUtil.compareTemp(ct, startt *1000L);
        long can;
        boolean lb;
        if(sort){
            can=startt;
            lb=false;
        }else{
            can=endt;
            lb=true;
        }
        // Draws once right away, because interval's first tick comes only after one second.
        setTime(can,lb,tv);
        long finalCan = can;
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                // 将执行回调切换到主线程
                .observeOn(AndroidSchedulers.mainThread())
                // 开始执行
                .subscribe(aLong -> {
                    setTime(finalCan,lb,tv);
                });
        // Registered with the activity so the ticker does not outlive it.
        activity.addDisposable(disposable);
    }

    /**
     * Same ticker as setTimer, but the caller picks the target time and the label directly. The
     * ticker is returned, so a list row can stop it when it is bound again.
     */
    public Disposable setTimer2(BaseActivity activity, long startt, boolean lb, TextView tv){
        if(disposable!=null){
            disposable.dispose();
        }
        setTime(startt,lb,tv);
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                // 将执行回调切换到主线程
                .observeOn(AndroidSchedulers.mainThread())
                // 开始执行
                .subscribe(aLong -> {
                    setTime(startt,lb,tv);
                });
        activity.addDisposable(disposable);
        return disposable;
    }

    public void setTime(long times, boolean end, TextView tv){
        // The target and the current time are both formatted to date strings before the difference
        // is taken.
        String string = Utlis.temp2timePhp(times);

        long[] ct = DateDistance.getDistanceTimes(Utlis.temp2timeJava(System.currentTimeMillis()), string);
        //传两个时间字符串，返回天、时、分、秒的差值
        tv.setText((end ?"距结束 ":"距开始 ")+ct[0]+" 天 "+ct[1]+" 时 "+ct[2]+" 分 "+ct[3]+" 秒");
    }

}
