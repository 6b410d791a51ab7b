/*
 * Draws a sports route on an AMap map as a polyline, with image markers for the start and end,
 * kilometre labels and user avatars, and can move the camera to fit the route. Markers are built
 * from routePoints, so the constructors that take a point list must come before any addToMap call.
 * Every marker is anchored at a route point and then gets an icon rendered from an inflated layout
 * or a resource, and is recorded in markers for later lookup and removal. The saveStartFlag given
 * at construction decides whether route lines are drawn opaque in a user colour or fully
 * transparent.
 */
package com.dallavex.dopamine.tools.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.tools.entity.bean.PicListBean;
import com.dallavex.dopamine.tools.entity.bean.SportsOverviewBean;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.utils.ColorUtil;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;

import java.util.ArrayList;
import java.util.List;

/**路线覆盖默认类**/
public class MyPointOverlay{

	protected static final int ERROR = 1002;
	protected static final int SUCCESS = 1001;

	private AMap map;
	private List<LatLng> routePoints;
	private List<LatLng> points;
	/**
	 * Markers in the order they were added; getPoiIndex reports positions in this list and
	 * removeFromMap walks it.
	 */
	private ArrayList<Marker> markers = new ArrayList<>();

	private Context mContext;

	/**标注判断运动开始的标注*/
	private int saveStartFlag;

	/**
	 * Leaves routePoints null, so only the methods that do not build markers or lines from the
	 * stored route can be used on this instance.
	 */
	public MyPointOverlay(Context context, AMap map, int saveStartFlag) {
		
		this.map = map;
		this.saveStartFlag = saveStartFlag;
		this.mContext = context;
		
	}
	
	/** 轨迹展示的构造函数*/
	public MyPointOverlay(Context context, AMap amap, List<LatLng> mListPoint, int saveStartFlag) {
		
		this.map = amap;
		this.routePoints = mListPoint;
		this.saveStartFlag = saveStartFlag;
		this.mContext = context;
	}

	/**
	 * saveStartFlag is not set from any argument here, so it keeps its default of 0 and the
	 * AddLineToAmap variants draw transparent lines.
	 */
	public MyPointOverlay(Context context, AMap amap, List<LatLng> mListPoint) {
		
		this.map = amap;
		this.routePoints = mListPoint;
		this.saveStartFlag = saveStartFlag;
		this.mContext = context;
	}

