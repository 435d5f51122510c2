/*
 * Full-screen dialog that takes a recipient name, phone number and signature to confirm an order
 * delivery. The signature is saved as a PNG once drawn; submit checks the inputs, appends a
 * resized copy of it to the files list and sends order, name, phone and files through
 * OrderAPIclient on an AsyncTask. When a modelId was passed, the call is first scheduled through
 * GuidedCallsActivity and the delivery is sent only if that succeeds. On the result it completes
 * the guided activity or opens OrderDeliveryActivity, then takes the signature back off files and
 * closes.
 */
package com.ralrazo.apps.androidapp.activities.ordertrackings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.OrderTracking;
import com.ralrazo.apps.androidapp.guided_calls.guided_calls_activity.GuidedCallsActivity;
import com.ralrazo.apps.androidapp.util.ProgressDialogUtil;
import com.ralrazo.apps.androidapp.util.Utility;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import es.dmoral.toasty.Toasty;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class FullScreenDialogFragment extends DialogFragment {

    private SignaturePad signaturePad;
    private MaterialButton cancel, submit;

    private String name, phoneNumber;
    private OrderTracking order;
    private String modelId;
    private OrderAPIclient apIclient;
    private Bitmap signatureBitmap;
    private String signatureLocation, resizedSignature = null;
    /**
     * Comes from the arguments and is changed in place: the signature path is added on submit and
     * taken off later.
     */
    private List<String> files;
    /**
     * Region code used to parse phone numbers, set in onViewCreated.
     */
    String countryCodeValue;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept through a turn of the phone, so a delivery on its way is finished on the new screen.
        setRetainInstance(true);

        if (getArguments() != null) {
            order = (OrderTracking) getArguments().getSerializable("order");
            files = (List<String>) getArguments().getSerializable("files");
            // modelId stays null when not passed, which later picks the path without scheduling a
            // call.
            if (getArguments().getString("modelId") != null)
                modelId = getArguments().getString("modelId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full_screen_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        signaturePad = view.findViewById(R.id.signature_pad);
        TextInputEditText name = view.findViewById(R.id.name);
        TextInputEditText phoneNumber = view.findViewById(R.id.phoneNumber);

        cancel = view.findViewById(R.id.btn_cancel);
        submit = view.findViewById(R.id.btn_submit);
        // Submit stays off until signing starts and goes off again when the pad is cleared.
        submit.setEnabled(false);

        apIclient = new OrderAPIclient(requireActivity());
        TelephonyManager tm = (TelephonyManager) requireActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // The network country ISO code is the default region for numbers typed without an
        // international prefix, else the phone's own country. The parser takes it in capitals.
        countryCodeValue = tm.getNetworkCountryIso();
        if (countryCodeValue == null || countryCodeValue.isEmpty()) countryCodeValue = Locale.getDefault().getCountry();
        countryCodeValue = countryCodeValue.toUpperCase(Locale.US);
        // Set here too: a pad re-created with its screen gives back its signature through onSigned,
        // without onStartSigning.
        signatureLocation = Upload.getMediaStoreDir(requireActivity())  + "signature.png";

        // onStartSigning also enables submit, so submitting works as soon as drawing starts,
        // before onSigned saves the file.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                submit.setEnabled(true);
                signatureLocation = Upload.getMediaStoreDir(requireActivity())  + "signature.png";

            }

            @Override
            public void onSigned() {

                signatureBitmap = signaturePad.getSignatureBitmap();
                // PNG is lossless, so the quality value 100 has no effect; the bitmap reference is
                // dropped once written.
                try(FileOutputStream out = new FileOutputStream(signatureLocation)) {
                    signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    signatureBitmap = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }

                submit.setEnabled(true);
            }

            @Override
            public void onClear() {

                submit.setEnabled(false);
            }


        });

        cancel.setOnClickListener(v -> {
            dismiss();
        });

        submit.setOnClickListener(v -> {

            // The local views shadow the fields name and phoneNumber; this. writes the trimmed
            // text into the fields the worker sends.
            this.name = name.getText().toString().trim();
            this.phoneNumber = phoneNumber.getText().toString().trim();

            // Checks run in order (name, phone, phone validity) and the first failure shows a
            // toast and stops.
            if(this.name.isEmpty()){
                Utility.showToasty(requireActivity(), "Please provide recipient name");
                return ;
            }

            if(this.phoneNumber.isEmpty()){
                Utility.showToasty(requireActivity(), "Please provide recipient phone number");
                return ;
            }

            if(!isValidPhoneNumber(this.phoneNumber)){
                Utility.showToasty(requireActivity(), "Provide a valid phone number");
                return;
            }

            try {
                // Resize the saved signature image and attach it to the files
                resizedSignature = ImageFactory.resizeImage(Upload.getFullBitMap(signatureLocation), 700, 600, requireActivity());


                files.add(resizedSignature);
            }
            catch (Exception ex){
                ex.printStackTrace();
            }

            // Upload and then return to parent activity
            ProgressDialogUtil.showProgressDialog(requireActivity().getSupportFragmentManager(), "Submitting...");

            // The progress dialog stays up until the worker or the failure branch dismisses it.
            if(modelId != null){
                ((GuidedCallsActivity)requireActivity()).scheduleCall(success -> {

                    if(success){
                        new SubmitDeliverWorker().execute();
                    }else {
                        // The signature added above is taken off again, so the next try adds it once.
                        files.remove(resizedSignature);
                        Toasty.error(requireContext(), "Something failed, please try again.").show();
                        ProgressDialogUtil.dismissProgressDialog(requireActivity().getSupportFragmentManager());
                    }
                });
            }
            else new SubmitDeliverWorker().execute();
        });


        view.findViewById(R.id.clearSignature).setOnClickListener(v -> {
            signaturePad.clear();
        });


    }

    /**
     * Parses with countryCodeValue as the default region, so a number without a leading + is read
     * as a national number of that region, while one starting with + uses its own country code.
     * Text that can't be parsed counts as invalid.
     */
    private boolean isValidPhoneNumber(String phoneNumber) {
        final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {

            final Phonenumber.PhoneNumber phone = phoneNumberUtil.parse(phoneNumber, countryCodeValue); // Specify the country code if known
            return phoneNumberUtil.isValidNumber(phone);
        } catch (NumberParseException e) {
            return false;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * doInBackground sends the delivery off the main thread; onPostExecute runs back on it.
     */
    class SubmitDeliverWorker extends AsyncTask<Void, Void, DeliveryResponse>{

        @Override
        protected DeliveryResponse doInBackground(Void... voids) {

            return apIclient.confirmDelivery(order, name, phoneNumber, files);
        }

        @Override
        protected void onPostExecute(DeliveryResponse response) {
            super.onPostExecute(response);
            // The dialog is gone when its screen was closed while the delivery was sent.
            if (!isAdded()) return;

            // On success a guided call ends through completeActivity, otherwise a toast shows and
            // OrderDeliveryActivity opens; a failed response shows its message.
            if(response.successful){

                if(modelId != null){
                    ((GuidedCallsActivity) getActivity()).completeActivity(modelId);
                }
                else {
                    Utility.showToasty(requireActivity(), "Delivery completed successfully");

                    Intent intent = new Intent(requireActivity(), OrderDeliveryActivity.class);
                    startActivity(intent);
                }
            }
            else{
                Utility.showToasty(requireActivity(), response.message);

            }

            // Below the isAdded check, the progress dialog is dismissed in every branch.
            ProgressDialogUtil.dismissProgressDialog(requireActivity().getSupportFragmentManager());

            // Removes the last entry, the signature path added on submit, so files is back to what
            // was passed in.
            files.remove(files.size()-1);
            // Dismisses without throwing even if the activity's state was already saved.
            FullScreenDialogFragment.this.dismissAllowingStateLoss();
        }
    }
}
