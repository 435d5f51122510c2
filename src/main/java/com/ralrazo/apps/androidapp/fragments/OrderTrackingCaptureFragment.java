/*
 * Shows a capture screen whose button opens ClientOrderActivity for the current client, after
 * storing the active order tracking id on the application object. The client arrives as a
 * serialized argument, which onViewCreated only logs. The click handler reads the client through
 * getClientEntity instead. The submit button is bound but given no listener.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.ClientOrderActivity;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.R;

public class OrderTrackingCaptureFragment extends OrderTrackingBaseFragment {
    private AppCompatButton mCaptureOrder,mSubmitOrder;
    private RalrazoApplication mApplicationContext;
    private Context mContext;

    /**
     * Stores the client under "client" with putSerializable, so ClientEntity must be Serializable.
     * Fragment arguments are kept when the system re-creates the fragment, unlike a value set
     * through setClientEntity.
     */
    public static OrderTrackingCaptureFragment instance(ClientEntity clientEntity) {
        OrderTrackingCaptureFragment fragment = new OrderTrackingCaptureFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("client",clientEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_tracking_capture, null);
        RelativeLayout layout = view.findViewById(R.id.layout);
        layout.setBackgroundColor(requireActivity().getResources().getColor(R.color.colorBackground));
        init(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(getArguments() != null) {
            // Reading the name requires a non-null "client" entry whenever any arguments are
            // present.
            Log.e( "ClientPassed: ", ((ClientEntity) getArguments().getSerializable( "client" )).name );

        }else{
            Log.e( "onViewCreated: ", "No arguments passed" );
        }

    }

    private void init(View view) {
        mCaptureOrder=(AppCompatButton)view.findViewById(R.id.capture_order);
        mSubmitOrder=(AppCompatButton)view.findViewById(R.id.submit_order);
        // The button is enabled only when the active stage allows action. With no active stage,
        // the layout's enabled state is kept.
        if (getActiveOrderTrackingStage() != null) {
            mCaptureOrder.setEnabled( getActiveOrderTrackingStage().isCanAction() );
        }
          mCaptureOrder.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // getClientEntity falls back to the activity's static client. If both are null,
                  // reading name throws.
                  ClientEntity clientEntity = getClientEntity();
                  Intent orderCaptureIntent=new Intent( mContext, ClientOrderActivity.class );
                  orderCaptureIntent.putExtra("com.ralrazo.apps.androidapp.activities.clients.ClientActivity", clientEntity.name);
                  // The client id travels as a String extra, and the name under a separate key.
                  orderCaptureIntent.putExtra("com.ralrazo.apps.androidapp.ClientActivity_ID", String.valueOf(clientEntity.id));
                  // The id is set before startActivity, so it is in place by the time the next
                  // activity starts.
                  mApplicationContext.setActiveOrderTrackingId(getOrderTracking().getId());
                  startActivity(orderCaptureIntent);
              }
          });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mApplicationContext = (RalrazoApplication) context.getApplicationContext();
        this.mContext = context;
    }
}
