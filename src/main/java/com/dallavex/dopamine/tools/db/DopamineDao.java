/*
 * Wraps one LiteOrm connection in a lazily created, process-wide singleton. Each of the four
 * queued row types has a save call, a list-all call and a delete call, and each goes straight to
 * the ORM. changeSportId rewrites a run id in all four tables, isQueueEmpty checks all four, and
 * closeDatabase drops the singleton so that the next getInstance opens a fresh connection.
 */
package com.dallavex.dopamine.tools.db;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.dallavex.dopamine.tools.entity.bean.BatchSpeedByOTBean;
import com.dallavex.dopamine.tools.entity.bean.PostPhotoBean;
import com.dallavex.dopamine.tools.entity.bean.RunBatchBean;
import com.dallavex.dopamine.tools.entity.bean.StopRunBean;

import java.util.List;

/**
 * The local run database (LiteOrm), opened on first use. It holds the offline queue: track
 * points, kilometre splits, stop records and photo posts that could not be sent yet. Each row is
 * deleted once the server has taken it.
 */
public class DopamineDao {

    /**
     * Changing this name makes LiteOrm open a different database file, so rows queued under the
     * old name are no longer seen.
     */
    private static final String DB_NAME = "dopamine.db";
    private static DopamineDao instance;
    private LiteOrm liteOrm;

    private DopamineDao(Context context) {
        // Takes the application context so that the long-lived singleton keeps no Activity alive.
        liteOrm = LiteOrm.newSingleInstance(context.getApplicationContext(), DB_NAME);
    }

    /**
     * Synchronized so that two threads cannot both see null and open the database twice. Once the
     * instance exists, the context passed in later calls is ignored.
     */
    public static synchronized DopamineDao getInstance(Context context) {
        if (instance == null) {
            instance = new DopamineDao(context);
        }
        return instance;
    }

    /** Queues one track point. */
    public void saveRunBatch(RunBatchBean bean) {
        liteOrm.save(bean);
    }

    /** Every queued track point, oldest first. */
    public List<RunBatchBean> getRunBatchList() {
        return liteOrm.query(RunBatchBean.class);
    }

    public void deleteRunBatch(RunBatchBean bean) {
        liteOrm.delete(bean);
    }

    /** Queues one kilometre split. */
    public void saveSpeed(BatchSpeedByOTBean bean) {
        liteOrm.save(bean);
    }

    public List<BatchSpeedByOTBean> getSpeedList() {
        // Loads every split row at once, with no filtering by run.
        return liteOrm.query(BatchSpeedByOTBean.class);
    }

    public void deleteSpeed(BatchSpeedByOTBean bean) {
        liteOrm.delete(bean);
    }

    /** Queues the end of a run. */
    public void saveStopRun(StopRunBean bean) {
        liteOrm.save(bean);
    }

    public List<StopRunBean> getStopRunList() {
        return liteOrm.query(StopRunBean.class);
    }

    public void deleteStopRun(StopRunBean bean) {
        liteOrm.delete(bean);
    }

    /** Queues a photo post (mark it with setIsNoNet("1")). */
    public void savePostPhoto(PostPhotoBean bean) {
        liteOrm.save(bean);
    }

    public List<PostPhotoBean> getPostPhotoList() {
        return liteOrm.query(PostPhotoBean.class);
    }

    public void deletePostPhoto(PostPhotoBean bean) {
        liteOrm.delete(bean);
    }

    /**
     * Gives the rows queued under a run's temporary id the id the server assigned later.
     */
    public void changeSportId(String oldSportId, String newSportId) {
        // Each table is read in full and matched in memory. oldSportId must not be null, because
        // equals is called on it, and rows whose sportId is null never match.
        for (RunBatchBean bean : getRunBatchList()) {
            if (oldSportId.equals(bean.getSportId())) {
                bean.setSportId(newSportId);
                liteOrm.update(bean);
            }
        }
        for (BatchSpeedByOTBean bean : getSpeedList()) {
            if (oldSportId.equals(bean.getSportId())) {
                bean.setSportId(newSportId);
                liteOrm.update(bean);
            }
        }
        for (StopRunBean bean : getStopRunList()) {
            if (oldSportId.equals(bean.getSportId())) {
                bean.setSportId(newSportId);
                liteOrm.update(bean);
            }
        }
        for (PostPhotoBean bean : getPostPhotoList()) {
            if (oldSportId.equals(bean.getSportId())) {
                bean.setSportId(newSportId);
                liteOrm.update(bean);
            }
        }
    }

    /**
     * True when nothing is queued.
     */
    public boolean isQueueEmpty() {
        // Short-circuits, so later tables are queried only while the earlier ones are empty. Each
        // check still loads a whole table.
        return getRunBatchList().isEmpty() && getSpeedList().isEmpty()
                && getStopRunList().isEmpty() && getPostPhotoList().isEmpty();
    }

    /**
     * Closes the database; the next getInstance opens it again.
     */
    public void closeDatabase() {
        // Locks the same class monitor as the static synchronized getInstance, so a close cannot
        // interleave with a concurrent getInstance.
        synchronized (DopamineDao.class) {
            liteOrm.close();
            // After a close, callers must call getInstance again rather than reuse an old
            // reference, which still holds the closed liteOrm.
            instance = null;
        }
    }
}
