/*
 * Shows one photo in the waiting-print list and handles taps and long presses on it. The
 * constructor binds the views, registers the holder as the image's context-menu builder and then
 * injects the DAOs, so those fields stay null until construction ends. bind picks a network or
 * local image loader from the URL. A tap opens the detail screen with a shared-element transition.
 * The Delete menu item removes the photo and its stored config, then posts a deletion event that
 * carries only that photo.
 */
package net.idik.yinxiang.feature.order.waiting.vh;

import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.R;
import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.DeletePhotoEvent;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.core.base.BaseViewHolder;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.feature.imgdetail.ImageDetailActivity;
import net.idik.yinxiang.image.YXImageLoader;
import net.idik.yinxiang.job.YXJobsManager;

/**
 * 普通显示的图片
 */
public class PhotoViewHolder extends BaseViewHolder<Photo> implements MenuItem.OnMenuItemClickListener, View.OnCreateContextMenuListener {

    PhotoDao photoDao;
    PhotoConfDao photoConfDao;
    YXJobsManager jobsManager;

    @Bind(R.id.imageView)
    ImageView imageView;
    /**
     * Set by bind and read by the click and delete handlers, so bind must run before either of
     * them.
     */
    private Photo photo;

    public PhotoViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_photo, null));
        ButterKnife.bind(this, itemView);
        imageView.setOnCreateContextMenuListener(this);

        Core.getInstance().getSessionComponent().injectPhotoViewHolder(this);
    }

    @Override
    public void bind(Photo photo) {
        this.photo = photo;

        // A URL starting with https also matches the http prefix and goes to the network loader; a
        // path such as /storage/a.jpg goes to the local loader.
        String imageUrl = this.photo.getImageUrl();
        // remote images and local files are loaded differently
        if (imageUrl.startsWith("http")) {
            YXImageLoader.displayNetImage(imageUrl, imageView);
        } else {
            YXImageLoader.displayLocalImage(imageUrl, imageView);
        }
    }

    @OnClick(R.id.imageView)
    public void onClick() {
        // The cast needs the row to be inflated from an AppCompatActivity context; any other
        // context throws ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) itemView.getContext();

        // The shared-element animation links this image view to a view in the target screen that
        // uses the same transition name string.
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(activity,
                        imageView,
                        activity.getString(R.string.transition_name_image));
        activity.startActivity(
                ImageDetailActivity.createIntentForUrl(
                        activity,
                        photo.getImageUrl()
                ),
                options.toBundle()
        );
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        //增加删除
        MenuItem delete = menu.add(0, 0, 0, itemView.getContext().getString(R.string.delete));
        // Group, id and order are all 0. This is the only item added, so the holder's listener
        // handles it without checking the id.
        delete.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        //删除相册
        //删除带图片数量的缓存信息

        photoDao.deleteById(photo.getId());
        // Both deletes use the same photo id, so the photo row and its config row are removed
        // before the event goes out.
        photoConfDao.deleteByPhotoId(photo.getId());

        // The event takes a list, so the single photo is wrapped in a new one-element list.
        List<Photo> photos = new ArrayList<>();
        photos.add(photo);
        RxBus.getInstance().post(new DeletePhotoEvent(1, photos));
        // Returning true marks the menu click as handled.
        return true;
    }
}
