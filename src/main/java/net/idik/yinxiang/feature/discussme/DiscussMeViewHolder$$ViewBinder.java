/*
 * Binds a DiscussMeViewHolder's seven view fields to their ids inside source and clears them on
 * unbind. Each findRequiredView throws, naming the field, when its id is missing from the layout.
 * The imageLike view also receives a click listener that calls the target's onClickLike.
 */
package net.idik.yinxiang.feature.discussme;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jaeger.ninegridimageview.NineGridImageView;

import net.idik.yinxiang.R;

public class DiscussMeViewHolder$$ViewBinder<T extends DiscussMeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageAvatar, "field 'imageAvatar'");
    target.imageAvatar = finder.castView(view, R.id.imageAvatar, "field 'imageAvatar'");
    view = finder.findRequiredView(source, R.id.textName, "field 'textName'");
    target.textName = finder.castView(view, R.id.textName, "field 'textName'");
    view = finder.findRequiredView(source, R.id.textTime, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.textTime, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.textComment, "field 'textComment'");
    target.textComment = finder.castView(view, R.id.textComment, "field 'textComment'");
    view = finder.findRequiredView(source, R.id.nineGridImageView, "field 'nineGridImageView'");
    target.nineGridImageView = finder.castView(view, R.id.nineGridImageView, "field 'nineGridImageView'");
    view = finder.findRequiredView(source, R.id.imageLike, "field 'imageLike' and method 'onClickLike'");
    target.imageLike = finder.castView(view, R.id.imageLike, "field 'imageLike'");
    // DebouncingOnClickListener drops further clicks until a re-enable, posted to the main thread
    // after the first click, has run. A fast double tap therefore yields one onClickLike call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickLike();
        }
      });
    view = finder.findRequiredView(source, R.id.textLikeCount, "field 'textLikeCount'");
    target.textLikeCount = finder.castView(view, R.id.textLikeCount, "field 'textLikeCount'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the imageLike view.
   */
  @Override public void unbind(T target) {
    target.imageAvatar = null;
    target.textName = null;
    target.textTime = null;
    target.textComment = null;
    target.nineGridImageView = null;
    target.imageLike = null;
    target.textLikeCount = null;
  }
}
