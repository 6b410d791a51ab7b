/*
 * Reads the device's MediaStore image and thumbnail tables and groups images into ImageBucket
 * objects keyed by bucket id. Each bucket holds ImageItem entries with the image's id, file path
 * and thumbnail path. Two sets of maps with their own built flags back two scans: bucketList holds
 * a camera-folder scan filtered by time, and bucketLists holds a scan of every image. getThumbnail
 * runs first in each build so that items can look up their thumbnail path by image id. The public
 * getters reuse a cached scan unless asked to refresh, then order the buckets into a new list.
 */
package com.dallavex.dopamine.tools.album;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;

import com.dallavex.dopamine.tools.album.entity.ImageBucket;
import com.dallavex.dopamine.tools.album.entity.ImageItem;
import com.dallavex.dopamine.tools.utils.DDLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

public class AlbumHelper {
    /**
     * One process-wide instance, created on the first getHelper call with the context passed then.
     */
    private static AlbumHelper instance;
    Context context = null;
    ContentResolver contentResolver = null;
    /**
     * Maps an image id, as a decimal string, to its thumbnail file path for the filtered scan;
     * getThumbnailColumnData fills this map and thumbnailLists with the same entries.
     */
    HashMap<String, String> thumbnailList = new HashMap<String, String>();
    List<HashMap<String, String>> albumList = new ArrayList<HashMap<String, String>>();
    /**
     * Bucket id to bucket for the filtered scan; rebuilt from empty on each build.
     */
    HashMap<String, ImageBucket> bucketList = new HashMap<String, ImageBucket>();

    HashMap<String, String> thumbnailLists = new HashMap<String, String>();
    List<HashMap<String, String>> albumLists = new ArrayList<HashMap<String, String>>();
    HashMap<String, ImageBucket> bucketLists = new HashMap<String, ImageBucket>();

    /**
     * Becomes true at the end of buildImagesBucketList(long), so getImagesBucketList(false, ...)
     * reuses that result even if a different time is passed.
     */
    boolean hasBuildImagesBucketList = false;
    boolean hasBuildImagesBucketLists = false;
    /**
     * The context and resolver are stored only when a non-null context arrives; with null both
     * stay null, so later queries throw inside their try blocks.
     */
    private AlbumHelper(Context context){
        if (this.context == null && context != null){
            this.context = context;
            contentResolver = this.context.getContentResolver();
        }
    }
    /**
     * Double-checked creation under the class lock; once the instance exists, the context given to
     * later calls is ignored.
     */
    public static AlbumHelper getHelper(Context context) {
        if (instance == null) {
            synchronized (AlbumHelper.class) {
                if (instance == null) {
                    instance = new AlbumHelper(context);
                }
            }
        }
        return instance;
    }


