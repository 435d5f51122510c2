package com.ralrazo.apps.androidapp.printing;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns images into the printer's raster format.
 */
public class PrintUtils {

    /**
     * Builds a GS v 0 raster image command of width × height dots from the bitmap's top-left
     * corner: a dot is printed black where the pixel is opaque and darker than mid grey. Rows are
     * padded to whole bytes; pixels outside the bitmap stay white.
     */
    public static byte[] convertBitmapToPrinterFormat(Bitmap bitmap, int width, int height) {
        int bytesPerRow = (width + 7) / 8;
        byte[] command = new byte[8 + bytesPerRow * height];
        command[0] = 0x1D;
        command[1] = 'v';
        command[2] = '0';
        command[3] = 0x00;
        command[4] = (byte) (bytesPerRow & 0xFF);
        command[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        command[6] = (byte) (height & 0xFF);
        command[7] = (byte) ((height >> 8) & 0xFF);

        int maxX = Math.min(width, bitmap.getWidth());
        int maxY = Math.min(height, bitmap.getHeight());
        for (int y = 0; y < maxY; y++) {
            for (int x = 0; x < maxX; x++) {
                int pixel = bitmap.getPixel(x, y);
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) >= 128 && luminance < 128) {
                    command[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return command;
    }
}
