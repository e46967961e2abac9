/*
 * Downloads a URL into a file with OkHttp, reading 10240-byte chunks until end of stream or until
 * cancel() is called from another thread. When notifyProgress is set it posts DownloadEvent codes
 * on the RxBus: 1 before reading, 2 after each chunk, 3 at the end with the file path, 5 after
 * cancelling and 4 on an IOException. An IOException is never rethrown, so the queue does not
 * retry it.
 */
package net.idik.yinxiang.job;

import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.DownloadEvent;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

public class DownloadApkJob extends AbsJob
{

    private String url;
    private String filePath;
    /**
     * Volatile so a cancel() from another thread is seen by the read loop at its next check.
     */
    private volatile boolean cancelled;
    private boolean paused;
    private boolean notifyProgress;

    public DownloadApkJob(String url, String filePath, boolean notifyProgress)
    {
        // The url is both the single-instance key and the group, so downloads of the same url run
        // one at a time; the job is not persisted.
        super((new Params(0)).requireNetwork().singleInstanceBy(url).groupBy(url));
        cancelled = false;
        paused = false;
        this.notifyProgress = false;
        this.url = url;
        this.filePath = filePath;
        this.notifyProgress = notifyProgress;
    }

    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount)
    {
        return RetryConstraint.RETRY;
    }

    protected void onCancel(int cancelReason, @Nullable Throwable throwable)
    {
    }

    public void onAdded()
    {
    }

    public void onRun()
        throws Throwable
    {
        Request request = (new Request.Builder()).url(url).build();
        OkHttpClient client = (new OkHttpClient.Builder()).build();
        BufferedOutputStream outputStream = null;
        BufferedInputStream inputStream = null;
        try
        {
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful())
                throw new IOException("Unexpected code " + response);
            File file = new File(filePath);
            file.setReadable(true, false);
            file.deleteOnExit();
            File parentFile = file.getParentFile();
            // Missing parent directories are created first, and an old file at the path is removed
            // so writing starts from an empty file.
            if (!parentFile.exists())
                parentFile.mkdirs();
            if (file.exists())
                file.delete();
            file.createNewFile();
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            long downloadedBytes = 0L;
            byte buffer[] = new byte[10240];
            inputStream = new BufferedInputStream(response.body().byteStream());
            // OkHttp gives -1 here when the length is unknown, and that value is passed unchanged
            // in each progress event.
            long contentLength = response.body().contentLength();
            if (notifyProgress)
                RxBus.getInstance().post(new DownloadEvent(1, url));
            // Cancellation is checked only at the bottom of each pass, after a chunk is written,
            // so one more chunk can be read after cancel().
            do
            {
                int read = inputStream.read(buffer);
                // End of stream closes the file, then posts code 3 with the file path, so the
                // installer reads every byte; a cancelled download never reaches here.
                if (read == -1)
                {
                    outputStream.close();
                    if (notifyProgress)
                        RxBus.getInstance().post(new DownloadEvent(3, url, filePath));
                    break;
                }
                outputStream.write(buffer, 0, read);
                // With a 25000-byte body and full reads, progress events carry 10240, 20480 and
                // 25000 against the same content length.
                downloadedBytes += read;
                if (notifyProgress)
                    RxBus.getInstance().post(new DownloadEvent(2, url, downloadedBytes, contentLength));
            } while (!cancelled);
            if (cancelled)
            {
                // The partial file is removed before code 5 is posted.
                file.delete();
                if (notifyProgress)
                    RxBus.getInstance().post(new DownloadEvent(5, url));
            }
            outputStream.close();
            inputStream.close();
            return;
        }
        catch (IOException e)
        {
            // Any IOException closes both streams, posts code 4 and is not rethrown, so onRun
            // returns normally.
            Util.closeQuietly(outputStream);
            Util.closeQuietly(inputStream);
            if (notifyProgress)
                RxBus.getInstance().post(new DownloadEvent(4, url));
        }
    }

    public void cancel()
    {
        cancelled = true;
    }

    public boolean isDownloadCancelled()
    {
        return cancelled;
    }

    public boolean isPaused()
    {
        return paused;
    }
}
