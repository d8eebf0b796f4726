/*
 * MergedDataBinderMapper asks each added mapper in turn, so the app's layouts resolve through this
 * single entry point.
 */
package androidx.databinding;

/** What the data binding processor writes for an app: the mapper DataBindingUtil loads, adding the app's root mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torsaro.weibao.DataBinderMapperImpl());
  }
}
