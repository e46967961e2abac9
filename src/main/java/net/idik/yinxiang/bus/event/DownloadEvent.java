/*
 * Status and url are final. The other fields are set only by the constructor used: the path
 * constructor for a finished download, the counts constructor for progress. Unset fields keep null
 * or 0. For example, new DownloadEvent(2, url, 512, 2048) gives getFilePath null and 512 of 2048.
 * Each extra constructor chains to the two-argument one first.
 */
package net.idik.yinxiang.bus.event;

/**
 * State of an APK download: status 1 started, 2 progress, 3 done (file at filePath), 4 failed,
 * 5 cancelled.
 */
public class DownloadEvent {

    private final int status;
    private final String url;
    private String filePath;
    private long downloaded;
    private long total;

    public DownloadEvent(int status, String url) {
        this.status = status;
        this.url = url;
    }

    public DownloadEvent(int status, String url, String filePath) {
        this(status, url);
        this.filePath = filePath;
    }

    public DownloadEvent(int status, String url, long downloaded, long total) {
        this(status, url);
        this.downloaded = downloaded;
        this.total = total;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public long getTotal() {
        return total;
    }
}
