/*
 * Base fragment for the order tracking screens. It holds a client and an order tracking, falling
 * back to the static values on OrderTrackingActivity, finds the stage that matches the order's
 * current stage, and submits that stage to the server. A subclass calls selectPhoto to capture an
 * image, and onActivityResult records the file path. transitionOrderTrackingStage then posts the
 * stage as JSON, as a multipart upload when a photo path is set. On a successful, parseable
 * response the returned order tracking replaces the local one and is passed to the activity
 * through updateOrderTracking. A second path, transitionTrackingStage, sends the stage through
 * OrderAPIclient on an AsyncTask together with every collected photo path.
 */
package com.ralrazo.apps.androidapp.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.torlarex.common.ImageFactory;
import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.activities.OrderTrackingActivity;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderAPIclient;
import com.ralrazo.apps.androidapp.activities.ordertrackings.OrderDetail;
import com.ralrazo.apps.androidapp.activities.ordertrackings.ProductOrder;
import com.ralrazo.apps.androidapp.data.models.OrderTracking;
import com.ralrazo.apps.androidapp.data.models.OrderTrackingStage;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OrderTrackingBaseFragment extends Fragment {
    private ClientEntity clientEntity;
    private OrderTracking orderTracking;
    /**
     * Set in onAttach. It is used for dialogs, toasts, content resolving and the casts to Activity
     * and OrderTrackingActivity, so those calls need the fragment to be attached to an
     * OrderTrackingActivity.
     */
    protected Context context;
    /**
     * Dialog opened by transitionTrackingStage and closed by OrderTransitionWorker.
     * transitionOrderTrackingStage uses its own local dialog instead.
     */
    ProgressDialog progressDialog;
    /**
     * Created in onViewCreated, so OrderTransitionWorker can only use it after the view exists.
     */
    private OrderAPIclient apIclient;

    /**
     * onActivityResult uses the request codes to tell a camera result (400) from a picked file
     * (401).
     */
    protected static final int TAKE_PHOTO_REQUEST_CODE =400;

    protected static  final int PICK_PHOTO_REQUEST_CODE=401;
    /**
     * Path of the last captured or picked file. A non-null value makes
     * transitionOrderTrackingStage send a multipart request carrying that file.
     */
    public  String selectedPhotoFilePath=null;
    /**
     * Every accepted path, in the order it was added. The worker sends all of them, and a
     * cancelled camera capture restores selectedPhotoFilePath to the last entry.
     */
    public List<String> selectedPhotoUris= new ArrayList<>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The client needs the host activity, so it is built only once the fragment is attached
        // and its view exists.
        apIclient = new OrderAPIclient(requireActivity());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Sets the Client Entity this Order tracking belong to
     * */
    public void setClientEntity(ClientEntity clientEntity){
        this.clientEntity=clientEntity;
    }

    /**
     * Sets the order tracking of the parent activity
     * */
    public void setOrderTracking(OrderTracking orderTracking){
        this.orderTracking=orderTracking;
    }




    /**
     * Returns the Client Entity this Order tracking belong to. A fragment the system re-created
     * (after a rotation) was handed none, and takes the activity's.
     * */
    public ClientEntity getClientEntity(){
        return this.clientEntity != null ? this.clientEntity : OrderTrackingActivity.clientEntity;
    }

    /**
     * Gets the active order tracking of the parent activity. A fragment the system re-created
     * (after a rotation) was handed none, and takes the activity's.
     * */
    public OrderTracking getOrderTracking(){
        return this.orderTracking != null ? this.orderTracking : OrderTrackingActivity.orderTracking;
    }

    /**
     * Returns a sub title for this fragment
     */
    public String getSubTitle() {
        return null;
    }

    /**
     * Returns a title for this fragment
     */
    public String getTitle() {
        return "Order Tracker";
    }

    /**
     * Walks the stages of the order tracking and returns the first one whose order stage type
     * equals the type of the current order stage. Stages with no order stage are skipped, and null
     * is returned when nothing matches. For example, if the current stage has type 3 and the
     * stages carry types 1, 3 and 3, the first stage of type 3 is returned. The cast needs the
     * context to be an OrderTrackingActivity.
     */
    @Nullable
    protected OrderTrackingStage getActiveOrderTrackingStage() {
        ((OrderTrackingActivity) context).getActiveOrderTrackingStage();
        for (OrderTrackingStage orderTrackingStage : getOrderTracking().getOrderTrackingStages()) {
            if (orderTrackingStage.getOrderStage() != null) {
                if ( orderTrackingStage.getOrderStage().getType() == getOrderTracking().getCurrentOrderStage().getType()) {
                    return orderTrackingStage;
                }
            }
        }
        return null;
    }

    /**
     * Move the tracking stage to the next one of the order
     * */
    protected void transitionTrackingStage(OrderTrackingStage currentTrackingStage) {
         // The dialog is kept in the field so the worker can close it when the task ends.
         // setCancelable(false) keeps a back press from closing it while the request runs.
         progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Submitting...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        progressDialog.setCancelable(false);
        // An AsyncTask can run only once, so each submission builds a new worker.
        OrderTransitionWorker orderTransitionWorker = new OrderTransitionWorker(currentTrackingStage);
        orderTransitionWorker.execute();
    }


    /**
     * Move the tracking stage to the next one of the order
     * */
    protected void transitionOrderTrackingStage(OrderTrackingStage currentOrderTrackingStage) {
        // One Gson instance both writes the stage and reads the returned OrderTracking, so the
        // same date pattern applies in both directions.
        Gson gson = new GsonBuilder()
                .setDateFormat("dd MMM yyyy hh:mm a")
                .create();
        // A local, final dialog is captured by the callbacks below, so each submission closes its
        // own dialog.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Submitting...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        progressDialog.setCancelable(false);

        // Connect, read and write are each limited to 60 seconds. A call that stalls longer ends
        // in onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout( 60, TimeUnit.SECONDS )
                .readTimeout( 60, TimeUnit.SECONDS )
                .writeTimeout( 60, TimeUnit.SECONDS )
                .build();
        // The user email is URI-encoded, so characters such as '+' or '@' keep their meaning in
        // the query string.
        String requestUrl = Settings.baseUrl + "/order-tracker?action=save_order_tracking_stage&email="+ Uri.encode(Utility.getUserEmail(context));
        // The id of the order tracking is written onto the stage before serialising, so the "data"
        // JSON carries it.
        currentOrderTrackingStage.setOrderTrackingId(getOrderTracking().getId());
        Request.Builder builder = new Request.Builder()
                .url(requestUrl);
        // With a file path, the stage JSON goes in a "data" part and the file in a "files" part
        // named after the file. Without one, a url-encoded form carries only "data".
        if (selectedPhotoFilePath != null) {
            MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("data", gson.toJson(currentOrderTrackingStage));
            File file = new File(selectedPhotoFilePath);
            RequestBody req = RequestBody
                    .create(getMediaType(file.toURI()), file);
            requestBodyBuilder.addFormDataPart("files", file.getName(), req);
            builder.post(requestBodyBuilder.build());
        } else {
            FormBody formBody = new FormBody.Builder()
                    .add("data", gson.toJson(currentOrderTrackingStage))
                    .build();
            builder.post(formBody);
        }
        // enqueue runs the call off the main thread. Each callback posts back to the UI thread
        // through the activity before it touches the dialog or shows toasts.
        okHttpClient.newCall(builder.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        Toasty.error(context, "An Error occurred. Try again.", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The response body can be read only once. It is read here in full and parsed
                    // below.
                    String strResponse = response.body().string();
                    Log.e("onResponseTrck: ",strResponse );
                    Type type = new TypeToken<OrderTracking>() {
                    }.getType();
                    try {
                        // This assigns the field, so isOrderCaptured, isActiveStageClosed and
                        // getCapturedOrderValue then work on the server's copy. If the JSON does
                        // not parse, an error toast is shown and the method returns without
                        // updating anything.
                        orderTracking = gson.fromJson(strResponse, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Toasty.error(context, "An error occurred. Try again later.", Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Toasty.success(context, "Success.", Toast.LENGTH_SHORT).show();
                            updateOrderTracking(orderTracking);
                        }
                    });
                } else {
                    // The body of an unsuccessful response is never read, so the response is
                    // closed here to release the connection.
                    response.close();
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Toasty.error(context, "An error occurred. Try again later.", Toast.LENGTH_SHORT).show();
                            Log.e("DISPATCH-ERROR: ", response.toString());
                        }
                    });

                }
            }
        });

    }

    /**
     * For a content: URI, the content resolver supplies the type. Otherwise the type comes from
     * the lowercased extension in the URI string. For example, ".../photo.jpg" gives "jpg", and
     * MimeTypeMap maps that to "image/jpeg".
     */
    private MediaType getMediaType(URI uri) {


        String type;
        Uri mUri = Uri.parse(uri.toString());
        if (mUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cR = context.getContentResolver();
            // resolve the MIME type through the content resolver
            type = cR.getType(mUri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(mUri.toString());

            type = MimeTypeMap
                    .getSingleton()
                    .getMimeTypeFromExtension(fileExtension.toLowerCase());

        }
        return MediaType.parse(type);
    }

    /**
     * Sends the stage and every collected path through OrderAPIclient on a background thread. A
     * null result counts as a failure.
     */
    class OrderTransitionWorker extends AsyncTask<Void,Void,OrderTracking>{
        OrderTrackingStage orderTrackingStage;

        public OrderTransitionWorker(OrderTrackingStage orderTrackingStage){
            this.orderTrackingStage=orderTrackingStage;
        }

        @Override
        protected OrderTracking doInBackground(Void... voids) {
            // The stage is given the tracking id on the background thread, just before the call.
            orderTrackingStage.setOrderTrackingId(getOrderTracking().getId());
            return apIclient.saveOrderTrackingTransitionStage(orderTrackingStage, selectedPhotoUris);
        }

        @Override
        protected void onPostExecute(OrderTracking orderTracking) {
            super.onPostExecute(orderTracking);
            if(orderTracking !=null){
                Log.e("TrackingResponse: ",orderTracking.toString());
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        Toasty.success(context, "Success.", Toast.LENGTH_SHORT).show();
                        updateOrderTracking(orderTracking);
                    }
                });
            }else {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toasty.error(context, "An error occurred. Try again later.", Toast.LENGTH_SHORT).show();
                    }
                });
                // On failure the dialog is closed here, directly. The error toast is posted
                // through runOnUiThread.
                progressDialog.dismiss();
            }

        }
    }
    /**
     * Updates the order tracking attached to the parent activity with the order tracking object passed.
     */
    protected void updateOrderTracking(OrderTracking orderTracking) {
        ((OrderTrackingActivity) context).setOrderTracking(orderTracking,true);
    }


    /**
     * Returns true if the current order tracking stage is marked as closed.
     */
    public boolean isActiveStageClosed() {
        // CLOSED is compared by its ordinal, so the stored status ints follow the declaration
        // order of the enum. Both checks read the field, not getOrderTracking, so a fragment that
        // was never given an order tracking returns false even when the activity holds one.
        if (orderTracking != null && getActiveOrderTrackingStage() != null && getActiveOrderTrackingStage().getStatus() == OrderTrackingStage.Status.CLOSED.ordinal()) {
            return true;
        } else if (orderTracking != null && orderTracking.getCurrentOrderStageStatus() == OrderTrackingStage.Status.CLOSED.ordinal()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if an order is already captured on this order tracking
     */
    public boolean isOrderCaptured() {
        // Reads the field, not getOrderTracking, so the result is false until an order tracking
        // has been set or returned by a submission.
        if(orderTracking !=null && orderTracking.getProductOrder() !=null){
            return true;
        }
        return false;
    }

    /**
     * The output file path is reserved before the camera starts, so onActivityResult can find the
     * image at selectedPhotoFilePath. The file is shared through a FileProvider whose authority is
     * the package name plus ".provider", and that provider must be declared in the app manifest
     * for getUriForFile to succeed.
     */
    protected void selectPhoto() {
        if (Utility.deviceSupportsCamera(context)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // create Intent to take a picture and return control to the calling application
            selectedPhotoFilePath = Upload.getOutputMediaUri(context, Upload.MEDIA_TYPE.IMAGE, null).getPath();
            File file = new File(selectedPhotoFilePath);
            Uri fileUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".provider", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);

        }else{
            Utility.showToasty(context,"Your device does not support camera");
        }
    }

    /**
     * For a camera result that succeeds, the preview is filled and the image goes to
     * ImageFactory.resizeImage with 700 and 600. When a resized path comes back, it replaces the
     * original. Without a preview view, the raw path is recorded without resizing. A failed
     * capture and a picked file are described below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TAKE_PHOTO_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (selectedPhotoFilePath != null) {
                    if(getImagePreview() !=null){
                        Bitmap preViewBitmap = Upload.getPreviewBitmap(selectedPhotoFilePath);
                        getImagePreview().setImageBitmap(preViewBitmap);
                        Bitmap bp = Upload.getFullBitMap(selectedPhotoFilePath);
                        String resizedFileImage = ImageFactory.resizeImage(bp, 700, 600, context);
                        if (resizedFileImage != null) {
                            selectedPhotoFilePath=resizedFileImage;
                        }
                        getImagePreview().setVisibility(View.VISIBLE);
                    }
                    selectedPhotoUris.add(selectedPhotoFilePath);
                } else {
                    Utility.showToasty(context, "An error occurred getting file.Try again");
                }


            } else {
                // A cancelled capture drops the reserved path and falls back to the last accepted
                // one, or to null. For example, after accepted paths [a, b], the path goes back to
                // b, and with none accepted the next submission sends no file.
                selectedPhotoFilePath = selectedPhotoUris.isEmpty() ? null : selectedPhotoUris.get(selectedPhotoUris.size() - 1);
            }
        }else if (requestCode == PICK_PHOTO_REQUEST_CODE) {
            // Non-image files are accepted when Utility.fileIsValid passes. Images are previewed
            // and resized. An accepted path becomes selectedPhotoFilePath and is added to selectedPhotoUris.
            if ( resultCode== Activity.RESULT_OK) {

                // A successful pick must carry data, because getData is called on it directly.
                Uri selectedImage = data.getData();
                String path =Upload.getPath(context,selectedImage);

                /*check that the file we are selecting is an image*/
                if(!Utility.fileIsImage(path)){
                    if(Utility.fileIsValid(path)){
                        selectedPhotoFilePath = path;
                        selectedPhotoUris.add(path);
                        Utility.showToasty(context,"File added.");
                    }else{
                        Utility.showToasty(context,"Invalid file.Images,word,excel and pdf allowed");
                        return;
                    }

                }else{
                    Bitmap preViewBitmap = Upload.getPreviewBitmap(path);
                    // When there is no preview view, a picked image is neither recorded nor
                    // confirmed with a toast.
                    if(getImagePreview() !=null){
                        getImagePreview().setImageBitmap(preViewBitmap);
                        Bitmap bp = Upload.getFullBitMap(path);
                        selectedPhotoFilePath = path;
                        String resizedFileImage = ImageFactory.resizeImage(bp, 700, 600, context);
                        if (resizedFileImage != null) {
                            selectedPhotoFilePath = resizedFileImage;
                        }
                        selectedPhotoUris.add(selectedPhotoFilePath);
                        getImagePreview().setVisibility(View.VISIBLE);
                        Utility.showToasty(context,"File added.");
                    }

                }

            }
        }
    }

    /**
     * Returns the same path that transitionOrderTrackingStage uploads.
     */
    protected String getUploadePhotoUri(){
        return selectedPhotoFilePath;
    }

    /**
     * Returns null here. A subclass returns its preview view to make onActivityResult show and
     * resize captured and picked images.
     */
    public ImageView getImagePreview(){
        return null;
    }

    /**
     * Returns the total price of the order captured
     */
    public Double getCapturedOrderValue() {
        // Sums price times quantity over the captured products, with commas removed from prices
        // only. For example, price "1,200.50" and quantity "2" add 2401.0. The result is 0 when
        // there is no product order. The field must be non-null, and a quantity such as "1,000"
        // throws NumberFormatException.
        ProductOrder productOrder=orderTracking.getProductOrder();
        if( productOrder== null){
            return 0d;
        }
        Double totalOrderValue=0d;
        for (OrderDetail orderItems:productOrder.getProducts()){
          Double orderValue=  Double.parseDouble(orderItems.getPrice().replace(",",""))*Double.parseDouble(orderItems.getQuantity());
          totalOrderValue=totalOrderValue+orderValue;
        }
          return totalOrderValue;
    }


    public boolean showOrderStagesOption(){
        // Base default is true, and subclasses may override it.
        return true;
    }
    public boolean showOrderDetails(){
        return true;
    }


    /**
     * Base default is false, and subclasses may override it.
     */
    public boolean onBackPressed(){return false;}
}
