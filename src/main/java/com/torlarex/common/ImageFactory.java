/*
 * Scales a bitmap to fit inside a width and height bound while keeping its aspect ratio. It then
 * writes the result as a JPEG to a path obtained from Upload and returns that path.
 */
package com.torlarex.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

public class ImageFactory {
    public static String resizeImage(Bitmap image, int mWidth, int mHeight, Context context)
    {
        String filePath = Upload.getFilePath(
                context,
                Upload.getOutputMediaUri(context, Upload.MEDIA_TYPE.IMAGE, Upload.imgName)
        );

        File f = new File(Uri.parse(filePath).getPath());
        try
        {
            final double imageWidth = image.getWidth();
            final double imageHeight = image.getHeight();
            final double width = mWidth;
            final int height = mHeight;

            int mFinalWidth;
            int mFinalHeight;

            // Only an image smaller than both bounds keeps its size; otherwise the ratio applies
            // and is at most 1, so nothing is enlarged. For example, 1000x3000 into 1024x1024
            // gives a ratio of about 0.341, and truncation yields 341x1024.
            if(imageWidth < width && imageHeight < height){
                mFinalWidth = (int) imageWidth;
                mFinalHeight = (int) imageHeight;
            }else{
                // Scales by the tighter bound. For example, 4000x3000 into 1024x1024 gives ratio
                // 0.256, producing 1024x768.
                double ratio = Math.min(width / imageWidth, height / imageHeight);
                mFinalWidth = (int) (imageWidth * ratio);
                mFinalHeight = (int) (imageHeight * ratio);
            }

            Bitmap newBitmap = Bitmap.createScaledBitmap(image, mFinalWidth, mFinalHeight, true);

            // createNewFile does nothing if the file already exists; the stream opened next
            // overwrites its contents.
            f.createNewFile();

            //write the bytes in file
            FileOutputStream fo = new FileOutputStream(f);
            try {
                // Quality 100 is the highest JPEG setting, and the finally block closes the stream
                // even if compress throws.
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
            } finally {
                fo.close();
            }
        }catch(Exception e) {}

        return filePath;
    }
}
