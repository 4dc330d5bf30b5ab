package androidx.databinding;

/**
 * The mapper DataBindingUtil and BindingUtil load by this name: the app module's mapper, which
 * brings in the mappers of the libraries it depends on through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.garvivan.forum.DataBinderMapperImpl());
        addMapper(new unnamed.EditPersonalInformationBinderMapper());
    }
}
