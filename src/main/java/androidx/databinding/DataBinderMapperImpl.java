package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates by name. It merges the app module's mapper, which
 * in turn brings in the data-binding adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elrimex.elrimex.DataBinderMapperImpl());
    }
}
