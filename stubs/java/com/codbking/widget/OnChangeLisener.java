/* Stand-in for PickTime (see DatePickDialog): the date after each change of a field. */
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
