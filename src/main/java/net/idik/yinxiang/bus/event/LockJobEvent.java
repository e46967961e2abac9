package net.idik.yinxiang.bus.event;

/**
 * Ends the wait of the AsyncJob with this id; result 1 = done, 0 = retry.
 */
public class LockJobEvent {

    private final String jobId;
    private final int result;

    public LockJobEvent(String jobId, int result) {
        this.jobId = jobId;
        this.result = result;
    }

    public String getJobId() {
        return jobId;
    }

    public int getResult() {
        return result;
    }
}
