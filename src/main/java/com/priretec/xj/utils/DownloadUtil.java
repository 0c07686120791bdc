/*
 * Downloads an APK through the system DownloadManager, reports progress and state to one optional
 * DownLoadListener, and starts the package installer when the download succeeds. downloadAPK
 * enqueues the request and registers a receiver for the completion broadcast, then getTotalSize
 * reads the file length on a worker thread and makes the first getBytesAndStatus query. Each query
 * posts a message to the handler, which turns bytes into a percentage and schedules the next query
 * a second later until 100 is reached. downloadId, totalSize and downloadManager are shared by all
 * these steps, so downloadAPK must run before any of them.
 */
package com.priretec.xj.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.socks.library.KLog;
import com.priretec.xj.R;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

public class DownloadUtil {

    private static final String TAG = "DownloadUtil";
    private DownloadManager downloadManager;
    private Context mContext;
    /**
     * Id returned by enqueue; every query filters by it, so a second downloadAPK call points all
     * later queries at the newer download.
     */
    private long downloadId;
    private int progress; //进度
    /**
     * Content length from the HTTP header, -1 when the server sends none; it is used only when
     * DownloadManager does not yet know the total.
     */
    private int totalSize; //总大小
    private DownLoadListener downLoadListener;


    public DownloadUtil(Context context){
        super();
        mContext = context;
    }

    /**
     * An empty title makes the notification show the app name.
     */
    public void downloadAPK(String url, String name){
        downloadAPK( url,  name, "");

    }

