package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this exact name. It hands on to the app's mapper, which
 * in turn lists the base adapters and signature-pad mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrazo.apps.androidapp.DataBinderMapperImpl());
    }
}
