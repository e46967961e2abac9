/*
 * A draggable list row for one photo in the print configuration. bind loads the thumbnail and
 * toggles two indicator views. A tap opens that photo's config screen with a shared-element image
 * transition. A long press starts a drag in the owning DragSortAdapter. Both handlers rely on
 * state set by bind, so bind must run before the row is touched.
 */
package net.idik.yinxiang.feature.order.create.config.vh;

import android.support.v4.app.ActivityOptionsCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.makeramen.dragsortadapter.DragSortAdapter;

import net.idik.yinxiang.R;
import net.idik.yinxiang.analytice.Analytics;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.core.base.BaseDragableViewHolder;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.feature.order.create.config.printconfig.PhotoConfigActivity;
import net.idik.yinxiang.image.YXImageLoader;

public class PhotoCheckViewHolder extends BaseDragableViewHolder<Photo> {

    private Photo photo;

    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.imageCheckSize)
    View imageCheckSize;
    @Bind(R.id.imageComment)
    View imageComment;

    public PhotoCheckViewHolder(DragSortAdapter adapter, ViewGroup parent) {
        // Inflated with attachToRoot false because the list attaches rows itself; ButterKnife.bind
        // follows super so itemView is already set.
        super(adapter, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_check, parent, false));
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Photo photo) {
        this.photo = photo;

        YXImageLoader.loadImage(this.photo.getImageUrl(), imageView);

        // The size indicator is the inverse of checkSize(): true hides it, and false, e.g. a photo
        // failing the size check, shows it.
        imageCheckSize.setVisibility(this.photo.checkSize() ? View.GONE : View.VISIBLE);
        // The comment indicator shows only when the print configs' checkComment() returns true.
        imageComment.setVisibility(!this.photo.getPrintConfigs().checkComment() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.container)
    public void onClick() {

        // The row's context must be a BaseActivity for this cast. The thumbnail is paired with the
        // transition name from resources, which the opened screen's view needs for the image to
        // animate across.
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation((BaseActivity) itemView.getContext(),
                        imageView,
                        itemView.getResources().getString(R.string.transition_name_image));

        Analytics.trackEvent("115_002");

        // Only the photo id is passed; the config screen works from that id, not from this Photo
        // object.
        itemView.getContext().startActivity(PhotoConfigActivity.createIntent(itemView.getContext(), photo.getId()), options.toBundle());
    }

    @OnLongClick(R.id.container)
    public boolean onLongClick() {
        // beginDrag comes from the drag-aware base holder; returning true consumes the long press.
        beginDrag();
        return true;
    }
}
