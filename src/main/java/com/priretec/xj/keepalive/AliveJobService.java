/*
 * Job the system runs for JobSchedulerManager; running it starts the app process, so both
 * callbacks return false.
 */
package com.priretec.xj.keepalive;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

/**
 * JobSchedulerManager排定的保活任务：系统运行它时先拉起应用进程，任务本身没有别的事要做
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AliveJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        // Returning false means no background work is still running, so the job ends at once.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