	/** 动画移动摄像头*/
	public MyPointOverlay(AMap aMap, List<LatLng> points) {

		// Only fits the camera to the given points with 180 pixels of padding; the map is not
		// stored, so this instance cannot draw afterwards.
		final LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (int i = 0; i < points.size(); i++) {
			builder.include(points.get(i));
		}
		LatLngBounds bounds = builder.build();
		aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 180));
	}

	/** 自定义头像*/
	public void addToMap(PicListBean picListBean, int period) {

		View view = View.inflate(mContext, R.layout.amap_pic_icon_layout, null);
		ImageView amapPicImg = (ImageView) view.findViewById(R.id.amap_pic_img);

		if(!TextUtils.isEmpty(picListBean.getPicSUrl())) {

			RequestOptions options = new RequestOptions();
			// The time-based signature gives each request a new cache key, so the circle-cropped
			// avatar is fetched fresh instead of reused from an earlier crop.
			options = RequestOptions.bitmapTransform(new CircleCrop()).signature(new ObjectKey(System.currentTimeMillis())).
					diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
			Glide.with(mContext).load(picListBean.getPicSUrl()).apply(options).into(new SimpleTarget<Drawable>() {
				@Override
				public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

					// The marker is created only when the image arrives, so its place in markers
					// depends on when loading finishes, not on call order.
					amapPicImg.setImageDrawable(resource);
					Bitmap bitmap = convertViewToBitmap(view);
					Marker marker = map.addMarker(buildMarkerOptions(0));
					marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
					marker.setPeriod(period);
					markers.add(marker);
				}

			});
		}else{
			// With no URL, the default user icon is rendered at once and the marker is added
			// synchronously.
			amapPicImg.setImageResource(R.mipmap.icon_user);
			Bitmap bitmap = convertViewToBitmap(view);
			Marker marker = map.addMarker(buildMarkerOptions(0));
			marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
			marker.setPeriod(period);
			markers.add(marker);
		}
	}

	/** 自定义头像*/
	@SuppressLint("CheckResult")
	public void addToMap(String url, int period) {

		View view = View.inflate(mContext, R.layout.amap_pic_icon_layout, null);
		ImageView amapPicImg = (ImageView) view.findViewById(R.id.amap_pic_img);

		if(!TextUtils.isEmpty(url)) {
			try {
				RequestOptions options = new RequestOptions();
				options = RequestOptions.bitmapTransform(new CircleCrop()).signature(new ObjectKey(System.currentTimeMillis())).
						diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
				Glide.with(mContext)
						.load(url)
						.apply(options)
						.into(new SimpleTarget<Drawable>() {
							@Override
							public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

								amapPicImg.setImageDrawable(resource);
								Bitmap bitmap = convertViewToBitmap(view);
								Marker marker = map.addMarker(buildMarkerOptions(0));
								marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
								marker.setPeriod(period);
								markers.add(marker);
							}
						});
			}catch (Exception e){
				e.printStackTrace();
			}
		}else{
			amapPicImg.setImageResource(R.mipmap.icon_user);
			Bitmap bitmap = convertViewToBitmap(view);
			Marker marker = map.addMarker(buildMarkerOptions(0));
			marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
			marker.setPeriod(period);
			markers.add(marker);
		}

	}

	/** 自定义公里数*/
	public void addToMap(SportsOverviewBean.ObjectDataBean.SpeedsBean speedsBean, int period) {

		View view = View.inflate(mContext, R.layout.amap_km_icon_layout, null);
		TextView amapKmTv = (TextView) view.findViewById(R.id.amap_km_icon_tv);
		// Like the avatar markers, the kilometre label sits at the first route point, since
		// buildMarkerOptions is called with index 0.
		amapKmTv.setText(speedsBean.getKmNum());

		Bitmap bitmap = convertViewToBitmap(view);
		Marker marker = map.addMarker(buildMarkerOptions(0));
		marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
		marker.setPeriod(period);
		markers.add(marker);

	}

	/** 开始和结束的标注*/
	public void addToMap(int startFlag, int endFlag) {
		
		// Flag value 1 adds a marker; any other start value adds nothing.
		if (startFlag == 1) {
			Marker startMarker = map.addMarker(buildMarkerOptions(0));
			startMarker.setIcon(BitmapDescriptorFactory
					.fromResource(R.mipmap.amap_start_icon));
			markers.add(startMarker);
		}
		// The end marker goes on the last route point: for a 5-point route that is index 4. Value
		// 1 uses the end icon, value 2 the middle icon, and other values add no end marker.
		if (endFlag == 1) {
			Marker endMarker = map.addMarker(buildMarkerOptions(routePoints.size()-1));
			endMarker.setIcon(BitmapDescriptorFactory
					.fromResource(R.mipmap.amap_end_icon));
			markers.add(endMarker);
		}
		if (endFlag == 2) {
			Marker endMarker = map.addMarker(buildMarkerOptions(routePoints.size()-1));
			endMarker.setIcon(BitmapDescriptorFactory
					.fromResource(R.mipmap.amap_middle_icon));
			markers.add(endMarker);
		}
		
	}
	
	/** 将自定义头像的view转换bitmap*/
	public static Bitmap convertViewToBitmap(View view){
		
		// UNSPECIFIED lets the inflated view take its natural size; without measure and layout it
		// would have zero size and nothing to cache.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		// The returned bitmap is the view's own drawing cache, built from the layout just applied.
		view.buildDrawingCache();
		return view.getDrawingCache();
	}

	public void removeFromMap() {

		// Markers are taken off the map but stay in the list, so indexes from getPoiIndex keep
		// their meaning.
		for (Marker marker : markers) {
			marker.remove();
		}
	}

	/**设置缩放比例*/
	public void zoomToSpan() {
		
		// A null or empty route leaves the camera unchanged, as does a missing map.
		if (routePoints != null && routePoints.size() > 0) {
			if (map == null) {
				return;
			}
			final LatLngBounds.Builder builder = new LatLngBounds.Builder();
			for (int i = 0; i < routePoints.size(); i++) {
				builder.include(routePoints.get(i));
			}
			LatLngBounds bounds = builder.build();
			// The 180 is padding in pixels between the route bounds and the map edge.
			map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 180));
		}
	}

	public void AddLineToAmap(){
		
			if(saveStartFlag==1){
				// The stored user is read from preferences under a key that includes the current
				// user id; if that string is judged empty, no line is drawn at all.
				String sp_USER = PreferenceUtils.getPrefString("SAVE_USER"+ MyApp.getInstance().getCurrentUserId(), "");
				if(!StringCheck.StringNull(sp_USER)) {
					User user = FastJsonTools.parseObject(sp_USER, User.class);
					String hexColor = user.getMapLineColor();
					// A user without a saved line colour gets the default hex colour; either way
					// the colour is split into red, green and blue and drawn fully opaque.
					if (!TextUtils.isEmpty(hexColor)) {
						int lineColor = ColorUtil.hex2Int(hexColor);
						int[] rgb = ColorUtil.int2Rgb(lineColor);
						map.addPolyline(new PolylineOptions().addAll(routePoints)
								.width(20)
								.color(Color.argb(255, rgb[0], rgb[1], rgb[2])));
					} else {
						String color = "#F99411";
						int lineColor = ColorUtil.hex2Int(color);
						int[] rgb = ColorUtil.int2Rgb(lineColor);
						map.addPolyline(new PolylineOptions().addAll(routePoints)
								.width(20)
								.color(Color.argb(255, rgb[0], rgb[1], rgb[2])));
					}
				}
			}else{
				// Alpha 0 makes this grey line fully transparent, so the route is added but not
				// visible.
				map.addPolyline(new PolylineOptions().addAll(routePoints)
						.width(20)
						.color(Color.argb(0, 153, 153, 153)));
			}
	}
	
	/**
	 * Same drawing rules as the preference-based variant, but the colour comes from the caller, so
	 * no stored user is needed.
	 */
	public void AddLineToAmap(String hexColor){

		if(saveStartFlag == 1){
			if(!TextUtils.isEmpty(hexColor)) {
				int lineColor = ColorUtil.hex2Int(hexColor);
				int[] rgb = ColorUtil.int2Rgb(lineColor);
				map.addPolyline(new PolylineOptions().addAll(routePoints)
						.width(20)
						.color(Color.argb(255, rgb[0], rgb[1], rgb[2])));
			}else{
				String color = "#F99411";
				int lineColor = ColorUtil.hex2Int(color);
				int[] rgb = ColorUtil.int2Rgb(lineColor);
				map.addPolyline(new PolylineOptions().addAll(routePoints)
						.width(20)
						.color(Color.argb(255, rgb[0], rgb[1], rgb[2])));
			}
		}else{
			map.addPolyline(new PolylineOptions().addAll(routePoints)
					.width(20)
					.color(Color.argb(0, 153, 153, 153)));
		}

	}
	
	/**
	 * Draws the given points rather than routePoints, so it works with any list, for example a
	 * growing track during movement, using the same colour rules.
	 */
	public void startMoveToAmap(String hexColor, List<LatLng> mListPoint){

		if(saveStartFlag == 1){
			if(!TextUtils.isEmpty(hexColor)) {
				int lineColor = ColorUtil.hex2Int(hexColor);
				int[] rgb = ColorUtil.int2Rgb(lineColor);
				map.addPolyline(new PolylineOptions().addAll(mListPoint)
						.width(20)
						.color(Color.argb(255, rgb[0], rgb[1], rgb[2])));
			}else{
				String color = "#F99411";
				int lineColor = ColorUtil.hex2Int(color);
				int[] rgb = ColorUtil.int2Rgb(lineColor);
				map.addPolyline(new PolylineOptions().addAll(mListPoint)
						.width(20)
						.color(Color.argb(255, rgb[0], rgb[1], rgb[2])));
			}
		}else{
			map.addPolyline(new PolylineOptions().addAll(mListPoint)
					.width(20)
					.color(Color.argb(0, 153, 153, 153)));
		}

	}

	/**
	 * Returns the bounds that enclose every route point.
	 */
	private LatLngBounds buildBounds() {
		LatLngBounds.Builder b = LatLngBounds.builder();
		for (int i = 0; i < routePoints.size(); i++) {
			b.include(new LatLng(routePoints.get(i).latitude,
					routePoints.get(i).longitude));
			b.include(routePoints.get(i));
		}
		return b.build();

	}

	/**
	 * Base settings shared by all markers: no info window, position from routePoints at index i,
	 * and title, snippet and icon from the overridable hooks below.
	 */
	private MarkerOptions buildMarkerOptions(int i) {
		return new MarkerOptions()
				.infoWindowEnable(false)
				.position(routePoints.get(i)).title(getTitle(i))
				.snippet(getSnippet(i)).icon(getBitmapDescriptor(i));
	}
	
	/**
	 * Returns the marker's position in markers by equality, or -1 when it was never added here.
	 */
	public int getPoiIndex(Marker marker)
	{
		for (int i =0; i < markers.size(); i++ )
		{
			if (markers.get(i).equals(marker))
			{
				return i;
			}
		}
		return -1;

	}

	/**
	 * Hook for subclasses; the base returns null, and every addToMap replaces the icon with
	 * setIcon right after adding the marker.
	 */
	protected BitmapDescriptor getBitmapDescriptor(int i) {
		return null;
	}

	/**
	 * Hook for subclasses; the base gives every marker an empty snippet.
	 */
	protected String getSnippet(int i) {
		return "";
	}

	/**
	 * Hook for subclasses; the base gives every marker an empty title.
	 */
	protected String getTitle(int i) {
		return "";
	}

}
