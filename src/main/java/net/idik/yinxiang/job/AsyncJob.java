package net.idik.yinxiang.job;

import android.os.SystemClock;

import com.birbit.android.jobqueue.Params;

import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.LockJobEvent;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 
 * 异步任务
 * ps:自定义的执行任务要由lock-->unlock两个动作组成
 * 并且任务失败会进行:再次执行
 *
 */
public abstract class AsyncJob extends AbsJob {
	private transient boolean locked = false;
	//default  failed
	transient int lockResult = 0;

	public AsyncJob(Params params) {
		super(params);
	}

	private synchronized void setLocked(boolean locked) {
		this.locked = locked;
	}

	private synchronized boolean isLocked() {
		return locked;
	}
	/**
	 * task Execute action
	 * @throws Throwable
	 */
	protected abstract void doJob() throws Throwable;

	@Override
	public final void onRun() throws Throwable {
		// locked stays true from here until a LockJobEvent carrying this job's id arrives.
		setLocked(true);

		/** listen lock action */
		// Subscribed on this thread, before doJob: a doJob that locks at once must not post its
		// LockJobEvent before anyone listens.
		Subscription subscription = RxBus.getInstance().toObservable(LockJobEvent.class)
				.observeOn(Schedulers.io())
				.subscribe(new Subscriber() {
					public void onLockEvent(LockJobEvent event) {
						// Events for other jobs are ignored; the matching one records its result
						// and releases the wait.
						if (AsyncJob.this.getId().equals(event.getJobId())) {
							lockResult = event.getResult();
							setLocked(false);
						}
					}

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onNext(Object o) {
						onLockEvent((LockJobEvent) o);
					}
				});

		try {
			/** do job,and wait for the life cycle to end */
			doJob();
			// Polls once per second and ends only through onLockEvent, so every doJob must lead to
			// lockJob or unlockJob.
			while (isLocked()) {
				SystemClock.sleep(1000);
			}
		} finally {
			/** have done, cancel or failed? then unscribe */
			if (subscription != null && !subscription.isUnsubscribed()) {
				subscription.unsubscribe();
			}
		}

		/** retry logic */
		if (lockResult != 1)
			throw new RetryThrowable();
	}

	/**
	 * Posts result 1, which ends the wait and lets onRun return normally.
	 */
	protected synchronized void lockJob() {
		RxBus.getInstance().post(new LockJobEvent(getId(), 1));
	}

	/**
	 * Posts result 0, which ends the wait and makes onRun throw RetryThrowable.
	 */
	protected synchronized void unlockJob() {
		RxBus.getInstance().post(new LockJobEvent(getId(), 0));
	}
}
