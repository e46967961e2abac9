/*
 * Shows one comment row: author, avatar, time, text, up to nine photos in a grid, and a like
 * toggle with its count. bindData stores the comment and fills every view. Tapping the like icon
 * sends a like or unlike request for a logged-in user. On success the holder changes the stored
 * comment's like flag and count and redraws them through refreshLikeState. Photo taps open
 * ImageListActivity at the tapped photo.
 */
package net.idik.yinxiang.feature.discussme;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.entity.DiscussMe;
import net.idik.yinxiang.data.entity.DiscussMePhoto;
import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.feature.imgdetail.ImageListActivity;
import net.idik.yinxiang.feature.login.LoginActivity;
import net.idik.yinxiang.image.YXImageLoader;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.utils.DateUtils;

import rx.Subscriber;

public class DiscussMeViewHolder extends BaseViewHolder<DiscussMe> {

    @Bind(R.id.imageAvatar) ImageView imageAvatar;
    @Bind(R.id.textName) TextView textName;
    @Bind(R.id.textTime) TextView textTime;
    @Bind(R.id.textComment) TextView textComment;

    @Bind(R.id.nineGridImageView) NineGridImageView nineGridImageView;
    @Bind(R.id.imageLike) ImageView imageLike;
    @Bind(R.id.textLikeCount) TextView textLikeCount;

    /**
     * Set by bindData. The like handlers read and change this object, so they rely on bindData
     * having run first.
     */
    DiscussMe discussMe;

    public DiscussMeViewHolder(ViewGroup parent) {
        super(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discuss_me, parent, false)
        );
        ButterKnife.bind(this, itemView);
        nineGridImageView.setShowStyle(0);
        nineGridImageView.setAdapter(new ImagesAdapter());
        // The grid shows at most nine photos.
        nineGridImageView.setMaxSize(9);
    }

    private void requestLike() {
        // Casting the context to Activity requires the item view to have been inflated with an
        // Activity context. On success the flag and count change locally and the views redraw; an
        // error leaves them unchanged.
        Net.likeComment(discussMe.getId())
                .compose(Net.<NetEntity>progressDialog((Activity) itemView.getContext()))
                .compose(Net.<NetEntity>toastErrors((Activity) itemView.getContext()))
                .subscribe(new Subscriber<NetEntity>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onNext(NetEntity netEntity) {
                        discussMe.setLike(true);
                        discussMe.setLikeCount(discussMe.getLikeCount() + 1);
                        refreshLikeState();
                    }
                });
    }

    /**
     * The icon's selected state shows whether the comment is liked, and the count appears as plain
     * text.
     */
    final void refreshLikeState() {
        imageLike.setSelected(discussMe.isLike());
        textLikeCount.setText("" + discussMe.getLikeCount());
    }

    private void requestUnlike() {
        // Mirrors requestLike: success clears the flag and lowers the count by one, so a liked
        // comment with count 5 becomes unliked with count 4.
        Net.cancelCommentLike(discussMe.getId())
                .compose(Net.<NetEntity>progressDialog((Activity) itemView.getContext()))
                .compose(Net.<NetEntity>toastErrors((Activity) itemView.getContext()))
                .subscribe(new Subscriber<NetEntity>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onNext(NetEntity netEntity) {
                        discussMe.setLike(false);
                        discussMe.setLikeCount(discussMe.getLikeCount() - 1);
                        refreshLikeState();
                    }
                });
    }


    @Override public void bindData(DiscussMe item) {
        this.discussMe = item;

        textComment.setText(discussMe.getContent());

        nineGridImageView.setImagesData(discussMe.getPhotos());

        textTime.setText(DateUtils.formatDateTime(discussMe.getTime()));

        // Without a user, the name and avatar of a comment this holder showed before are cleared.
        if (discussMe.getUser() != null) {
            textName.setText(discussMe.getUser().getUsername());
            YXImageLoader.loadAvatar(discussMe.getUser().getAvatar(), imageAvatar);
        } else {
            textName.setText(null);
            YXImageLoader.loadAvatar(null, imageAvatar);
        }
        // Redrawing the like state here keeps a recycled holder from showing the previous
        // comment's state.
        refreshLikeState();
    }

    @OnClick(R.id.imageLike)
    public void onClickLike() {
        Context context = itemView.getContext();
        if (Core.getInstance().isLoggedIn()) {
            if (discussMe.isLike()) {
                requestUnlike();
            } else {
                requestLike();
            }
        } else {
            context.startActivity(LoginActivity.createIntent(context, true));
        }
    }

    /**
     * Static, so it holds no reference to the holder. After the base handler runs, a photo tap
     * collects every photo URL in grid order and opens ImageListActivity at the tapped index.
     */
    private final static class ImagesAdapter extends NineGridImageViewAdapter<DiscussMePhoto> {
        @Override protected void onItemImageClick(Context context, int index, List<DiscussMePhoto> photoList) {
            super.onItemImageClick(context, index, photoList);
            ArrayList<String> list = new ArrayList<>();
            for (DiscussMePhoto photo : photoList) {
                list.add(photo.getUrl());
            }
            context.startActivity(
                    ImageListActivity.createIntent(context, list, index)
            );
        }

        @Override protected void onDisplayImage(Context context, ImageView imageView, DiscussMePhoto discussMePhoto) {
            YXImageLoader.loadImage(discussMePhoto.getUrl(), imageView);
        }
    }
}
