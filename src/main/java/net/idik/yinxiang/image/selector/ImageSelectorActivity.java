package net.idik.yinxiang.image.selector;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.idik.yinxiang.R;
import net.idik.yinxiang.core.base.BaseActivity;
import net.idik.yinxiang.utils.AppDirUtils;

/**
 * A grid of the images in the device's picture folder, newest first, after an optional camera
 * cell. Single select returns the tapped image at once; multi select toggles images up to the
 * config's maximum and returns them all on "done".
 */
public class ImageSelectorActivity extends BaseActivity {

    private static final int REQUEST_CAMERA = 1;

    private static final int CROP_SIZE = 640;

    private ImageSelectorConfig config;
    private final List<String> images = new ArrayList<>();
    private ArrayList<String> selected;
    private File cameraFile;
    private BaseAdapter adapter;
    private Button buttonDone;

    public static Intent createIntent(Context context) {
        return new Intent(context, ImageSelectorActivity.class);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        setTitle(R.string.image_selector_title);
        config = ImageSelector.config;
        selected = new ArrayList<>(config.selectedPaths);

        buttonDone = (Button) findViewById(R.id.imageSelectorDone);
        buttonDone.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });

        adapter = new ImagesAdapter();
        ((GridView) findViewById(R.id.imageSelectorGrid)).setAdapter(adapter);
        loadImages();
    }

    @Override
    protected void onStart() {
        super.onStart();
        config.imageLoader.onStart();
    }

    @Override
    protected void onStop() {
        config.imageLoader.onStop();
        super.onStop();
    }

    private void loadImages() {
        List<File> files = new ArrayList<>();
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                return Long.compare(rhs.lastModified(), lhs.lastModified());
            }
        });
        images.clear();
        for (File file : files) {
            images.add(file.getAbsolutePath());
        }
        refresh();
    }

    private void collectImages(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                collectImages(child, files);
            } else if (child.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)")) {
                files.add(child);
            }
        }
    }

    private void refresh() {
        buttonDone.setText(getString(R.string.image_selector_done, selected.size(), config.maxSize));
        adapter.notifyDataSetChanged();
    }

    private void onImageClicked(String path) {
        if (!config.multiSelect) {
            ArrayList<String> result = new ArrayList<>();
            result.add(config.crop ? crop(path) : path);
            finishWith(result);
        } else if (selected.contains(path)) {
            selected.remove(path);
            refresh();
        } else if (selected.size() < config.maxSize) {
            selected.add(path);
            refresh();
        } else {
            Toast.makeText(this, getString(R.string.image_selector_max, config.maxSize), Toast.LENGTH_SHORT).show();
        }
    }

    private void openCamera() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            loadImages();
            onImageClicked(cameraFile.getAbsolutePath());
        }
    }

    /**
     * Writes the centred square of the image, at most about CROP_SIZE on a side, to the cache
     * directory and returns its path.
     */
    private String crop(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / CROP_SIZE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        File file = new File(AppDirUtils.getCacheDirPath(), "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
        return file.getAbsolutePath();
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        finish();
    }

    private class ImagesAdapter extends BaseAdapter {

        private int cameraCells() {
            return config.showCamera ? 1 : 0;
        }

        @Override
        public int getCount() {
            return cameraCells() + images.size();
        }

        @Override
        public Object getItem(int position) {
            return position < cameraCells() ? null : images.get(position - cameraCells());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position < cameraCells() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(getItemViewType(position) == 0
                        ? R.layout.item_image_selector_camera : R.layout.item_image_selector, parent, false);
                int size = getResources().getDisplayMetrics().widthPixels / 3;
                convertView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            }
            if (getItemViewType(position) == 0) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCamera();
                    }
                });
                return convertView;
            }
            final String path = (String) getItem(position);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.imageSelectorImage);
            config.imageLoader.displayImage(ImageSelectorActivity.this, path, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClicked(path);
                }
            });
            convertView.findViewById(R.id.imageSelectorCheck)
                    .setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
