package androidx.databinding;

/**
 * The mapper that the data-binding compiler generates for an app and that DataBindingUtil loads
 * by this name. It hands on to the app's own mapper, com.lanlenia.android.DataBinderMapperImpl,
 * which is added by its package name and loaded on first use.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.lanlenia.android");
    }
}
