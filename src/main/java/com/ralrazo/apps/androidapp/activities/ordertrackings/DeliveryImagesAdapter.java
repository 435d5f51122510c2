/*
 * Lists file paths as cards, each with its file name, an image preview when the path is an image,
 * and a delete button. The adapter keeps the list given to setFileNames itself, so deleting a card
 * removes the path from the caller's list too, and getFileNames returns the edited list. Card
 * width depends on how many paths there are.
 */
package com.ralrazo.apps.androidapp.activities.ordertrackings;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.List;

public class DeliveryImagesAdapter extends RecyclerView.Adapter<DeliveryImagesAdapter.ImageHolder> {

    List<String> fileNames = new ArrayList<>();
    Context context;

    public DeliveryImagesAdapter(Context context) {
        this.context = context;
    }

    public List<String> getFileNames() {
        return fileNames;
    }

    public void setFileNames(List<String> fileNames) {
        this.fileNames = fileNames;
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivery_images, parent, false);
        return new ImageHolder(v);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        String item = fileNames.get(position);

        // Holds the display width in pixels, not dp. With more than one path each card takes 70%
        // of it, e.g. 1080 px gives 756 px; a single path fills the width.
        int widthDp = context.getResources().getDisplayMetrics().widthPixels;
        int itemWidth;

        if (fileNames.size() != 1) {
            itemWidth = (int) (widthDp * 0.7);
        }
        else {
            itemWidth = widthDp; // full width for single item
        }

        // 2. Update the LayoutParams
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = itemWidth;

        // 3. Convert 10dp into pixels programmatically
        int marginEndPx = (int)(context.getResources().getDisplayMetrics().density * 10);

        // The margin is set only when the parent's layout params support margins.
        if(params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) params;
            mParams.setMarginEnd(marginEndPx);    // 10dp converted to px
        }

        // 4. Apply changes to the itemView
        holder.itemView.setLayoutParams(params);

        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return fileNames.size();
    }

    class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView fileName;
        private final ImageView imgDelete;
        private final ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);

            fileName = itemView.findViewById(R.id.name);
            imgDelete = itemView.findViewById(R.id.delete);
            image = itemView.findViewById(R.id.image);

            // Only the delete icon reacts to clicks, not the whole card.
            imgDelete.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {

            try{
                final int position = getAdapterPosition();

                // A holder with no adapter position gives -1, which makes remove throw; the catch
                // prints it and the list stays as it was.
                fileNames.remove(position); // remove the item from the list
                notifyItemRemoved(position);
                // Rows after the removed one are rebound, since their positions shifted down by
                // one.
                notifyItemRangeChanged(position, fileNames.size());
            }
            catch (Exception ex){
                ex.printStackTrace();
            }

        }

        public void bind(String file) {

            // A failure while loading the preview is printed and the name is still set below.
            try {

                if (Utility.fileIsImage(file)) {
                    Bitmap bmp = Upload.getPreviewBitmap(file);
                    image.setImageBitmap(bmp);
                }
            }
            catch (Exception ex){
                ex.printStackTrace();
            }

            // E.g. "/storage/pics/a.jpg" shows "a.jpg"; a path with no slash shows whole.
            String[] fileArr = file.split("/");
            fileName.setText(fileArr[fileArr.length - 1]);
        }

    }
}
