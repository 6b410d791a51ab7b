/*
 * Stand-in for PickTime's DatePickDialog (com.codbking:PickTime, which no registry serves): a dialog built in code
 * with a title, the chosen date shown in the message format, one NumberPicker per field of the DateType (preset to
 * the start date), and cancel/OK buttons; OK calls OnSureLisener.onSure with the chosen date.
 */
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickDialog extends Dialog {

    private int mYearLimit = 10;
    private String mTitle = "";
    private DateType mType = DateType.TYPE_ALL;
    private String mMessageFormat = "yyyy-MM-dd HH:mm";
    private Date mStartDate = new Date();
    private OnChangeLisener mOnChangeLisener;
    private OnSureLisener mOnSureLisener;

    private final Calendar mCalendar = Calendar.getInstance();
    private TextView mMessageView;
    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;
    private NumberPicker mHour;
    private NumberPicker mMinute;

    public DatePickDialog(Context context) {
        super(context);
    }

    /** Years offered on each side of the start date's year. */
    public void setYearLimt(int yearLimit) {
        mYearLimit = yearLimit;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setType(DateType type) {
        mType = type;
    }

    /** SimpleDateFormat pattern of the chosen date shown above the pickers. */
    public void setMessageFormat(String format) {
        mMessageFormat = format;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        mOnChangeLisener = onChangeLisener;
    }

    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        mOnSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = dp(12);
        mCalendar.setTime(mStartDate);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText(mTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        mMessageView = new TextView(context);
        mMessageView.setGravity(Gravity.CENTER);
        root.addView(mMessageView);

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        boolean date = mType != DateType.TYPE_HM;
        boolean hour = mType != DateType.TYPE_YMD;
        boolean minute = hour && mType != DateType.TYPE_YMDH;
        int year = mCalendar.get(Calendar.YEAR);
        mYear = picker(pickers, date, year - mYearLimit, year + mYearLimit, year);
        mMonth = picker(pickers, date, 1, 12, mCalendar.get(Calendar.MONTH) + 1);
        mDay = picker(pickers, date, 1, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        mHour = picker(pickers, hour, 0, 23, mCalendar.get(Calendar.HOUR_OF_DAY));
        mMinute = picker(pickers, minute, 0, 59, mCalendar.get(Calendar.MINUTE));
        root.addView(pickers);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnSureLisener != null) {
                    mOnSureLisener.onSure(mCalendar.getTime());
                }
            }
        });
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);

        setContentView(root);
        showMessage();
    }

    private NumberPicker picker(LinearLayout parent, boolean shown, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                onFieldChanged();
            }
        });
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Rebuilds the date from the fields; the day is kept within the chosen month. */
    private void onFieldChanged() {
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mCalendar.set(Calendar.YEAR, mYear.getValue());
        mCalendar.set(Calendar.MONTH, mMonth.getValue() - 1);
        int maxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDay.setMaxValue(maxDay);
        mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(mDay.getValue(), maxDay));
        mCalendar.set(Calendar.HOUR_OF_DAY, mHour.getValue());
        mCalendar.set(Calendar.MINUTE, mMinute.getValue());
        showMessage();
        if (mOnChangeLisener != null) {
            mOnChangeLisener.onChanged(mCalendar.getTime());
        }
    }

    private void showMessage() {
        mMessageView.setText(new SimpleDateFormat(mMessageFormat, Locale.getDefault()).format(mCalendar.getTime()));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