    public void  downloadAPK(String url, String name, @Nonnull String appTitle){
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        // The later setNotificationVisibility call replaces this one, so the notification also
        // stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //设置通知栏的标题，如果不设置，默认使用文件名
        if (appTitle.isEmpty()){
            request.setTitle(mContext.getString(R.string.app_name));
        }else {
            request.setTitle(appTitle);
        }
        //设置通知栏的描述
        request.setDescription(mContext.getString(R.string.downloading_app));
        request.setVisibleInDownloadsUi(true);
        //设置通知栏的样式
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        //设置下载的路径
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        // Asking for an uncompressed body keeps the byte counts comparable to the length that
        // getTotalSize reads with the same header.
        request.addRequestHeader("Accept-Encoding", "identity");
        request.setMimeType("application/vnd.android.package-archive");
        //将下载请求加入下载队列
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // The receiver is registered after enqueue and is unregistered in checkStatus, on success
        // or failure only.
        downloadId = downloadManager.enqueue(request);
        //注册广播接收者，监听下载状态
        mContext.registerReceiver(receiver,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Runs on a worker thread, so downloadAPK returns before the length is known.
        getTotalSize(url);
    }

    /**
     * Every completion broadcast leads to checkStatus, which reads the state of downloadId rather
     * than the id carried by the intent.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };

    /**
     * Created without a Looper argument, so it binds to the thread that constructs DownloadUtil,
     * which must have a Looper; progress handling and the one-second polling run there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1001){
                int downSize = msg.arg1;
                int totalSize = msg.arg2;
                // Widening to long keeps downSize * 100 from overflowing int: 30,000,000 bytes of
                // 60,000,000 gives 3,000,000,000 / 60,000,000 = 50.
                progress = (int) ((long) downSize * 100 / totalSize);
                if (progress <= 100 && downLoadListener != null){
                    downLoadListener.getProgress(progress);
                }
                if (progress < 100){
                    // Asks again a second later, not at once, so a stalled download does not keep
                    // the main thread busy.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getBytesAndStatus(downloadId);
                        }
                    }, 1000);
                }else if(progress == 100){
                    if (downLoadListener != null)
                        downLoadListener.success();
                }

            }
        }
    };

    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // If the query finds no row, nothing is reported.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            Log.i("TAG", "checkStatus: --->"+status);
            // PAUSED, PENDING and RUNNING only notify and log; SUCCESSFUL and FAILED also stop
            // listening for broadcasts.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    if (downLoadListener != null){
                        downLoadListener.pause();
                    }
                    KLog.d("DownloadManager.STATUS_PAUSED");
                    break;
                case DownloadManager.STATUS_PENDING:
                    if (downLoadListener != null){
                        downLoadListener.pending();
                    }
                    KLog.d("DownloadManager.STATUS_PENDING");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    if (downLoadListener != null){
                        downLoadListener.downloading();
                    }
                    KLog.d("DownloadManager.STATUS_RUNNING");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    if (downLoadListener != null){
                        downLoadListener.success();
                    }
                    KLog.d("DownloadManager.STATUS_SUCCESSFUL");
                    // Unregistered before installing, so later broadcasts no longer reach
                    // checkStatus.
                    mContext.unregisterReceiver(receiver);

                    installAPK();
                    UIHelper.toastMessage(mContext, R.string.download_new_app_complete);
                    break;
                case DownloadManager.STATUS_FAILED:
                    KLog.d("DownloadManager.STATUS_FAILED");
                    mContext.unregisterReceiver(receiver);
                    // A failed download makes no more progress, so the asking ends here.
                    handler.removeCallbacksAndMessages(null);
                    if (downLoadListener != null){
                        downLoadListener.fail();
                    }
                    UIHelper.toastMessage(mContext, R.string.timeout_error);
                    break;
            }
        }
    }

    public void installAPK() {

        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if(cursor != null) {
            try {
                cursor.moveToFirst();
                String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String path = null;
                // On API 24 and later the path comes from the local URI column; older versions
                // read the local_filename column directly.
                if (Build.VERSION.SDK_INT >= 24 ) {
                    if (localUri != null) {
                        path = Uri.parse(localUri).getPath();
                    }
                }else{
                    path = cursor.getString(cursor.getColumnIndex("local_filename"));
                }
                if (path != null) {
                    File file = new File(path);
                    if (file.exists()) {
                        KLog.d("download file ：" + file.getAbsolutePath());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = FileUtils.getUriForFile(mContext,file);
                        intent.setDataAndType(uri,
                                "application/vnd.android.package-archive");
                        // Grant read access to the file URI for the installer
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // NEW_TASK is needed because mContext may not be an Activity, and starting
                        // an activity from a non-Activity context requires it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Launch the package installer
                        mContext.startActivity(intent);
                    }
                }
            }catch (Exception e) {
                // Any failure while reading the cursor or starting the installer is only logged;
                // the cursor is still closed in finally.
                KLog.e(e);
            }finally {
                cursor.close();
            }
        }


    }

    private int[] getBytesAndStatus(long downloadId) {
        // Holds downloaded bytes, total bytes and status; it stays -1, -1, 0 when no row matches.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Log.i("TAG", "getBytesAndStatus: --->1"+query);

        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            Log.e(TAG, "getBytesAndStatus: --->2"+cursor.isClosed());

            if (cursor != null && cursor.moveToFirst()) {
                Log.e(TAG, "getBytesAndStatus: --->3"+cursor);
                bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                Log.e(TAG, "getBytesAndStatus: --->" + bytesAndStatus[2] + downloadId);
                Message msg = Message.obtain();
                msg.what = 1001;
                msg.arg1 = bytesAndStatus[0];
                // DownloadManager reports -1 while the size is unknown, so the HTTP length is used
                // instead.
                if (bytesAndStatus[1] == -1){
                    msg.arg2 = totalSize;
                }else {
                    msg.arg2 = bytesAndStatus[1];
                }
                if (msg.arg2 ==0){
                    msg.arg2 = 15;
                }
                //防止totalSize != 0 ,msg.arg2==0 ，出现ArithmeticException错误
                Log.e(TAG, "getBytesAndStatus: totalSize = " + msg.arg2);
                Log.e(TAG, "getBytesAndStatus: downSize = " + msg.arg1);
                // A message is sent only while the downloaded bytes do not exceed the total;
                // otherwise neither the handler nor a new poll runs, and the polling ends.
                if (msg.arg1 <= msg.arg2){
                    handler.sendMessage(msg);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bytesAndStatus;
    }

    /**
     * 获取文件的大小
     */
    private void getTotalSize( final String url){


        // A single-thread pool with a bounded queue runs the one length request off the calling
        // thread.
        ExecutorService executor = new ThreadPoolExecutor(1,1,0,
                TimeUnit.MILLISECONDS,  new LinkedBlockingQueue<Runnable>(1024),
                new ThreadPoolExecutor.AbortPolicy() );

        executor.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
                    // The request uses the URL's default method, and only its Content-Length is
                    // read before disconnecting; getContentLength gives -1 when the header is
                    // absent.
                    httpURLConnection.connect();
                    int length = httpURLConnection.getContentLength();
                    httpURLConnection.disconnect();

                    totalSize = length;
                    // Starts the progress polling from this worker thread; the handler then
                    // carries it on in its own thread.
                    getBytesAndStatus(downloadId);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

        // shutdown lets the queued task finish and then ends the thread, so no pool stays alive
        // per download.
        executor.shutdown();
    }

    public static String getDownLoadPath(){
        // Joins the external storage root and the standard downloads directory name, where
        // setDestinationInExternalPublicDir places the file.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS;
    }

    /**
     * Only one listener is held, and each callback checks it for null, so none needs to be set.
     */
    public void setDownLoadListener(DownLoadListener downLoadListener) {
        this.downLoadListener = downLoadListener;
    }

    public void removeDownLoadListener(DownLoadListener downLoadListener) {
        this.downLoadListener = null;
    }


}
