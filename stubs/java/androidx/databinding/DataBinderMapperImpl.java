// Stand-in for the androidx.databinding runtime, which the registry does not serve.
package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: hands on to the app's com.draratix.mobile.DataBinderMapperImpl,
 * as the generated one does. Reached by name, so the runtime builds before the app's mapper does.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.draratix.mobile.DataBinderMapperImpl").getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        }
    }
}
