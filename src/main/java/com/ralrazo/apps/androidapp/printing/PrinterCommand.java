package com.ralrazo.apps.androidapp.printing;

/**
 * ESC/POS commands whose parameters are given when they are built.
 */
public class PrinterCommand {

    /**
     * ESC J n: prints the buffer and feeds the paper n dots (0-255).
     */
    public static byte[] POS_Set_PrtAndFeedPaper(int feed) {
        if (feed < 0 || feed > 255) {
            throw new IllegalArgumentException("feed must be 0-255 dots");
        }
        return new byte[]{0x1B, 'J', (byte) feed};
    }
}
