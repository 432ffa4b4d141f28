/*
 * Shows other users as markers on a Google map for the signed-in user. Each view creation starts a
 * chain: getProfile posts a profile request, its reply posts a getusers request built from the
 * profile's filters and the device's GPS position, and that reply fills the static user lists,
 * adds markers in setUpMap, finds the nearest marker and attaches marker, map, info-window and
 * one-shot camera listeners. The root view, map, user lists and marker list are static, so they
 * outlive a single fragment instance until onDestroyView drops the nested map fragment and clears
 * mMap. Marker taps toggle a pin icon and info window, and an info-window tap opens
 * UserProfileFragment with data read back from the marker's snippet.
 */
package com.zaldetix.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.zaldetix.Adapter.CustomInfoWindowAdapte;
import com.zaldetix.Model.JGetUserMap;
import com.zaldetix.Model.JProfile_get;
import com.zaldetix.Model.Users;
import com.zaldetix.utils.GPSTracker;
import com.zaldetix.utils.PrefUtils;
import com.zaldetix.utils.ScreenUtils;
import com.utils.Common.AppConstant;
import com.utils.Common.RequestParams;
import com.utils.view.FragmentTransecation;
import com.utils.view.ViewFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapFragment extends Fragment implements
        GoogleMap.OnMarkerClickListener,
        LocationListener,
        GoogleMap.OnMapClickListener {

    private final static String TAG = MapFragment.class.getName();

    /**
     * Kept static so a re-created fragment can reuse it when inflation fails because the map
     * fragment is already registered. onCreateView detaches it from its old parent first.
     */
    private static View view;
    /**
     * Filled by the getusers reply as a list copy of userArray_Map, and read by setUpMap to build
     * markers.
     */
    public static List<Users> listUserArray_Map;

    ViewFinder finder;
    LinearLayout ll_photos;
    private ProgressDialog pd;
    private Context context;

    /**
     * Shared by every instance. It stays null until setUpMapIfNeeded or the getusers reply gets it
     * from the map fragment, and onDestroyView sets it back to null.
     */
    private static GoogleMap mMap;
    public static Marker static_marker;
    private static Double latitude, longitude;
    Point point;
    int screenSize;
    public static Users[] userArray_Map = null;
    RequestParams rp;
    Gson gson;
    String userId;
    /**
     * The marker currently showing the pin icon and its info window, or null when no marker is
     * selected. onMarkerClick and onMapClick read it.
     */
    Marker lastOpenned = null;
    double curLatitude = 0, curLongitude = 0;
    /**
     * Set only by closestMarker, which sets currentPosition first, so the camera listener can
     * frame both whenever this is non-null.
     */
    Marker closest = null;
    /**
     * Sent as the page number of the getusers request; nothing in this class changes it from the
     * first page.
     */
    String pagenumber = "1";


    /**
     * Set by getProfile and cleared on the first profile reply, so the success listener handles
     * one reply per getProfile call.
     */
    boolean isProfileGet = false;
    boolean isMapDataGet = false;
    /**
     * Copied from the profile reply; several of these become filters of the getusers request.
     */
    String firstName, age, city, about, interest, dob, location_city, location_country, cityid,
            userlat, userlog, withincity, wantagestart, withincountry, wantageend,userid,quibloxId;
    String wanttowho,withinrange;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rp = new RequestParams();
        // Falls back to an empty string when nothing is stored; it is sent both as requester and
        // as profile owner in getProfile.
        userId = PrefUtils.getString(getActivity(), "userid", "");
        // Kept for the progress dialog and GPSTracker, which are used from network callbacks that
        // run later.
        context = getActivity();

    }


    /**
     * Holds the markers placed by the latest setUpMap call; closestMarker scans it.
     */
    static ArrayList<Marker> markersList = null;
    LatLng currentPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without a container nothing is inflated, and no profile request is sent.
        if (container == null) {
            return null;
        }
        // A View can have only one parent, so the static view must leave the previous container
        // before it is returned again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            // The activity's inflater puts the map fragment in Mainmenu.fragmentManager, where
            // this class looks it up (a fragment's own inflater would nest it in this fragment).
            view = (FrameLayout) getActivity().getLayoutInflater().inflate(R.layout.map_fragment_, container, false);
        } catch (InflateException e) {
            /* map is already there, just return view as it is */
        }


        ((Mainmenu) getActivity()).getSlidingMenu().setSlidingEnabled(true);
        finder = new ViewFinder(view);

        ll_photos = (LinearLayout) finder.find(R.id.ll_photos);
        // Tapping the photos strip pops the back stack through the no-argument replaceFragment.
        ll_photos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                replaceFragment();

            }
        });

        point = ScreenUtils.getScreenWidthPixel(getActivity());
        screenSize = point.x;
        // Each view creation starts the request chain again, so returning to this screen refetches
        // users and adds markers.
        getProfile();
        return view;


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // Passing true restricts the choice to providers that are currently enabled; with none
        // enabled there is no provider to ask.
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider == null)
            return;
        // The last known fix, if any, is handed to onLocationChanged once before live updates
        // begin.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            onLocationChanged(location);
        }
        // Asks for updates at most every 20000 ms with no minimum distance; onDestroyView removes
        // this listener.
        locationManager.requestLocationUpdates(provider, 20000, 0, this);

    }


    /**
     * Does nothing once mMap is set, so markers are added here only when the map is first
     * obtained. If getMap returns null, mMap stays null and a later call tries again.
     */
    public static void setUpMapIfNeeded() {
        if (mMap == null) {
            mMap = ((SupportMapFragment) Mainmenu.fragmentManager.findFragmentById(R.id.map)).getMap();
            if (mMap != null) {
                setUpMap();
            }
        }
    }

    /**
     * Adds a marker for every user in {@link #listUserArray_Map} that has a first name.
     * <p/>
     * Must only be called when {@link #mMap} is not null.
     */
    private static void setUpMap() {


        mMap.setMyLocationEnabled(true);
        mMap.getMyLocation();
        // Each call starts a new list, so markersList holds only the markers added by this call.
        markersList = new ArrayList<Marker>();
        markersList.clear();
        String iWant_AgeStart, iWant_AgeEnd;
        LatLng latlng;
        Marker marker;
        if (listUserArray_Map != null && listUserArray_Map.size() > 0) {

            for (int i = 0; i < listUserArray_Map.size(); i++) {

                try {
                    // Coordinates are parsed before the name check. A missing or malformed value
                    // throws, and the catch skips that user.
                    double lat = Double.parseDouble(listUserArray_Map.get(i).getvLat());
                    double lon = Double.parseDouble(listUserArray_Map.get(i).getvLong());
                    String eShowOnlineStatus = listUserArray_Map.get(i).getEShowOnlineStatus();
                    String eGender = listUserArray_Map.get(i).getEGender();
                    String iWant_ToDayId = listUserArray_Map.get(i).getIWant_TodayId();
                    iWant_AgeStart = listUserArray_Map.get(i).getIWant_AgeStart();
                    iWant_AgeEnd = listUserArray_Map.get(i).getIWant_AgeEnd();
                    String iWant_WithType = listUserArray_Map.get(i).getIWant_WithType();
                    String fName = listUserArray_Map.get(i).getVFirstName();
                    String snippetValue;

                    if (fName != null && !fName.equalsIgnoreCase("")) {
                        // The title becomes the first name, a comma and the age, for example a
                        // name followed by ",27".
                        fName=fName+","+listUserArray_Map.get(i).getAge();
                        // Fields are joined with "&" in this order: city, thumbnail URL, user id,
                        // today id, age start, age end, with-type, online status, gender. The
                        // info-window click reads index 1 and index 2, so an "&" inside a value
                        // would shift them.
                        snippetValue = listUserArray_Map.get(i).getVCity() + "&" + listUserArray_Map.get(i).getThumbnailurl() + "&" + listUserArray_Map.get(i).getIUserId()
                                + "&" + iWant_ToDayId + "&" + iWant_AgeStart + "&" + iWant_AgeEnd + "&" + iWant_WithType + "&" + eShowOnlineStatus + "&" + eGender;
                        latlng = new LatLng(lat, lon);
                        marker = mMap.addMarker(new MarkerOptions()
                                .position(latlng)
                                .title(fName)
                                .snippet(snippetValue)

                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location)));
                        markersList.add(marker);
                    }
                } catch (Exception e) {

                }

            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }


    /**
     * The static map and its nested fragment outlive this view. Removing the fragment and clearing
     * mMap makes the next view obtain a fresh map through setUpMapIfNeeded. The location updates
     * that onActivityCreated asked for stop with the view. The view also goes when the activity
     * goes after saving its state, so the removal allows that state to be lost.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        if (mMap != null) {
            Mainmenu.fragmentManager.beginTransaction()
                    .remove(Mainmenu.fragmentManager.findFragmentById(R.id.map)).commitAllowingStateLoss();
            mMap = null;
        }
    }


    /**
     * Pops the top entry of the activity's support back stack.
     */
    public void replaceFragment() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Toggles selection. Tapping A pins A and opens its window. Tapping B resets and hides A, then
     * pins B. Tapping B again resets and hides it and clears lastOpenned. Returning true skips the
     * map's default marker handling, so this method shows the info window itself.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (lastOpenned != null) {
            lastOpenned.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
            lastOpenned.hideInfoWindow();
            if (lastOpenned.equals(marker)) {
                // If the user clicks the same marker twice consecutive times, close window
                lastOpenned.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
                lastOpenned = null;
                return true;
            }
        }

        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location_with_pin));
        marker.showInfoWindow();
        lastOpenned = marker;
        return true;

    }

    /**
     * Hands the new fragment to FragmentTransecation together with this fragment and TAG.
     */
    public void replaceFragment(Fragment fragment) {

        FragmentTransecation.fragmenTransction(fragment, this, TAG);
    }


    @Override
    public void onLocationChanged(Location location) {
        try {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            new LatLng(latitude, longitude);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Only the icon is reset. lastOpenned still points at the marker, so the next tap on it takes
     * the same-marker branch of onMarkerClick.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (null != lastOpenned) {
            lastOpenned.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
        }
    }

    /**
     * Starts at zoom 1 with the equator spread over 256 pixels, then halves metres per pixel per
     * level until the screen width covers at most nearestMeter. For width 1080 and 5000 m: 156543
     * × 1080 ≈ 169,066,440, and after 16 halvings it is ≈ 2580 ≤ 5000, giving 17.
     */
    private int calculateZoomLevel(int screenWidth, int nearestMeter) {
        double equatorLength = 40075004; // in meters
        double widthInPixels = screenWidth;
        double metersPerPixel = equatorLength / 256;
        int zoomLevel = 1;
        // Expects a positive nearestMeter so that halving can bring the product under it.
        while ((metersPerPixel * widthInPixels) > nearestMeter) {
            metersPerPixel /= 2;
            ++zoomLevel;
        }
        return zoomLevel;
    }

    /**
     * Reads the device position from GPSTracker into currentPosition, then scans every marker for
     * the smallest great-circle distance in metres and stores that marker in closest.
     */
    public float closestMarker() {

        GPSTracker gpsTracker = new GPSTracker(getActivity());
        curLatitude = gpsTracker.getLatitude();
        curLongitude = gpsTracker.getLongitude();
        currentPosition = new LatLng(curLatitude, curLongitude);

        // Returned unchanged when markersList is empty. markersList must not be null, which is why
        // the caller checks it first.
        float closestDistance = Float.MAX_VALUE;
        float[] dist = new float[1];
        for (Marker marker : markersList) {
            LatLng latLng = marker.getPosition();
            double lat = latLng.latitude;
            double lng = latLng.longitude;

            Location.distanceBetween(currentPosition.latitude, currentPosition.longitude, lat, lng, dist);
            // The strict comparison keeps the first of several equally distant markers.
            if (closestDistance > dist[0]) {
                closestDistance = dist[0];
                closest = marker;
            }
        }
        return closestDistance;

    }

    public void getProfile() {

        showProgressDialog();
        isProfileGet = true;
        // A POST whose parameters carry userId twice plus the API credentials, with one success
        // listener and one error listener.
        StringRequest getProfile_req = new StringRequest(Request.Method.POST,
                "https://www.dating-app.example/api/user/getprofile",
                rp.reqGetProfile(userId, userId, "YOUR_API_SECRET", "YOUR_APP_ID"),
                createSuccessListner(),
                createErrorListener());
        // The getusers request uses the same tag, so cancelling by this tag would reach either
        // request.
        getProfile_req.setTag("getprofile");
        ApplicationController.getInstance().addToRequestQueue(getProfile_req);
    }
    private Response.Listener<String> createSuccessListner() {
        return new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                gson = new Gson();
                // Replies that arrive after the flag is cleared are ignored.
                if (isProfileGet) {
                    isProfileGet = false;
                    JProfile_get profile_get = gson.fromJson(response, JProfile_get.class);
                    firstName = profile_get.getUser().getVFirstName();
                    age = profile_get.getUser().getAge();
                    city = profile_get.getUser().getVCity();
                    about = profile_get.getUser().getTAbout();
                    interest = profile_get.getUser().getVInterestName();
                    dob = profile_get.getUser().getDtDOB();
                    location_city = profile_get.getUser().getVCity();
                    location_country = profile_get.getUser().getVCountry();
                    cityid = profile_get.getUser().getICityId();
                    userlat = profile_get.getUser().getVLat();
                    userlog = profile_get.getUser().getVLong();
                    withincity = profile_get.getUser().getVCity();
                    withincountry = profile_get.getUser().getVCountry();
                    wantagestart = profile_get.getUser().getIWant_AgeStart();
                    wantageend = profile_get.getUser().getIWant_AgeEnd();
                    quibloxId=profile_get.getUser().getScringo_id();

                    // The device's current position replaces the stored profile coordinates copied
                    // just above as the search centre.
                    GPSTracker tracker = new GPSTracker(context);
                    double lat = tracker.getLatitude();
                    double lon = tracker.getLongitude();

                    userlat = String.valueOf(lat);
                    userlog = String.valueOf(lon);
                    // A new dialog covers the second request; the landing listener or the error
                    // listener dismisses it.
                    showProgressDialog();
                    isMapDataGet = true;
                    // Filters come from the profile fields set above, plus wanttowho and
                    // withinrange as they currently stand, a null argument and the literal "map".
                    StringRequest mapUserDatareq = new StringRequest(Request.Method.POST,
                            "https://www.dating-app.example/api/user/getusers",
                            rp.getUserLandingPage(userId, "YOUR_API_SECRET", "YOUR_APP_ID",
                                    pagenumber, wanttowho, withinrange, wantagestart, wantageend, cityid, userlat, userlog, withincity, withincountry, null, "map"),
                            createSuccessLandingListner(),
                            createErrorListener());
                    mapUserDatareq.setTag("getprofile");
                    ApplicationController.getInstance().addToRequestQueue(mapUserDatareq);
                }

            }
        };
    }

    private Response.Listener<String> createSuccessLandingListner() {
        return new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dismissProgressDialog();
                gson = new Gson();
                try {
                    JGetUserMap jGetusermap = gson.fromJson(response, JGetUserMap.class);
                    // A reply without a users array throws here on length, and the catch at the
                    // end swallows it.
                    userArray_Map = jGetusermap.getReturn().getUsers();
                    listUserArray_Map = new ArrayList<Users>(userArray_Map.length);
                    // add the items to the array list
                    Collections.addAll(listUserArray_Map, userArray_Map);


                    // When mMap is already set, markers are added here and setUpMapIfNeeded does
                    // nothing. Otherwise setUpMapIfNeeded and then the lookup below each try to
                    // get the map, so setUpMap runs at most once per reply.
                    if (mMap != null) {
                        setUpMap();
                    }
                    setUpMapIfNeeded();

                    if (mMap == null) {
                        mMap = ((SupportMapFragment) Mainmenu.fragmentManager.findFragmentById(R.id.map)).getMap();
                        if (mMap != null) {
                            setUpMap();
                        }
                    }
                    // Sets closest and currentPosition for the camera listener below.
                    if (markersList != null && markersList.size() > 0) {
                        closestMarker();
                    }
                    // If mMap is still null, this throws into the catch, and none of the listeners
                    // are attached.
                    mMap.setInfoWindowAdapter(new CustomInfoWindowAdapte(getActivity()));
                    mMap.setOnMarkerClickListener(MapFragment.this);
                    mMap.setOnMapClickListener(MapFragment.this);

                    mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick(Marker clickMarker) {
                            String snippet = clickMarker.getSnippet();

                            // Index 1 is the thumbnail URL and index 2 the user id, following the
                            // order built in setUpMap.
                            String[] separated = snippet.split("&");
                            String photourl = separated[1];
                            String userID = separated[2];

                            Bundle bundle = new Bundle();
                            bundle.putString("user_id", userID);
                            bundle.putString("imgurl", photourl);
                            // Comes from the signed-in user's own profile, not from the tapped
                            // marker. It is 0 when empty, and a non-numeric value makes parseInt
                            // throw inside this callback.
                            int qbId=0;
                            if (quibloxId!=null && !quibloxId.equalsIgnoreCase("")){
                                qbId=Integer.parseInt(quibloxId);
                            }
                            bundle.putInt("qbId", qbId);
                            bundle.putString("uname", "");
                            Fragment fragment = new UserProfileFragment();
                            fragment.setArguments(bundle);
                            replaceFragment(fragment);
                        }
                    });

                    // Runs once, on the first camera change after the listeners are attached.
                    mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                        @Override
                        public void onCameraChange(CameraPosition arg0) {

                            // Without any marker there is no closest user to frame
                            if (closest != null) {
                                LatLngBounds.Builder b = new LatLngBounds.Builder();
                                b.include(currentPosition);
                                b.include(closest.getPosition());

                                // Uses the overload with an explicit width and height of 20 pixels
                                // and a padding of 5.
                                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(b.build(), 20, 20, 5);
                                mMap.moveCamera(cu);
                            }

                            // Removes itself whether or not it moved the camera, so later pans by
                            // the user are not pulled back.
                            mMap.setOnCameraChangeListener(null);
                        }
                    });

                } catch (Exception e) {
                }
            }
        };
    }
    /**
     * Only dismisses the dialog. There is no retry, so a failed request ends the chain and the
     * existing markers stay as they are.
     */
    private Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
            }
        };
    }

    /**
     * Dismisses any earlier dialog before showing a new one, so pd refers to at most one dialog.
     * It uses the context saved in onCreate.
     */
    public void showProgressDialog() {
        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
                pd = null;

            } else {
                pd = null;
            }
        }
        pd = ProgressDialog.show(context, null, AppConstant.LOADING_MSG);
    }

    /**
     * Safe to call repeatedly; after the first call pd is null.
     */
    public void dismissProgressDialog() {
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cast runs only when the host is Mainmenu. Each action-bar button then gets its
        // background cleared, a new AppConstant tag and visible state.
        if (getActivity() instanceof Mainmenu) {
            Mainmenu menu = ((Mainmenu) getActivity());

            menu.ib_user_video_action_bar.setBackgroundResource(0);
            menu.ib_user_video_action_bar.setTag(AppConstant.CHATS_CONST);
            menu.ib_user_video_action_bar.setVisibility(View.VISIBLE);

            menu.ib_userphoto_action_bar.setBackgroundResource(0);
            menu.ib_userphoto_action_bar.setTag(AppConstant.CAPTURE_VIDEO_CONST);
            menu.ib_userphoto_action_bar.setVisibility(View.VISIBLE);

            menu.ib_userinfo_action_bar.setBackgroundResource(0);
            menu.ib_userinfo_action_bar.setTag(AppConstant.NOTIFICATION_CONST);
            menu.ib_userinfo_action_bar.setVisibility(View.VISIBLE);

            menu.img_logo_action_bar.setVisibility(View.VISIBLE);
        }


    }
}
