// Stand-in for the androidx.databinding runtime, which the registry does not serve.
package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: hands on to the app's com.draratix.mobile.DataBinderMapperImpl,
 * as the generated one does.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.draratix.mobile.DataBinderMapperImpl());
    }
}
