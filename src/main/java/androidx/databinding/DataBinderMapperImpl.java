package androidx.databinding;

/**
 * The mapper DataBindingUtil loads. It adds the app's mapper, named by its package, which brings the
 * library adapters' mapper with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // This string must match the app package that holds the generated mapper, or no bindings
        // are found.
        addMapper("com.ixratia.flower.photo.frame.app");
    }
}
