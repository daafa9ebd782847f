/*
 * Holds six int constants under font names, with values from 2131296256 through 2131296261 and no
 * gaps.
 */
package com.lanlenia.android.dorbetor;

public final class DorbeTorFontIds {

    public static final int fc_iconic_medium = 2131296257;

    public static final int fc_iconic = 2131296256;

    /**
     * These four are blank finals set in the static block, so unlike the two above they are not
     * constant variables.
     */
    public static final int font_fc_iconic_bold;
    public static final int font_fc_iconic_medium;
    public static final int font_fc_iconic_medium_italic;
    public static final int font_fc_iconic_regular;

    static {
        font_fc_iconic_bold = 2131296258;
        font_fc_iconic_medium = 2131296259;
        font_fc_iconic_medium_italic = 2131296260;
        font_fc_iconic_regular = 2131296261;
    }

}
