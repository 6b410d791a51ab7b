/* Stand-in for PickTime (see DatePickDialog): the date confirmed with OK. */
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