    /**
     * Queries every row of the external thumbnails table and hands the cursor to
     * getThumbnailColumnData; the cursor is closed in finally, and an exception is printed and
     * swallowed, leaving the maps as far as they were filled.
     */
    private void getThumbnail() {
        String[] projection = {Thumbnails._ID, Thumbnails.IMAGE_ID,
                Thumbnails.DATA};
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(Thumbnails.EXTERNAL_CONTENT_URI,
                    projection, null, null, null);
            getThumbnailColumnData(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Walks the cursor from its first row and keys each thumbnail path by its image id; if several
     * rows share an image id, the last one read wins. For example, image_id 42 is stored under the
     * key "42".
     */
    private void getThumbnailColumnData(Cursor cur) {
        if (cur == null)
            return;

        try {
            if (cur.moveToFirst()) {
                int _id;
                int image_id;

                int _idColumn = cur.getColumnIndex(Thumbnails._ID);
                int image_idColumn = cur.getColumnIndex(Thumbnails.IMAGE_ID);
                int dataColumn = cur.getColumnIndex(Thumbnails.DATA);

                String imageID;
                String thumbPath;

                do {
                    // Get the field values
                    _id = cur.getInt(_idColumn);
                    image_id = cur.getInt(image_idColumn);

                    // A string key is used so it matches the _ID values read with getString in the
                    // builds.
                    imageID = image_id + "";
                    thumbPath = cur.getString(dataColumn);
                    thumbnailList.put("" + imageID, thumbPath);

                    thumbnailLists.put("" + imageID, thumbPath);
                } while (cur.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds bucketList from JPEG and PNG rows, keeping only files under three DCIM folders
     * whose DATE_TAKEN is greater than time. Clearing the maps first means that if the query
     * throws, the buckets stay empty and the block at the end still marks the list as built.
     */
    private void buildImagesBucketList(long time) {
        bucketList.clear();
        thumbnailList.clear();
        albumList.clear();

        String columns[] = new String[] {
                Media._ID, Media.BUCKET_ID, Media.DATE_TAKEN, Media.PICASA_ID,
                Media.DATA, Media.DISPLAY_NAME, Media.TITLE, Media.SIZE,
                Media.BUCKET_DISPLAY_NAME
        };

        Cursor cur = null;
        try {
            getThumbnail();
            // For a storage root R, the accepted prefixes are R/DCIM/100MEDIA, R/DCIM/Camera/ and
            // R/DCIM/100Andro. Only the Camera prefix ends in a slash, so a folder such as
            // R/DCIM/100MEDIA2 also matches the first prefix.
            String storageRootPath = Environment.getExternalStorageDirectory().toString();
            // The two MIME types are bound as selection arguments, and rows are sorted by _ID
            // descending, so each bucket's imageList keeps that order.
            cur = contentResolver.query(Media.EXTERNAL_CONTENT_URI, columns,
                    Media.MIME_TYPE + "=? OR " + Media.MIME_TYPE + "=?",
                    new String[] {
                            "image/jpeg", "image/png"
                    }, Media._ID + " DESC");

            if (cur != null) {
                DDLog.d("dev---picdebug---cursor1=" + cur.getCount());
            }

            if (cur != null)
                while (cur.moveToNext()) {

                    int _id;
                    int imageDataindex;
                    int bucketDisplayindex;
                    int bucketIdindex;
                    long takeTime;
                    String imgPath;
                    String bucketDisplayName;
                    String bucketId;

                    ImageBucket bucket;
                    ImageItem img;

                    String _idStr;

                    // The column indexes are looked up again on every row; getColumnIndexOrThrow
                    // throws if a column is absent, which ends the whole scan in the catch.
                    _id = cur.getColumnIndexOrThrow(Media._ID);
                    imageDataindex = cur.getColumnIndexOrThrow(Media.DATA);
                    bucketDisplayindex = cur
                            .getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
                    bucketIdindex = cur.getColumnIndexOrThrow(Media.BUCKET_ID);

                    takeTime = cur.getLong(cur
                            .getColumnIndexOrThrow(Media.DATE_TAKEN));

                    // A null DATA value makes startsWith throw, ending the scan with the buckets
                    // gathered so far.
                    String path = cur.getString(cur.getColumnIndex(Media.DATA));

                    // Only camera folders, and only pictures taken after the given time
                    if (path.startsWith(storageRootPath + "/DCIM/100MEDIA")
                            || path.startsWith(storageRootPath + "/DCIM/Camera/")
                            || path.startsWith(storageRootPath + "/DCIM/100Andro")) {
                        // MediaStore DATE_TAKEN is in milliseconds since the epoch, and the
                        // comparison is strict, so a photo taken exactly at time is left out.
                        if (takeTime > time) {
                            _idStr = cur.getString(_id);

                            imgPath = cur.getString(imageDataindex);

                            bucketDisplayName = cur.getString(bucketDisplayindex);
                            bucketId = cur.getString(bucketIdindex);

                            // Rows are grouped by BUCKET_ID, and the bucket's name comes from the
                            // first row seen with that id.
                            bucket = bucketList.get(bucketId);
                            if (bucket == null) {
                                bucket = new ImageBucket();
                                bucketList.put(bucketId, bucket);
                                bucket.imageList = new ArrayList<>();
                                bucket.bucketName = bucketDisplayName;
                            }
                            // count and imageList grow together, so after a build count equals the
                            // list size.
                            bucket.count++;
                            img = new ImageItem();
                            img.setImageId(_idStr);
                            img.setImagePath(imgPath);
                            // The thumbnail path is null when the thumbnails table had no row for
                            // this image id.
                            img.setThumbnailPath(thumbnailList.get(_idStr));
                            bucket.imageList.add(img);
                        }
                    }
                }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }

        try {
            Iterator<Entry<String, ImageBucket>> itr = bucketList.entrySet().iterator();
            while (itr.hasNext()) {
                Entry<String, ImageBucket> entry = itr.next();
                ImageBucket tmpList = entry.getValue();
                for (int i = 0; i < tmpList.imageList.size(); i++) {
                    ImageItem dataItem = tmpList.imageList.get(i);
                }
            }
            // This is reached whether or not the query above succeeded.
            hasBuildImagesBucketList = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds when refresh is true or no filtered build has happened yet; otherwise it reads the
     * previous result. It returns only buckets whose name equals "Camera", and any exception, such
     * as a null bucket name, is swallowed and the list collected so far is returned.
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh, long time) {
        List<ImageBucket> tmplist = new ArrayList<ImageBucket>();
        try {
            if (refresh
                    || (!refresh && !hasBuildImagesBucketList)) {
                buildImagesBucketList(time);
            }
            Iterator<Entry<String, ImageBucket>> itr = bucketList.entrySet().iterator();
            while (itr.hasNext()) {
                Entry<String, ImageBucket> entry = itr.next();
                ImageBucket tmpList = entry.getValue();
                if (tmpList.bucketName.equals("Camera")) {
                    tmplist.add(0, tmpList);
                }
            }
        } catch (Exception e) {
        }
        return tmplist;
    }

    /**
     * Applies the same cache rule to the full scan. Buckets named Camera, Screenshots, efengImage,
     * weibo, QQ_Images or WeiXin are each inserted at index 0, ahead of the others and in reverse
     * map iteration order, while the rest are appended. For example, iterating A, Camera, weibo
     * gives [A], then [Camera, A], then [weibo, Camera, A].
     */
    public List<ImageBucket> getImagesBucketLists(boolean refresh) {
        List<ImageBucket> tmplist = new ArrayList<ImageBucket>();
        try {
            if (refresh
                    || (!refresh && !hasBuildImagesBucketLists)) {
                buildImagesBucketList();
            }
            Iterator<Entry<String, ImageBucket>> itr = bucketLists.entrySet().iterator();
            while (itr.hasNext()) {
                Entry<String, ImageBucket> entry = itr.next();
                ImageBucket tmpList = entry.getValue();
                if (tmpList.bucketName.equals("Camera")) {
                    tmplist.add(0, tmpList);
                } else if (tmpList.bucketName.equals("Screenshots")) {
                    tmplist.add(0, tmpList);
                } else if (tmpList.bucketName.equals("efengImage")) {
                    tmplist.add(0, tmpList);
                } else if (tmpList.bucketName.equals("weibo")) {
                    tmplist.add(0, tmpList);
                } else if (tmpList.bucketName.equals("QQ_Images")) {
                    tmplist.add(0, tmpList);
                } else if (tmpList.bucketName.equals("WeiXin")) {
                    tmplist.add(0, tmpList);
                } else {
                    tmplist.add(tmpList);
                }
            }

        } catch (Exception e) {
        }
        return tmplist;
    }

    /**
     * Rebuilds bucketLists from every row of the images table, with no MIME, path or time filter,
     * newest date_added first. An empty or null cursor skips the loop and leaves the buckets
     * empty.
     */
    private void buildImagesBucketList() {
        bucketLists.clear();
        thumbnailLists.clear();
        albumLists.clear();

        String columns[] = new String[]{
                Media._ID, Media.BUCKET_ID, Media.PICASA_ID, Media.DATA,
                Media.DISPLAY_NAME, Media.TITLE, Media.SIZE,
                Media.BUCKET_DISPLAY_NAME
        };
        Cursor cur = null;
        try {
            getThumbnail();
            cur = contentResolver.query(Media.EXTERNAL_CONTENT_URI, columns, null,
                    null, "date_added desc ");

            if (cur != null && cur.moveToFirst()) {
                int _id;
                int imageDataindex;
                int bucketDisplayindex;
                int bucketIdindex;
                String imgPath;
                String bucketDisplayName;
                String bucketId;

                ImageBucket bucket;
                ImageItem img;

                String _idStr;


                // Unlike the filtered build, the column indexes are looked up once, before the
                // loop.
                _id = cur.getColumnIndexOrThrow(Media._ID);
                imageDataindex = cur.getColumnIndexOrThrow(Media.DATA);
                bucketDisplayindex = cur
                        .getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
                bucketIdindex = cur.getColumnIndexOrThrow(Media.BUCKET_ID);

                int num = cur.getCount();

                do {
                    _idStr = cur.getString(_id);

                    imgPath = cur.getString(imageDataindex);
                    bucketDisplayName = cur.getString(bucketDisplayindex);
                    bucketId = cur.getString(bucketIdindex);


                    // Rows are grouped the same way as in the filtered build, so bucket names come
                    // from the first row seen for each bucket id.
                    bucket = bucketLists.get(bucketId);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucketLists.put(bucketId, bucket);
                        bucket.imageList = new ArrayList<ImageItem>();
                        bucket.bucketName = bucketDisplayName;
                    }
                    bucket.count++;
                    img = new ImageItem();
                    img.setImageId(_idStr);
                    img.setImagePath(imgPath);
                    img.setThumbnailPath(thumbnailLists.get(_idStr));
                    bucket.imageList.add(img);
                } while (cur.moveToNext());

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
        }

        try {
            Iterator<Entry<String, ImageBucket>> itr = bucketLists.entrySet().iterator();
            while (itr.hasNext()) {
                Entry<String, ImageBucket> entry = itr.next();
                ImageBucket tmpList = entry.getValue();
                for (int i = 0; i < tmpList.imageList.size(); i++) {
                    ImageItem dataItem = tmpList.imageList.get(i);
                }
            }
            // Set even when the query above threw, so a later call without refresh reuses whatever
            // was collected.
            hasBuildImagesBucketLists = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up the DATA path for one image id; it returns null when the query gives no cursor, and
     * any exception in the query or read is swallowed and null returned.
     */
    private String getOriginalImagePath(String image_id) {
        String path = null;
        String[] projection = {Media._ID, Media.DATA};
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(Media.EXTERNAL_CONTENT_URI,
                    projection, Media._ID + "=?", new String[]{image_id}, null);
            if (cursor != null) {
                cursor.moveToFirst();
                path = cursor.getString(cursor.getColumnIndex(Media.DATA));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Returns the absolute path of a "takephoto" directory and creates it if absent: under the
     * app's external Pictures directory when that directory exists and storage is mounted or
     * removable, otherwise under the internal files directory.
     */
    @SuppressLint("NewApi")
    public String getFileDiskCache() {
        String diskCacheDir = "";
        // 指定位置，判断是否有SD卡
        // getExternalFilesDir can return null; internal files are used in that case.
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Removable storage alone passes this test even when it is not mounted, provided pictures
        // is non-null.
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || Environment.isExternalStorageRemovable())
                && pictures != null) {
            File file = new File(pictures.getPath() + File.separator + "takephoto");
            if (!file.exists()) file.mkdirs();
            diskCacheDir = file.getAbsolutePath();
        } else {
            File file = new File(context.getFilesDir().getPath() + File.separator + "takephoto");
            if (!file.exists()) file.mkdirs();
            diskCacheDir = file.getAbsolutePath();
        }

        return diskCacheDir;
    }
}
