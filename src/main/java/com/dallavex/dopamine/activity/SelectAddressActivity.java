/*
 * Lets the user pick a meeting point on an AMap map and returns it. The chosen point is held in
 * mLatLng and its text in mAddressEt. selectPoint is the one place that sets both, fed either by
 * the first successful AMap location fix or by tapping a place found through the query field.
 * Place search and reverse lookup use the platform Geocoder: asynchronously from API 33, on a
 * worker thread before that. Each result returns to the UI thread and is dropped if it no longer
 * matches the current text or point. The MapView lifecycle calls are forwarded from the activity's
 * own.
 */
package com.dallavex.dopamine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.entity.constants.IntentConstants;
import com.dallavex.dopamine.tools.utils.DDLog;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.PhoneInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择集合地点: the map starts at the current location, the query field searches places with the
 * platform Geocoder, and 确定 returns the address and its coordinates with resultCode 1301.
 */
public class SelectAddressActivity extends BaseActivity {

    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION_CODE = 1302;
    /**
     * Upper bound on the places asked of Geocoder per search.
     */
    private static final int MAX_RESULTS = 10;
    /** Delay between the last keystroke and the place search, in ms. */
    private static final long QUERY_DELAY = 600;

    @BindView(R.id.select_address_map)
    MapView mMapView;
    @BindView(R.id.activity_select_address_et)
    EditText mAddressEt;//选中的地址
    @BindView(R.id.activity_query_address_et)
    EditText mQueryEt;//搜索关键字
    @BindView(R.id.activity_query_address_list_rl)
    RelativeLayout mQueryListRl;
    @BindView(R.id.activity_query_address_list)
    ListView mQueryList;

