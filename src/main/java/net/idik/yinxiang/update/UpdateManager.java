/*
 * Drives the in-app update flow. A version check fetches an UpdateEntity, and one with a version
 * code above 11 opens a normal or forced dialog. Accepting the dialog queues a DownloadApkJob and
 * listens on RxBus for DownloadEvents, each of which refreshes a progress notification keyed by
 * the download URL's hash. On completion the listener unsubscribes, clears the notification and
 * launches the installer only if the APK's signer set matches the installed app. updateEntity must
 * be set before startDownload can act, and downloadJob and subscription keep downloads and
 * listeners from being duplicated.
 */
package net.idik.yinxiang.update;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.view.View;

import com.trello.rxlifecycle.ActivityEvent;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import me.drakeet.materialdialog.MaterialDialog;

import net.idik.yinxiang.R;
import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.DownloadEvent;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.data.netentity.UpdateEntity;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.feature.update.DownloadApkActivity;
import net.idik.yinxiang.job.DownloadApkJob;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.notifier.AppNotifier;
import net.idik.yinxiang.utils.toast.T;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class UpdateManager {
   private static final int downloadApkId = "download_apk".hashCode();

   /**
    * Latest entity passed to showUpdate or found newer by a check; startDownload reads its URL and
    * version code, and does nothing while this is null.
    */
   UpdateEntity updateEntity;

   /**
    * Set to false by checkForUpdateWithToast, and to true by default and by
    * checkForUpdateSilently.
    */
   boolean autoCheck = true;

   private AppSetting appSetting;
   private YXJobsManager yxJobsManager;
   /**
    * Most recent download job; it is kept after cancellation so that startDownload can see it is
    * cancelled and replace it.
    */
   private DownloadApkJob downloadJob;
   /**
    * Bus subscription for DownloadEvents; it is null or unsubscribed when nothing is listening.
    */
   private Subscription subscription;
   AppNotifier notifier;

   public UpdateManager(AppSetting appSetting,YXJobsManager yxJobsManager,AppNotifier notifier){
      this.appSetting = appSetting;
      this.yxJobsManager = yxJobsManager;
      this.notifier = notifier;
      // Removes any leftover APK stored under version code 11 when the manager is created.
      deleteOldApk();
   }

   /**
    * Builds the download notification for one status. Statuses 1 and 2 show an ongoing bar with a
    * percentage, and 3, 4 and 5 show a dismissable success, failure or cancelled title without a
    * bar. Any other status gives an ongoing bar with no text. Tapping the notification opens
    * DownloadApkActivity.
    */
   final Notification buildNotification(long downloaded, long total, int status) {
      boolean progressable;
      //设置属性
      String content;
      String ticker;
      String title;
      boolean ongoing;
      switch (status) {
         // downloading
         case 1:
         case 2:
            ongoing = true;
            progressable = true;
            ticker = Core.getInstance().getString(R.string.text_downloading);
            title = Core.getInstance().getString(R.string.text_downloading);
            // Float division avoids integer truncation: 512 of 2048 bytes gives 0.25 * 100, so the
            // text reads "25%".
            content = (int) (downloaded * 1f / total * 100) + "%";
            break;
         // finished
         case 3:
            ongoing = false;
            progressable = false;
            ticker = Core.getInstance().getString(R.string.text_download_success);
            title = Core.getInstance().getString(R.string.text_download_success);
            content = "";
            break;
         // failed
         case 4:
            progressable = false;
            ongoing = false;
            ticker = Core.getInstance().getString(R.string.text_download_fail);
            title = Core.getInstance().getString(R.string.text_download_fail);
            content = "";
            break;
         // cancelled
         case 5:
            progressable = false;
            ongoing = false;
            ticker = Core.getInstance().getString(R.string.text_download_is_cancel);
            title = Core.getInstance().getString(R.string.text_download_is_cancel);
            content = "";
            break;
         default:
            progressable = ongoing = true;
            title = content = ticker = null;
      }

      //设置intent
      Intent intent = DownloadApkActivity.createIntent(Core.getInstance());
      // CLEAR_TOP with SINGLE_TOP reuses an existing DownloadApkActivity on the stack instead of
      // stacking another copy.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      // Every call uses request code 11 with FLAG_UPDATE_CURRENT, so the same PendingIntent is
      // reused and its extras are refreshed.
      PendingIntent contentIntent = PendingIntent.getActivity(Core.getInstance(), 11, intent,PendingIntent.FLAG_UPDATE_CURRENT);
      //设置builder
      NotificationCompat.Builder builder = new NotificationCompat.Builder(Core.getInstance());
      builder.setSmallIcon(R.mipmap.ic_launcher)
            .setTicker(ticker)
            .setContentText(content)
            .setContentTitle(title)
            .setContentIntent(contentIntent)
            .setOngoing(ongoing);
      if(progressable) {
         // Both longs are cast to int, with total as the bar's maximum and downloaded as its
         // value; sizes above Integer.MAX_VALUE bytes wrap on the cast.
         builder.setProgress((int) total, (int) downloaded, false);
      }

      return builder.build();
   }

   private void cancelNotification(int id){
      notifier.cancel(id);
   }

   /**
    * Returns true only when the archive at path parses, names this app's package, and carries the
    * same set of signatures as the installed app. An unreadable archive, empty signatures or a
    * failed package lookup yields false.
    */
   private boolean hasSameSignatureAsApp(String path){
      PackageManager pm = Core.getInstance().getPackageManager();
      String packageName = Core.getInstance().getPackageName();
      PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
      if (archive == null || archive.signatures == null || archive.signatures.length == 0
            || !packageName.equals(archive.packageName)) {
         return false;
      }
      try {
         PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
         if (installed.signatures == null || installed.signatures.length == 0) {
            return false;
         }
         // Comparing as sets ignores the order and any duplicates in the two signature arrays.
         return new HashSet<Signature>(Arrays.asList(installed.signatures))
               .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
      } catch (PackageManager.NameNotFoundException e) {
         return false;
      }
   }

   private void  installApk(String path){
      // A null path returns at once; an archive that fails the signature check is deleted instead
      // of installed.
      if (path == null || !hasSameSignatureAsApp(path)) {
         if (path != null) {
            new File(path).delete();
         }
         return;
      }
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // ACTION_VIEW with the APK MIME type hands the file to whichever installer handles that
      // type.
      intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      Core.getInstance().startActivity(intent);
   }

   /**
    * For example, version code 12 maps to yinxiang_12.apk in the public Downloads directory; the
    * job writes to this path and deleteOldApk cleans it up.
    */
   private String getApkFilePath(int versionCode){
      return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
         +"/yinxiang_" + versionCode + ".apk";
   }

   final void subscribeDownloadEvents(){
      // Subscribes only when no live subscription exists, so repeated calls from the dialogs do
      // not register a second listener.
      if (subscription == null || subscription.isUnsubscribed()) {
         subscription = RxBus.getInstance()
               .toObservable(DownloadEvent.class)
               .subscribe(new Subscriber() {
                  @Override public void onCompleted() {

                  }

                  @Override public void onError(Throwable e) {

                  }

                  @Override public void onNext(Object o) {
                     handleDownloadEvent((DownloadEvent) o);
                  }

                  public void handleDownloadEvent(DownloadEvent  event) {
                     Notification notification = buildNotification(event.getDownloaded(),event.getTotal(),event.getStatus());
                     // The URL hash is the notification id, so every event for one download
                     // replaces the same notification.
                     notifier.notify(event.getUrl().hashCode(), notification);
                     // Status 3 is completion: listening stops, the notification posted just above
                     // is removed, and the finished file goes to installApk.
                     if(event.getStatus() == 3){
                        unsubscribeDownloadEvents();
                        cancelNotification(event.getUrl().hashCode());
                        installApk(event.getFilePath());
                     }
                  }
               });
      }
   }

   private void showUpdateDialog(final Activity activity, UpdateEntity updateEntity) {
      final MaterialDialog dialog = new MaterialDialog(activity);
      dialog.setTitle(updateEntity.getTitle()).setMessage(updateEntity.getDetail()).setCanceledOnTouchOutside(true)
            .setPositiveButton(R.string.text_update_now, new View.OnClickListener() {
               @Override public void onClick(View v) {
                  // startDownload returns false while a job is still active, and that case is
                  // reported with a snackbar; the download screen opens either way.
                  if (startDownload(true)) {
                     subscribeDownloadEvents();
                  } else {
                     T.showSnackbar(activity, Core.getInstance().getString(R.string.text_downloading_do_not_try_again));
                  }
                  activity.startActivity(DownloadApkActivity.createIntent(activity));
                  Analytics.trackEvent("102_003");
                  dialog.dismiss();
               }
            })
            .setNegativeButton(R.string.text_update_notice_next_time, new View.OnClickListener() {
               @Override public void onClick(View v) {
                  Analytics.trackEvent("102_002");
                  dialog.dismiss();
               }
            });
      dialog.show();
   }

   final void unsubscribeDownloadEvents(){
      if (subscription != null && !subscription.isUnsubscribed()) {
         subscription.unsubscribe();
         // Clearing the field lets the next subscribeDownloadEvents call create a fresh
         // subscription.
         subscription = null;
      }
   }

   private void showForceUpdateDialog(final Activity activity, UpdateEntity updateEntity) {
      final MaterialDialog dialog = new MaterialDialog(activity);
      // Unlike the normal dialog, this one cannot be dismissed by touching outside, and declining
      // exits the whole process.
      dialog.setTitle(updateEntity.getTitle()).setMessage(updateEntity.getDetail()).setCanceledOnTouchOutside(false)
            .setPositiveButton(R.string.text_update_now, new View.OnClickListener() {
               @Override public void onClick(View v) {
                  if (startDownload(true)) {
                     subscribeDownloadEvents();
                  } else {
                     T.showSnackbar(activity, Core.getInstance().getString(R.string.text_downloading_do_not_try_again));
                  }
                  activity.startActivity(DownloadApkActivity.createIntent(activity));
                  Analytics.trackEvent("102_005");
                  dialog.dismiss();
               }
            })
            .setNegativeButton(R.string.text_force_update_close, new View.OnClickListener() {
               @Override public void onClick(View v) {
                  Analytics.trackEvent("102_004");
                  dialog.dismiss();
                  System.exit(0);
               }
            });
      dialog.show();
   }

   private void deleteOldApk() {
      File file = new File(getApkFilePath(11));
      if(file.exists()){
         file.delete();
      }
   }

   public void cancelDownload(){
      // Cancels only a job that exists and is not already cancelled; the job stays in downloadJob
      // so that startDownload will replace it.
      if(downloadJob != null && !downloadJob.isDownloadCancelled()){
         downloadJob.cancel();
      }
   }

   public void showUpdate(Activity activity, UpdateEntity updateEntity){
      // The entity is stored before any dialog opens because the dialog's download button relies
      // on startDownload reading this field.
      this.updateEntity = updateEntity;
      if(this.updateEntity.isForce()) {
         showForceUpdateDialog(activity,this.updateEntity);
      }else{
         showUpdateDialog(activity,this.updateEntity);
      }
   }

   public void checkForUpdateSilently(final BaseActivity activity){
      autoCheck = true;
      // The check is bound to the activity's lifetime, so results arriving after DESTROY are
      // dropped; errors are ignored without feedback.
      Net.checkVersion()
            .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<UpdateEntity>() {
               @Override public void onCompleted() {

               }

               @Override public void onError(Throwable e) {

               }

               @Override public void onNext(UpdateEntity updateEntity) {
                  // Only a version code above 11 counts as newer; otherwise the silent check does
                  // nothing.
                  if(updateEntity.getVersionCode() > 11){
                     UpdateManager.this.updateEntity = updateEntity;
                     // The autoCheck condition holds for either value, so both check methods show
                     // the dialog for a newer version.
                     if(!autoCheck || autoCheck) {
                        showUpdate(activity, updateEntity);
                     }
                  }
               }
            });
   }

   /**
    * Queues a new DownloadApkJob and returns true when an update entity is known and no job exists
    * or the current one is cancelled or paused. With no entity, or with a job still active,
    * nothing changes and it returns false. A paused job is replaced by a new job for the same URL
    * and path.
    */
   public boolean startDownload(boolean notifyProgress) {
      boolean result = false;
      if (updateEntity != null) {
         if (downloadJob == null || downloadJob.isDownloadCancelled() || downloadJob.isPaused()) {
            downloadJob
                  = new DownloadApkJob(updateEntity.getUrl(),getApkFilePath(updateEntity.getVersionCode()), notifyProgress);
            yxJobsManager.addJob(downloadJob);
            result = true;
         }
      }
      return result;
   }

   public void checkForUpdateWithToast(final BaseActivity activity){
      autoCheck = false;
      // Same check as the silent one, plus a progress dialog, error toasts, and a snackbar when
      // the server's version is not newer.
      Net.checkVersion()
            .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
            .compose(Net.progressDialog(activity))
            .compose(Net.toastErrors(activity))
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<UpdateEntity>() {
               @Override public void onCompleted() {

               }

               @Override public void onError(Throwable e) {

               }

               @Override public void onNext(UpdateEntity updateEntity) {
                  if(updateEntity.getVersionCode() > 11){
                     UpdateManager.this.updateEntity = updateEntity;
                     if(!autoCheck || autoCheck) {
                        showUpdate(activity, updateEntity);
                     }
                  }else{
                     T.showSnackbar(activity, R.string.text_no_new_version);
                  }
               }
            });
   }
}
