// Stand-in for PictureSelector 2.x (support library): the picker and preview screen (declare it in the manifest).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picker: lists the given media first, then the images of MediaStore; a tap toggles one, "完成"
 * returns the selection. Preview: pages through the given media, a tap closes it.
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_PREVIEW = "picture_preview";
    static final String EXTRA_POSITION = "picture_position";
    static final String EXTRA_THEME = "picture_theme";
    static final String EXTRA_SPAN = "picture_span";
    static final String EXTRA_MAX = "picture_max";
    static final String EXTRA_COMPRESS = "picture_compress";
    static final String EXTRA_COMPRESS_DIR = "picture_compress_dir";

    private final List<LocalMedia> all = new ArrayList<>();
    private final ArrayList<LocalMedia> selected = new ArrayList<>();
    private int max;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        List<LocalMedia> given = (List<LocalMedia>) intent.getSerializableExtra(PictureSelector.EXTRA_MEDIA);
        if (given == null) {
            given = new ArrayList<>();
        }
        if (intent.getBooleanExtra(EXTRA_PREVIEW, false)) {
            showPreview(given, intent.getIntExtra(EXTRA_POSITION, 0));
        } else {
            showPicker(given);
        }
    }

    private void showPreview(final List<LocalMedia> medias, int position) {
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(PictureSelectorActivity.this);
                Glide.with(PictureSelectorActivity.this).load(medias.get(position).getPath()).into(iv);
                iv.setOnClickListener(v -> finish());
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        setContentView(pager);
    }

    private void showPicker(List<LocalMedia> given) {
        max = getIntent().getIntExtra(EXTRA_MAX, 9);
        selected.addAll(given);
        all.addAll(given);
        List<String> givenPaths = new ArrayList<>();
        for (LocalMedia media : given) {
            givenPaths.add(media.getPath());
        }
        // Only MediaStore images are queried, newest first, into one flat grid, unlike the
        // library's picker, which also has folders, videos and a camera tile.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (!givenPaths.contains(cursor.getString(0))) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(cursor.getString(0));
                    all.add(media);
                }
            }
            cursor.close();
        }

        done = new TextView(this);
        done.setGravity(Gravity.END);
        done.setPadding(32, 32, 32, 32);
        done.setOnClickListener(v -> finishWithResult());
        final int span = getIntent().getIntExtra(EXTRA_SPAN, 4);
        final int size = getResources().getDisplayMetrics().widthPixels / span;
        final GridView grid = new GridView(this);
        grid.setNumColumns(span);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return all.size();
            }

            @Override
            public Object getItem(int position) {
                return all.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = convertView != null ? (ImageView) convertView : new ImageView(PictureSelectorActivity.this);
                iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // 选中的图片带一圈绿色边框
                boolean checked = selected.contains(all.get(position));
                iv.setPadding(checked ? 8 : 0, checked ? 8 : 0, checked ? 8 : 0, checked ? 8 : 0);
                iv.setBackgroundColor(checked ? 0xff3cb371 : Color.TRANSPARENT);
                Glide.with(PictureSelectorActivity.this).load(all.get(position).getPath()).into(iv);
                return iv;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            LocalMedia media = all.get(position);
            if (selected.contains(media)) {
                selected.remove(media);
            } else if (selected.size() < max) {
                selected.add(media);
            }
            updateDone();
            adapter.notifyDataSetChanged();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + max + ")");
    }

    private void finishWithResult() {
        if (getIntent().getBooleanExtra(EXTRA_COMPRESS, false)) {
            for (int i = 0; i < selected.size(); i++) {
                if (!selected.get(i).isCompressed()) {
                    compress(selected.get(i), i);
                }
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_MEDIA, selected));
        finish();
    }

    /**
     * Re-encodes the image as JPEG (quality 80) into the compress folder; an unreadable image
     * stays uncompressed.
     */
    private void compress(LocalMedia media, int index) {
        Bitmap bitmap = BitmapFactory.decodeFile(media.getPath());
        if (bitmap == null) {
            return;
        }
        String dir = getIntent().getStringExtra(EXTRA_COMPRESS_DIR);
        File out = new File(dir != null ? new File(dir) : getCacheDir(),
                "compress_" + System.currentTimeMillis() + "_" + index + ".jpg");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            media.setCompressPath(out.getPath());
        } catch (IOException e) {
            out.delete();
        }
    }
}
