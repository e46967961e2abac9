/*
 * Shows the session user's profile and lets the user change it. Nickname and phone open their edit
 * screens, and contacts opens the contact list. Tapping the avatar opens the image picker, whose
 * first image is uploaded with a fresh token and then saved as the avatar on the server. A
 * UserInfoUpdateEvent on RxBus, posted by updateAvatar here or by the edit screens, makes this
 * screen redraw from its injected user, and a LogoutEvent closes it. Bus subscriptions and
 * requests all end at the DESTROY event.
 */
package net.idik.yinxiang.feature.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle.ActivityEvent;

import java.util.List;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.LogoutEvent;
import net.idik.yinxiang.bus.event.UserInfoUpdateEvent;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.data.netentity.QiniuUpEntity;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.feature.contact.edit.ContactListActivity;
import net.idik.yinxiang.image.ImageSelectorManager;
import net.idik.yinxiang.image.ImageUploadHelper;
import net.idik.yinxiang.image.ImageUploadInfo;
import net.idik.yinxiang.image.YXImageLoader;
import net.idik.yinxiang.net.Net;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * The logged-in user's profile: avatar (picked, cropped and uploaded), nickname, phone and the
 * delivery contacts.
 */
public class UserCenterActivity extends BaseActivity implements ImageSelectorManager.OnImageSelectedListener {

    /**
     * Request code for the image picker; onActivityResult passes only results with this code on to
     * ImageSelectorManager.
     */
    private static final int REQUEST_AVATAR = 1000;

    /**
     * Injected in initViews; showUser reads user, so the injection must have run before onCreate
     * calls showUser.
     */
    User user;
    UserDao userDao;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.imageAvatar)
    ImageView imageAvatar;
    @Bind(R.id.textNickname)
    TextView textNickname;
    @Bind(R.id.textPhone)
    TextView textPhone;

    public static Intent newIntent(Context context) {
        return new Intent(context, UserCenterActivity.class);
    }

    @Override
    protected void initViews() {
        Core.getInstance().getSessionComponent().injectUserCenterActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Draws the profile once; later changes arrive as UserInfoUpdateEvent.
        showUser();

        // The profile also changes from the edit screens and from the refresh job's thread.
        RxBus.getInstance().toObservableWithLifecycle(this, ActivityEvent.DESTROY, UserInfoUpdateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoUpdateEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfoUpdateEvent event) {
                        showUser();
                    }
                });
        RxBus.getInstance().toObservableWithLifecycle(this, ActivityEvent.DESTROY, LogoutEvent.class)
                .subscribe(new Subscriber<LogoutEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LogoutEvent event) {
                        // A logout ends the session this profile belongs to, so the screen closes.
                        finish();
                    }
                });
    }

    private void showUser() {
        YXImageLoader.loadAvatar(user.getAvatar(), imageAvatar);
        textNickname.setText(user.getUsername());
        textPhone.setText(user.getPhone());
    }

    @OnClick(R.id.imageAvatar)
    void onClickAvatar() {
        ImageSelectorManager.openSelectorFromActivity(this, REQUEST_AVATAR);
    }

    @OnClick(R.id.textNickname)
    void onClickNickname() {
        startActivity(NicknameEditActivity.newIntent(this));
    }

    @OnClick(R.id.textPhone)
    void onClickPhone() {
        startActivity(PhoneEditActivity.newIntent(this));
    }

    @OnClick(R.id.textContacts)
    void onClickContacts() {
        startActivity(ContactListActivity.newIntent(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AVATAR) {
            // Passes this as the listener whose onImagesSelected receives the picked paths.
            ImageSelectorManager.onActivityResult(resultCode, data, this);
        }
    }

    /**
     * Uploads the picked image with a fresh token, then stores its URL as the avatar.
     */
    @Override
    public void onImagesSelected(List<String> images) {
        // Nothing picked, whether null or empty, means no upload; when several paths come back
        // only the first is used.
        if (images == null || images.isEmpty()) {
            return;
        }
        final String path = images.get(0);
        // Each upload needs a token from the server first. The progress dialog and error toasts
        // are composed before the upload step, so they cover the token request.
        Net.getQiniuAccessToken()
                .compose(Net.<QiniuUpEntity>progressDialog(this))
                .compose(Net.<QiniuUpEntity>toastErrors(this))
                .flatMap(new Func1<QiniuUpEntity, Observable<ImageUploadInfo>>() {
                    @Override
                    public Observable<ImageUploadInfo> call(QiniuUpEntity qiniuUpEntity) {
                        // Switches to the upload of the chosen file, using the token just
                        // received.
                        return ImageUploadHelper.uploadImageWithOption(path, qiniuUpEntity, false);
                    }
                })
                .filter(new Func1<ImageUploadInfo, Boolean>() {
                    @Override
                    public Boolean call(ImageUploadInfo info) {
                        // Only an info that reports completion passes, so updateAvatar runs for a
                        // finished upload and not before.
                        return info.isComplete();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ImageUploadInfo>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ImageUploadInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ImageUploadInfo info) {
                        // Runs on the main thread because of the observeOn above, so updateAvatar
                        // starts its dialog from the main thread.
                        updateAvatar(info.getUrl());
                    }
                });
    }

    /**
     * Stores the uploaded URL on the server. Only on success does the local user change and get
     * saved. The posted event then reaches this screen's own subscriber, whose showUser loads the
     * new avatar.
     */
    private void updateAvatar(final String url) {
        Net.updateAvatar(url)
                .compose(this.<NetEntity>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(Net.<NetEntity>progressDialog(this))
                .compose(Net.<NetEntity>toastErrors(this))
                .subscribe(new Subscriber<NetEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NetEntity netEntity) {
                        user.setAvatar(url);
                        userDao.saveUser(user);
                        RxBus.getInstance().post(new UserInfoUpdateEvent());
                    }
                });
    }
}
