package androidx.databinding;

/**
 * The merged mapper the data-binding compiler would generate. DataBindingUtil loads it by this
 * name; it hands layouts to the app's mapper, which adds the base adapters mapper as its
 * dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.veltadex.dictation.DataBinderMapperImpl());
  }
}
