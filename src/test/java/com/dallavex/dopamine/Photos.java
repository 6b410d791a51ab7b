/*
 * Fakes the device gallery for the photo tests. shoot writes a real JPEG under external storage
 * and records a MediaStore row in the static ROWS list. MediaProvider, which noPictures registers
 * under the MediaStore authority, serves those rows to the app's image queries. The other helpers
 * lay out grids so their cells exist, tap cells, and carry a finished screen's result back to its
 * caller; pick combines them to choose photos from one album. ROWS outlives a single test, so
 * noPictures has to run first in each one.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;

import com.dallavex.dopamine.tools.album.entity.ImageBucket;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's pictures for the photo tests (image files and their MediaStore rows), runs on the
 * server stand-in, and the screen steps the photo screens share.
 */
public final class Photos {

    /**
     * The only columns the provider returns; every row that shoot adds fills them in this order.
     */
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
    /**
     * Shared by every test in the JVM; only noPictures empties it.
     */
    private static final List<Object[]> ROWS = new ArrayList<>();

    private Photos() {
    }

    /** The images part of MediaStore: the rows the test added, newest first. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            if (uri.getPath().endsWith("/images/media")) {
                // Walks the list backwards so the latest shot comes first. A query on any other
                // uri gets an empty cursor with the same columns.
                for (int i = ROWS.size() - 1; i >= 0; i--) {
                    cursor.addRow(ROWS.get(i));
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** An empty gallery. */
    public static void noPictures() {
        ROWS.clear();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Writes a small JPEG to &lt;dir&gt;/&lt;name&gt; on the external storage and indexes it as the
     * newest image of the album named after the folder; returns its path.
     */
    public static String shoot(String dir, String name) {
        // dir may span several levels, as in DCIM/Camera. The parent folders are created first,
        // and only the last folder names the album.
        File file = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String album = file.getParentFile().getName();
        // The id is the 1-based insertion count, and the bucket id is the album name's hashCode.
        // Two shots in folders that end in the same name therefore fall into one album.
        ROWS.add(new Object[]{String.valueOf(ROWS.size() + 1), album.hashCode(), file.getPath(), album});
        return file.getPath();
    }

    /** A finished run of the user on the server (3.20 km in 20 min); returns its sportId. */
    public static String finishedRun(String userId, String title) {
        String sportId = Runs.start(userId, "sportTitle", title);
        Accounts.post("iSport/stopSport", "sportId", sportId, "sportLength", "3.20", "sportTime", "00:20:00");
        return sportId;
    }

    /** Lays a grid out on the screen, so its cells exist. */
    public static AbsListView grid(Activity activity, int id) {
        AbsListView grid = activity.findViewById(id);
        // Measuring at an exact 320 x 470 and then laying out creates the child views that tap and
        // getChildAt rely on; without this step the grid has no cells.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 470);
        return grid;
    }

    /** Taps the cell at position. */
    public static void tap(AbsListView grid, int position) {
        // Children are indexed from the first visible position, so position must be on screen.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, 0);
    }

    /** Hands the result the finished screen set to the screen that started it for a result. */
    public static void returnResult(Activity finished, Activity caller) {
        // Runs the queued main-thread work first, so any pending start has reached the caller's
        // shadow before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the intent the caller started for a result, so the result goes back with the
        // request that opened the screen.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** In the album list, opens the album, ticks the photos at the positions and finishes. */
    public static void pick(Activity albums, String album, int... photos) {
        AbsListView list = grid(albums, R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // Taps every album whose bucket name matches; the photo grid it opens is then
            // followed.
            if (album.equals(((ImageBucket) list.getItemAtPosition(i)).bucketName)) {
                tap(list, i);
            }
        }
        Activity grid = Screens.follow(albums);
        AbsListView cells = grid(grid, R.id.activity_photo_grid_gridview);
        for (int position : photos) {
            tap(cells, position);
        }
        // Finish hands the ticked photos back to the album list as the screen's result.
        grid.findViewById(R.id.activity_photo_grid_finish).performClick();
        returnResult(grid, albums);
    }
}
