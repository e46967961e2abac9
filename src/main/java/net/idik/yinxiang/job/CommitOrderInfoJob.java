/*
 * Uploads an order's photos with their print settings to the server as one JSON body, then marks
 * the order uploaded and posts OrderCommittedEvent. As an AsyncJob, it succeeds through lockJob,
 * after the upload or at once for an order already cancelled, and a request error calls unlockJob,
 * which leads to a retry. Of this class's fields only orderId is kept when the job is persisted;
 * the rest are set by CommitOrderInfoJob_MembersInjector.
 */
package net.idik.yinxiang.job;

import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.OrderCommittedEvent;
import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.entity.OrderParams;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.data.entity.PhotoParams;
import net.idik.yinxiang.data.netentity.Order;
import net.idik.yinxiang.data.netentity.OrderCommittedEntity;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.utils.gson.G;

import rx.Subscriber;

/**
 * 提交整个订单数据。成功后发送通知
 *
 */
public class CommitOrderInfoJob extends AsyncJob
{

    transient PhotoDao photoDao;
    transient OrderDao orderDao;
    transient PrintConfigManager printConfigManager;
    transient PhotoConfDao photoConfDao;
    transient YXJobsManager jobsManager;
    long orderId;

    public CommitOrderInfoJob(long orderId)
    {
        // For order 42 the tag is "42" and the single-instance key is the class name followed by
        // 42, so jobs for the same order share one key; priority 5, needs network, persisted.
        super(((((new Params(5)).requireNetwork()).addTags(new String[]{String.valueOf(orderId)})).singleInstanceBy(CommitOrderInfoJob.class.getName() + orderId)).persist());
        this.orderId = orderId;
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

  /**
   * 提交订单文档
   */
  public void doJob()
    throws Throwable
  {
    //查询订单文档状态
    int orderState = orderDao.getState(orderId);
    // An order already cancelled skips the upload and counts as success, so no retry follows.
    if (orderState == Order.STATE_CANCEL)
    {
      lockJob();
      return;
    }
    // Each photo becomes one PhotoParams holding the photo and its PhotoConf rows; the add runs in
    // the for header's update clause, after photo has been read in the body.
    List photos = photoDao.findByOrderId(orderId);//获取当前订单所有图片
    List photoParamsList = new ArrayList();
    Photo photo;
    for (Iterator iterator = photos.iterator(); iterator.hasNext(); photoParamsList.add(PhotoParams.create(photo, photoConfDao.findByPhotoId(photo.getId())))) {
      photo = (Photo) iterator.next();
    }
    OrderParams orderParams = new OrderParams(orderId, photoParamsList);
    Net.uploadPhotoInfo(G.gson.toJson(orderParams))
        .subscribe(new Subscriber()
        {
          public void onOrderCommitted(OrderCommittedEntity orderEntity)
          {
            // The state is written before the event and lockJob, so listeners already see the
            // order as uploaded.
            orderDao.updateState(orderId, Order.STATE_UPLOADED);
            RxBus.getInstance().post(new OrderCommittedEvent(orderId, orderEntity));
            lockJob();//下单成功释放锁，执行下一步
          }

          public void onCompleted()
          {
          }

          public void onError(Throwable throwable)
          {
            // A failed request ends the wait with result 0, so onRun throws RetryThrowable.
            unlockJob();
          }

          public void onNext(Object obj)
          {
            onOrderCommitted((OrderCommittedEntity)obj);
          }
        });
  }
}
