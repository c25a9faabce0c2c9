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
        long now=System.currentTimeMillis();
        // startt and endt are in seconds and are scaled to milliseconds to compare with the clock.
        // For example, 1700000000 becomes 1700000000000.
        boolean beforeStart= TimeUtil.compareTemp(now, startt *1000L);
        long target;
        boolean end;
        if(beforeStart){
            target=startt;
            end=false;
        }else{
            target=endt;
            end=true;
        }
        // Draws once right away, because interval's first tick comes only after one second.
        setTime(target,end,tv);
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                // 将执行回调切换到主线程
                .observeOn(AndroidSchedulers.mainThread())
                // 开始执行
                .subscribe(aLong -> {
                    setTime(target,end,tv);
                });
        // Registered with the activity so the ticker does not outlive it.
        activity.addDisposable(disposable);
    }

    /**
     * Same ticker as setTimer, but the caller picks the target time and the label directly. The
     * ticker is returned, so a list row can stop it when it is bound again.
     */
    public Disposable setTimer2(BaseActivity activity, long target, boolean end, TextView tv){
        if(disposable!=null){
            disposable.dispose();
        }
        setTime(target,end,tv);
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                // 将执行回调切换到主线程
                .observeOn(AndroidSchedulers.mainThread())
                // 开始执行
                .subscribe(aLong -> {
                    setTime(target,end,tv);
                });
        activity.addDisposable(disposable);
        return disposable;
    }

    public void setTime(long target, boolean end, TextView tv){
        // The target and the current time are both formatted to date strings before the difference
        // is taken.
        String targetTime = Utlis.temp2timePhp(target);

        long[] left = DateDistance.getDistanceTimes(Utlis.temp2timeJava(System.currentTimeMillis()), targetTime);
        //传两个时间字符串，返回天、时、分、秒的差值
        tv.setText((end ?"距结束 ":"距开始 ")+left[0]+" 天 "+left[1]+" 时 "+left[2]+" 分 "+left[3]+" 秒");
    }

}
