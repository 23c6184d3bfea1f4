// Stand-in for the androidx data binding runtime, which no registry serves here: the mapper base
// class, of which the app's generated DataBinderMapperImpl only uses collectDependencies().
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
