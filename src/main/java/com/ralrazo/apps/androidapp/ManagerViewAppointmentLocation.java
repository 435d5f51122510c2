package com.ralrazo.apps.androidapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralrazo.apps.androidapp.activities.manager.ManagerAppointments;
import com.ralrazo.apps.androidapp.activities.manager.viewmodel.ManagerAppointmentActivityViewModel;
import com.ralrazo.apps.androidapp.core.BaseFragment;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerViewAppointmentLocationBinding;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows the client location of the selected appointment as a single marker titled with the client
 * name.
 */
public class ManagerViewAppointmentLocation extends BaseFragment<ManagerAppointmentActivityViewModel, FragmentManagerViewAppointmentLocationBinding>
        implements OnMapReadyCallback {

    private GoogleMap mMap;
    private Double mClientLat;
    private Double mClientLong;
    private String mClientName;

    private MarkerOptions mClient;

    @Override
    public ManagerAppointmentActivityViewModel getViewModel() {
        // Shares the host activity's view model, so this fragment must be hosted by
        // ManagerAppointments; any other host throws ClassCastException.
        return ((ManagerAppointments) requireActivity()).viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The location lookup uses the appointment's sale rep and client ids. Both observers are
        // tied to the view lifecycle and stop when the view is destroyed.
        viewModel.mAppointmentEntityMutableLiveData.observe(getViewLifecycleOwner(), entity -> {
            String clientId = entity.ClientId;
            String saleRepId = entity.SaleRepId;

            viewModel.getLocationEntity(saleRepId, clientId);

            viewModel.getLocationEntityObserver().removeObservers(getViewLifecycleOwner());
            viewModel.getLocationEntityObserver().observe(getViewLifecycleOwner(), locationEntity -> {

                mClientLat = locationEntity.clientLatitude;
                mClientLong = locationEntity.clientLongitude;
                mClientName = locationEntity.client;

                // The marker is built before getMapAsync, so onMapReady always has one to add.
                // requireActivity throws if the fragment is no longer attached.
                this.mClient = new MarkerOptions()
                        .position(new LatLng(mClientLat, mClientLong))
                        .title(mClientName)
                        .icon(BitmapFromVector(requireActivity(), R.drawable.ic_baseline_location_on_24));

                //Use fragment manager to retrieve the supportmapfragment
                SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                        .findFragmentById(R.id.map);
                if (mapFragment != null) {
                    // Each getMapAsync call leads to one onMapReady call, which adds the current
                    // marker.
                    mapFragment.getMapAsync(this::onMapReady);
                }
            });
        });
    }

    /**
     * Rasterizes a vector drawable at its intrinsic size, because BitmapDescriptorFactory takes
     * bitmaps rather than vector drawables.
     */
    private BitmapDescriptor BitmapFromVector(Context context, int vectorResId) {

        // below line is use to generate a drawable.
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);

        // below line is use to set bounds to our vector drawable.
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());

        // below line is use to create a bitmap for our
        // drawable which we have added.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        // below line is use to add bitmap in our canvas.
        Canvas canvas = new Canvas(bitmap);

        // below line is use to draw our
        // vector drawable in canvas.
        vectorDrawable.draw(canvas);

        // after generating our bitmap we are returning our bitmap.
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Any failure while adding the marker or moving the camera is only logged, and the map
        // stays as it is.
        try {
            this.mMap = googleMap;
            mMap.clear();
            mMap.addMarker(mClient);

            //Set the zoom level and focus on a location
            mMap.animateCamera(CameraUpdateFactory.zoomTo(20.0f));

            //Adjust the zoom to focus on the target location
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mClient.getPosition(), 10.0f));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_manager_view_appointment_location;
    }
}
