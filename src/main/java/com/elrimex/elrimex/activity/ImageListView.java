/*
 * Lists the device's picture folders from the media store, one row per folder with its picture
 * count, and opens the tapped folder's pictures in a grid picker. loadFolders fills two parallel
 * lists once in onCreate. The row position indexes both lists, so they must stay the same length
 * and in the same order. An OK result with data from the grid goes straight back to whoever
 * started this screen, which then closes. A cancel, or a result without data, leaves the list
 * open.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The first step of picking pictures: the device's picture folders, one row each. A tap opens
 * the folder's pictures in ImageGridViewActivity, which gets them as "data" ("<image_id>&<path>"
 * each) together with the caller's "flag" and "picPathList" (pictures already chosen). The paths
 * it returns under "postPath" go back to the caller unchanged.
 */
public class ImageListView extends BaseFragmentActivity {

    /**
     * onActivityResult checks this request code, and it ignores results that carry any other code.
     */
    private static final int REQUEST_PICK = 1;

    /**
     * Parallel to folderImages: index i in both lists is folder i, and it is also list row i.
     */
    private final List<String> folderNames = new ArrayList<String>();
    private final List<String[]> folderImages = new ArrayList<String[]>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        loadFolders();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < folderNames.size(); i++) {
            // For example, a folder named Camera with 3 pictures shows as "Camera (3)". The group
            // with no folder name shows as " (3)".
            rows.add(folderNames.get(i) + " (" + folderImages.get(i).length + ")");
        }
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ImageListView.this, ImageGridViewActivity.class);
                // The whole folder goes across as one String array, with its entries in the media
                // store's newest-first order.
                intent.putExtra("data", folderImages.get(position));
                intent.putExtra("flag", getIntent().getIntExtra("flag", 0));
                intent.putExtra("picPathList", getIntent().getIntExtra("picPathList", 0));
                startActivityForResult(intent, REQUEST_PICK);
            }
        });
    }

    /** Groups the pictures of the media store by folder, newest first within each folder. */
    private void loadFolders() {
        // Insertion order keeps the folders in the order in which each one's newest picture
        // appears, because rows arrive sorted by date added, descending.
        Map<String, List<String>> folders = new LinkedHashMap<String, List<String>>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves both lists empty, so the screen shows no rows.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                // Columns are read by index in projection order: 0 is the id, 1 the file path, 2
                // the folder name. Rows with no path are skipped.
                String path = cursor.getString(1);
                if (path == null) {
                    continue;
                }
                String folder = cursor.getString(2);
                // Pictures with no folder name are grouped together under the empty name.
                if (folder == null) {
                    folder = "";
                }
                List<String> images = folders.get(folder);
                if (images == null) {
                    images = new ArrayList<String>();
                    folders.put(folder, images);
                }
                images.add(cursor.getLong(0) + "&" + path);
            }
        } finally {
            // The close is in finally, so the cursor is released even if reading a row throws.
            cursor.close();
        }
        for (Map.Entry<String, List<String>> entry : folders.entrySet()) {
            folderNames.add(entry.getKey());
            folderImages.add(entry.getValue().toArray(new String[0]));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            // The grid's result intent is forwarded as it is, so the caller reads postPath from it
            // directly.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
