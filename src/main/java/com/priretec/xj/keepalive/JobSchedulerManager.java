/*
 * Schedules a periodic JobScheduler job that targets AliveJobService, so the system starts the app
 * process again about once per period. The lazily created singleton keeps only the application
 * context, so holding it in a static field does not keep an Activity alive.
 */
package com.priretec.xj.keepalive;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

/**
 * 用JobScheduler定时唤起AliveJobService，进程被杀后由系统再拉起
 */
public class JobSchedulerManager {

    /**
     * Scheduling again with the same id replaces the earlier job, so repeated calls leave a single
     * job.
     */
    private static final int JOB_ID = 1;
    /**
     * 周期任务的最短间隔（Android 7.0起不能更短）
     */
    private static final long PERIOD = 15 * 60 * 1000L;
    private static JobSchedulerManager mJobManager;
    private Context mContext;

    private JobSchedulerManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static JobSchedulerManager getJobSchedulerInstance(Context context) {
        if (mJobManager == null) {
            mJobManager = new JobSchedulerManager(context);
        }
        return mJobManager;
    }

    /**
     * 排定保活任务；JobScheduler从Android 5.0才有，更早的系统不做
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void startJobScheduler() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        JobScheduler jobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // setPeriodic takes milliseconds: PERIOD is 15 * 60 * 1000 = 900000, which is 15 minutes.
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(mContext, AliveJobService.class))
                .setPeriodic(PERIOD)
                .build();
        jobScheduler.schedule(jobInfo);
    }
}
