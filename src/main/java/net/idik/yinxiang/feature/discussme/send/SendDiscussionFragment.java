/*
 * Lets the user write a comment, pick photos into a three-column grid and post both. The photos
 * list is the one piece of shared state. Results from the selector and from the edit screen
 * replace its contents, refreshPhotos rebuilds the grid rows from it, and send works from a
 * snapshot of it. Sending checks the text first. It then fetches a token and uploads each photo in
 * turn, gathers the finished keys into one list and posts the comment with them. Only a successful
 * post closes the activity with RESULT_OK.
 */
package net.idik.yinxiang.feature.discussme.send;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseFragment;
import net.idik.yinxiang.data.entity.DiscussMeParams;
import net.idik.yinxiang.data.netentity.NetEntity;
import net.idik.yinxiang.data.netentity.QiniuUpEntity;
import net.idik.yinxiang.feature.discussme.send.data.SendDiscussionPhoto;
import net.idik.yinxiang.feature.discussme.send.data.SendDiscussionPhotoAdd;
import net.idik.yinxiang.feature.discussme.send.data.SendDiscusstionVhData;
import net.idik.yinxiang.feature.imgdetail.edit.EditImagesActivity;
import net.idik.yinxiang.image.ImageSelectorManager;
import net.idik.yinxiang.image.ImageUploadHelper;
import net.idik.yinxiang.image.ImageUploadInfo;
import net.idik.yinxiang.net.Net;
import net.idik.yinxiang.utils.RegexHelper;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Writes a comment with up to nine photos. On send the photos are uploaded one after another and
 * the comment is posted with their keys; the screen then closes with RESULT_OK.
 */
public class SendDiscussionFragment extends BaseFragment implements ImageSelectorManager.OnImageSelectedListener {

    /**
     * Once the list holds this many photos, refreshPhotos leaves out the add tile.
     */
    private static final int MAX_PHOTOS = 9;

    @Bind(R.id.editContent)
    EditText editContent;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in onCreateView, so it is null until the view exists, and refreshPhotos depends on
     * it.
     */
    SendDiscussionAdapter adapter;
    /**
     * Shared with the rows, so changed only in place.
     */
    private final ArrayList<String> photos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_discussion, container, false);
        ButterKnife.bind(this, view);
        adapter = new SendDiscussionAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        // Fills the grid at once; with no photos yet it holds only the add tile.
        refreshPhotos();
        return view;
    }

    /**
     * One row per photo, then the add tile while fewer than nine are picked.
     */
    private void refreshPhotos() {
        // Example: three photos give rows for indexes 0, 1 and 2 plus the add tile, which makes
        // four cells in the three-column grid; nine photos give nine rows and no tile.
        List<SendDiscusstionVhData> items = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            // Each row gets the shared list and an index rather than a copy of the path.
            items.add(new SendDiscussionPhoto(photos, i));
        }
        if (photos.size() < MAX_PHOTOS) {
            items.add(new SendDiscussionPhotoAdd(photos));
        }
        adapter.setItems(items);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            // The selector opens with the current photos selected and returns the whole selection.
            ImageSelectorManager.onActivityResult(resultCode, data, this);
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            // Results under 1001 carry EditImagesActivity's remaining paths; a result that is not
            // RESULT_OK, or one with no data, leaves the photos unchanged.
            onImagesSelected(data.getStringArrayListExtra(EditImagesActivity.KEY_RESULT_PATHS));
        }
    }

    @Override
    public void onImagesSelected(List<String> images) {
        // Clears and refills the list instead of replacing it, because the rows hold this same
        // list object; a null list leaves no photos.
        photos.clear();
        if (images != null) {
            photos.addAll(images);
        }
        refreshPhotos();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_send_discussion, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the send item as handled; any other item goes to the base class.
        if (item.getItemId() == R.id.menu_item_send) {
            send();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void send() {
        final String content = editContent.getText().toString();
        // Text that fails isNotBlank stops the send before any token is fetched or any photo is
        // uploaded.
        if (!RegexHelper.isNotBlank(content)) {
            editContent.setError(getString(R.string.text_discussion_content_error));
            return;
        }
        // concatMap keeps the keys in the order of the photos.
        Observable.from(new ArrayList<>(photos))
                .concatMap(new Func1<String, Observable<ImageUploadInfo>>() {
                    // The stream iterates a copy of photos, so changes to the grid during a send
                    // do not change what is uploaded.
                    @Override
                    public Observable<ImageUploadInfo> call(final String path) {
                        // A fresh token is fetched for every photo, and that path is uploaded only
                        // after its token arrives.
                        return Net.getCommentPhotoToken().flatMap(new Func1<QiniuUpEntity, Observable<ImageUploadInfo>>() {
                            @Override
                            public Observable<ImageUploadInfo> call(QiniuUpEntity token) {
                                return ImageUploadHelper.uploadImageWithOption(path, token, false);
                            }
                        });
                    }
                })
                .filter(new Func1<ImageUploadInfo, Boolean>() {
                    @Override
                    public Boolean call(ImageUploadInfo info) {
                        // Upload infos that are not complete are dropped, so only finished uploads
                        // reach map and contribute a key.
                        return info.isComplete();
                    }
                })
                .map(new Func1<ImageUploadInfo, String>() {
                    @Override
                    public String call(ImageUploadInfo info) {
                        return info.getKey();
                    }
                })
                .toList()
                .flatMap(new Func1<List<String>, Observable<NetEntity>>() {
                    @Override
                    public Observable<NetEntity> call(List<String> keys) {
                        // toList emits once, after the last upload. With no photos it emits an
                        // empty list straight away, and the comment is posted with no keys. An
                        // error in any token request or upload ends the chain before this call is
                        // made.
                        return Net.addComment(DiscussMeParams.newDiscussMeParamsString(content, keys));
                    }
                })
                .compose(Net.<NetEntity>progressDialog(getActivity()))
                .compose(Net.<NetEntity>toastErrors(getActivity()))
                .compose(this.<NetEntity>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Subscriber<NetEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NetEntity netEntity) {
                        // Runs for the post's response; setting RESULT_OK before finish makes it
                        // the result the caller receives.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                });
    }
}