    /**
     * Map controller taken from mMapView; usable only after mMapView.onCreate has run.
     */
    private AMap aMap;
    /**
     * The single marker on the map; selectPoint removes it before adding the next one.
     */
    private Marker mMarker;
    /**
     * Created only in startLocation, so it stays null when location permission is never granted;
     * onDestroy checks for that.
     */
    private AMapLocationClient mLocationClient;
    private Geocoder mGeocoder;
    private ArrayAdapter<String> mQueryAdapter;
    /**
     * Places shown in the query list, kept index-aligned with mQueryAdapter so that a tapped row's
     * position picks its Address.
     */
    private final List<Address> mQueryResults = new ArrayList<>();
    /**
     * Main-thread handler that delays the search after typing.
     */
    private final Handler mHandler = new Handler();
    /** The chosen point; null until a location fix or a search result picks one. */
    private LatLng mLatLng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        // MapView needs onCreate with the saved state before getMap or any other map call.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Zoom level 15; later moves use changeLatLng, which keeps it.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        mGeocoder = new Geocoder(this, Locale.getDefault());
        initAdapter();
        initListener();
        // If permission is already granted, location starts at once; otherwise startLocation waits
        // for onRequestPermissionsResult.
        if (PhoneInfo.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocation();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_CODE);
        }
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // Backed by a modifiable ArrayList, so the later clear and add calls work; the list starts
        // empty.
        mQueryAdapter = new ArrayAdapter<>(this, R.layout.item_select_address_query, R.id.item_select_address_query_tv, new ArrayList<String>());
        mQueryList.setAdapter(mQueryAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        mQueryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke cancels the pending search, so only text left unchanged for
                // QUERY_DELAY is searched. Typing abc quickly makes a single search for abc.
                mHandler.removeCallbacks(mQueryRunnable);
                if (TextUtils.isEmpty(s.toString().trim())) {
                    // Clearing the field hides the list at once, with no search.
                    showQueryResults(null);
                } else {
                    mHandler.postDelayed(mQueryRunnable, QUERY_DELAY);
                }
            }
        });
        mQueryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mQueryResults directly, because showQueryResults adds to both
                // lists in the same order.
                Address address = mQueryResults.get(position);
                selectPoint(new LatLng(address.getLatitude(), address.getLongitude()), getAddressText(address));
                // The list is emptied and hidden after a pick.
                showQueryResults(null);
            }
        });
    }

    private final Runnable mQueryRunnable = new Runnable() {
        @Override
        public void run() {
            // The text is read when the search runs, not when it was posted, so the latest text is
            // the one searched.
            queryAddress(mQueryEt.getText().toString().trim());
        }
    };

    /**
     * 地点搜索: Geocoder forward lookup of the typed name; the results fill the query list.
     */
    private void queryAddress(final String name) {
        // With no Geocoder backend on the device, search is impossible and a toast says so.
        if (!Geocoder.isPresent()) {
            DDToast.makeText(this, "当前设备不支持地址搜索~");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the listener form is used. Its callbacks may arrive off the UI thread,
            // so each one moves over with runOnUiThread.
            mGeocoder.getFromLocationName(name, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(@NonNull final List<Address> addresses) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onQueryResult(name, addresses);
                        }
                    });
                }

                @Override
                public void onError(String errorMessage) {
                    DDLog.e("SelectAddress", "query error: " + errorMessage);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An error is handled like an empty result: toast and hidden list.
                            onQueryResult(name, null);
                        }
                    });
                }
            });
        } else {
            // Before API 33 the blocking call runs on its own thread. An IOException leaves
            // addresses null, which is reported as no result.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> addresses = null;
                    try {
                        addresses = mGeocoder.getFromLocationName(name, MAX_RESULTS);
                    } catch (IOException e) {
                        DDLog.e("SelectAddress", "query error: " + e.getMessage());
                    }
                    final List<Address> result = addresses;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onQueryResult(name, result);
                        }
                    });
                }
            }).start();
        }
    }

    private void onQueryResult(String name, List<Address> addresses) {
        // A result for text that has changed since is dropped.
        if (isFinishing() || !TextUtils.equals(name, mQueryEt.getText().toString().trim())) {
            return;
        }
        // Null or empty gives the toast; showQueryResults then clears the list and hides it either
        // way.
        if (addresses == null || addresses.isEmpty()) {
            DDToast.makeText(this, "没有找到相关地址~");
        }
        showQueryResults(addresses);
    }

    private void showQueryResults(List<Address> addresses) {
        // Both lists are cleared together to keep their indexes in step.
        mQueryResults.clear();
        mQueryAdapter.clear();
        if (addresses != null) {
            for (Address address : addresses) {
                // Results without coordinates are left out of both lists, because a pick needs a
                // point.
                if (address.hasLatitude() && address.hasLongitude()) {
                    mQueryResults.add(address);
                    mQueryAdapter.add(getAddressText(address));
                }
            }
        }
        mQueryAdapter.notifyDataSetChanged();
        // The list is shown only while it has entries.
        mQueryListRl.setVisibility(mQueryResults.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 逆地理编码: fills the address field from the point when the location fix has no address.
     */
    private void reverseAddress(final LatLng latLng) {
        // Without a Geocoder the address field stays as the fix left it.
        if (!Geocoder.isPresent()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mGeocoder.getFromLocation(latLng.latitude, latLng.longitude, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(@NonNull final List<Address> addresses) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onReverseResult(latLng, addresses);
                        }
                    });
                }

                @Override
                public void onError(String errorMessage) {
                    // A failed reverse lookup is only logged, and the field stays empty for the
                    // user to type in.
                    DDLog.e("SelectAddress", "reverse error: " + errorMessage);
                }
            });
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only one result is asked for. An IOException is logged and nothing is
                        // posted.
                        final List<Address> addresses = mGeocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onReverseResult(latLng, addresses);
                            }
                        });
                    } catch (IOException e) {
                        DDLog.e("SelectAddress", "reverse error: " + e.getMessage());
                    }
                }
            }).start();
        }
    }

    private void onReverseResult(LatLng latLng, List<Address> addresses) {
        // Only written while the point is still the chosen one and the user typed nothing.
        if (isFinishing() || latLng != mLatLng || addresses == null || addresses.isEmpty()
                || !TextUtils.isEmpty(mAddressEt.getText().toString())) {
            return;
        }
        // The first and only requested address fills the field.
        mAddressEt.setText(getAddressText(addresses.get(0)));
    }

    private String getAddressText(Address address) {
        if (address.getMaxAddressLineIndex() >= 0 && !TextUtils.isEmpty(address.getAddressLine(0))) {
            return address.getAddressLine(0);
        }
        StringBuilder builder = new StringBuilder();
        // The fallback joins the parts from broad to narrow with no separator, skipping null or
        // empty parts and any part the text already contains. For example, admin area X, locality
        // X, sub-locality Y, thoroughfare Z and feature name Z give XYZ. If every part is empty,
        // the result is an empty string.
        String[] parts = {address.getAdminArea(), address.getLocality(), address.getSubLocality(),
                address.getThoroughfare(), address.getFeatureName()};
        for (String part : parts) {
            if (!TextUtils.isEmpty(part) && builder.indexOf(part) < 0) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * Makes the point the chosen one: marker, camera and, when given, the address text.
     */
    private void selectPoint(LatLng latLng, String address) {
        // Set first, so onReverseResult compares against the new point.
        mLatLng = latLng;
        if (mMarker != null) {
            mMarker.remove();
        }
        mMarker = aMap.addMarker(new MarkerOptions().position(latLng).title(address));
        // changeLatLng moves the centre and keeps the current zoom.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        // A null address empties the field, which lets a later reverse lookup fill it.
        mAddressEt.setText(address);
        if (!TextUtils.isEmpty(address)) {
            // Puts the cursor at the end of the new text.
            mAddressEt.setSelection(address.length());
        }
    }

    private void startLocation() {
        // The client gets the application context, so it holds no reference to this activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks AMap to add a readable address to each fix; that address becomes the initial text.
        option.setNeedAddress(true);
        // Continuous fixes until the first good one (see mLocationListener), as a single attempt
        // fails when no fix is ready yet.
        option.setInterval(2000);
        // Network timeout of 20 s for each location request.
        option.setHttpTimeOut(20000);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    /**
     * Runs on every interval until a fix succeeds. A failed fix only logs and the client keeps
     * running, while the first success stops it.
     */
    private final AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null fix is skipped and the client keeps running.
            if (aMapLocation == null) {
                return;
            }
            if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                DDLog.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode()
                        + ", errInfo:" + aMapLocation.getErrorInfo());
                return;
            }
            // The fix only places the map while nothing has been picked yet.
            if (mLatLng == null) {
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                selectPoint(latLng, aMapLocation.getAddress());
                if (TextUtils.isEmpty(aMapLocation.getAddress())) {
                    // A fix without address text leaves the field empty, so reverseAddress tries
                    // to fill it from the point.
                    reverseAddress(latLng);
                }
            }
            // Stops after any successful fix, even when a search pick has already set the point.
            mLocationClient.stopLocation();
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_CODE) {
            // Only the first result, fine location, is read; the coarse location result is not
            // checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {
                // Search still works without location, as the toast tells the user.
                DDToast.makeText(this, "未开启定位权限，请搜索地址~");
            }
        }
    }

    @OnClick({R.id.activity_select_address_back_img, R.id.activity_select_address_true_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_select_address_back_img:
                finish();
                break;
            case R.id.activity_select_address_true_tv:// 确定
                String address = mAddressEt.getText().toString().trim();
                // A point is required before any text. With neither a fix nor a pick, confirm is
                // refused even if text was typed.
                if (mLatLng == null) {
                    DDToast.makeText(this, "请先搜索并选择地址~");
                } else if (TextUtils.isEmpty(address)) {
                    DDToast.makeText(this, "地址不能为空~");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(IntentConstants.INTENT_SELECT_ADDRESS_DATA_KEY, address);
                    // The coordinates are doubles, so the receiver reads them with getDoubleExtra
                    // under the same keys.
                    intent.putExtra(IntentConstants.INTENT_SELECT_LA_DATA_KEY, mLatLng.latitude);
                    intent.putExtra(IntentConstants.INTENT_SELECT_LO_DATA_KEY, mLatLng.longitude);
                    // No range is picked on this screen (createActive sends range "" anyway).
                    intent.putExtra(IntentConstants.INTENT_SELECT_RANGE_DATA_KEY, 0.0d);
                    // GroupActivity tests the resultCode, not the requestCode.
                    setResult(IntentConstants.SELECT_ADDRESS_CODE, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // AMap's MapView needs the activity's resume, pause, save-state and destroy calls
        // forwarded.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state saved here comes back through mMapView.onCreate(savedInstanceState).
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending search so it cannot run after the screen is gone. Results of lookups
        // already running are dropped by their isFinishing checks.
        mHandler.removeCallbacksAndMessages(null);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            // Stops and releases the location client; it is null if location never started.
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();
    }
}
