package androidx.databinding;

/** Entry point DataBindingUtil instantiates (generated per app in a Gradle build). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pelrerel.easyaccountskt.DataBinderMapperImpl());
  }
}
