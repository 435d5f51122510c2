package com.ralrazo.apps.androidapp.printing;

/**
 * ESC/POS commands for the receipt printer. Each array ends in its parameter byte, which callers
 * set in place (index 2) before sending the array.
 */
public class Command {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    /**
     * ESC a n: justification; n = 0 left, 1 centre, 2 right.
     */
    public static byte[] ESC_Align = new byte[]{ESC, 'a', 0x00};

    /**
     * GS ! n: character size; the high nibble multiplies the width and the low one the height
     * (0x00 normal, 0x10 double width).
     */
    public static byte[] GS_ExclamationMark = new byte[]{GS, '!', 0x00};

    /**
     * GS V m n: feed the paper n dots past the cutter, then cut it (m = 66).
     */
    public static byte[] GS_V_m_n = new byte[]{GS, 'V', 'B', 0x00};
}
