/*
 * Shows one image full screen with pinch-zoom and a long-press menu for saving it. The image comes
 * from either a drawable resource id or a URL string put in the launch intent by the two factory
 * methods. loadImage picks the source and loads it asynchronously; once a bitmap is in place,
 * attachPhotoView wraps the view in a PhotoViewAttacher. A long press opens the context menu,
 * whose single entry passes the URL and the shown drawable to ImageStorageHelper.
 */
package net.idik.yinxiang.feature.imgdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.image.UILHelper;
import net.idik.yinxiang.image.YXImageLoader;
import net.idik.yinxiang.utils.ImageStorageHelper;
import net.idik.yinxiang.utils.toast.T;

import rx.Subscriber;
import rx.functions.Action0;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailActivity extends BaseActivity {
    /**
     * Set by loadImage from the intent; it is null when the activity was opened with only a
     * resource id, and the save action then receives that null.
     */
    String imageUrl = null;

    /**
     * loadImage reads this extra only when the URL extra is null or empty.
     */
    public static Intent createIntentForResId(Context context, int resId) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra("arg_image_res_id", resId);
        return intent;
    }

    public static Intent createIntentForUrl(Context context, String url) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        intent.putExtra("arg_image_url", url);
        return intent;
    }

    @Bind(R.id.photoViewDetail)
    ImageView photoView;

    private PhotoViewAttacher photoViewAttacher;

    /**
     * A non-empty URL takes the RxJava path through YXImageLoader; otherwise the resource id is
     * shown with Universal Image Loader. With neither extra set, nothing is loaded.
     */
    private void loadImage() {
        imageUrl = getIntent().getStringExtra("arg_image_url");
        if (TextUtils.isEmpty(imageUrl)) {
            // -1 is the default for a missing extra and means there is nothing to show.
            int resId = getIntent().getIntExtra("arg_image_res_id", -1);
            if (resId != -1) {
                ImageLoader.getInstance().displayImage(UILHelper.getDrawableUri(resId), photoView, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        // Zoom is attached only after the bitmap arrives; a failed or cancelled
                        // load leaves the view without an attacher.
                        attachPhotoView();
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            }
        } else {

            // The doOnSubscribe action runs when subscribe below is called, so for http URLs the
            // indicator is up before onNext or onError can dismiss it.
            YXImageLoader.load(imageUrl)
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Only URLs starting with "http" show the loading indicator;
                            // showBitmap and onError use the same test to dismiss it.
                            if (imageUrl.startsWith("http")) {
                                T.showCancelableLoading(ImageDetailActivity.this);
                                YXImageLoader.displayImage(imageUrl, photoView);
                            }
                        }
                    })
                    .subscribe(new Subscriber<Bitmap>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (imageUrl.startsWith("http")) {
                                T.dismissLoading();
                            }
                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            // Each emitted bitmap replaces the shown image and creates a new
                            // attacher.
                            showBitmap(bitmap);
                        }

                        public void showBitmap(Bitmap bitmap) {
                            if (imageUrl.startsWith("http")) {
                                T.dismissLoading();
                            }
                            attachPhotoView();
                            photoView.setImageBitmap(bitmap);
                        }
                    });
        }
    }

    /**
     * Each call builds a fresh attacher on photoView and replaces the reference to any earlier
     * one.
     */
    final void attachPhotoView() {
        photoViewAttacher = new PhotoViewAttacher(photoView);
        // Forward long clicks on the zoomable image to the view so the context menu still opens
        photoViewAttacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // performLongClick reaches the listener set in onCreate, which opens the context
                // menu.
                photoView.performLongClick();
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_detail);
        // Binding must precede every use of photoView below, including registerForContextMenu and
        // loadImage.
        ButterKnife.bind(this);
        setTitle(R.string.text_image_detail);
        registerForContextMenu(photoView);

        // Consumes the long click: the view would show the menu again, and closing the first closes both.
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                photoView.showContextMenu();
                return true;
            }
        });

        // Window enter transitions exist only from API 21; older devices open without the fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Fade());
        }

        loadImage();

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Item id 1 is the value onContextItemSelected switches on.
        menu.add(0, 1, 0, R.string.text_save_image);
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                // Saves using imageUrl and the drawable currently shown.
                ImageStorageHelper.saveImage(imageUrl, photoView.getDrawable());
                break;
        }
        // The base result is returned for every item, the handled save item included.
        return super.onContextItemSelected(item);
    }
}
