// Stand-in for androidx.databinding.DataBinderMapperImpl, the mapper the data binding compiler
// generates for the application: it merges the app module's mapper.
package androidx.databinding;

/** The application's mapper: the app module's com.dorritor.circle.DataBinderMapperImpl. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.dorritor.circle.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        // Looked up by name: the module mapper is built only once every binding it names compiles.
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException notInBuild) {
            // no module mapper in this build: no layout has a binding
        }
    }
}
