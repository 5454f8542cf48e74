// Stands in for the data-binding compiler's generated androidx.databinding.DataBinderMapperImpl,
// which DataBindingUtil instantiates: it merges the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new se.ixtalin.capp.DataBinderMapperImpl());
  }
}
