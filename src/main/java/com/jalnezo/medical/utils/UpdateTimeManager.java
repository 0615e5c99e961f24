/*
 * Sends the current time to a single listener about once a second. Creating the singleton starts a
 * TimeThread that sleeps one second and then posts an UPDATE_TIME message. CustomHandler receives
 * the message on the looper of the thread that first called getInstance. It formats the time as a
 * year-month-day date, a 24-hour HH:mm time and a full timestamp, then calls the listener if one
 * is set.
 */
package com.jalnezo.medical.utils;

import android.os.Handler;
import android.os.Message;

import com.youcheng.publiclibrary.utils.DateUtils;

import java.util.Date;

public class UpdateTimeManager {


    private static UpdateTimeManager instance;
    public static UpdateTimeManager getInstance(){
        if(instance == null)
            instance = new UpdateTimeManager();
        return instance;
    }

    private static final int UPDATE_TIME = 1; // 时间日期变化
    /**
     * Static and single: setListener replaces any earlier listener, and passing null stops
     * callbacks while the thread keeps posting.
     */
    private static UpdateTimeListener mUpdateTimeListener;
    private CustomHandler mCustomHandler;

    public class TimeThread extends Thread {
        private boolean stop = false;
        @Override
        public void run() {
            super.run();
            do {
                try {
                    // An interrupt is only logged; the loop keeps running while stop is false.
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = UPDATE_TIME;
                    mCustomHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (!stop);
        }
    }

    private UpdateTimeManager(){
        TimeThread t = new TimeThread();
        t.start();
        mCustomHandler = new CustomHandler();
    }

    public void setListener(UpdateTimeListener l){
        mUpdateTimeListener = l;
    }

    public interface UpdateTimeListener{
        void updateTime(String strDate, String strTime , String strDateTime);
    }

    static class CustomHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 时间发生变化
                case UPDATE_TIME:
                    // Each message reads the clock afresh, so strTime shows 09:05 at five past
                    // nine in the morning and 21:05 in the evening.
                    long time = System.currentTimeMillis();
                    Date date = new Date(time);
                    String strDate = DateUtils.convertToString(date, "yyyy年MM月dd日");
                    String strTime = DateUtils.convertToString(date, "HH:mm");
                    String strDateTime = DateUtils.convertToString(date, "yyyy-MM-dd HH:mm:ss");
                    if(mUpdateTimeListener != null){
                        mUpdateTimeListener.updateTime(strDate, strTime, strDateTime);
                    }
                    break;
            }
        }
    }
}
