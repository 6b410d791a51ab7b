/*
 * Wires a PersonalFragment to the views of its inflated layout. The constructor looks up each
 * required view under source by resource id, stores typed references in the fragment's fields, and
 * attaches click listeners that all forward to the fragment's single onViewClicked(View). Every
 * view that gets a listener is also kept in one of this binding's private fields, so unbind() can
 * later detach each listener, even from views the fragment has no field for. The constructor must
 * run on the UI thread before the fragment reads these fields, and unbind() works only once: a
 * second call throws.
 */
package com.dallavex.dopamine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.CirclePhotoView;
import com.dallavex.dopamine.tools.view.HorizontalListView;

public class PersonalFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(). unbind() reads it first, so null here means
     * the bindings were already cleared and any further unbind() call throws
     * IllegalStateException.
     */
    private PersonalFragment target;

    /**
     * If any id below is missing from source, the Butterknife lookup throws with the quoted
     * description text, and a view of the wrong class makes the cast throw in the same way.
     * Nothing is rolled back, so fields assigned before a throw stay set. The layout must
     * therefore contain every one of these views with the expected classes.
     */
    @UiThread
    public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
        this.target = target;

        // Scratch holder reused for each view that needs both a field and a listener, so each
        // lookup happens once and the same instance is cast, remembered and given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.activity_home_personal_set, "field 'mPersonalSet' and method 'onViewClicked'");
        target.mPersonalSet = Utils.castView(view, R.id.activity_home_personal_set, "field 'mPersonalSet'", ImageView.class);
        // Kept in the binding rather than read back from target.mPersonalSet, because unbind()
        // nulls the fragment's field before it detaches the listeners.
        mPersonalSetView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a fast double tap does not run the handler twice. The anonymous class
        // captures the final target, so the view keeps the fragment reachable until unbind()
        // removes this listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view needs a field but no listener, so findRequiredViewAsType does the lookup and
        // the type check in one call.
        target.mPersonalTitleImg = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_title_img, "field 'mPersonalTitleImg'", CirclePhotoView.class);
        view = Utils.findRequiredView(source, R.id.activity_home_personal_username, "field 'mPersonalUsername' and method 'onViewClicked'");
        target.mPersonalUsername = Utils.castView(view, R.id.activity_home_personal_username, "field 'mPersonalUsername'", TextView.class);
        mPersonalUsernameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHomePersonalContentBean = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_content_bean_tv, "field 'mHomePersonalContentBean'", TextView.class);
        target.mPersonalContentSex = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_content_sex_tv, "field 'mPersonalContentSex'", ImageView.class);
        target.mPersonalContentId = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_title_id, "field 'mPersonalContentId'", TextView.class);
        target.mPersonalListview = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_listview, "field 'mPersonalListview'", ListView.class);
        target.mPersonalUserXing = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_userxin, "field 'mPersonalUserXing'", TextView.class);
        target.mPersonalQi = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_title_qi_tv, "field 'mPersonalQi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_home_personal_my_pager, "field 'mPersonalMyPager' and method 'onViewClicked'");
        target.mPersonalMyPager = Utils.castView(view, R.id.activity_home_personal_my_pager, "field 'mPersonalMyPager'", TextView.class);
        mPersonalMyPagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPersonalGz = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_title_gz_tv, "field 'mPersonalGz'", TextView.class);
        target.mPersonalFs = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_title_fs_tv, "field 'mPersonalFs'", TextView.class);
        target.mPersonalGuz = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_title_guz_tv, "field 'mPersonalGuz'", TextView.class);
        target.mPersonalGl = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_title_dt_tv, "field 'mPersonalGl'", TextView.class);
        // The all, week, mouth and years rows follow one pattern: the RelativeLayout row is
        // clickable and gets both a field and a listener, while its TextView and its plain View
        // only get fields.
        view = Utils.findRequiredView(source, R.id.activity_home_personal_my_data_all_rl, "field 'mPersonalAllRl' and method 'onViewClicked'");
        target.mPersonalAllRl = Utils.castView(view, R.id.activity_home_personal_my_data_all_rl, "field 'mPersonalAllRl'", RelativeLayout.class);
        mPersonalAllRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPersonalAllTv = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_my_data_all_tv, "field 'mPersonalAllTv'", TextView.class);
        // findRequiredView with no cast, because the field is a plain View; a view of any class
        // with this id is accepted.
        target.mPersonalAllView = Utils.findRequiredView(source, R.id.activity_home_personal_my_data_all_view, "field 'mPersonalAllView'");
        view = Utils.findRequiredView(source, R.id.activity_home_personal_my_data_week_rl, "field 'mPersonalWeekRl' and method 'onViewClicked'");
        target.mPersonalWeekRl = Utils.castView(view, R.id.activity_home_personal_my_data_week_rl, "field 'mPersonalWeekRl'", RelativeLayout.class);
        mPersonalWeekRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPersonalWeekTv = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_my_data_week_tv, "field 'mPersonalWeekTv'", TextView.class);
        target.mPersonalWeekView = Utils.findRequiredView(source, R.id.activity_home_personal_my_data_week_view, "field 'mPersonalWeekView'");
        view = Utils.findRequiredView(source, R.id.activity_home_personal_my_data_mouth_rl, "field 'mPersonalMouthRl' and method 'onViewClicked'");
        target.mPersonalMouthRl = Utils.castView(view, R.id.activity_home_personal_my_data_mouth_rl, "field 'mPersonalMouthRl'", RelativeLayout.class);
        mPersonalMouthRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPersonalMouthTv = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_my_data_mouth_tv, "field 'mPersonalMouthTv'", TextView.class);
        target.mPersonalMouthView = Utils.findRequiredView(source, R.id.activity_home_personal_my_data_mouth_view, "field 'mPersonalMouthView'");
        view = Utils.findRequiredView(source, R.id.activity_home_personal_my_data_years_rl, "field 'mPersonalYearsRl' and method 'onViewClicked'");
        target.mPersonalYearsRl = Utils.castView(view, R.id.activity_home_personal_my_data_years_rl, "field 'mPersonalYearsRl'", RelativeLayout.class);
        mPersonalYearsRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPersonalYearsTv = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_my_data_years_tv, "field 'mPersonalYearsTv'", TextView.class);
        target.mPersonalYearsView = Utils.findRequiredView(source, R.id.activity_home_personal_my_data_years_view, "field 'mPersonalYearsView'");
        target.mPersonalNumberAll = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_my_data_number_all, "field 'mPersonalNumberAll'", TextView.class);
        target.mPersonalNumberTime = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_my_data_number_time, "field 'mPersonalNumberTime'", TextView.class);
        target.mPersonalNumberCount = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_my_data_number_count, "field 'mPersonalNumberCount'", TextView.class);
        target.mPersonalNumberListView = Utils.findRequiredViewAsType(source, R.id.activity_home_personal_my_data_number_listview, "field 'mPersonalNumberListView'", HorizontalListView.class);
        // The field is named refreshLayout without the m prefix, and the description string must
        // match it, because that text is what a failed lookup reports.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // From here on the views get a listener but no fragment field, so the binding's own field
        // is the only reference unbind() has for detaching them. This one is assigned directly
        // instead of through view, with the same effect.
        mPersonalTitleTopView = Utils.findRequiredView(source, R.id.activity_home_personal_title_top, "method 'onViewClicked'");
        mPersonalTitleTopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description names only the method because no fragment field exists for this row; a
        // failed lookup will quote that text.
        view = Utils.findRequiredView(source, R.id.activity_home_personal_my_data_activity_rl, "method 'onViewClicked'");
        mPersonalActivityRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_home_personal_my_data_setting_rl, "method 'onViewClicked'");
        mPersonalSettingRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_home_personal_my_data_order_rl, "method 'onViewClicked'");
        mPersonalOrderRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_home_personal_title_gz_rl, "method 'onViewClicked'");
        mPersonalGzRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.activity_home_personal_title_fs_rl, "method 'onViewClicked'");
        mPersonalFsRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_home_personal_my_elegant_rl, "method 'onViewClicked'");
        mPersonalElegantRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the fifteen listeners. Adding a clickable view means adding a binding field
        // below and a detach step in unbind(); otherwise the listener stays attached after
        // unbind().
        view = Utils.findRequiredView(source, R.id.activity_home_personal_my_data_relay_rl, "method 'onViewClicked'");
        mPersonalRelayRlView = view;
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
        PersonalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 31 fragment fields the constructor set, so the fragment no longer holds views
        // of a layout it has released. The listener references are held by the binding and are
        // cleared below.
        target.mPersonalSet = null;
        target.mPersonalTitleImg = null;
        target.mPersonalUsername = null;
        target.mHomePersonalContentBean = null;
        target.mPersonalContentSex = null;
        target.mPersonalContentId = null;
        target.mPersonalListview = null;
        target.mPersonalUserXing = null;
        target.mPersonalQi = null;
        target.mPersonalMyPager = null;
        target.mPersonalGz = null;
        target.mPersonalFs = null;
        target.mPersonalGuz = null;
        target.mPersonalGl = null;
        target.mPersonalAllRl = null;
        target.mPersonalAllTv = null;
        target.mPersonalAllView = null;
        target.mPersonalWeekRl = null;
        target.mPersonalWeekTv = null;
        target.mPersonalWeekView = null;
        target.mPersonalMouthRl = null;
        target.mPersonalMouthTv = null;
        target.mPersonalMouthView = null;
        target.mPersonalYearsRl = null;
        target.mPersonalYearsTv = null;
        target.mPersonalYearsView = null;
        target.mPersonalNumberAll = null;
        target.mPersonalNumberTime = null;
        target.mPersonalNumberCount = null;
        target.mPersonalNumberListView = null;
        target.refreshLayout = null;

        // In each pair the listener is removed first and only then is the reference dropped.
        // Nulling first would leave no way to reach the view, and its listener would keep calling
        // the captured target.
        mPersonalSetView.setOnClickListener(null);
        mPersonalSetView = null;
        mPersonalUsernameView.setOnClickListener(null);
        mPersonalUsernameView = null;
        mPersonalMyPagerView.setOnClickListener(null);
        mPersonalMyPagerView = null;
        mPersonalAllRlView.setOnClickListener(null);
        mPersonalAllRlView = null;
        mPersonalWeekRlView.setOnClickListener(null);
        mPersonalWeekRlView = null;
        mPersonalMouthRlView.setOnClickListener(null);
        mPersonalMouthRlView = null;
        mPersonalYearsRlView.setOnClickListener(null);
        mPersonalYearsRlView = null;
        mPersonalTitleTopView.setOnClickListener(null);
        mPersonalTitleTopView = null;
        mPersonalActivityRlView.setOnClickListener(null);
        mPersonalActivityRlView = null;
        mPersonalSettingRlView.setOnClickListener(null);
        mPersonalSettingRlView = null;
        mPersonalOrderRlView.setOnClickListener(null);
        mPersonalOrderRlView = null;
        mPersonalGzRlView.setOnClickListener(null);
        mPersonalGzRlView = null;
        mPersonalFsRlView.setOnClickListener(null);
        mPersonalFsRlView = null;
        mPersonalElegantRlView.setOnClickListener(null);
        mPersonalElegantRlView = null;
        mPersonalRelayRlView.setOnClickListener(null);
        mPersonalRelayRlView = null;
    }
    /**
     * Binding-side references to all fifteen clicked views. They are set in the constructor and
     * nulled in unbind(), and Java allows them to be declared after the methods that use them.
     */
    private View mPersonalSetView;
    private View mPersonalUsernameView;
    private View mPersonalMyPagerView;
    private View mPersonalAllRlView;
    private View mPersonalWeekRlView;
    private View mPersonalMouthRlView;
    private View mPersonalYearsRlView;
    /**
     * This view and the six after it exist only here, not in the fragment, so losing these fields
     * would make their listeners impossible to detach.
     */
    private View mPersonalTitleTopView;
    private View mPersonalActivityRlView;
    private View mPersonalSettingRlView;
    private View mPersonalOrderRlView;
    private View mPersonalGzRlView;
    private View mPersonalFsRlView;
    private View mPersonalElegantRlView;
    private View mPersonalRelayRlView;
}
