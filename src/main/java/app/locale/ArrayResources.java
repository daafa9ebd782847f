package app.locale;

/**
 * R Ids class
 *
*/
public final class ArrayResources {
    /**
     * Upper half 0x7f03 differs from drawables' 0x7f08, so ids never collide.
     */
    public static final int month_name_array = 0x7f030002;
}
