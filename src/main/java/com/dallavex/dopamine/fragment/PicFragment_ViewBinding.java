/*
 * Binds a PicFragment to its image-grid layout. The constructor finds ten required views under
 * source by id, checks each against the class its fragment field expects, stores it, and gives
 * four of them click listeners that all forward to the fragment's onViewClicked(View). Those four
 * views are also kept in the binding's private fields, so unbind() can detach their listeners. The
 * constructor runs on the UI thread, and unbind() clears the fields and listeners once; a second
 * call throws.
 */
package com.dallavex.dopamine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class PicFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() relies on that null check to reject a
     * second call.
     */
    private PicFragment target;

    /**
     * A missing id or a view of the wrong class makes Butterknife throw with the quoted
     * description. Fields set before the failure are not reset.
     */
    @UiThread
    public PicFragment_ViewBinding(final PicFragment target, View source) {
        this.target = target;

        // Reused for the four views that need both a field and a listener, so each one is looked
        // up only once.
        View view;
        target.fragmentImageGridTitleRl = Utils.findRequiredViewAsType(source, R.id.fragment_image_grid_title_rl, "field 'fragmentImageGridTitleRl'", RelativeLayout.class);
        target.fragmentImageGridNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_image_grid_name_tv, "field 'fragmentImageGridNameTv'", TextView.class);
        target.fragmentImageGridNameTv1 = Utils.findRequiredViewAsType(source, R.id.fragment_image_grid_name_tv1, "field 'fragmentImageGridNameTv1'", TextView.class);
        target.fragmentImageGridCountTv = Utils.findRequiredViewAsType(source, R.id.fragment_image_grid_count_tv, "field 'fragmentImageGridCountTv'", TextView.class);
        target.fragmentImageGridNameRl = Utils.findRequiredViewAsType(source, R.id.fragment_image_grid_name_rl, "field 'fragmentImageGridNameRl'", RelativeLayout.class);
        target.fragmentImageGridGridview = Utils.findRequiredViewAsType(source, R.id.fragment_image_grid_gridview, "field 'fragmentImageGridGridview'", GridView.class);
        // Preview, input, finish and all share one handler on the fragment. The clicked view
        // passed in is what tells the four apart.
        view = Utils.findRequiredView(source, R.id.fragment_image_grid_preview, "field 'fragmentImageGridPreview' and method 'onViewClicked'");
        target.fragmentImageGridPreview = Utils.castView(view, R.id.fragment_image_grid_preview, "field 'fragmentImageGridPreview'", TextView.class);
        fragmentImageGridPreviewView = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled. It captures the final target, so the fragment stays reachable from this view
        // until unbind().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_image_grid_input, "field 'fragmentImageGridInput' and method 'onViewClicked'");
        target.fragmentImageGridInput = Utils.castView(view, R.id.fragment_image_grid_input, "field 'fragmentImageGridInput'", TextView.class);
        fragmentImageGridInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_image_grid_finish, "field 'fragmentImageGridFinish' and method 'onViewClicked'");
        target.fragmentImageGridFinish = Utils.castView(view, R.id.fragment_image_grid_finish, "field 'fragmentImageGridFinish'", TextView.class);
        fragmentImageGridFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id ends in all_tv while the field is fragmentImageAll. The description string quoted
        // in a failure names the field, not the id.
        view = Utils.findRequiredView(source, R.id.fragment_image_grid_all_tv, "field 'fragmentImageAll' and method 'onViewClicked'");
        target.fragmentImageAll = Utils.castView(view, R.id.fragment_image_grid_all_tv, "field 'fragmentImageAll'", TextView.class);
        fragmentImageAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the ten fragment fields the constructor assigned, so the fragment stops holding
        // views from a layout it has released.
        target.fragmentImageGridTitleRl = null;
        target.fragmentImageGridNameTv = null;
        target.fragmentImageGridNameTv1 = null;
        target.fragmentImageGridCountTv = null;
        target.fragmentImageGridNameRl = null;
        target.fragmentImageGridGridview = null;
        target.fragmentImageGridPreview = null;
        target.fragmentImageGridInput = null;
        target.fragmentImageGridFinish = null;
        target.fragmentImageAll = null;

        // The listener is detached before each reference is dropped; in the reverse order the view
        // could no longer be reached, and it would keep calling the fragment.
        fragmentImageGridPreviewView.setOnClickListener(null);
        fragmentImageGridPreviewView = null;
        fragmentImageGridInputView.setOnClickListener(null);
        fragmentImageGridInputView = null;
        fragmentImageGridFinishView.setOnClickListener(null);
        fragmentImageGridFinishView = null;
        fragmentImageAllView.setOnClickListener(null);
        fragmentImageAllView = null;
    }
    /**
     * References the binding keeps so unbind() can reach the four clicked views after the
     * fragment's own fields are nulled.
     */
    private View fragmentImageGridPreviewView;
    private View fragmentImageGridInputView;
    private View fragmentImageGridFinishView;
    private View fragmentImageAllView;
}
