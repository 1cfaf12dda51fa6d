/*
 * Shows the gallery's pictures in a grid, one album at a time, and keeps one selection across
 * albums. loadAlbums fills albums from MediaStore, the spinner chooses album, and PhotoAdapter
 * reads album on each call, so switching needs only notifyDataSetChanged. The grid's checkboxes
 * and the preview's checkbox all go through setSelected, which enforces maxCount and refreshes the
 * done button. The preview is opened through static fields of PhotoPickerPreviewActivity pointing
 * back at this activity, which answers as both PhotoProvider and PhotoSelector;
 * finishWithSelection returns the paths.
 */
package com.hg.photopicker;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import com.hg.android.app.BaseActivity;
import com.hg.android.utils.CollectionUtils;
import com.hg.android.utils.ImageLoaderOptions;
import com.hg.android.utils.ToastUtil;
import com.hg.common.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks up to "IntentKey_MaxCount" pictures from the gallery, album by album; the result carries
 * their absolute paths in "IntentKey_Paths".
 */
public class PhotoPickerActivity extends BaseActivity implements PhotoSelector,
        PhotoPickerPreviewActivity.PhotoProvider {
    /**
     * Request code by which onActivityResult recognises the preview's return.
     */
    static final int REQUEST_PREVIEW = 1;

    int maxCount;
    final List<AlbumItem> albums = new ArrayList<AlbumItem>();
    AlbumItem album;
    /**
     * Selected photos in the order they were picked; contains and remove match by path through
     * PhotoItem.equals.
     */
    final List<AlbumItem.PhotoItem> selected = new ArrayList<AlbumItem.PhotoItem>();
    /** What the preview pages through: the album, or just the selection. */
    List<AlbumItem.PhotoItem> previewPhotos;
    GridView grid;
    PhotoAdapter adapter;
    Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hg_activity_photo_picker);
        setTitle(R.string.hg_photo_picker_title);
        // 9 when the caller gives no maximum.
        maxCount = getIntent().getIntExtra("IntentKey_MaxCount", 9);

        loadAlbums();
        // Index 0 always exists: loadAlbums adds the all-pictures album first, even when the query
        // returns nothing or a null cursor.
        album = albums.get(0);
        Spinner spinner = (Spinner) findViewById(R.id.hg_albumSpinner);
        spinner.setAdapter(new ArrayAdapter<AlbumItem>(this, android.R.layout.simple_spinner_dropdown_item, albums));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the shown album changes; selected is kept, so picks made in other albums
                // stay.
                album = albums.get(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        grid = (GridView) findViewById(R.id.hg_photoGrid);
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions are indices into album.getPhotos(), so the preview starts on the
                // tapped photo and pages through the whole album.
                openPreview(album.getPhotos(), position);
            }
        });
        findViewById(R.id.hg_btn_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    // A copy, so deselecting a photo in the preview doesn't shrink the list the
                    // pager is paging through.
                    openPreview(new ArrayList<AlbumItem.PhotoItem>(selected), 0);
                }
            }
        });
        doneButton = (Button) findViewById(R.id.hg_btn_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        updateDoneButton();
    }

    /**
     * All pictures of the gallery, newest first, as the first album, then one album per folder.
     */
    void loadAlbums() {
        albums.clear();
        AlbumItem all = new AlbumItem("所有图片");
        albums.add(all);
        Map<String, AlbumItem> byFolder = new LinkedHashMap<String, AlbumItem>();
        // The projection order fixes the column indices read below: 0 is the file path, 1 the
        // folder name; rows come newest-added first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path == null) {
                        continue;
                    }
                    AlbumItem.PhotoItem photo = new AlbumItem.PhotoItem(path);
                    // The same PhotoItem goes into the all album and into its folder album, so
                    // both keep the newest-first order.
                    all.photos.add(photo);
                    String folder = CollectionUtils.nullToEmpty(cursor.getString(1));
                    // LinkedHashMap keeps folder albums in the order their first, and so newest,
                    // photo was met.
                    AlbumItem item = byFolder.get(folder);
                    if (item == null) {
                        item = new AlbumItem(folder);
                        byFolder.put(folder, item);
                    }
                    item.photos.add(photo);
                }
            } finally {
                // Closed in finally so an exception while reading does not leave the cursor open.
                cursor.close();
            }
        }
        // Folder albums follow the all album, so the spinner lists the all album first.
        albums.addAll(byFolder.values());
    }

    void openPreview(List<AlbumItem.PhotoItem> photos, int position) {
        previewPhotos = photos;
        // The preview reads these static fields in its onCreate, so they must be set before the
        // activity is started.
        PhotoPickerPreviewActivity.photoProvider = this;
        PhotoPickerPreviewActivity.currentPosition = position;
        startActivityForResult(new Intent(this, PhotoPickerPreviewActivity.class), REQUEST_PREVIEW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PREVIEW) {
            // The preview may have changed the selection, so checkboxes and the button are
            // refreshed whatever the result code.
            adapter.notifyDataSetChanged();
            updateDoneButton();
            if (resultCode == RESULT_OK) {
                // RESULT_OK from the preview ends the picker with the current selection, which may
                // be empty.
                finishWithSelection();
            }
        }
    }

    void finishWithSelection() {
        ArrayList<String> paths = new ArrayList<String>();
        for (AlbumItem.PhotoItem photo : selected) {
            // Paths come out in selection order.
            paths.add(photo.getPath());
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("IntentKey_Paths", paths));
        finish();
    }

    void updateDoneButton() {
        doneButton.setText(getString(R.string.hg_photo_picker_done_fmt, selected.size(), maxCount));
        // Disabled while nothing is selected.
        doneButton.setEnabled(!selected.isEmpty());
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public int getSelectedCount() {
        return selected.size();
    }

    @Override
    public boolean isSelected(AlbumItem.PhotoItem photo) {
        return selected.contains(photo);
    }

    /**
     * False when a selection is refused because the maximum is reached.
     */
    @Override
    public boolean setSelected(AlbumItem.PhotoItem photo, boolean check) {
        if (check) {
            if (!selected.contains(photo)) {
                // With maxCount 9 and 9 photos selected, a tenth is refused with a toast and
                // false; checking a photo that is already selected returns true and changes
                // nothing.
                if (selected.size() >= maxCount) {
                    ToastUtil.showText(this, getString(R.string.hg_photo_picker_max_fmt, maxCount));
                    return false;
                }
                selected.add(photo);
            }
        } else {
            // Removing a photo that was not selected changes nothing but still refreshes the
            // button.
            selected.remove(photo);
        }
        updateDoneButton();
        return true;
    }

    @Override
    public PhotoSelector getSelector() {
        return this;
    }

    @Override
    public AlbumItem.PhotoItem getPhoto(int position) {
        // previewPhotos is set by openPreview; before that, getCount reports 0.
        return previewPhotos.get(position);
    }

    @Override
    public int getCount() {
        return previewPhotos == null ? 0 : previewPhotos.size();
    }

    class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return album.getPhotos().size();
        }

        @Override
        public AlbumItem.PhotoItem getItem(int position) {
            return album.getPhotos().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell keeps the image at child 0 and the checkbox at child 1; the lookups
            // below rely on that order.
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(parent.getContext());
                // The cell height is the column width once the grid knows it, otherwise 100dp.
                int size = grid.getColumnWidth() > 0 ? grid.getColumnWidth() : CollectionUtils.dpToPx(parent.getContext(), 100);
                cell.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
                CheckBox check = new CheckBox(parent.getContext());
                cell.addView(check, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.TOP | android.view.Gravity.RIGHT));
            }
            final AlbumItem.PhotoItem photo = getItem(position);
            ImageLoader.getInstance().displayImage("file://" + photo.getPath(), (ImageView) cell.getChildAt(0),
                    ImageLoaderOptions.defaultOptions());
            final CheckBox check = (CheckBox) cell.getChildAt(1);
            check.setOnClickListener(null);
            check.setChecked(isSelected(photo));
            // Bound anew on every getView because a recycled cell may now show another photo.
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles itself before onClick runs, so isChecked() is the wanted
                    // state; a refused pick is unticked again.
                    if (!setSelected(photo, check.isChecked())) {
                        check.setChecked(false);
                    }
                }
            });
            return cell;
        }
    }
}
